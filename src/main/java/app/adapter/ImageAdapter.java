package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.ThemeItem;
import state.BackgroundState;

/**
 * Shows theme previews with icons. Tapping the container selects a theme, and only the row at
 * selectedPosition shows the overlay.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    Context context;
    ArrayList<ThemeItem> images;
    /**
     * At build time the highlight comes from pendingIconPosition, which the list resets to the
     * saved theme.
     */
    int selectedPosition = BackgroundState.pendingIconPosition;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        RelativeLayout container;
        ImageView imageView;
        FrameLayout selectedOverlay;

        public ImageViewHolder(View view) {
            super(view);

            this.container = (RelativeLayout) view.findViewById(2131296435);
            this.imageView = (ImageView) view.findViewById(2131296262);
            this.iconView = (ImageView) view.findViewById(2131296505);
            this.selectedOverlay = (FrameLayout) view.findViewById(2131296412);
        }
    }

    public ImageAdapter(Context context, ArrayList<ThemeItem> arrayList) {
        this.context = context;
        this.images = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // A new listener is made on every bind, so a recycled view never keeps its old row's
        // position.
        imageViewHolder.container.setOnClickListener(new ThemeClickListener(this, i));
        imageViewHolder.imageView.setImageResource((images.get(i)).getImageResource());
        imageViewHolder.iconView.setImageResource(images.get(i).getIconResource());
        // Visibility is set on both paths because recycled holders keep whatever state they had
        // last.
        if (this.selectedPosition == i) {
            imageViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.selectedOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492975, viewGroup, false));
    }
}
