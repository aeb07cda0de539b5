package com.quarador.longhuabmt.activity.me.personalinfo;

import static com.quarador.longhuabmt.activity.me.login.LoginJobsTest.error;
import static com.quarador.longhuabmt.activity.me.login.LoginJobsTest.lastSms;
import static com.quarador.longhuabmt.activity.me.login.LoginJobsTest.text;
import static com.quarador.longhuabmt.activity.me.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.graphics.Bitmap;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestSupport {

    /**
     * The controller is kept so that MainActivity can be paused and resumed later.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    /** Logged in as u1001 (as a login leaves it), on the Me tab. */
    @Before
    public void loggedInOnTheMeTab() {
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1001");
        AppConfig.isLogin = true;
        AppConfig.userInfoLoaded = false;
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        main.findViewById(R.id.ll_mine).performClick();
        // Waits for the phone number rather than the load flag, because the tests below need the
        // stored profile fields.
        waitFor(() -> !UserInfoUtils.getPhoneNum(main).isEmpty());
    }

    @After
    public void loggedOut() {
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = false;
    }

    /**
     * Kept so that the profile screen's result can be handed back to MainActivity.
     */
    private Intent toProfile;

    private PersonalInfoActivity openProfile() throws Exception {
        main.findViewById(R.id.ll_user_info).performClick();
        toProfile = nextStarted(main);
        return open(toProfile);
    }

    @Test
    public void changeAvatarFromTheAlbum() throws Exception {
        PersonalInfoActivity profile = openProfile();
        profile.findViewById(R.id.rl_info_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        Intent album = shadowOf(profile).getNextStartedActivity();
        File picture = new File(profile.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64×64 JPEG, so that decoding and uploading have a file to read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // Set before the result is delivered, because the app reads the picture path as it handles
        // the result.
        MediaStoreStandIn.picture = picture.getPath();
        // Captured first so that the wait only passes once the avatar URL has changed.
        String before = UserInfoUtils.getAvatarUrl(profile);
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        waitFor(() -> !UserInfoUtils.getAvatarUrl(profile).equals(before));
        // The new URL sits under the files directory and carries the user id, u1001.
        assertTrue(UserInfoUtils.getAvatarUrl(profile).matches(".*/files/avatar-u1001-.*\\.jpg"));
        // The profile screen reports RESULT_OK so that its caller knows something changed.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void changeNicknameShowsOnProfileAndMeTab() throws Exception {
        PersonalInfoActivity profile = openProfile();
        assertEquals("龙华小张", text(profile, R.id.tv_info_nickname));
        profile.findViewById(R.id.rl_info_nickname).performClick();
        Intent toInput = shadowOf(profile).getNextStartedActivity();
        PersonalInfoInputActivity input = open(toInput);
        assertEquals("龙华小张", text(input, R.id.et_personal_info_input));
        type(input, R.id.et_personal_info_input, "新名字");
        input.findViewById(R.id.base_right).performClick();
        waitFor(input::isFinishing);
        // The input screen's result code is passed on unchanged; no data intent is needed.
        shadowOf(profile).receiveResult(toInput, shadowOf(input).getResultCode(), null);
        assertEquals("新名字", text(profile, R.id.tv_info_nickname));
        shadowOf(main).receiveResult(toProfile, shadowOf(profile).getResultCode(), null);
        // MainActivity only shows the new nickname after a pause and resume.
        mainScreen.pause().resume();
        assertEquals("新名字", text(main, R.id.tv_personal_nickname));
    }

    @Test
    public void changePhoneWithTheTextedCode() throws Exception {
        PersonalInfoActivity profile = openProfile();
        profile.findViewById(R.id.rl_info_mobile_number).performClick();
        Intent toInput = shadowOf(profile).getNextStartedActivity();
        PersonalInfoInputActivity input = open(toInput);
        type(input, R.id.et_personal_info_input, "13700000007");
        input.findViewById(R.id.bt_reset_identifying_code).performClick();
        waitFor(() -> "验证码已发送，请等待".equals(ShadowToast.getTextOfLatestToast()));
        type(input, R.id.et_reset_identifying_code, lastSms("13700000007").getString("code"));
        input.findViewById(R.id.base_right).performClick();
        waitFor(input::isFinishing);
        shadowOf(profile).receiveResult(toInput, shadowOf(input).getResultCode(), null);
        assertEquals("13700000007", text(profile, R.id.tv_info_mobile_number));
    }

    @Test
    public void profileEditsCheckTheFieldsAndShowTheRefusal() throws Exception {
        PersonalInfoActivity profile = openProfile();
        profile.findViewById(R.id.rl_info_nickname).performClick();
        PersonalInfoInputActivity nickname = open(shadowOf(profile).getNextStartedActivity());
        // A lone space is rejected before any request, and the error shows the
        // R.string.phone_wrong text.
        type(nickname, R.id.et_personal_info_input, " ");
        nickname.findViewById(R.id.base_right).performClick();
        assertEquals(nickname.getString(R.string.phone_wrong), error(nickname, R.id.et_personal_info_input));
        profile.findViewById(R.id.rl_info_mobile_number).performClick();
        PersonalInfoInputActivity phone = open(shadowOf(profile).getNextStartedActivity());
        type(phone, R.id.et_personal_info_input, "13700000008");
        // Saving a new phone number without a code sets an error on the code field.
        phone.findViewById(R.id.base_right).performClick();
        assertEquals(phone.getString(R.string.identifying_code_wrong), error(phone, R.id.et_reset_identifying_code));
        type(phone, R.id.et_reset_identifying_code, "0000");
        phone.findViewById(R.id.base_right).performClick();
        // A wrong code is refused by the server; the toast carries its message, and the screen
        // stays open.
        waitFor(() -> "False;验证码错误，保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() {
        main.findViewById(R.id.bt_personal_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After Cancel the session remains, and no logout broadcast has been sent.
        waitFor(() -> true);
        assertTrue(AppConfig.isLogin);
        assertFalse(loggedOutBroadcast());
        main.findViewById(R.id.bt_personal_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Advances the main looper clock by 500 ms so that the delayed logout work runs before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(loggedOutBroadcast());
        assertFalse(AppConfig.isLogin);
        // Logging out leaves an empty stored user id, not null.
        assertEquals("", UserInfoUtils.getUserId(main));
        assertEquals(main.getString(R.string.please_login), text(main, R.id.tv_personal_nickname));
        assertFalse(main.findViewById(R.id.bt_personal_logout).isShown());
    }

    /**
     * Checks every broadcast the application has sent, so a logout broadcast from earlier in the
     * test also counts.
     */
    private static boolean loggedOutBroadcast() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "com.loginout.action".equals(sent.getAction()));
    }
}
