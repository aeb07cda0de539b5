/*
 * Long-press handler for one grid image that asks its adapter to show the delete dialog for the
 * position captured at bind time.
 */
package com.quarador.longhuabmt.adapter.item;

import android.view.View;

class ImageLongClickListener implements
        View.OnLongClickListener {
    final int position;
    final ImageGridAdapter adapter;

    ImageLongClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showDeleteDialog(position);
        // Returning false reports the long press as not consumed, so the view's other long-click
        // handling may still run.
        return false;
    }
}
