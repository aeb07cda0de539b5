package com.quarador.longhuabmt.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On a log-out ("com.loginout.action") the community page shows the home-network name as not logged in.
 */
class CommunityReceiver extends BroadcastReceiver {

    final CommunityFragment fragment;

    CommunityReceiver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so the broadcasts that reach this depend only on the filter
        // it is registered with.
        fragment.gbsqNameView.setText("未登录");
    }
}
