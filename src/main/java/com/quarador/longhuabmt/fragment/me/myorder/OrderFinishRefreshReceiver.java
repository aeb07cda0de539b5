/*
 * Reloads the orders of MyOrderFinishFragment whenever any broadcast arrives, ignoring the intent,
 * by calling loadOrders with false, unlike the pull-to-refresh handler, which passes true.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderFinishRefreshReceiver extends BroadcastReceiver {

    final MyOrderFinishFragment fragment;

    OrderFinishRefreshReceiver(MyOrderFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadOrders(false);
    }
}
