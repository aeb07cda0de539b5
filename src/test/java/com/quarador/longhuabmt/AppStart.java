package com.quarador.longhuabmt;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.activity.GuideActivity;
import com.quarador.longhuabmt.activity.InitializeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app under Robolectric from its launcher against the stand-in server,
 * past the splash, and prints the screen it reaches. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        // nextStarted waits for the splash to start its next screen, which open then builds.
        Activity screen = open(nextStarted(splash));
        print(screen);
        if (screen instanceof GuideActivity) {
            // a first run: swipe to the guide's last page and tap it, as a user would
            ViewPager pages = (ViewPager) screen.findViewById(R.id.vp_guide);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            // One looper pass lets the pager lay out its pages after the jump.
            waitFor(() -> true);
            // A child's index needn't match its page position, so every page with a click listener
            // is tapped.
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i).findViewById(R.id.view_guide_page_rl);
                if (page.hasOnClickListeners()) page.performClick();
            }
            print(open(nextStarted(screen)));
        }
    }

    private static void print(Activity screen) {
        // This lets pending work run before the texts are read.
        waitFor(() -> true);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + visibleTexts(screen.getWindow().getDecorView()));
    }
}
