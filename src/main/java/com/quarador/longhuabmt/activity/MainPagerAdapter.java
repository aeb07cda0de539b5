/*
 * Serves the main pager's pages straight from MainActivity's fragment list, so the page count
 * equals the list size, four after initData.
 */
package com.quarador.longhuabmt.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    MainPagerAdapter(MainActivity activity,FragmentManager fm ) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance at that index; no fragment is created here.
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

}
