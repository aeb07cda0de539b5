package com.quarador.longhuabmt.activity.me.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestSupport {

    /**
     * Runs both before and after each test, so the static login flags start cleared and are
     * cleared again afterwards, even when a test fails.
     */
    @Before
    @After
    public void loggedOut() {
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = false;
    }

    /**
     * Public and static so that ProfileJobsTest can reuse these helpers.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into the text "null", so the assertion fails on it
        // instead of passing.
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    /** The newest text message that the phone received ("text", "code"), as the stand-in's outbox lists it. */
    public static JSONObject lastSms(String phone) throws Exception {
        // The phone number goes into the query as given; only plain digits are passed here.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/sms?phone=" + phone).openStream()) {
            // The "\\A" delimiter reads the whole body as one token. An empty body throws
            // NoSuchElementException.
            JSONArray box = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // An empty outbox gives index -1 and a JSONException.
            return box.getJSONObject(box.length() - 1);
        }
    }

    /** Delivers the phone's newest message to the app as the system's SMS broadcast (a GSM deliver PDU in UCS-2). */
    static void receiveSms(String phone) throws Exception {
        // Must have an even number of digits, otherwise charAt(i + 1) runs past the end on the
        // last pair.
        String from = "10655020033770026111";
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The length byte counts digits, not bytes: 20 here.
        pdu.write(new byte[] {0, 0x04, (byte) from.length(), (byte) 0x81});
        for (int i = 0; i < from.length(); i += 2) {
            // Each pair of digits is written with the second digit in the high nibble, so "12"
            // becomes 0x21.
            pdu.write(Character.digit(from.charAt(i + 1), 10) << 4 | Character.digit(from.charAt(i), 10));
        }
        pdu.write(new byte[] {0, 0x08, 0x61, 0x10, 0x10, 0, 0, 0, 0x23});
        // UTF_16BE gives two bytes for each character of the message.
        byte[] body = lastSms(phone).getString("text").getBytes(StandardCharsets.UTF_16BE);
        // write(int) keeps only the low 8 bits, so the message must stay within 255 bytes, which
        // is 127 characters.
        pdu.write(body.length);
        pdu.write(body);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // "pdus" is an array of byte arrays and "format" is "3gpp"; these are the extras Android's
        // SMS parsing reads from this action.
        sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
        sms.putExtra("format", "3gpp");
        // Sent as an ordered broadcast because the system delivers SMS_RECEIVED that way.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        // Lets the receiver run and fill in the code before the caller reads the field.
        waitFor(() -> true);
    }

    /** The app told of the loaded profile, and told only itself: each such broadcast is addressed to the app. */
    static boolean profileToldOnlyThisApp() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.quarador.yishitong.ACTION_NOTIFY_USER_INFO_CHANGED".equals(i.getAction()))
                .collect(Collectors.toList());
        // An empty list counts as failure, so a profile that is never announced does not pass as
        // "only this app".
        return !sent.isEmpty() && sent.stream().allMatch(i -> app.equals(i.getPackage()));
    }

    @Test
    public void phoneLoginFromTheMeTabShowsTheProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.ll_user_info).performClick();
        // Kept, because receiveResult must be given the same intent that was started.
        Intent toLogin = nextStarted(main);
        LoginActivity login = open(toLogin);
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_password, "123456");
        login.findViewById(R.id.bt_login_login).performClick();
        waitFor(login::isFinishing);
        // Robolectric does not pass a finished activity's result back by itself, so the login
        // result is handed to MainActivity here.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertTrue(AppConfig.isLogin);
        assertEquals("龙华小张", text(main, R.id.tv_personal_nickname));
        assertTrue(main.findViewById(R.id.bt_personal_logout).isShown());
        assertTrue(profileToldOnlyThisApp());
    }

    @Test
    public void storedSignInLoadsTheProfileAtTheStart() {
        // A stored user id with isLogin true means no login screen is needed, and the profile
        // loads when the Me tab opens.
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1001");
        AppConfig.isLogin = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        waitFor(() -> AppConfig.userInfoLoaded);
        assertEquals("龙华小张", text(main, R.id.tv_personal_nickname));
        assertTrue(profileToldOnlyThisApp());
    }

    @Test
    public void phoneLoginChecksTheFieldsAndShowsTheRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits fails the phone check before any request is made.
        type(login, R.id.et_login_phone, "1380000000");
        login.findViewById(R.id.bt_login_login).performClick();
        assertEquals(login.getString(R.string.phone_wrong), error(login, R.id.et_login_phone));
        type(login, R.id.et_login_phone, "13800000001");
        // Five characters is below the six-character minimum.
        type(login, R.id.et_login_password, "12345");
        login.findViewById(R.id.bt_login_login).performClick();
        assertEquals("密码长度不能少于6位", error(login, R.id.et_login_password));
        // A well-formed password that the server rejects: the refusal comes back as a toast, not
        // as a field error.
        type(login, R.id.et_login_password, "654321");
        login.findViewById(R.id.bt_login_login).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.isLogin);
    }

    @Test
    public void signInAnsweredWithAnErrorPageSaysServerError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The try-with-resources ends the error page, so later tests get normal answers.
        try (AutoCloseable errorPage = backendAnswering("<html><body>502 Bad Gateway</body></html>")) {
            Tencent.setNextIdentity("qq-openid-1001", "qq-token", "QQ小张", "http://127.0.0.1/qq.png");
            login.findViewById(R.id.ib_login_qq).performClick();
            waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(login.getProgressDialog().isShowing());
            // Cleared so that the second wait cannot pass on the toast left by the QQ attempt.
            ShadowToast.reset();
            type(login, R.id.et_login_phone, "13800000001");
            type(login, R.id.et_login_password, "123456");
            login.findViewById(R.id.bt_login_login).performClick();
            waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(login.getProgressDialog().isShowing());
        }
        // Neither attempt signs in or closes the screen.
        assertFalse(AppConfig.isLogin);
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithTheTextedCodeFillsTheLoginForm() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent toRegister = nextStarted(login);
        RegisterActivity register = open(toRegister);
        type(register, R.id.et_regist_phone, "13900000009");
        register.findViewById(R.id.bt_regist_fetch_verify_code).performClick();
        waitFor(() -> "验证码已发送，请等待".equals(ShadowToast.getTextOfLatestToast()));
        // The fetch button stays disabled while it counts down.
        assertFalse(register.findViewById(R.id.bt_regist_fetch_verify_code).isEnabled());
        receiveSms("13900000009");
        // The app fills in the code from the received SMS; the code has four characters.
        assertEquals(4, text(register, R.id.et_regist_identifying_code).length());
        type(register, R.id.et_regist_password, "pass1234");
        type(register, R.id.et_repeat_regist_password, "pass1234");
        register.findViewById(R.id.bt_regist_regist).performClick();
        waitFor(register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // The result of the register screen is what fills in the phone number and password on the
        // login form.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("13900000009", text(login, R.id.et_login_phone));
        assertEquals("pass1234", text(login, R.id.et_login_password));
    }

    @Test
    public void registerChecksTheFieldsAndShowsTheRefusal() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_regist_phone, "13800000001");
        // Three digits fail locally and set an error on the code field.
        type(register, R.id.et_regist_identifying_code, "123");
        register.findViewById(R.id.bt_regist_regist).performClick();
        assertEquals(register.getString(R.string.identifying_code_wrong), error(register, R.id.et_regist_identifying_code));
        type(register, R.id.et_regist_identifying_code, "1234");
        type(register, R.id.et_regist_password, "123456");
        // A mismatch is reported as a toast, not as a field error.
        type(register, R.id.et_repeat_regist_password, "1234567");
        register.findViewById(R.id.bt_regist_regist).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_repeat_regist_password, "123456");
        register.findViewById(R.id.bt_regist_regist).performClick();
        // 13800000001 is the number that signs in elsewhere in these tests, so the server refuses
        // to register it again.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        try (AutoCloseable errorPage = backendAnswering("<html><body>502 Bad Gateway</body></html>")) {
            // The same valid form is submitted again, this time answered by the error page.
            register.findViewById(R.id.bt_regist_regist).performClick();
            waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(register.getProgressDialog().isShowing());
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordWithTheTextedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgotPasswordActivity reset = open(nextStarted(login));
        type(reset, R.id.et_phone_number, "13800000002");
        reset.findViewById(R.id.bt_verification).performClick();
        waitFor(() -> "验证码已发送，请等待".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.findViewById(R.id.bt_verification).isEnabled());
        // While counting down, the button text is the number of seconds left.
        assertTrue(text(reset, R.id.bt_verification).matches("\\d+"));
        type(reset, R.id.et_verification, lastSms("13800000002").getString("code"));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_repeate_password, "newpass1");
        reset.findViewById(R.id.bt_reset_password).performClick();
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordRefusedOrUnreachable() {
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(reset, R.id.et_phone_number, "13800000004");
        type(reset, R.id.et_verification, "0000");
        type(reset, R.id.et_password, "another1");
        type(reset, R.id.et_repeate_password, "another1");
        reset.findViewById(R.id.bt_reset_password).performClick();
        // The toast is the app's prefix followed by the server's own message.
        waitFor(() -> "密码重置失败  False;验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing answers on port 1, so the code request fails. The finally block puts the address
        // back so later tests reach the server.
        System.setProperty("bmt.server", "http://127.0.0.1:1");
        try {
            reset.findViewById(R.id.bt_verification).performClick();
            waitFor(() -> "获取验证码失败，请稍后再次获取".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        }
        // After the failure the button is enabled again so the user can ask for another code.
        assertTrue(reset.findViewById(R.id.bt_verification).isEnabled());
    }

    @Test
    public void qqSignInOfABoundAccountLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Tencent.setNextIdentity("qq-openid-1001", "qq-token", "QQ小张", "http://127.0.0.1/qq.png");
        login.findViewById(R.id.ib_login_qq).performClick();
        waitFor(login::isFinishing);
        assertTrue(AppConfig.isLogin);
        // qq-openid-1001 is bound to u1001, which is why the binding test is refused this id.
        assertEquals("u1001", UserInfoUtils.getUserId(login));
        assertEquals("龙华小张", UserInfoUtils.getNickname(login));
    }

    @Test
    public void weiboSignInOfANewAccountRegistersThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SsoHandler.setNextIdentity("5001", "wb-token", "微博新人", "http://127.0.0.1/wb.png");
        login.findViewById(R.id.ib_login_sina).performClick();
        waitFor(login::isFinishing);
        // A first Weibo sign-in registers the account, shows this toast, then signs in.
        assertEquals("注册成功请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.isLogin);
        assertEquals("微博新人", UserInfoUtils.getNickname(login));
        assertEquals("5001", UserInfoUtils.getSinaWeiboId(login));
    }

    /** Taps the WeChat button and lets WeChat hand its answer (the auth code, or none) to the app's answer screen. */
    private static LoginActivity signInWithWeChat(String authCode) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXAPIFactory.setNextAuthCode(authCode);
        login.findViewById(R.id.ib_login_wechat).performClick();
        // The condition holds at once; the wait only lets queued work run before the answer screen
        // is read from the application.
        waitFor(() -> true);
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return login;
    }

    @Test
    public void weChatSignInOfABoundAccountLogsIn() throws Exception {
        LoginActivity login = signInWithWeChat("wx-code-1003");
        waitFor(login::isFinishing);
        assertTrue(AppConfig.isLogin);
        assertEquals("u1003", UserInfoUtils.getUserId(login));
        assertEquals("微信小龙", UserInfoUtils.getNickname(login));
    }

    @Test
    public void weChatSignInRefusedOrCancelledInWeChat() throws Exception {
        LoginActivity login = signInWithWeChat("wx-code-unknown");
        // The server's refusal text is shown unchanged.
        waitFor(() -> "invalid code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.getProgressDialog().isShowing());
        assertFalse(AppConfig.isLogin);

        // Each call builds a new LoginActivity, so these checks do not see the state of the first
        // attempt.
        login = signInWithWeChat(null);
        assertEquals(login.getString(R.string.cancel_auth), ShadowToast.getTextOfLatestToast());
        assertFalse(login.getProgressDialog().isShowing());
        assertFalse(login.isFinishing());
    }
}
