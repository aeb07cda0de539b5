/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view at the position to
 * the container and returns that same view as the page key, which is why isViewFromObject compares
 * by identity. destroyItem removes the view again, so a view stays attached only while its page is
 * live, and the page count is the list size.
 */
package com.quarador.longhuabmt.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List<View> pages;

    public GuidePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
