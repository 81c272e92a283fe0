/*
 * Click handler for one ResourceAdapter row. It records the row index as the pending background
 * choice in BackgroundState, copies it to the adapter's highlight and rebinds all rows so only the
 * tapped card shows the overlay.
 */
package app.adapter;

import android.view.View;

import state.BackgroundState;

class ItemSelectListener implements android.view.View.OnClickListener {
    final ResourceAdapter adapter;
    final int position;

    ItemSelectListener(ResourceAdapter resourceAdapter, int i) {
        this.adapter = resourceAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BackgroundState.pendingPosition = this.position;
        ResourceAdapter resourceAdapter = this.adapter;
        resourceAdapter.selectedPosition = this.position;
        resourceAdapter.notifyDataSetChanged();
    }
}
