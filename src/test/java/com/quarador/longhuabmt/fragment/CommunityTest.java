package com.quarador.longhuabmt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.util.PrefUtils;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.InitializeActivity;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.community.CommNewsListActivity;
import com.quarador.longhuabmt.activity.community.CommPostsActivity;
import com.quarador.longhuabmt.activity.community.CommProfileActivity;
import com.quarador.longhuabmt.activity.community.CommSelectAreaActivity;
import com.quarador.longhuabmt.activity.community.homeaccount.CompleteHomeInfoActivity;
import com.quarador.longhuabmt.activity.community.homeaccount.GbsqCheckPwdActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;

/**
 * Drives the community tab and its sub-screens against the test backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTestSupport {

    @Before
    public void reset() {
        // communityLoaded is static. Clearing it makes each test fetch the overview again.
        CommunityFragment.communityLoaded = false;
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = true;
    }

    @After
    public void restore() {
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = false;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The main screen on the community tab, once the overview has filled the panel. */
    static MainActivity communityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_community).performClick();
        // The contact field shows a loading text until the overview arrives.
        waitFor(() -> !text(main, R.id.tv_frag_main_comm_community_contact_person).startsWith("正在获取"));
        return main;
    }

    static int rows(ListView list) {
        // Footer views count as adapter items and are left out. No adapter means 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    static String row(ListView list, int position) {
        // Builds the row from the adapter, so positions off screen can be read too.
        View row = list.getAdapter().getView(position, null, list);
        return visibleTexts(row);
    }

    @Test
    public void overviewFillsThePanelAndTheOfficeAndProfileOpenFromIt() throws Exception {
        // With a home-network user id stored, the panel also fetches that account's name.
        UserInfoUtils.setGbsqUserId(RuntimeEnvironment.getApplication(), "g1001");
        MainActivity main = communityTab();
        assertEquals("民治社区", text(main, R.id.tv_frag_main_comm_community_name));
        assertEquals("深圳市龙华新区民治街道民治大道100号", text(main, R.id.tv_frag_main_comm_community_adddress));
        assertEquals("陈主任", text(main, R.id.tv_frag_main_comm_community_contact_person));
        waitFor(() -> text(main, R.id.tv_community_gbsq_name).equals("zhangwei"));

        main.findViewById(R.id.ll_community_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075528000001", dial.getDataString());

        main.findViewById(R.id.ll_frag_comm_profile).performClick();
        CommProfileActivity profile = open(started(main, CommProfileActivity.class));
        assertTrue(visibleTexts(profile.getWindow().getDecorView())
                .startsWith("社区简介 | 民治社区 | 民治社区位于龙华新区民治街道中部，辖区内有住宅小区十余个。 | "));

        // The logout broadcast turns the account name back to the not-logged-in text.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.loginout.action"));
        waitFor(() -> text(main, R.id.tv_community_gbsq_name).equals("未登录"));
    }

    @Test
    public void aCommunityWithoutANumberToCallShowsItsPanelAndSaysSo() throws Exception {
        // These prefs select a community whose overview has no phone number.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "communityId", "440326001001");
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "communityName", "清湖社区");
        MainActivity main = communityTab();
        assertEquals("赵主任", text(main, R.id.tv_frag_main_comm_community_contact_person));
        main.findViewById(R.id.ll_community_call).performClick();
        assertEquals("暂没有联系号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBrokenAnswerForTheHomeNetworkNameIsTold() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        waitFor(() -> !text(main, R.id.tv_frag_main_comm_community_contact_person).startsWith("正在获取"));
        UserInfoUtils.setGbsqUserId(RuntimeEnvironment.getApplication(), "g1001");
        try (AutoCloseable broken = backendAnswering("<html><body>502 Bad Gateway</body></html>")) {
            // Pausing and resuming makes the screen ask for the account name again, this time
            // getting an HTML answer.
            screen.pause().resume();
            waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("未登录", text(main, R.id.tv_community_gbsq_name));
    }

    @Test
    public void withoutTheServerThePanelAndTheNewsListTellSo() throws Exception {
        MainActivity loaded = communityTab();
        ServerSocket socket = new ServerSocket(0);
        // The port is read before the socket closes. After that, nothing listens on it.
        System.setProperty("bmt.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        String noConnection = loaded.getString(R.string.error_desc_no_connection);
        try {
            loaded.findViewById(R.id.ll_frag_comm_dynamic).performClick();
            CommNewsListActivity news = open(started(loaded, CommNewsListActivity.class));
            waitFor(() -> noConnection.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, news.getEmptyView().getVisibility());

            // Both are cleared so the new screen reloads the overview and the toast awaited is a
            // fresh one.
            CommunityFragment.communityLoaded = false;
            ShadowToast.reset();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.ll_community).performClick();
            waitFor(() -> noConnection.equals(ShadowToast.getTextOfLatestToast()));
            main.findViewById(R.id.ll_fragment_community_forum).performClick();
            // With no overview loaded, the forum and call buttons answer with toasts.
            assertEquals("服务器跑到火星去了", ShadowToast.getTextOfLatestToast());
            main.findViewById(R.id.ll_community_call).performClick();
            assertEquals("暂没有联系号码", ShadowToast.getTextOfLatestToast());
        } finally {
            // Points back at the shared test server for the tests that follow.
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        }
    }

    @Test
    public void theTitleBarPickerChoosesAStreetThenACommunityWhoseOverviewShows() throws Exception {
        // With this flag false, the launch screen goes straight on to MainActivity.
        PrefUtils.put(RuntimeEnvironment.getApplication(), "spIsFirstIn", false);
        MainActivity main = open(started(Robolectric.buildActivity(InitializeActivity.class).setup().get(), MainActivity.class));
        main.findViewById(R.id.ll_community).performClick();
        main.findViewById(R.id.base_right).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(main);
        assertEquals(CommSelectAreaActivity.class.getName(), pick.intent.getComponent().getClassName());

        CommSelectAreaActivity area = open(pick.intent);
        ListView streets = (ListView) area.findViewById(R.id.lv_listview_fragment_list);
        assertEquals("民治街道 | > | ", row(streets, 0));
        assertEquals(2, rows(streets));
        shadowOf(streets).performItemClick(0);
        // Clicking a street refills the same list with its communities. The wait lasts until the
        // second row holds the expected community.
        waitFor(() -> rows((ListView) area.findViewById(R.id.lv_listview_fragment_list)) == 2
                && row((ListView) area.findViewById(R.id.lv_listview_fragment_list), 1).startsWith("白石龙社区"));
        shadowOf((ListView) area.findViewById(R.id.lv_listview_fragment_list)).performItemClick(1);
        // Picking a community finishes the picker. Its result is handed to the main screen by hand
        // below.
        assertTrue(area.isFinishing());

        shadowOf(main).receiveResult(pick.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        waitFor(() -> text(main, R.id.tv_frag_main_comm_community_adddress).equals("深圳市龙华新区民治街道白石龙路1号"));
        assertEquals("白石龙社区", text(main, R.id.tv_frag_main_comm_community_name));
    }

    @Test
    public void announcementsLoadByPagesAndAnItemShowsItsDetailPage() throws Exception {
        MainActivity main = communityTab();
        main.findViewById(R.id.ll_frag_comm_announcement).performClick();
        CommNewsListActivity news = open(started(main, CommNewsListActivity.class));
        assertEquals("公告", ((TextView) news.findViewById(R.id.base_title)).getText().toString());
        ListView list = (ListView) news.findViewById(R.id.lv_listview_fragment_list);
        // The first page holds 10 items. Selecting the last one loads the next page, which adds
        // one.
        waitFor(() -> rows(list) == 10);
        assertTrue(row(list, 0).startsWith("社区志愿者招募公告 | "));
        list.setSelection(9);
        waitFor(() -> rows(list) == 11);
        assertTrue(row(list, 10).startsWith("关于开展春季消防安全检查的通知 | "));

        shadowOf(list).performItemClick(0);
        Intent detail = started(news, CommPostsActivity.class);
        assertTrue(detail.getBooleanExtra("isFromCommunity", false));
        CommPostsActivity page = open(detail);
        // Opened from the community list, the detail page hides its bottom bar.
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom).getVisibility());
        WebView view = (WebView) page.findViewById(R.id.wv_posts_detail);
        ShadowWebView web = shadowOf(view);
        assertTrue(web.getLastLoadedUrl().startsWith(
                "file:///android_asset/template/communitydetails.html?newsId=n111&title=" + Uri.encode("社区志愿者招募公告") + "&commentCount=1&"));
        // Robolectric never calls onPageFinished itself. Calling it lets the page push the detail
        // in through a javascript: URL.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:showNewsDetail('{"));
        assertTrue(web.getLastLoadedUrl().contains("社区志愿者招募公告。详情请咨询社区工作站。"));
    }

    @Test
    public void aBrokenAnswerToTheNewsListOrAnItemTellsOfAServerError() throws Exception {
        MainActivity main = communityTab();
        main.findViewById(R.id.ll_frag_comm_announcement).performClick();
        CommNewsListActivity news = open(started(main, CommNewsListActivity.class));
        ListView list = (ListView) news.findViewById(R.id.lv_listview_fragment_list);
        waitFor(() -> rows(list) == 10);
        shadowOf(list).performItemClick(0);
        CommPostsActivity page = open(started(news, CommPostsActivity.class));
        WebView view = (WebView) page.findViewById(R.id.wv_posts_detail);
        try (AutoCloseable broken = backendAnswering("<html><body>502 Bad Gateway</body></html>")) {
            shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
            waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));

            ShadowToast.reset();
            main.findViewById(R.id.ll_frag_comm_announcement).performClick();
            CommNewsListActivity again = open(started(main, CommNewsListActivity.class));
            waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, again.getEmptyView().getVisibility());
        }
    }

    /** The next start of the given screen (a start left over from elsewhere, e.g. a late launcher's, is passed over). */
    static Intent started(Activity from, Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent() == null ? null : next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The next screen started for a result (a plain start, e.g. a late launcher's, is passed over). */
    static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // A plain start is also recorded here, with request code -1, so only codes of 0 or more
        // count.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && next[0].requestCode >= 0);
        return next[0];
    }

    static void pick(int position) {
        // The street and community choices come up in the latest popup window.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview_community);
        shadowOf(list).performItemClick(position);
    }

    static String sms(String phone) throws Exception {
        // Asks the test server for the texts recorded for this phone.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/sms?phone=" + phone).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void withoutAHomeNetworkAccountTheFormChecksEachFieldAndThenLinksOne() throws Exception {
        PrefUtils.put(RuntimeEnvironment.getApplication(), "spIsFirstIn", false);
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1002");
        UserInfoUtils.setPhoneNum(RuntimeEnvironment.getApplication(), "13800000002");
        AppConfig.isLogin = true;
        MainActivity main = open(started(Robolectric.buildActivity(InitializeActivity.class).setup().get(), MainActivity.class));
        main.findViewById(R.id.ll_community).performClick();
        main.findViewById(R.id.ll_community_gbsq).performClick();
        ShadowActivity.IntentForResult form = nextForResult(main);
        // u1002 has no home-network account, so the button opens the form for one.
        assertEquals("请完善家园网信息", ShadowToast.getTextOfLatestToast());

        CompleteHomeInfoActivity info = open(form.intent);
        // Fields are checked in order: user name, street, then community. The community cannot be
        // chosen before a street.
        info.findViewById(R.id.btn_homeinfo_ok).performClick();
        assertEquals("请输入您的用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_username)).setText("zhangwei");
        info.findViewById(R.id.tv_choose_community).performClick();
        assertEquals("请先选择街道", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.btn_homeinfo_ok).performClick();
        assertEquals("请选择您所在的街道", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.tv_choose_street).performClick();
        pick(0);
        info.findViewById(R.id.btn_homeinfo_ok).performClick();
        assertEquals("请选择您所在的社区", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.tv_choose_community).performClick();
        pick(1);
        assertEquals("zhangwei | 民治街道 | 白石龙社区 | 确定 | ", visibleTexts(info.findViewById(R.id.et_username).getRootView()
                .findViewById(R.id.activity_base_content_page)));
        info.findViewById(R.id.btn_homeinfo_ok).performClick();
        // The first name is taken, so the server refuses it.
        waitFor(() -> "该用户名已被使用".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) info.findViewById(R.id.et_username)).setText("xiaoli");
        info.findViewById(R.id.btn_homeinfo_ok).performClick();
        waitFor(() -> info.isFinishing());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // On success, the new account's password goes out by text.
        assertTrue(sms("13800000002").contains("您的家园网账号xiaoli的密码"));
        shadowOf(main).receiveResult(form.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("xiaoli", text(main, R.id.tv_community_gbsq_name));
    }

    @Test
    public void withAnAccountThePasswordIsSentByTextAndThenVerified() throws Exception {
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1001");
        UserInfoUtils.setPhoneNum(RuntimeEnvironment.getApplication(), "13800000001");
        AppConfig.isLogin = true;
        MainActivity main = communityTab();
        main.findViewById(R.id.ll_community_gbsq).performClick();
        ShadowActivity.IntentForResult check = nextForResult(main);
        // u1001 already has an account, so its password is checked instead.
        assertEquals("请验证家园网密码", ShadowToast.getTextOfLatestToast());

        GbsqCheckPwdActivity pwd = open(check.intent);
        assertEquals("13800000001", ((TextView) pwd.findViewById(R.id.tv_phone_number)).getText().toString());
        pwd.findViewById(R.id.tv_forget_password).performClick();
        waitFor(() -> "获取成功，我们已将密码发送到您的手机号码，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // "Forgot password" texts the code to the stored phone.
        assertTrue(sms("13800000001").contains("\"code\":\"246810\""));

        pwd.findViewById(R.id.bt_login_gbsq).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.et_password)).setText("135790");
        pwd.findViewById(R.id.bt_login_gbsq).performClick();
        waitFor(() -> "验证失败！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        ((EditText) pwd.findViewById(R.id.et_password)).setText("246810");
        // A broken answer counts as a failed check and closes the progress dialog, so the button
        // can be used again.
        try (AutoCloseable broken = backendAnswering("<html><body>502 Bad Gateway</body></html>")) {
            pwd.findViewById(R.id.bt_login_gbsq).performClick();
            waitFor(() -> "验证失败！".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(pwd.getProgressDialog().isShowing());
        pwd.findViewById(R.id.bt_login_gbsq).performClick();
        waitFor(() -> pwd.isFinishing());
        assertEquals("验证成功！", ShadowToast.getTextOfLatestToast());
        // A passed check stores the account id, and the result puts the name on the panel.
        assertEquals("g1001", UserInfoUtils.getGbsqUserId(RuntimeEnvironment.getApplication()));
        shadowOf(main).receiveResult(check.intent, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        assertEquals("zhangwei", text(main, R.id.tv_community_gbsq_name));
    }
}
