package com.quarador.longhuabmt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric, so clicks, dialogs, toasts and started activities are all observed on
 * shadows and nothing reaches a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformBindTest extends AppTestSupport {

    private ThirdPlatformBindActivity bindings;

    /** Logged in as u1002 (no bindings), from the Me tab's account-binding row. */
    @Before
    public void openBindingsFromTheMeTab() throws Exception {
        // The stored id and the flags must be set before MainActivity is built, because the Me tab
        // loads the profile of whichever user is stored.
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1002");
        AppConfig.isLogin = true;
        // Cleared so that the wait below only passes once this user's profile has been loaded.
        AppConfig.userInfoLoaded = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        waitFor(() -> AppConfig.userInfoLoaded);
        main.findViewById(R.id.rl_personal_account_binding).performClick();
        bindings = open(nextStarted(main));
    }

    @After
    public void loggedOut() {
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = false;
    }

    private String state(int id) {
        return ((TextView) bindings.findViewById(id)).getText().toString();
    }

    @Test
    public void bindQqThenUnbindIt() {
        assertEquals("未绑定", state(R.id.tv_qq_bind_state));
        // Set before the tap, because the QQ authorization starts on that tap.
        Tencent.setNextIdentity("qq-openid-2002", "qq-token", "QQ小李", "http://127.0.0.1/qq.png");
        bindings.findViewById(R.id.ll_qq_bind).performClick();
        waitFor(() -> "已绑定".equals(state(R.id.tv_qq_bind_state)));
        assertEquals("qq-openid-2002", UserInfoUtils.getQQId(bindings));

        // Tapping a bound row asks for confirmation first; only the positive button unbinds.
        bindings.findViewById(R.id.ll_qq_bind).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "未绑定".equals(state(R.id.tv_qq_bind_state)));
        // After unbinding, the stored QQ id is an empty string, not null.
        assertEquals("", UserInfoUtils.getQQId(bindings));
    }

    /** Taps the WeChat row and lets WeChat hand its answer (the auth code, or none) to the app's answer screen. */
    private void bindWeChat(String authCode) throws Exception {
        WXAPIFactory.setNextAuthCode(authCode);
        bindings.findViewById(R.id.ll_wechat_bind).performClick();
        // The condition holds at once, so this wait only lets queued work run before the started
        // screen is read.
        waitFor(() -> true);
        // Read from the application rather than from the binding screen, because the WeChat answer
        // screen is not started by that activity.
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bindingRefusedOrCancelledThenWeChatApproved() throws Exception {
        Tencent.setNextIdentity("qq-openid-1001", "qq-token", "QQ小张", "http://127.0.0.1/qq.png");
        bindings.findViewById(R.id.ll_qq_bind).performClick();
        // qq-openid-1001 signs in as u1001 in LoginJobsTest, so binding it to u1002 is refused.
        waitFor(() -> "该第三方账号已绑定其他用户".equals(ShadowToast.getTextOfLatestToast()));
        // A refused binding leaves the row showing it is unbound.
        assertEquals("未绑定", state(R.id.tv_qq_bind_state));

        // A null auth code is a cancel: only the toast is shown, and the progress dialog must not
        // stay up.
        bindWeChat(null);
        assertEquals("用户取消授权", ShadowToast.getTextOfLatestToast());
        assertFalse(bindings.getProgressDialog().isShowing());

        bindWeChat("wx-code-2002");
        waitFor(() -> "已绑定".equals(state(R.id.tv_wechat_bind_state)));
        // Auth code wx-code-2002 resolves to openid wx-openid-2002, and that openid is what gets
        // stored.
        assertEquals("wx-openid-2002", UserInfoUtils.getWeChatId(bindings));
    }
}
