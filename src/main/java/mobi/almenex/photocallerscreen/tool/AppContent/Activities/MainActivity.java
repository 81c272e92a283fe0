/*
 * Home screen of the app: it shows a native ad, a switch for the incoming-call screen, and buttons
 * to the preview and settings screens, each of which also shows an interstitial. On every create
 * it restores the saved background and icon-theme choices from the D_PhotoCallerScreen preferences
 * into BackgroundState. It then re-exports the chosen resource images as PNG files on external
 * storage and stores their file URIs under the keys the two call screens read. Interstitials from
 * two networks are rebuilt and loaded on each onResume and shown after the matching navigation.
 * The Appnext interstitial is dropped when it is not ready at show time.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Switch incomingSwitch;
    /**
     * Assigned in onCreate. saveBackgroundImage and saveIconImages write through it, so they must
     * run after that assignment.
     */
    SharedPreferences prefs;

    /**
     * Recreated in each onResume; showAppnextAd sets it to null when no ad was ready.
     */
    Interstitial appnextInterstitial;
    InterstitialAd admobInterstitial;

    /**
     * Replaces any earlier AdMob interstitial with a new one and starts loading it;
     * showAdmobInterstitial shows it only once isLoaded() is true.
     */
    private void loadAdmobInterstitial(final Context con) {

        admobInterstitial = new InterstitialAd(con);
        admobInterstitial
                .setAdUnitId(con.getResources().getString(R.string.admob_interstitial_ad_id));

        admobInterstitial.loadAd(new AdRequest.Builder()
                .build());

        admobInterstitial
                .setAdListener(new MainInterstitialAdListener(this));
    }

    /**
     * Same binding as in In_Preview_Activity. Video ads use the media view and others use their
     * first image, so at least one image is expected. An absent icon or rating collapses, an
     * absent price or store stays INVISIBLE to keep its space, and setNativeAd comes last.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd,
                                  UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new MainVideoCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Ads with video use the media view, the others show their first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();

            mainImageView
                    .setImageDrawable(images.get(0).getDrawable());

        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView
                .findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon()
                    .getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd
                    .getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd
                    .getAdvertiser());
        }

        adView.getAdvertiserView().setVisibility(View.GONE);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Writes backgrounds[i] as background_image.png in the app folder on external storage and
     * stores its file URI under background_image, which both call screens read. i must be a valid
     * index into BackgroundState.resourceIds.
     */
    private void saveBackgroundImage(int i) {
        // The path is the external storage root plus app_folder_name. If the folder cannot be
        // created, opening the stream below fails and the error is rethrown as a RuntimeException.
        File imageDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + getResources().getString(R.string.app_folder_name));
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }

        // Throws IndexOutOfBoundsException if i is outside resourceIds.
        Bitmap ImgBitmap = BitmapFactory.decodeResource(getResources(), BackgroundState.resourceIds.get(i).intValue());

        FileOutputStream fos = null;
        File file = new File(imageDirectory, "background_image.png");

        file.renameTo(file);
        // The old file is deleted first so the new PNG fully replaces it.
        if (file.exists()) {
            file.delete();
        }

        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            ImgBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Any write failure is rethrown unchecked, which aborts onCreate and with it the
            // activity.
            throw new RuntimeException(e);
        }
        prefs.edit().putString("background_image", String.valueOf(Uri.fromFile(file))).commit();
    }

    /**
     * Builds a new Appnext interstitial and attaches click, close, error and loaded callbacks,
     * each given this activity. It does not load the ad; loadAppnextAd does that.
     */
    private void createAppnextInterstitial(final Context con) {
        appnextInterstitial = new Interstitial(con, getResources().getString(R.string.appnext_interstitial_ad_id));

        appnextInterstitial.setOnAdClickedCallback(new MainAdClickListener(this));

        appnextInterstitial.setOnAdClosedCallback(new MainAdClosedListener(this));

        appnextInterstitial.setOnAdErrorCallback(new MainAdErrorListener(this));

        appnextInterstitial.setOnAdLoadedCallback(new MainAdLoadedListener(this));
    }

    /**
     * Works like saveBackgroundImage for the accept and reject icons of iconThemes[position],
     * stored under ac_icon and rj_icon. Both files are written before either key is updated.
     */
    private void saveIconImages(int position) {
        File imageDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + getResources().getString(R.string.app_folder_name));
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }

        // Both bitmaps come from the same iconThemes entry, so accept and reject icons stay a
        // matching pair; position must be a valid index.
        Bitmap bitmapAc = BitmapFactory.decodeResource(getResources(), BackgroundState.iconThemes.get(position).getAcceptIcon().intValue());
        Bitmap bitmapRj = BitmapFactory.decodeResource(getResources(), BackgroundState.iconThemes.get(position).getRejectIcon().intValue());

        FileOutputStream fosAc = null;
        File fileAc = new File(imageDirectory, "ac_icon.png");

        fileAc.renameTo(fileAc);
        if (fileAc.exists()) {
            fileAc.delete();
        }

        FileOutputStream fosRj = null;
        File fileRj = new File(imageDirectory, "rj_icon.png");

        fileRj.renameTo(fileRj);
        if (fileRj.exists()) {
            fileRj.delete();
        }

        try {
            fosAc = new FileOutputStream(fileAc);
            bitmapAc.compress(Bitmap.CompressFormat.PNG, 100, fosAc);
            fosAc.flush();
            fosAc.close();

            fosRj = new FileOutputStream(fileRj);
            bitmapRj.compress(Bitmap.CompressFormat.PNG, 100, fosRj);
            fosRj.flush();
            fosRj.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        prefs.edit().putString("ac_icon", String.valueOf(Uri.fromFile(fileAc))).commit();
        prefs.edit().putString("rj_icon", String.valueOf(Uri.fromFile(fileRj))).commit();
    }

    private void loadAppnextAd() {
        // Skips when showAppnextAd has cleared the reference. onResume recreates the instance just
        // before calling this, so after a resume the ad is loaded.
        if (appnextInterstitial != null) {
            appnextInterstitial.loadAd();
        }
    }

    private void showAdmobInterstitial() {
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }

    /**
     * Shows the Appnext ad if it is loaded. Otherwise it drops the reference, so no further load
     * happens until the next onResume builds a fresh instance.
     */
    private void showAppnextAd() {
        if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
            appnextInterstitial.showAd();
        } else {
            appnextInterstitial = null;
        }
    }

    /**
     * Same request as In_Preview_Activity.loadNativeAd: one native ad with default video options,
     * delivered to listeners that receive this activity and the target layout.
     */
    public void loadNativeAd(LinearLayout layout) {
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.admob_native_ad_unit_id));

        builder.forUnifiedNativeAd(new MainNativeAdLoadedListener(this, layout));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new MainAdListener(this));
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = getApplicationContext().getSharedPreferences("D_PhotoCallerScreen", MODE_PRIVATE);

        LinearLayout mAdContainerLayout = (LinearLayout) findViewById(R.id.content);
        loadNativeAd(mAdContainerLayout);

        // Restores the saved selections into the shared static BackgroundState. The defaults are
        // position 0 and an empty image URI.
        BackgroundState.selectedIconPosition = prefs.getInt("s_icon_position", 0);
        BackgroundState.selectedPosition = prefs.getInt("s_bg_position", 0);
        BackgroundState.committedUri = prefs.getString("s_image_uri", "");

        // The chosen resources are written out again on every create, so the files and stored URIs
        // match the saved positions even if the files were removed.
        saveIconImages(BackgroundState.selectedIconPosition);
        saveBackgroundImage(BackgroundState.selectedPosition);

        incomingSwitch = (Switch) findViewById(R.id.incomingSettingSwitch);
        // The incoming screen counts as on when the key is missing.
        incomingSwitch.setChecked(prefs.getBoolean("is_incoming_on", true));

        incomingSwitch.setOnCheckedChangeListener(new MainCheckedChangeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both interstitials are rebuilt on every resume, so returning from the preview or
        // settings screen prepares fresh ads for the next tap.
        loadAdmobInterstitial(this);

        createAppnextInterstitial(this);
        loadAppnextAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.in_preview_btn:
                // The next screen is started first and the ad is shown afterwards, so a ready
                // interstitial appears over the new screen. The preview uses Appnext and settings
                // uses AdMob.
                Intent intent = new Intent(this, In_Preview_Activity.class);
                startActivity(intent);
                showAppnextAd();

                break;
            case R.id.settings_btn:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                showAdmobInterstitial();
                break;
        }
    }
}
