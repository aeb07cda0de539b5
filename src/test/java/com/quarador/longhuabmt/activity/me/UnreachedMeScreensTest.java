package com.quarador.longhuabmt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.activity.me.cardmanage.CardDetailedActivity;
import com.quarador.longhuabmt.activity.me.cardmanage.CardManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens that no code opens; they are started by their intents. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedMeScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsItsTitleAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.base_title));
        about.findViewById(R.id.base_back).performClick();
        // The back button finishes the screen instead of starting another one.
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachCardOpensItsTwoPages() {
        CardManageActivity cards = Robolectric.buildActivity(CardManageActivity.class).setup().get();
        assertEquals("证照管理", text(cards, R.id.base_title));
        cards.findViewById(R.id.ll_driver).performClick();
        Intent intent = shadowOf(cards).getNextStartedActivity();
        // The default is -1 so that a missing extra fails the check; the driver row sends type 1.
        assertEquals(1, intent.getIntExtra("cardType", -1));
        // Built from the captured intent so the detail screen receives cardType 1 and shows the
        // driver licence page labels.
        CardDetailedActivity detail = Robolectric.buildActivity(CardDetailedActivity.class, intent).setup().get();
        assertEquals("驾驶证主页", text(detail, R.id.tv_card_text_one));
        assertEquals("驾驶证副页", text(detail, R.id.tv_card_text_two));
        detail.findViewById(R.id.ll_card_one).performClick();
        // Tapping a page on this screen starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
