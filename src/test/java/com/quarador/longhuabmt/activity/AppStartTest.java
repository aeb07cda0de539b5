package com.quarador.longhuabmt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.base.util.PrefUtils;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * These tests cover the app's start, the main screen's tabs and its back key, against the class's
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.base_title)).getText().toString();
    }

    @Test
    public void firstRunShowsTheGuideWhoseEndOpensTheMainScreen() throws Exception {
        // Each test starts with fresh preferences, so with no flag stored this is a first run.
        InitializeActivity splash = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        Intent guideIntent = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The splash finishes itself as it starts the guide.
        assertTrue(splash.isFinishing());

        GuideActivity guide = open(guideIntent);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide);
        assertEquals(4, pages.getAdapter().getCount());
        // Page 3 is the last of the four.
        pages.setCurrentItem(3);
        waitFor(() -> true);
        // A child's index needn't match its page position, so every page with a click listener is
        // tapped.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i).findViewById(R.id.view_guide_page_rl);
            if (page.hasOnClickListeners()) page.performClick();
        }
        MainActivity main = open(nextStarted(guide));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter().getCount());
        // The tab bar is the parent of the first tab, and its texts read in layout order.
        assertEquals("首页 | 服务 | 社区 | 我的 | ", visibleTexts((View) main.findViewById(R.id.ll_homepage).getParent()));
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        // A stored false for spIsFirstIn skips the guide.
        PrefUtils.put(RuntimeEnvironment.getApplication(), "spIsFirstIn", false);
        InitializeActivity splash = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsPageAndTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home);
        assertEquals(main.getString(R.string.app_name), title(main));

        // Each tab sets both the pager's page and the title bar.
        main.findViewById(R.id.ll_service).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("服务", title(main));

        main.findViewById(R.id.ll_community).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("社区", title(main));
        assertEquals(main.getString(R.string.select_community), ((TextView) main.findViewById(R.id.base_right)).getText().toString());

        main.findViewById(R.id.ll_mine).performClick();
        assertEquals(3, pager.getCurrentItem());
        // The mine tab has an empty title and no right-hand button.
        assertEquals("", title(main));
        assertEquals(View.GONE, main.findViewById(R.id.base_right).getVisibility());

        main.findViewById(R.id.ll_homepage).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(main.getString(R.string.app_name), title(main));
    }

    @Test
    public void backOnceShowsTheHintAndTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two presses with nothing between them fall well within two seconds.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
