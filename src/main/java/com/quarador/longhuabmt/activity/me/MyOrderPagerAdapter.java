/*
 * Fragment pager adapter that serves MyOrderActivity's pages list directly, so the list's order
 * and size define the pager's pages.
 */
package com.quarador.longhuabmt.activity.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 订单页适配器
 *
 */
class MyOrderPagerAdapter extends FragmentPagerAdapter {

    final MyOrderActivity activity;

    MyOrderPagerAdapter(MyOrderActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the activity's list each time it is called; the pager asks only for positions
        // below getCount.
        return activity.pages.get(position);
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }
}
