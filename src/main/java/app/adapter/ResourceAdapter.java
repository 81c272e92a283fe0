/*
 * Displays background images, given as drawable resource ids, as cards in a RecyclerView. The
 * highlight starts at BackgroundState.pendingPosition when the adapter is built. After that it
 * follows taps handled by ItemSelectListener, which updates both that shared field and
 * selectedPosition. Binding sets the image and shows the overlay only on the row whose index
 * matches selectedPosition.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ResourceViewHolder> {
    Context context;
    ArrayList<Integer> resourceIds;
    int selectedPosition = BackgroundState.pendingPosition;

    public class ResourceViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageView;
        FrameLayout selectedOverlay;

        public ResourceViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.background_card);
            // Width matches the parent (-1), and the height is the screen width divided by 2.2. On
            // a 1080 px wide screen that is 1080 / 2.2 = 490.9, truncated to 490 px. The outer
            // adapter's context is read here, so it must be set before any holder is created.
            this.cardView.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) (((double) ResourceAdapter.this.context.getResources().getDisplayMetrics().widthPixels) / 2.2d)));
            this.imageView = view.findViewById(R.id.background_thumb);
            this.selectedOverlay = view.findViewById(R.id.selected_overlay);
        }
    }

    public ResourceAdapter(Context context, ArrayList<Integer> arrayList) {
        this.context = context;
        this.resourceIds = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.resourceIds.size();
    }

    @Override
    public void onBindViewHolder(ResourceViewHolder resourceViewHolder, int i) {
        resourceViewHolder.cardView.setOnClickListener(new ItemSelectListener(this, i));
        resourceViewHolder.imageView.setImageResource(((Integer) this.resourceIds.get(i)).intValue());
        if (this.selectedPosition == i) {
            resourceViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            resourceViewHolder.selectedOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public ResourceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ResourceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_background, viewGroup, false));
    }
}
