package com.quarador.longhuabmt.activity.homeservice.disturb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.views.ptr.PtrFrameLayout;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationDoneActivity;
import com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationInfoActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The 居住免打扰 house list: listing, adding a house by scan, applying for a house, and
 * pull-to-refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class DisturbTest extends AppTestSupport {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        AppConfig.isLogin = true;
        UserInfoUtils.setUserId(ctx, "u1001");
        UserInfoUtils.setPhoneNum(ctx, "13800000001");
    }

    /** Home → 居住免打扰 page → its button (JavaScriptFunction2.addAvoid()) → the house list. */
    private DisturbActivity openList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_avoid_disturb).performClick();
        WebViewActivity page = open(shadowOf(main).getNextStartedActivity());
        Object js = shadowOf((WebView) page.findViewById(R.id.wv_main_webview)).getJavascriptInterface("JavaScriptFunction2");
        // addAvoid finishes the web page as it opens the list, as asserted below.
        js.getClass().getMethod("addAvoid").invoke(js);
        assertTrue(page.isFinishing());
        return open(shadowOf(page).getNextStartedActivity());
    }

    private static ListView rows(DisturbActivity list) {
        ListView rows = (ListView) list.findViewById(R.id.lv_listview_fragment_list);
        // User u1001 has two houses; any other row count leaves this wait unmet unless the no-data
        // view shows.
        waitFor(() -> rows.getChildCount() == 2 || list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        return rows;
    }

    /** Answers the scanner that the list started with the QR text; returns the next screen. */
    private static Intent scan(DisturbActivity list, String qr) {
        ShadowActivity shadow = shadowOf(list);
        // A one-element array lets the lambda keep the scanner request it found.
        ShadowActivity.IntentForResult[] scanner = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (scanner[0] = shadow.getNextStartedActivityForResult()) != null);
        // Cleared so that the next call returns only what the scan result starts, not the scanner
        // intent itself.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(scanner[0].intent, Activity.RESULT_OK, new Intent().putExtra("QRCodeResult", qr));
        return shadow.getNextStartedActivity();
    }

    private static String qr(String code) {
        return "房屋地址：深圳市龙华新区民治街道 房屋编码：" + code + " 联系电话：0755-12345678";
    }

    @Test
    public void myHousesAreListedAndAddingScansANewOne() throws Exception {
        DisturbActivity list = openList();
        ListView rows = rows(list);
        // This house has 120 days left, and its apply button is disabled.
        assertTrue(visibleTexts(rows.getChildAt(1)).startsWith("2 | 440326003004000202 | 剩余 | 120天 | 深圳市龙华新区民治街道民治社区2栋202 | "));
        assertTrue(visibleTexts(rows.getChildAt(1)).endsWith("居住人数： | 2 | 申请免打扰 | "));
        assertFalse(rows.getChildAt(1).findViewById(R.id.btn_item_avoid_disturb).isEnabled());
        list.findViewById(R.id.base_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        list.findViewById(R.id.bt_add).performClick();
        // A refused code starts no screen, so the result is null.
        assertNull(scan(list, "房屋地址：深圳市龙华新区 房屋编码：440326003001000303"));
        assertEquals("请确认您扫描的是房屋二维码！", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.bt_add).performClick();
        DeclarationInfoActivity info = open(scan(list, qr("440326003001000303")));
        assertEquals("居住免打扰 | ", visibleTexts(info.findViewById(R.id.base_title)));
        info.findViewById(R.id.bt_done).performClick();
        DeclarationDoneActivity done = open(nextStarted(info));
        assertEquals("成功提交，工作人员将会在3个工作日内上门登记。", ((TextView) done.findViewById(R.id.tv_done)).getText().toString());
    }

    @Test
    public void aHouseNearItsEndGetsNoDisturbAfterScanningTheSameHouse() throws Exception {
        DisturbActivity list = openList();
        View row = rows(list).getChildAt(0);
        // The first row is the house with the enabled button, as asserted below.
        assertTrue(visibleTexts(row).contains("440326003004000101 | "));
        View apply = row.findViewById(R.id.btn_item_avoid_disturb);
        assertTrue(apply.isEnabled());

        apply.performClick();
        // Applying for one house while scanning another house's code is refused.
        assertNull(scan(list, qr("440326003004000202")));
        assertEquals("房屋编码信息不匹配，请确认房屋信息", ShadowToast.getTextOfLatestToast());
        apply.performClick();
        DeclarationInfoActivity info = open(scan(list, qr("440326003004000101")));
        info.findViewById(R.id.bt_done).performClick();
        DeclarationDoneActivity done = open(nextStarted(info));
        // Applying gives a different done text from adding a house.
        assertEquals("恭喜您已成功免打扰。", ((TextView) done.findViewById(R.id.tv_done)).getText().toString());
    }

    /** Pulls the list down and lets go. */
    private static PtrFrameLayout pull(DisturbActivity list) {
        PtrFrameLayout frame = (PtrFrameLayout) list.findViewById(R.id.view_ptr);
        // All events share one timestamp. The moves run from y 50 to y 400, a downward drag of 350
        // px.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 400; y += 100) frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        return frame;
    }

    @Test
    public void aPullThatFindsNoHousesLeftClearsTheList() throws Exception {
        DisturbActivity list = Robolectric.buildActivity(DisturbActivity.class).setup().get();
        ListView rows = rows(list);
        assertEquals(2, rows.getChildCount());
        // The empty answer holds only inside the try block; closing it restores the usual backend.
        try (AutoCloseable noHouses = backendAnswering("{\"success\":true,\"errMsg\":\"\",\"dataArray\":[]}")) {
            pull(list);
            waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        }
        // Idling the main looper lets the list finish updating before its rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("", visibleTexts(rows));
    }

    @Test
    public void withoutLoginNothingLoadsAndAnEmptyListEndsItsPull() throws Exception {
        AppConfig.isLogin = false;
        DisturbActivity list = Robolectric.buildActivity(DisturbActivity.class).setup().get();
        // Shown on opening when no user is logged in; no list is loaded.
        assertEquals("添加居住免打扰需先登录并通过实名认证", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.bt_add).performClick();
        // Without login, the add button starts a screen for result with request code 2.
        assertEquals(2, shadowOf(list).getNextStartedActivityForResult().requestCode);

        AppConfig.isLogin = true;
        // User u1002 has no houses, so the no-data view shows after loading.
        UserInfoUtils.setUserId(ctx, "u1002");
        list = Robolectric.buildActivity(DisturbActivity.class).setup().get();
        rows(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
        PtrFrameLayout frame = pull(list);
        assertTrue(frame.isRefreshing());
        // The looper is idled on every check, so the refresh can end even though the list is
        // empty.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !frame.isRefreshing();
        });
    }
}
