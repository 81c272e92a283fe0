/*
 * Icon-theme picker. It shows the themes from BackgroundState.loadIconThemes in a single-column
 * RecyclerView through ImageAdapter, with a native ad loaded above them. The selection is tracked
 * in two static fields of BackgroundState. onCreate seeds pendingIconPosition from
 * selectedIconPosition, and only the ok button copies pending back into selected and persists it
 * as s_icon_position. Finishing with RESULT_OK lets SettingsActivity's handler for request code
 * 105 write the icon files. A back press leaves selectedIconPosition as it was.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

import app.adapter.ImageAdapter;
import state.BackgroundState;
import mobi.almenex.photocallerscreen.tool.R;
import model.ThemeItem;

/**
 * The same activity serves as the click listener for its menu buttons, and onClick dispatches on
 * the view id.
 */
public class ThemeListActivity extends AppCompatActivity  implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageAdapter adapter;
    private ArrayList<ThemeItem> items;

    /**
     * These are the D_PhotoCallerScreen preferences. They are assigned in onCreate and written
     * only when ok is pressed.
     */
    private SharedPreferences prefs;

    /**
     * Copies nativeAd's assets into adView. Video goes to ad_media when present, or else the first
     * image goes to ad_image. Absent optional assets are hidden, with GONE for the icon and
     * INVISIBLE for the rest. The layout must contain each ad_* id with a matching widget type, or
     * the casts throw.
     */
    void bindNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // The callback only calls super, so the end of a video does nothing extra here.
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
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // At least one image is guaranteed.
            NativeAd.Image image = nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(image.getDrawable());

        }

        // These calls register the asset views with adView, and the getters below return these
        // same views. The headline, body and call-to-action are set with no null check.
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
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // This binds the ad only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
    private void initRecyclerView() {
        // The list is whatever BackgroundState.loadIconThemes returns. ImageAdapter keeps the same
        // list reference.
        items = BackgroundState.loadIconThemes();

        recyclerView = findViewById(R.id.recycler_view_theme);
        recyclerView.setHasFixedSize(true);
        // Span count 1 with vertical orientation gives one theme per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ImageAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests one native ad for the ad_unit_id string resource. On load, the ad is inflated from
     * gm_admod_native, bound, and set as the only child of adFrame. The failure handler is empty,
     * so a failed load leaves the frame as it was.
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

        // Default VideoOptions are used, with nothing changed on the builder.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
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
    public void onClick(View view) {
        int i = view.getId();
        switch (i)
        {
            // Back leaves selectedIconPosition and the stored preference unchanged, so
            // SettingsActivity sees the previous selection.
            case R.id.imgv_menu_back:
                onBackPressed();
                break;
            case R.id.imgv_menu_ok:
                // The pending choice is promoted to the selection and saved under s_icon_position
                // before finishing. For example, if the screen opened with selection 2 and pending
                // became 5, both now hold 5 and the preference stores 5.
                BackgroundState.selectedIconPosition = BackgroundState.pendingIconPosition;
                prefs.edit().putInt("s_icon_position", BackgroundState.selectedIconPosition).commit();
                // setResult must come before finish so that RESULT_OK is delivered with request
                // code 105.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before native_ad_frame and recycler_view_theme are looked up.
        setContentView(R.layout.icon_selection_tab);
        final LinearLayout adFrame = (LinearLayout) findViewById(R.id.native_ad_frame);
        loadAdInto(adFrame);

        prefs = getApplicationContext().getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);
        // Resetting pending to the current selection on every open means a pending value left by
        // an earlier visit that ended with back is dropped.
        BackgroundState.pendingIconPosition = BackgroundState.selectedIconPosition;

        // The list is built after pending is seeded, so the RecyclerView starts with pending
        // already equal to the saved selection.
        initRecyclerView();
    }

}
