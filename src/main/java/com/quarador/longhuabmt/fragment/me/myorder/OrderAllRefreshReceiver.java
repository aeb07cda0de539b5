/*
 * Reloads the orders of MyOrderAllFragment whenever any broadcast arrives, ignoring the intent, by
 * calling loadOrders with false, where the sibling pull-to-refresh handlers pass true.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderAllRefreshReceiver extends BroadcastReceiver {

    final MyOrderAllFragment fragment;

    OrderAllRefreshReceiver(MyOrderAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadOrders(false);
    }
}
