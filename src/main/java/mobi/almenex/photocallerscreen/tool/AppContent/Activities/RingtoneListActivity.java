/*
 * Shows the ringtone list screen. onCreate sets the layout, starts one native ad request aimed at
 * native_ad_frame, and fills a single-column RecyclerView with ringtones from RingtoneDataSource
 * through AudioAdapter. The ad arrives asynchronously. When it does, loadAdInto's listener
 * inflates gm_admod_native, bindNativeAdView copies the ad's assets into it, and the result
 * replaces the frame's children. A failed load changes nothing, so the frame keeps whatever the
 * layout gave it. The back and ok ids either go back or finish with RESULT_OK.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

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

import app.adapter.AudioAdapter;
import data.RingtoneDataSource;
import mobi.almenex.photocallerscreen.tool.R;
import model.RingtoneItem;

public class RingtoneListActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ArrayList<RingtoneItem> items;
    private AudioAdapter adapter;
    private RingtoneDataSource loader;


    /**
     * Fills adView from nativeAd. The inflated layout must contain every ad_* id used below, with
     * matching widget types, or the casts and setText calls throw. It shows a video in ad_media
     * when the ad has one, or else the first image in ad_image, and hides the view that goes
     * unused.
     */
    void bindNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // The callback only calls super, so the end of a video triggers nothing in this screen.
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

        // These calls register each asset view with adView, and the getters below return those
        // same views. The headline, body and call-to-action are filled with no null check.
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
            // A missing icon uses GONE, so it frees its space. Missing price, store, rating and
            // advertiser use INVISIBLE, so they keep their place in the layout.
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
        // This is called after every asset view is registered and filled, so adView is bound to
        // the ad with its final content in place.
        adView.setNativeAd(nativeAd);

    }


    /**
     * Rows come from RingtoneDataSource.loadRingtones, and the result of that call is the list
     * handed to AudioAdapter.
     */
    private void initRecyclerView() {
        items = new ArrayList<RingtoneItem>();

        loader = new RingtoneDataSource(this);
        items = loader.loadRingtones();

        recyclerView = findViewById(R.id.recycler_view_ringtone);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // lets it skip relayout when items change.
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 and vertical orientation gives one item per row,
        // like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AudioAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Requests one native ad for the ad_unit_id string resource. The load is asynchronous, and the
     * callback later inflates, binds and swaps the ad into adFrame.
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

        // The VideoOptions are built with no settings changed, so the video defaults apply.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // The failure handler is empty, so after a failed load adFrame stays visible with its
        // previous content.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };

        AdLoader adLoader = builder.withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        // Only imgv_menu_back and imgv_menu_ok are handled. Any other id passes through without
        // action.
        int i = view.getId();
        switch (i) {
            case R.id.imgv_menu_back:
                onBackPressed();
                break;
            case R.id.imgv_menu_ok:
                // The result is set before finish so that it is delivered with the closing
                // activity.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls here and in initRecyclerView, or
        // they return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_tab);
        final LinearLayout adFrame = (LinearLayout) findViewById(R.id.native_ad_frame);
        // The ad request is started before the list is built, but the ad appears only when its
        // callback fires later.
        loadAdInto(adFrame);

        initRecyclerView();
    }

}
