/*
 * Keeps the bottom tabs and the title bar in step with the visible page; only the selection
 * callback does any work.
 */
package com.quarador.longhuabmt.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        //当前界面被选到的时候标签页变色，标题变换
        activity.selectTab(position);
        activity.updateTitle(position);
    }

}
