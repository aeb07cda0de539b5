package com.quarador.longhuabmt.fragment;

import static com.quarador.longhuabmt.fragment.CommunityTest.communityTab;
import static com.quarador.longhuabmt.fragment.CommunityTest.nextForResult;
import static com.quarador.longhuabmt.fragment.CommunityTest.started;
import static com.quarador.longhuabmt.fragment.CommunityTest.row;
import static com.quarador.longhuabmt.fragment.CommunityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.community.CommForumActivity;
import com.quarador.longhuabmt.activity.community.CommPostsActivity;
import com.quarador.longhuabmt.activity.community.SendPostsActivity;
import com.quarador.longhuabmt.activity.community.homeaccount.GbsqCheckPwdActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ForumTest extends AppTestSupport {
    /**
     * Picture the album pick resolves to, because the test sets MediaStoreStandIn.picture to this
     * path. It lives in the image cache directory, so writeJpeg has to create that directory
     * first.
     */
    static final String ALBUM_PICTURE = new File(ImageUtils.cacheDir, "album.jpg").getAbsolutePath();

    @Before
    public void reset() {
        // Cleared so each test's community tab loads its lists afresh instead of reusing what an
        // earlier test loaded.
        CommunityFragment.communityLoaded = false;
        // Every test starts logged out; login-gated actions must first send the user to
        // LoginActivity.
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = true;
    }

    /**
     * These flags are static and outlive the test, so they are put back to keep later test classes
     * unaffected.
     */
    @After
    public void restore() {
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = false;
    }

    /**
     * The home-network id decides how likes end: "" asks for the home-network password, and an id
     * the server doesn't know ("g9999") is reported as a missing account.
     */
    static void logIn(String gbsqUserId) {
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1001");
        UserInfoUtils.setGbsqUserId(RuntimeEnvironment.getApplication(), gbsqUserId);
        AppConfig.isLogin = true;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static ListView posts(Activity forum) {
        return (ListView) forum.findViewById(R.id.lv_listview_fragment_list);
    }

    /** The forum or complaint board opened from the community tab, once its first tab has listed. */
    static CommForumActivity board(MainActivity main, int entry) throws Exception {
        // Opening a board also checks that exactly this activity was started.
        main.findViewById(entry).performClick();
        CommForumActivity forum = open(started(main, CommForumActivity.class));
        // The list fills asynchronously; waiting for the first row keeps row assertions from
        // racing the load.
        waitFor(() -> rows(posts(forum)) > 0);
        return forum;
    }

    /** The JavaScript that the topic page is handed once the page has loaded. */
    static String topicScript(CommPostsActivity page) {
        WebView view = (WebView) page.findViewById(R.id.wv_posts_detail);
        ShadowWebView web = shadowOf(view);
        // The shadow WebView never finishes loading a page, so onPageFinished is called by hand;
        // that is what makes the page hand over the topic script.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        // The last loaded URL becomes a javascript: URL only once the topic details have arrived.
        waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:showTopicDetail('{"));
        return web.getLastLoadedUrl();
    }

    @Test
    public void theForumListsNewAndHotPostsAndTheComplaintBoardHelpAndComplaints() throws Exception {
        MainActivity main = communityTab();
        CommForumActivity forum = board(main, R.id.ll_fragment_community_forum);
        // visibleTexts joins every visible text with " | ", so the order of views matters here.
        assertTrue(visibleTexts(forum.getWindow().getDecorView()).startsWith("民治社区 | 发帖 | 最新 | 最热 | "));
        assertEquals("[置顶]  | 论坛发帖须知 | ", row(posts(forum), 0));
        assertTrue(row(posts(forum), 1).contains("周末民治公园有市集吗？"));
        assertTrue(row(posts(forum), 2), row(posts(forum), 2).matches("lihua \\| 发表于2016-03-01 07:30.* \\| 社区论坛 \\| 推荐几家好吃的早餐店 \\| 回复  \\| 0 \\|   赞  \\| 8 \\| "));
        assertEquals(3, rows(posts(forum)));

        forum.findViewById(R.id.bt_interaction_hot_posts).performClick();
        waitFor(() -> rows(posts(forum)) == 3 && row(posts(forum), 1).contains("推荐几家好吃的早餐店"));
        // Switching to 最热 must add the fragment under the tag "fragmentHot".
        assertTrue(forum.getSupportFragmentManager().findFragmentByTag("fragmentHot").isAdded());

        CommForumActivity complaints = board(main, R.id.ll_community_complain);
        assertTrue(visibleTexts(complaints.getWindow().getDecorView()).contains("求助 | 投诉 | "));
        // The oldest help post comes last (another test here may publish a newer one).
        assertTrue(row(posts(complaints), rows(posts(complaints)) - 1).contains("小区停车位求助"));
        complaints.findViewById(R.id.bt_interaction_hot_posts).performClick();
        waitFor(() -> row(posts(complaints), 0).contains("夜间施工噪音投诉"));

        // An HTML error page instead of JSON must end in the "服务器错误" toast and an empty list, not
        // a crash.
        try (AutoCloseable broken = backendAnswering("<html><body>502 Bad Gateway</body></html>")) {
            main.findViewById(R.id.ll_fragment_community_forum).performClick();
            CommForumActivity failed = open(started(main, CommForumActivity.class));
            waitFor(() -> "服务器错误".equals(toast()));
            assertEquals(0, rows(posts(failed)));
        }
    }

    @Test
    public void aNextPageThatFailsComesWhenTheListLoadsMoreAgain() throws Exception {
        // Ten more posts on this community fill the first page exactly, so scrolling to the end
        // asks for a second page.
        for (int i = 1; i <= 10; i++) {
            new URL("http://127.0.0.1:" + server.port() + "/ZWGC/restservices/gbsq/forumSendPosts/query?gbsqUid=g1001&themeId=0"
                    + "&communityId=440326003001&title=t" + i + "&body=welcome").openStream().close();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommForumActivity.class)
                .putExtra("communityName", "白石龙社区").putExtra("communityId", 440326003001L);
        ActivityController<CommForumActivity> screen = Robolectric.buildActivity(CommForumActivity.class, intent).setup();
        ListView list = posts(screen.get());
        waitFor(() -> rows(list) == 10);
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so
        // requests fail with no connection.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("bmt.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        try {
            // Selecting the last row triggers loading the next page, which fails against the dead
            // port.
            list.setSelection(9);
            settleThisTestsWork();
        } finally {
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        }
        screen.pause().resume();
        list.setSelection(9);
        // The retry must still fetch page two: an eleventh row only appears if the failed request
        // did not move the list past it.
        waitFor(() -> rows(list) == 11);
        assertTrue(row(list, 10).contains("白石龙社区羽毛球约球"));
    }

    @Test
    public void aTopicShowsItsRepliesAndTakesALikeAndAReplyFromAHomeNetworkUser() throws Exception {
        CommForumActivity forum = board(communityTab(), R.id.ll_fragment_community_forum);
        // Position 0 is the pinned notice, so position 1 is the first real topic.
        shadowOf(posts(forum)).performItemClick(1);
        ShadowActivity.IntentForResult detail = nextForResult(forum);
        // The forum waits for this request code; a like sets RESULT_OK on the topic page for it.
        assertEquals(2011, detail.requestCode);
        CommPostsActivity page = open(detail.intent);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_posts_detail)).getLastLoadedUrl();
        // The title travels URI-encoded in the template's query; replies=2 and likes=3 are the
        // counts before this test acts.
        assertTrue(url, url.matches("file:///android_asset/template/forumdetails.html\\?title=" + Uri.encode("周末民治公园有市集吗？") + "&authorName=zhangwei&date=.*&replies=2&likes=3"));
        assertTrue(topicScript(page).contains("有的，周六上午。"));

        page.findViewById(R.id.rl_press_like).performClick();
        assertEquals("请先登录", toast());
        // Liking while logged out must only toast and open login.
        started(page, LoginActivity.class);
        logIn("");
        page.findViewById(R.id.rl_press_like).performClick();
        waitFor(() -> "请验证家园网密码".equals(toast()));
        started(page, GbsqCheckPwdActivity.class);
        // After GbsqCheckPwdActivity has been opened, the same like now goes through.
        page.findViewById(R.id.rl_press_like).performClick();
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // A second like on the same topic is refused.
        page.findViewById(R.id.rl_press_like).performClick();
        waitFor(() -> "您已经点过赞了".equals(toast()));

        EditText reply = (EditText) page.findViewById(R.id.et_reply);
        reply.setText("我也想去看看");
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_send).getVisibility());
        page.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "回复成功".equals(toast()));
        // A successful reply empties the input field.
        assertEquals("", reply.getText().toString());
        // Reopening the same intent fetches the topic again, so the new reply and the like (3 to
        // 4) must come from the server.
        String again = topicScript(open(detail.intent));
        assertTrue(again.contains("我也想去看看"));
        assertTrue(again, again.contains("\"likes\":4"));
    }

    @Test
    public void topicActionsTellWhatStopsThem() throws Exception {
        logIn("g9999");
        CommForumActivity forum = board(communityTab(), R.id.ll_fragment_community_forum);
        shadowOf(posts(forum)).performItemClick(1);
        CommPostsActivity page = open(nextForResult(forum).intent);
        // Focusing the empty reply field already shows the send button, so sending empty text has
        // to be caught by the click.
        page.findViewById(R.id.et_reply).requestFocus();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_send).getVisibility());
        page.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入回复内容", toast());
        page.findViewById(R.id.rl_press_like).performClick();
        waitFor(() -> "家园网账号不存在".equals(toast()));
    }

    static void writeJpeg(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A real 40×30 JPEG, so code that decodes the picked file gets a valid image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Adds a picture from the album (button btn_album) or the camera (btn_camera), as the user picks it there. */
    static void addPicture(SendPostsActivity send, int button) throws Exception {
        // The picker dialog, then the album or camera request, are answered here as the system
        // would.
        send.findViewById(R.id.ll_send_posts_add_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent asked = nextForResult(send).intent;
        if (button == R.id.btn_camera) {
            // The camera result carries no data; the picture is expected at the camera image path,
            // so it is written before the result arrives.
            writeJpeg(ImageUtils.getCameraImagePath());
            shadowOf(send).receiveResult(asked, Activity.RESULT_OK, new Intent());
        } else {
            // The album answers with a content URI, which the page resolves to a file path through
            // the media store.
            shadowOf(send).receiveResult(asked, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        }
    }

    @Test
    public void aHomeNetworkUserPublishesAPostWithPicturesOnTheChosenBoard() throws Exception {
        // Registers MediaStoreStandIn under the media store authority so the album's content URI
        // can be queried.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        MediaStoreStandIn.picture = ALBUM_PICTURE;
        writeJpeg(ALBUM_PICTURE);
        MainActivity main = communityTab();
        CommForumActivity forum = board(main, R.id.ll_fragment_community_forum);
        forum.findViewById(R.id.base_right).performClick();
        started(forum, LoginActivity.class);
        logIn("g1001");
        forum.findViewById(R.id.base_right).performClick();
        SendPostsActivity send = open(started(forum, SendPostsActivity.class));

        send.findViewById(R.id.ll_send_posts_board).performClick();
        ListView boards = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview_community);
        // Item 1 of the board popup is 求助, which puts the post on the complaint board.
        shadowOf(boards).performItemClick(1);
        assertEquals("求助", ((TextView) send.findViewById(R.id.tv_board_name)).getText().toString());
        addPicture(send, R.id.btn_album);
        addPicture(send, R.id.btn_camera);
        addPicture(send, R.id.btn_album);
        send.findViewById(R.id.ll_send_posts_add_picture).performClick();
        // A fourth picture is refused at the limit of three.
        assertEquals("最多只能添加3张图片", toast());
        GridView grid = (GridView) send.findViewById(R.id.gv_add_picture);
        // Long-pressing the third picture and confirming removes it, leaving two.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.iv_item_home).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) send.findViewById(R.id.et_send_posts_title)).setText("哪里可以修自行车&电动车？");
        ((EditText) send.findViewById(R.id.et_send_posts_body)).setText("车胎漏气了，附近有修车点吗？");
        send.findViewById(R.id.bt_posts_send_posts).performClick();
        waitFor(send::isFinishing);
        assertEquals("发帖成功", toast());

        CommForumActivity complaints = board(main, R.id.ll_community_complain);
        assertTrue(row(posts(complaints), 0).contains("哪里可以修自行车&电动车？"));
        shadowOf(posts(complaints)).performItemClick(0);
        CommPostsActivity topic = open(nextForResult(complaints).intent);
        String url = shadowOf((WebView) topic.findViewById(R.id.wv_posts_detail)).getLastLoadedUrl();
        assertEquals("哪里可以修自行车&电动车？", Uri.parse(url).getQueryParameter("title"));
        String script = topicScript(topic);
        // Two pictures remain after the deletion; the script's picture list must end with the
        // "-2.jpg" entry.
        assertTrue(script, script.contains("-2.jpg\"]"));
    }

    @Test
    public void publishingChecksTheFormAndTellsARefusalOrNoConnection() throws Exception {
        // The album's picture has no file on this phone: the media store knows no path for it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        logIn("g1001");
        CommForumActivity forum = board(communityTab(), R.id.ll_fragment_community_forum);
        forum.findViewById(R.id.base_right).performClick();
        SendPostsActivity send = open(started(forum, SendPostsActivity.class));
        addPicture(send, R.id.btn_album);
        // No path means no picture is added.
        assertEquals(0, ((GridView) send.findViewById(R.id.gv_add_picture)).getAdapter().getCount());
        EditText title = (EditText) send.findViewById(R.id.et_send_posts_title);
        EditText body = (EditText) send.findViewById(R.id.et_send_posts_body);
        send.findViewById(R.id.bt_posts_send_posts).performClick();
        assertEquals("请输入标题", toast());
        // A blank title gets past the page's own check; the server then refuses it with
        // "False;标题不能为空".
        title.setText(" ");
        body.setText("太短");
        send.findViewById(R.id.bt_posts_send_posts).performClick();
        // The body needs at least 5 characters; "太短" has 2.
        assertEquals("内容不能少于5个字", toast());
        body.setText("这是一段足够长的内容");
        send.findViewById(R.id.bt_posts_send_posts).performClick();
        waitFor(() -> "发帖失败:False;标题不能为空".equals(toast()));

        title.setText("标题");
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("bmt.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        try {
            send.findViewById(R.id.bt_posts_send_posts).performClick();
            // A failed connection reads "Error;" plus the no-connection text, and the page stays
            // open so the user can retry.
            String failed = "发帖失败:Error;" + send.getString(R.string.error_desc_no_connection);
            waitFor(() -> failed.equals(toast()));
            assertFalse(send.isFinishing());
        } finally {
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        }
    }
}
