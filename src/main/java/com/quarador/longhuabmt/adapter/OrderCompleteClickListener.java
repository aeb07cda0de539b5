/*
 * Reads the order ID from the adapter's current list at click time, so it uses whatever order sits
 * at that row position then, not the one present at bind time.
 */
package com.quarador.longhuabmt.adapter;

import android.view.View;

class OrderCompleteClickListener implements View.OnClickListener {
    final OrderAdapter parent;
    final int position;

    OrderCompleteClickListener(OrderAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parent.completeOrder(position, parent.orders.get(position).getId());
    }
}
