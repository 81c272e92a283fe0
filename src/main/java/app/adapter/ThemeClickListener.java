/*
 * Click handler for one ImageAdapter row. It saves the row index as the pending theme in
 * BackgroundState, makes it the adapter's highlighted row and rebinds every row so the overlay
 * moves.
 */
package app.adapter;

import android.view.View;

import state.BackgroundState;

class ThemeClickListener implements android.view.View.OnClickListener {
    final ImageAdapter adapter;
    final int position;

    ThemeClickListener(ImageAdapter imageAdapter, int i) {
        this.adapter = imageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BackgroundState.pendingIconPosition = this.position;
        ImageAdapter imageAdapter = this.adapter;
        imageAdapter.selectedPosition = this.position;
        imageAdapter.notifyDataSetChanged();
    }
}
