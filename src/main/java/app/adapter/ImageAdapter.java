/*
 * Lists theme choices in a RecyclerView, each showing a theme image and an icon taken from the
 * ThemeItem's resource ids. The row whose index equals selectedPosition shows the selection
 * overlay. A tap goes through ThemeClickListener, which stores the index in
 * BackgroundState.pendingIconPosition and in selectedPosition and then rebinds every row. As a
 * result the overlay moves to the tapped theme.
 */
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

import mobi.almenex.photocallerscreen.tool.R;
import model.ThemeItem;
import state.BackgroundState;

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

            this.container = view.findViewById(R.id.theme_container);
            this.imageView = view.findViewById(R.id.theme_image);
            this.iconView = view.findViewById(R.id.theme_icon);
            this.selectedOverlay = view.findViewById(R.id.selected_overlay);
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
        // A fresh listener is made on each bind because a recycled holder changes position, and
        // the listener captures the index i at bind time.
        imageViewHolder.container.setOnClickListener(new ThemeClickListener(this, i));
        imageViewHolder.imageView.setImageResource((images.get(i)).getImageResource());
        imageViewHolder.iconView.setImageResource(images.get(i).getIconResource());
        // The overlay is set both ways on every bind because a recycled holder may still be
        // VISIBLE from an earlier row. The GONE branch keeps the overlay off rows other than the
        // selected one.
        if (this.selectedPosition == i) {
            imageViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.selectedOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false));
    }
}
