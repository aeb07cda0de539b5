package com.quarador.longhuabmt.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentItem;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The pager's page is read only here; later page changes reach this view only through
        // setCurrentItem.
        currentItem = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // The radius is a quarter of the height, so a dot fills half of it; centres are three
        // radii apart, leaving one radius of gap.
        float radius = getHeight() / 4f;
        float step = radius * 3;
        // Centres the row: with width 200, height 40 and 3 pages, radius 10, step 30, first centre
        // (200-60)/2=70, then 100 and 130.
        float left = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentItem ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(left + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
