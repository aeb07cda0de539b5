/*
 * Reloads the orders of MyOrderGoingFragment whenever any broadcast arrives, ignoring the intent,
 * by calling loadOrders with false, unlike the pull-to-refresh handler, which passes true.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderGoingRefreshReceiver extends BroadcastReceiver {

    final MyOrderGoingFragment fragment;

    OrderGoingRefreshReceiver(MyOrderGoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadOrders(false);
    }
}
