package com.quarador.longhuabmt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.base.util.PrefUtils;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.GuideActivity;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installedVersion() {
        // The server's version is 1.0. Tests that set 0.9 are one version behind, which is why
        // they find an update.
        AppConfig.versionName = "1.0";
        // These AppConfig fields are static, so values left by other tests are reset here.
        AppConfig.isLogin = false;
    }

    private SettingActivity settingsFromMe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.rl_personal_general_settting).performClick();
        return open(nextStarted(main));
    }

    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a Wi-Fi network, the app treats the connection as mobile and asks before
        // downloading, as in the mobile test below.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void guideCanBeReplayedAndClosesBackToSettings() throws Exception {
        SettingActivity settings = settingsFromMe();
        settings.findViewById(R.id.rl_welcome_page).performClick();
        Intent intent = nextStarted(settings);
        // The isReview extra marks the guide as a replay; a replay finishes without starting the
        // main screen.
        assertTrue(intent.getBooleanExtra("isReview", false));
        GuideActivity guide = open(intent);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide);
        // The always-true wait lets the pager lay out page 3, the fourth page, before its children
        // are searched.
        pages.setCurrentItem(3);
        waitFor(() -> true);
        // Which child holds the last page is not fixed, so only pages that have a click listener
        // are clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i).findViewById(R.id.view_guide_page_rl);
            if (page.hasOnClickListeners()) page.performClick();
        }
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void settingsSaysUpToDateWhenTheServerHasThisVersion() throws Exception {
        SettingActivity settings = settingsFromMe();
        assertEquals("v1.0", text(settings, R.id.tv_app_version));
        assertEquals(View.GONE, settings.findViewById(R.id.iv_set_red_point).getVisibility());
        settings.findViewById(R.id.rl_version_update).performClick();
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.getProgressDialog().isShowing());
    }

    @Test
    public void newVersionOnMobileAsksThenDownloadsAndInstallsWhenDone() throws Exception {
        AppConfig.versionName = "0.9";
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_version_update).performClick();
        // The progress dialog is itself the latest AlertDialog while checking, so the wait is for
        // a different one to appear.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != settings.getProgressDialog());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本！检测到您当前正在使用移动网络，是否现在更新", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "正在下载最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // The app saves the enqueued download's id under this key; the completion broadcast must
        // carry the same id.
        long id = PrefUtils.getLong(app, "spDownloadingId");
        DownloadManager.Request request = downloads().getRequest(id);
        assertTrue(shadowOf(request).getUri().toString().endsWith("/files/longhuabmt-1.0.apk"));
        // The status is set before the broadcast because the receiver reads it when the broadcast
        // arrives.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent install = null;
        // The install intent is started later. Each round runs pending work and takes at most one
        // started activity, for up to 100 rounds.
        for (int i = 0; i < 100 && install == null; i++) {
            waitFor(() -> true);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void onWifiTheDownloadStartsAtOnceButNotTwiceAndAFailureIsReported() throws Exception {
        AppConfig.versionName = "0.9";
        onWifi();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_version_update).performClick();
        waitFor(() -> "正在下载最新版本".equals(ShadowToast.getTextOfLatestToast()));
        long id = PrefUtils.getLong(app, "spDownloadingId");
        DownloadManager.Request request = downloads().getRequest(id);
        // A running download makes the second click warn instead of enqueuing a second request.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);

        settings.findViewById(R.id.rl_version_update).performClick();
        waitFor(() -> "正在下载，请不要重复下载".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // A failed status with no reason set yields the unknown-error text.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("失败原因："));
        assertEquals("失败原因：未知的错误类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenFindsTheNewVersionAndMarksIt() throws Exception {
        AppConfig.versionName = "0.9";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen checks for a new version on its own when it starts, with no click.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本,请去通用设置-版本更新检查更新",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_red_point).getVisibility());
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.rl_personal_general_settting).performClick();
        SettingActivity settings = open(nextStarted(main));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_set_red_point).getVisibility());
        assertEquals("v0.9", text(settings, R.id.tv_app_version));
    }

    @Test
    public void mainScreenOnWifiDownloadsAfterTheNotice() {
        AppConfig.versionName = "0.9";
        onWifi();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本,即将更新", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "正在下载最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one request is enqueued after the notice is confirmed.
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void withoutConnectionTheCheckReportsTheError() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Port 0 gets a free port. Closing the socket leaves nothing listening there, so the
        // version check cannot connect.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("bmt.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        try {
            settings.findViewById(R.id.rl_version_update).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // The server address is restored in finally so later tests reach the test server even
            // if the wait fails.
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取版本错误："));
        assertFalse(settings.getProgressDialog().isShowing());
    }
}
