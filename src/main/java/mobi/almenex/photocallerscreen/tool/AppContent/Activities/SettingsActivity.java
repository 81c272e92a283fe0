/*
 * Settings screen that opens the icon-theme, ringtone and background pickers, and turns the chosen
 * icons and background into PNG files on external storage. The icon and background pickers are
 * started for a result. onActivityResult then reads the chosen position from BackgroundState,
 * writes the matching resource images into the parent_folder directory, and stores their file:
 * URIs in the D_PhotoCallerScreen preferences. Each picker launch also tries to show an Appnext
 * interstitial, which onResume creates again and starts loading each time the screen comes back. A
 * native ad is requested once in onCreate, and its frame is hidden if the load fails.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;

import state.BackgroundState;
import mobi.almenex.photocallerscreen.tool.R;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are the D_PhotoCallerScreen preferences, assigned in onCreate. Both save methods write
     * the image URIs here.
     */
    private SharedPreferences prefs;
    /**
     * When this is null, no interstitial is pending. The click, close and error callbacks and a
     * failed readiness check all set it to null, and only onResume creates it again.
     */
    Interstitial ads;

    /**
     * Builds a fresh Interstitial for the appnext_placement_id string and attaches its callbacks.
     * Each call replaces any earlier instance held in ads.
     */
    private void initInterstitial(Context mContext) {
        ads = new Interstitial(mContext, getResources().getString(R.string.appnext_placement_id));
        ads.setOnAdClickedCallback(new OnAdClicked() {

            @Override
            public void adClicked() {
                // After the reference is cleared, showInterstitialIfReady does nothing until the
                // next onResume.
                ads = null;

            }
        });
        ads.setOnAdClosedCallback(new OnAdClosed() {

            @Override
            public void onAdClosed() {
                ads = null;

            }
        });
        ads.setOnAdErrorCallback(new OnAdError() {

            @Override
            public void adError(String error) {
                ads = null;

            }
        });
        ads.setOnAdLoadedCallback(new OnAdLoaded() {

            @Override
            public void adLoaded(String placementId) {

                loadInterstitial();
            }
        });
    }

    /**
     * Binds nativeAd into adView the same way as RingtoneListActivity's binder, with two
     * differences. A missing star rating is GONE rather than INVISIBLE, and the advertiser view
     * ends up GONE in every case.
     */
    void bindNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        final ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAd has a video asset.
        if (vc.hasVideoContent()) {
            // In the video case, ad_image is hidden and ad_media becomes the registered media
            // view.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // At least one image is guaranteed.
            NativeAd.Image image = nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(image.getDrawable());

        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, while a missing price or store uses INVISIBLE, which keeps
            // its slot in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The advertiser text is still set when present, even though the next line hides the view
        // whatever the value is.
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);

        // This is called last, after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);

    }

    /**
     * k indexes BackgroundState.resourceIds, and an out-of-range k throws from get. Writes
     * <external storage>/<parent_folder>/background_image.png, replacing any earlier file. For
     * example, a parent_folder of "Foo" gives a file: URI ending in /Foo/background_image.png.
     */
    private void saveBackgroundImage(int k) {

        // Builds the absolute path of the app's folder directly under the external storage root.
        // For example, a root of /storage/emulated/0 and a parent_folder of Foo give
        // /storage/emulated/0/Foo.
        String XML_FILE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.parent_folder);

        File folder = new File(XML_FILE_NAME);
        if (!folder.exists()) {
            folder.mkdirs();

        }

        // decodeResource turns the drawable id stored at index k into a Bitmap at device density.
        Bitmap mainBitmap = BitmapFactory.decodeResource(getResources(), BackgroundState.resourceIds.get(k));

        File folder_icon = new File(folder, "background_image.png");

        File fromFile = new File(folder, "background_image.png");
        File toFile = new File(folder, "background_image.png");
        fromFile.renameTo(toFile);
        // Any earlier background_image.png is deleted before the new one is written.
        if (folder_icon.exists()) {
            folder_icon.delete();
        }

        FileOutputStream mainfos;
        try {
            mainfos = new FileOutputStream(folder_icon);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            mainBitmap.compress(Bitmap.CompressFormat.PNG, 100, mainfos);
            mainfos.flush();
            mainfos.close();

        } catch (Exception e) {
            // Any IO failure is rethrown unchecked out of onActivityResult. When that happens, the
            // preference below is not updated.
            throw new RuntimeException(e);
        }

        // Stores the image as a file: URI string. commit writes synchronously, so readers see the
        // new value as soon as this returns.
        prefs.edit().putString("background_image", String.valueOf(Uri.fromFile(folder_icon))).commit();


    }

    /**
     * k indexes BackgroundState.iconThemes. The theme's accept icon is written to ac_icon.png and
     * its reject icon to rj_icon.png, both in the parent_folder directory. An out-of-range k
     * throws from get before any file is touched.
     */
    private void saveIconImages(int k) {

        String XML_FILE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.parent_folder);

        File folder = new File(XML_FILE_NAME);
        if (!folder.exists()) {
            folder.mkdirs();

        }

        Bitmap mainBitmap = BitmapFactory.decodeResource(getResources(), BackgroundState.iconThemes.get(k).getAcceptIcon());
        Bitmap responseBitmap = BitmapFactory.decodeResource(getResources(), BackgroundState.iconThemes.get(k).getRejectIcon());

        File folder_icon = new File(folder, "ac_icon.png");

        File fromFile = new File(folder, "ac_icon.png");
        File toFile = new File(folder, "ac_icon.png");
        fromFile.renameTo(toFile);
        // Both old icon files are deleted before either new one is written.
        if (folder_icon.exists()) {
            folder_icon.delete();
        }


        File folder_icon_reject = new File(folder, "rj_icon.png");

        File fromFile1 = new File(folder, "rj_icon.png");
        File toFile1 = new File(folder, "rj_icon.png");
        fromFile1.renameTo(toFile1);
        if (folder_icon_reject.exists()) {
            folder_icon_reject.delete();
        }

        FileOutputStream mainfos;
        FileOutputStream fos_responsed;
        try {
            // The accept file is written before the reject file. If the reject write fails,
            // ac_icon.png has already been replaced, but neither preference below is updated.
            mainfos = new FileOutputStream(folder_icon);
            mainBitmap.compress(Bitmap.CompressFormat.PNG, 100, mainfos);
            mainfos.flush();
            mainfos.close();
            fos_responsed = new FileOutputStream(folder_icon_reject);
            responseBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos_responsed);
            fos_responsed.flush();
            fos_responsed.close();


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The two keys are committed separately, each with its own synchronous commit.
        prefs.edit().putString("ac_icon", String.valueOf(Uri.fromFile(folder_icon))).commit();
        prefs.edit().putString("rj_icon", String.valueOf(Uri.fromFile(folder_icon_reject))).commit();


    }

    /**
     * Starts an Appnext load if an interstitial exists. This does nothing when ads is null.
     */
    private void loadInterstitial() {
        if (ads != null) {
            ads.loadAd();
        }
    }

    /**
     * Shows the interstitial only when it has finished loading. Otherwise it drops the reference,
     * so the next chance to show one comes after onResume rebuilds it.
     */
    private void showInterstitialIfReady() {

        if (ads != null && ads.isAdLoaded()) {
            ads.showAd();

        } else {
            ads = null;
        }

    }

    /**
     * Requests one native ad into adFrame. Unlike the list screens, a failed load hides the whole
     * frame with GONE, so it takes up no space.
     */
    public void loadAdInto(final LinearLayout adFrame) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ad_unit_id));


        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.gm_admod_native, null);
                bindNativeAdView(nativeAd, adView);
                adFrame.removeAllViews();
                adFrame.addView(adView);
            }


        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adFrame.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        };

        AdLoader adLoader = builder.withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 and 106 match the request codes passed to startActivityForResult in onClick. Each
        // save runs for its request code whatever resultCode is, using the position currently held
        // in BackgroundState.
        switch (requestCode) {
            case 105:
                // ThemeListActivity's ok button copies the chosen icon position into
                // selectedIconPosition before it finishes.
                saveIconImages(BackgroundState.selectedIconPosition);
                break;
            case 106:
                saveBackgroundImage(BackgroundState.selectedPosition);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = null;
        // Each picker is launched first and the interstitial is tried right after. Only the icon
        // and background pickers pass request codes that onActivityResult handles.
        switch (view.getId()) {
            case R.id.txt_add_icon:
                mIntent = new Intent(this, ThemeListActivity.class);
                startActivityForResult(mIntent, 105);
                showInterstitialIfReady();
                break;
            case R.id.txt_add_ringtone:
                mIntent = new Intent(this, RingtoneListActivity.class);
                // The ringtone screen is started without a request code, so its result never
                // reaches onActivityResult.
                startActivity(mIntent);
                showInterstitialIfReady();
                break;
            case R.id.txt_change_background:
                mIntent = new Intent(this, BackgroundListActivity.class);
                startActivityForResult(mIntent, 106);
                showInterstitialIfReady();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
        // The app-level context is used for the preferences, so this file is shared with the other
        // screens that open D_PhotoCallerScreen.
        prefs = getApplicationContext().getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);
        final LinearLayout adFrame = (LinearLayout) findViewById(R.id.native_ad_frame);
        loadAdInto(adFrame);
    }

    @Override
    protected void onResume() {
        // onResume also runs when returning from a picker or an interstitial, so a new
        // Interstitial is created and loading begins on every return.
        super.onResume();
        initInterstitial(this);
        loadInterstitial();
    }

}
