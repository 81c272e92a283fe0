/*
 * Shows a full-screen preview of the custom incoming-call screen while the default ringtone plays
 * on a loop. It applies the same saved settings the real call screen reads: background, caller
 * image with its scale mode, and accept and reject icons. onCreate first starts a native ad load
 * into the content layout, then reads the D_PhotoCallerScreen preferences and applies them to the
 * views. populateNativeAd fills a UnifiedNativeAdView from a loaded ad, and loadNativeAd passes
 * this activity and the container to the ad listeners. The MediaPlayer made in onCreate is held in
 * mp until onDestroy stops and releases it.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import imageloading.PhotoLoader;
import mobi.almenex.photocallerscreen.tool.R;

public class In_Preview_Activity extends AppCompatActivity {

    private SharedPreferences prefs;
    private ImageView contactImage;
    private ImageView acIcon;
    private ImageView rjIcon;
    private ImageView backgroundView;
    /**
     * Looping ringtone player, created in onCreate and stopped and released in onDestroy; it stays
     * null if construction never ran.
     */
    private MediaPlayer mp;

    /**
     * Binds every asset of a loaded native ad into adView's child views and registers the ad last,
     * because setNativeAd must follow the asset-view setters so the SDK knows which views belong
     * to the ad.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd,
                                  UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new InPreviewVideoCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Ads with video use the media view, the others show their first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Only the first image is shown, so the list is expected to hold at least one entry.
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

        // Icon and star rating collapse with GONE when absent, while price and store use INVISIBLE
        // so they keep their space in the layout.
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
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad for the unit id in resources, with default video options. Results go
     * to listeners that receive this activity and the container layout, so populating happens
     * asynchronously after onCreate returns.
     */
    public void loadNativeAd(final LinearLayout adView) {
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.admob_native_ad_unit_id));

        builder.forUnifiedNativeAd(new InPreviewNativeAdListener(this, adView));

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new InPreviewAdListener(this));
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_preview);

        LinearLayout mAdContainerLayout = findViewById(R.id.content);
        loadNativeAd(mAdContainerLayout);

        // Uses the same preference file and keys as IncomingCallActivity, so the preview matches a
        // real call. A missing key gives an empty string, which parses to an empty Uri.
        prefs = getApplicationContext().getSharedPreferences(
                "D_PhotoCallerScreen", MODE_PRIVATE);
        backgroundView = findViewById(R.id.backgroundView);
        backgroundView.setImageURI(Uri.parse(prefs.getString(
                "background_image", "")));

        contactImage = findViewById(R.id.contact_image);
        PhotoLoader.with(this).load(prefs.getString("s_image_uri", "")).into(contactImage);

        // Apply the saved scale mode to the caller image.
        switch (prefs.getInt("s_scaletyle", 0)) {
            case 0:
                contactImage.setLayoutParams(new FrameLayout.LayoutParams(
                        this.getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels,
                        Gravity.CENTER));
                contactImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 1:
                contactImage.setLayoutParams(new FrameLayout.LayoutParams(
                        this.getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels,
                        Gravity.CENTER));
                contactImage.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 2:
                // Edits the existing params in place without requestLayout. This works because the
                // view has not been laid out yet during onCreate.
                contactImage.getLayoutParams().height = 0;
                contactImage.getLayoutParams().width = 0;
                contactImage.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }

        acIcon = findViewById(R.id.ic_ok);
        rjIcon = findViewById(R.id.ic_reject);
        acIcon.setImageURI(Uri.parse(prefs.getString("ac_icon", "")));
        rjIcon.setImageURI(Uri.parse(prefs.getString("rj_icon", "")));

        Animation myAnimation = AnimationUtils.loadAnimation(this,
                R.anim.bounce);
        // Only the accept icon gets the bounce animation.
        acIcon.startAnimation(myAnimation);

        acIcon.setOnClickListener(new InPreviewCloseListener(this));
        rjIcon.setOnClickListener(new InPreviewDismissListener(this));

        // Plays the system default ringtone on a loop through a fresh MediaPlayer, where prepare()
        // is synchronous. Any failure, such as an unreadable source, is swallowed so the preview
        // still opens silently.
        try {
            Uri notification = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            mp = new MediaPlayer();
            // String.valueOf turns the Uri into its string form; a null Uri would become the text
            // "null" and fail in setDataSource or prepare.
            mp.setDataSource(String.valueOf(notification));
            mp.prepare();

            mp.start();
            mp.setLooping(true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onCreate failed before mp was assigned, mp is null and the resulting exception is
        // swallowed here as well.
        try {
            mp.stop();
            mp.release();
        } catch (Exception e) {
        }
    }

}
