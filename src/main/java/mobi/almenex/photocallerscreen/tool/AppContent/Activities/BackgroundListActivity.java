/*
 * Lets the user pick a background from a three-column grid of ids supplied by BackgroundState, or
 * from a gallery photo, while a native ad loads into nativeAdLayout. Choices are staged in
 * BackgroundState's pending fields: onCreate copies the committed position and URI into them,
 * gallery picks and CropImageActivity overwrite pendingUri, and InBgPreviewActivity shows the
 * pending values. Only the Done button copies pending back to committed, saves both to
 * SharedPreferences and returns RESULT_OK; closing leaves the committed values as they were.
 * Clicks are handled by view id in onClick, so each button needs this activity as its listener.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ResourceAdapter;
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

import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

public class BackgroundListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Ids from BackgroundState.getBackgroundIds(), read once in setupRecycler and handed to the
     * adapter.
     */
    private ArrayList<Integer> backgroundIds;
    private RecyclerView recyclerView;
    private ResourceAdapter resourceAdapter;
    /**
     * Opened in onCreate on the same preferences file that InBgPreviewActivity reads; the Done
     * click writes through it, so it must be set before any click.
     */
    private SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_list);
        // The ad layout can only be found after setContentView has inflated the content; the load
        // itself runs asynchronously.
        loadNativeAd((LinearLayout) findViewById(R.id.nativeAdLayout));

        prefs = getApplicationContext().getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);

        // Pending starts as a copy of the committed choice, so Done with no change rewrites the
        // same values, and leaving without Done keeps selectedPosition and committedUri untouched.
        BackgroundState.pendingPosition = BackgroundState.selectedPosition;
        BackgroundState.pendingUri = BackgroundState.committedUri;
        setupRecycler();
    }


    private void setupRecycler() {
        backgroundIds = BackgroundState.getBackgroundIds();
        recyclerView = findViewById(R.id.bgRecyclerView);
        recyclerView.setHasFixedSize(true);
        // Three columns, vertical, not reversed; for example, 10 ids fill rows of 3, 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3,RecyclerView.VERTICAL,false));
        resourceAdapter = new ResourceAdapter(this,backgroundIds);
        recyclerView.setAdapter(resourceAdapter);
    }

    public void loadNativeAd(LinearLayout adViewLayout) {
        // The ad unit id comes from the admob_uint_id string resource; the loaded-ad callback gets
        // this activity and the target layout.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_uint_id));
        builder.forUnifiedNativeAd(new BackgroundNativeAdListener(this, adViewLayout));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new BackgroundAdListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds one loaded ad to its view: picks video or image for the media slot, registers every
     * asset view on adView, fills the text and optional assets, and calls setNativeAd last, once
     * all asset views are in place.
     */
    void populateAdView(UnifiedNativeAd nativeDataModel, UnifiedNativeAdView adView) {
        VideoController mVideoController = nativeDataModel.getVideoController();
        // Lifecycle callbacks are attached whether or not the ad has video.
        mVideoController.setVideoLifecycleCallbacks(new BackgroundVideoCallback(this));
        if (mVideoController.hasVideoContent()) {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            // One of the media view and the image slot is shown and the other is removed.
            adView.findViewById(R.id.adsImages).setVisibility(View.GONE);
        } else {
            adView.setImageView(adView.findViewById(R.id.adsImages));
            adView.findViewById(R.id.ad_media).setVisibility(View.GONE);

            // Only the first image is shown.
            NativeAd.Image images = nativeDataModel.getImages().get(0);

            ((ImageView) adView.findViewById(R.id.adsImages)).setImageDrawable(images.getDrawable());
        }
        // Asset views are registered before any text is set, because the setters below fetch the
        // views back through the getters.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeDataModel.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeDataModel.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeDataModel.getCallToAction());
        // A missing icon is removed with GONE. A missing price, store, rating or advertiser uses
        // INVISIBLE, so its slot keeps its space.
        if (nativeDataModel.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeDataModel.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeDataModel.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeDataModel.getPrice());
        }
        if (nativeDataModel.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeDataModel.getStore());
        }
        if (nativeDataModel.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeDataModel.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeDataModel.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeDataModel.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is handed to the view only after every asset is bound.
        adView.setNativeAd(nativeDataModel);
    }

    @Override
    public void onBackPressed() {
        // Finishes through the default handling; the close button routes here too, and neither
        // path touches the committed background.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful result for request code 111, the gallery pick started below,
        // and only when a URI came back; any other result leaves the pending state as it is.
        if (resultCode == RESULT_OK && requestCode == 111 && data.getData() != null) {
            // Stored as the URI's text form; CropImageActivity parses it back and replaces it with
            // the saved file path if cropping succeeds.
            BackgroundState.pendingUri = String.valueOf(data.getData());
            // Started without a request code: when cropping ends, this screen shows again and the
            // new pendingUri waits for Done.
            startActivity(new Intent(getApplicationContext(), CropImageActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId){
            case R.id.closeBackground:
                onBackPressed();
                break;
            case R.id.bgPreview:
                startActivity(new Intent(BackgroundListActivity.this,InBgPreviewActivity.class));
                break;
            case R.id.bgDone:
                // For example, pendingPosition 4 becomes selectedPosition 4 and is saved as
                // s_bg_position 4; the URI is saved as s_image_uri the same way.
                BackgroundState.selectedPosition = BackgroundState.pendingPosition;
                BackgroundState.committedUri = BackgroundState.pendingUri;
                // Two separate editors, each committed synchronously, so the position is written
                // before the URI write starts.
                prefs.edit().putInt("s_bg_position",BackgroundState.selectedPosition).commit();
                prefs.edit().putString("s_image_uri", BackgroundState.committedUri).commit();
                // RESULT_OK reaches the caller only if it started this screen for a result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.addFromGallery:
                // Opens the system picker over external images; the 111 here must match the check
                // in onActivityResult.
                startActivityForResult(
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        111);
                break;
        }
    }
}
