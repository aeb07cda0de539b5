/*
 * ViewPager page-change listener for MyOrderActivity that keeps the highlighted tab in step with
 * the selected order page.
 */
package com.quarador.longhuabmt.activity.me;

import android.support.v4.view.ViewPager;

/**
 * 订单页切换监听
 *
 */
class MyOrderPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyOrderActivity activity;

    MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected page index is used directly as the tab index; the scroll callbacks do
        // nothing.
        activity.highlightTab(position);
    }
}
