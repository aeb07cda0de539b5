package com.quarador.longhuabmt.activity.me;

import android.support.v4.view.dz;

/**
 * 订单页切换监听
 *
 */
class MyOrderPageChangeListener implements dz {

    final MyOrderActivity activity;

    MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int value) {
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    /**
     * Only the selected page is forwarded, so the tabs follow swipes; scroll progress is ignored.
     */
    @Override
    public void b(int position) {
        activity.switchTab(position);
    }
}
