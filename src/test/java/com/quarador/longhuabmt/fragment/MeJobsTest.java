package com.quarador.longhuabmt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.me.HelpResponseActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        // The phone number is what the feedback page fills in as the contact.
        AppConfig.versionName = "1.0";
        UserInfoUtils.setUserId(app, "u1001");
        UserInfoUtils.setPhoneNum(app, "13800000001");
        AppConfig.isLogin = true;
        AppConfig.userInfoLoaded = true;
    }

    @After
    public void loggedOut() {
        // Only the login flag is reset; other tests in the class set it again in loggedIn.
        AppConfig.isLogin = false;
    }

    private MainActivity meTab() {
        // A fresh MainActivity on each call, so coins and sign-in state are loaded from the server
        // again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        return main;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Another device signs the user in, straight at the server. */
    private static void signInElsewhere(String userId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/ZWGC/restservices/account/signin/query").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("userId=" + userId).getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void signInAddsACoin() {
        MainActivity main = meTab();
        // On the server, u1001 starts with 12 coins.
        waitFor(() -> text(main, R.id.tv_mycoin).equals("12"));
        main.findViewById(R.id.ll_sign).performClick();
        waitFor(() -> "恭喜您签到成功，龙华币+1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13", text(main, R.id.tv_mycoin));
        assertEquals("已签到", text(main, R.id.tv_sign_in));
        // The progress dialog must be closed once the answer is handled.
        assertFalse(main.getProgressDialog().isShowing());
    }

    @Test
    public void aBrokenCoinAnswerIsToldAndTheTabStays() throws Exception {
        // An HTML page instead of JSON must give a toast, leave the coin count empty and keep the
        // tab open.
        try (AutoCloseable errorPage = backendAnswering("<html><body>502 Bad Gateway</body></html>")) {
            MainActivity main = meTab();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("", text(main, R.id.tv_mycoin));
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void signInIsRefusedOnceADayAndAsksForLogin() throws Exception {
        // u1002 starts with 0 coins on the server.
        UserInfoUtils.setUserId(app, "u1002");
        MainActivity main = meTab();
        waitFor(() -> text(main, R.id.tv_mycoin).equals("0"));
        signInElsewhere("u1002");
        main.findViewById(R.id.ll_sign).performClick();
        waitFor(() -> "签到失败，今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.getProgressDialog().isShowing());

        MainActivity again = meTab();
        // A fresh tab reads today's sign-in from the server, so the next click is refused at once,
        // with no request (no wait below).
        waitFor(() -> text(again, R.id.tv_sign_in).equals("已签到"));
        again.findViewById(R.id.ll_sign).performClick();
        assertEquals("您今天已经签到啦，明天再来吧", ShadowToast.getTextOfLatestToast());

        AppConfig.isLogin = false;
        // Logged out with an empty user id, signing in opens LoginActivity instead.
        UserInfoUtils.setUserId(app, "");
        MainActivity out = meTab();
        out.findViewById(R.id.ll_sign).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(out).getComponent().getClassName());
    }

    @Test
    public void openOrdersShowOnTheRowAndTheTab() {
        MainActivity main = meTab();
        waitFor(() -> main.findViewById(R.id.tv_order_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_order_count));
        assertEquals("1", text(main, R.id.tv_myorder_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_myorder_count).getVisibility());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        // The cache directory may not exist yet before anything was cached.
        ImageUtils.cacheDir.mkdirs();
        File cached = new File(ImageUtils.cacheDir, "avatar.jpg");
        assertTrue(cached.createNewFile());
        MainActivity main = meTab();
        main.findViewById(R.id.rl_personal_clear_cache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackIsSentAndThePageCloses() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.rl_personal_help_response).performClick();
        HelpResponseActivity help = open(nextStarted(main));
        assertEquals("帮助与反馈", text(help, R.id.base_title));
        assertEquals("13800000001", text(help, R.id.et_help_contact_number));
        ((EditText) help.findViewById(R.id.et_help_response)).setText("希望增加更多社区服务");
        help.findViewById(R.id.bt_help_commit).performClick();
        waitFor(help::isFinishing);
        assertEquals("提交成功，您的建议是我们前进的动力", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackRejectsShortTextAWrongPhoneAndReportsNoConnection() throws Exception {
        HelpResponseActivity help = Robolectric.buildActivity(HelpResponseActivity.class).setup().get();
        EditText response = (EditText) help.findViewById(R.id.et_help_response);
        EditText phone = (EditText) help.findViewById(R.id.et_help_contact_number);
        // Trimmed, the text is one character, which is too short.
        response.setText("  好  ");
        help.findViewById(R.id.bt_help_commit).performClick();
        assertEquals("请多写一点意见吧", ShadowToast.getTextOfLatestToast());
        response.setText("页面打开太慢了");
        // Seven digits are not taken as a phone number.
        phone.setText("1380000");
        help.findViewById(R.id.bt_help_commit).performClick();
        assertEquals("手机号好像有错哦", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("bmt.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        try {
            help.findViewById(R.id.bt_help_commit).performClick();
            // Waits on the prefix only; the full text is checked after the server address is
            // restored.
            waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("提交失败，"));
        } finally {
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        }
        // The feedback page writes "error;" in lower case, unlike "Error;" on the post page.
        assertEquals("提交失败，error;" + app.getString(R.string.error_desc_no_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(help.isFinishing());
    }

    @Test
    public void shareShowsItsPageUnderItsTitle() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.rl_personal_share_friend).performClick();
        android.app.Activity share = open(nextStarted(main));
        assertEquals("应用分享", text(share, R.id.base_title));
        share.findViewById(R.id.base_back).performClick();
        assertTrue(share.isFinishing());
    }
}
