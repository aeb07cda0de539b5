package com.quarador.longhuabmt.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: swipes through the guide pages; a tap on the last one opens the main page, or only closes
 * when started with "isReview" from the settings.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pages in display order; only the last one reacts to a tap.
     */
    private final int[] pageIds = {R.drawable.ic_banner01, R.drawable.ic_banner02, R.drawable.ic_banner03,
            R.drawable.ic_banner04};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void initComponents() {
        List<View> pages = new ArrayList<View>();
        for (int i = 0; i < pageIds.length; i++) {
            // Inflated without a parent, so the page root's layout params are not applied.
            View page = getLayoutInflater().inflate(R.layout.view_guide_page, null);
            View background = page.findViewById(R.id.view_guide_page_rl);
            background.setBackgroundResource(pageIds[i]);
            // Earlier pages are left by swiping; only the last page is clickable.
            if (i == pageIds.length - 1) {
                background.setOnClickListener(this);
            }
            pages.add(page);
        }
        ((ViewPager) findViewById(R.id.vp_guide)).setAdapter(new GuidePagerAdapter(pages));
    }

    @Override
    public void onClick(View v) {
        // Without the extra this is a normal first run and goes on to the main page; from the
        // settings it just closes.
        if (!getIntent().getBooleanExtra("isReview", false)) {
            openActivity(new Intent(this, MainActivity.class));
        }
        // Finished in both cases, so back from the main page doesn't return to the guide.
        finish();
    }
}
