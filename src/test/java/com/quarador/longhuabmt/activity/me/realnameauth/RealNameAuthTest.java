package com.quarador.longhuabmt.activity.me.realnameauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.activity.me.personalinfo.PersonalInfoInputActivity;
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

import java.nio.file.Files;
import java.nio.file.Paths;


/**
 * Drives the real-name screens against the test backend. Each user id stands for one server-side
 * state: u1001 verified, u1002 not yet applied, u1003 able to submit a Hong Kong/Macao/Taiwan
 * form, u1004 under review, u1005 rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthTest extends AppTestSupport {
    /**
     * Front-side card fields. The mainland test expects the name and id number shown on the
     * confirm page to come from here.
     */
    private static final String FRONT = "{\"name\":\"王芳\",\"sex\":\"女\",\"people\":\"汉\",\"birthday\":\"1949-12-31\","
            + "\"address\":\"北京市朝阳区\",\"id_number\":\"11010519491231002X\"}";
    /**
     * Back-side fields. The validity range must reach the confirm page verbatim.
     */
    private static final String BACK = "{\"issue_authority\":\"北京市公安局朝阳分局\",\"validity\":\"2010.01.01-2030.01.01\"}";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        // Registered before any activity starts, so the camera flow's MediaStore calls resolve
        // under Robolectric.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The status check runs only for a logged-in user with a phone on record. One test blanks
        // the phone to reach that gate.
        AppConfig.isLogin = true;
        AppConfig.userInfoLoaded = true;
        UserInfoUtils.setPhoneNum(ctx, "13800000002");
    }

    @After
    public void loggedOut() {
        // These flags are static, so they are reset here or they would carry into the next test.
        AppConfig.isLogin = false;
        AppConfig.userInfoLoaded = false;
    }

    /** Clicks a photo area, picks the camera in the chooser and answers with a picture holding these bytes. */
    private static void takePhoto(Activity activity, int area, byte[] picture) throws Exception {
        // The order matters. The area click opens the chooser dialog, and its camera button starts
        // the capture for a result.
        activity.findViewById(area).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picture must be at the camera path before the result arrives, because the result
        // carries no data and the activity reads the file from that path.
        Files.write(Paths.get(ImageUtils.getCameraImagePath()), picture);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The user id is set before MainActivity is built, so the status lookup behind the "me" row
     * uses it.
     */
    private MainActivity meRow(String userId) {
        UserInfoUtils.setUserId(ctx, userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.rl_personal_realname_auth).performClick();
        return main;
    }

    /**
     * Depth-first search for a TextView with exactly this text. Returns null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The toast follows a network answer, so it is polled for instead of read once.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void meRowShowsEachStatusAndAVerifiedUserPassesTheServiceGate() throws Exception {
        // Under review: no retry button.
        RealNameAuthDoneActivity pending = open(nextStarted(meRow("u1004")));
        assertTrue(text(pending, R.id.tv_done).contains("正在审核中"));
        assertEquals(View.GONE, pending.findViewById(R.id.bt_retry).getVisibility());

        RealNameAuthDoneActivity rejected = open(nextStarted(meRow("u1005")));
        assertTrue(text(rejected, R.id.tv_done).contains("审核失败"));
        // Rejected: the retry button leads back to the agreement page.
        rejected.findViewById(R.id.bt_retry).performClick();
        assertEquals(RealnameAuthAgreeActivity.class.getName(), nextStarted(rejected).getComponent().getClassName());

        assertEquals(RealnameAuthAgreeActivity.class.getName(), nextStarted(meRow("u1002")).getComponent().getClassName());

        RealNameAuthDoneActivity verified = open(nextStarted(meRow("u1001")));
        assertEquals("您已通过实名认证", text(verified, R.id.tv_done));
        // A verified status is also stored locally, as flag "1" plus the real name.
        assertEquals("1", UserInfoUtils.getAuthRealName(ctx));
        assertEquals("张伟", UserInfoUtils.getRealName(ctx));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_service).performClick();
        waitFor(() -> true);
        View respect = findText(main.getWindow().getDecorView(), "敬老优待");
        ((View) respect.getParent()).performClick();
        assertEquals(ElderlyRespectActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void statusCheckNeedsAPhoneAndReportsRefusalsAndLostConnections() throws Exception {
        // With an empty phone, no request is sent. The user gets a toast and is sent to the phone
        // input with modifyType 2.
        UserInfoUtils.setPhoneNum(ctx, "");
        Intent input = nextStarted(meRow("u1002"));
        assertEquals("请先完善手机号验证", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalInfoInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(2, input.getIntExtra("modifyType", 0));

        UserInfoUtils.setPhoneNum(ctx, "13800000002");
        // An unknown user is refused by the server. The toast carries "False;" plus the server's
        // message.
        meRow("u9999");
        waitForToast("获取实名认证数据失败：False;用户不存在");

        String address = System.getProperty("bmt.server");
        // Nothing listens on port 1, so the connection fails and the toast carries the
        // "ResponseError;" prefix instead.
        System.setProperty("bmt.server", "http://127.0.0.1:1");
        try {
            meRow("u1002");
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取实名认证数据失败：ResponseError;"));
        } finally {
            // Restored in finally because later tests reach the backend through this property.
            System.setProperty("bmt.server", address);
        }
    }

    /**
     * Fills both photo slots and moves on to the confirm page.
     */
    private RealNameAuthActivity confirmPage(String userId, byte[] front, byte[] back) throws Exception {
        UserInfoUtils.setUserId(ctx, userId);
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        takePhoto(auth, R.id.ll_idcard_front, front);
        takePhoto(auth, R.id.ll_idcard_back, back);
        auth.findViewById(R.id.bt_card_next).performClick();
        // The submit button exists as soon as the page switches. The closed progress dialog marks
        // the end of recognition, so any toast read afterwards is final.
        waitFor(() -> auth.findViewById(R.id.bt_submit) != null && !auth.getProgressDialog().isShowing());
        return auth;
    }

    @Test
    public void mainlandCardIsReadFromBothPhotosAndSubmitted() throws Exception {
        UserInfoUtils.setUserId(ctx, "u1002");
        RealnameAuthAgreeActivity agree = Robolectric.buildActivity(RealnameAuthAgreeActivity.class).setup().get();
        agree.findViewById(R.id.bt_auth_agree).performClick();
        // Without the agreement box ticked, the flow stops at a toast.
        assertEquals("请同意注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) agree.findViewById(R.id.cb_auth_agreement)).setChecked(true);
        agree.findViewById(R.id.bt_auth_agree).performClick();
        RealNameAuthActivity auth = open(nextStarted(agree));

        takePhoto(auth, R.id.ll_idcard_front, cardJpeg(FRONT));
        // Next stays disabled until both sides have a photo.
        assertFalse(auth.findViewById(R.id.bt_card_next).isEnabled());
        takePhoto(auth, R.id.ll_idcard_back, cardJpeg(BACK));
        auth.findViewById(R.id.bt_card_next).performClick();
        // The recognized fields fill in asynchronously. Submit enables only after they do.
        waitFor(() -> auth.findViewById(R.id.bt_submit) != null && auth.findViewById(R.id.bt_submit).isEnabled());
        assertEquals("王芳", text(auth, R.id.et_id_card_recognize_name));
        assertEquals("11010519491231002X", text(auth, R.id.et_id_card_recognize_id_number));
        assertEquals("2010.01.01-2030.01.01", text(auth, R.id.et_id_card_recognize_validity));
        // The phone field is prefilled from the stored profile, not from the card.
        assertEquals("13800000002", text(auth, R.id.et_tel));

        auth.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> auth.findViewById(R.id.tv_done) != null);
        assertEquals("实名认证信息已提交，请等待审核。", text(auth, R.id.tv_done));
    }

    @Test
    public void mainlandFlowRejectsUnreadCardsEmptyFieldsAndServerRefusals() throws Exception {
        // A front photo with no readable card: toast, and submit stays disabled.
        RealNameAuthActivity auth = confirmPage("u1001", cardJpeg(null), cardJpeg(BACK));
        assertEquals("请确保识别的是身份证", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.findViewById(R.id.bt_submit).isEnabled());

        // The front photo used for both sides is caught as a side mismatch.
        auth = confirmPage("u1001", cardJpeg(FRONT), cardJpeg(FRONT));
        assertEquals("请确保识别的是身份证并且正反面对应", ShadowToast.getTextOfLatestToast());

        auth = confirmPage("u1001", cardJpeg(FRONT), cardJpeg(BACK));
        EditText name = (EditText) auth.findViewById(R.id.et_id_card_recognize_name);
        // Submit tracks the fields: emptying the name disables it, and typing again enables it.
        name.setText("");
        assertFalse(auth.findViewById(R.id.bt_submit).isEnabled());
        name.setText("张伟");
        auth.findViewById(R.id.bt_submit).performClick();
        // u1001 is already verified, so the server refuses the submission.
        waitForToast("提交信息失败  False;您已通过实名认证");
    }

    /**
     * This form reads nothing from the photo. Any picture fills the front slot and the fields are
     * typed by hand.
     */
    private HMTNameAuthActivity hmtForm(String userId) throws Exception {
        UserInfoUtils.setUserId(ctx, userId);
        HMTNameAuthActivity hmt = Robolectric.buildActivity(HMTNameAuthActivity.class).setup().get();
        takePhoto(hmt, R.id.ll_idcard_front, cardJpeg(null));
        ((EditText) hmt.findViewById(R.id.et_id_card_recognize_name)).setText("陳大文");
        ((RadioButton) hmt.findViewById(R.id.rb_female)).setChecked(true);
        ((EditText) hmt.findViewById(R.id.et_id_card_recognize_birthday)).setText("1980-01-01");
        ((EditText) hmt.findViewById(R.id.et_id_card_recognize_id_number)).setText("A1234567");
        return hmt;
    }

    @Test
    public void hongKongMacaoTaiwanFormIsSubmitted() throws Exception {
        HMTNameAuthActivity hmt = hmtForm("u1003");
        assertEquals("13800000002", text(hmt, R.id.et_tel));
        hmt.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> hmt.findViewById(R.id.tv_done) != null);
        // This form confirms in traditional script.
        assertEquals("實名認證信息已提交，請等待審核。", text(hmt, R.id.tv_done));
    }

    @Test
    public void hongKongMacaoTaiwanFormNamesTheMissingItemAndShowsRefusals() throws Exception {
        UserInfoUtils.setUserId(ctx, "u1001");
        HMTNameAuthActivity empty = Robolectric.buildActivity(HMTNameAuthActivity.class).setup().get();
        // Checks run in order: the front photo first, then the name.
        empty.findViewById(R.id.bt_submit).performClick();
        assertEquals("請添加您的證件正面", ShadowToast.getTextOfLatestToast());
        takePhoto(empty, R.id.ll_idcard_front, cardJpeg(null));
        empty.findViewById(R.id.bt_submit).performClick();
        assertEquals("請輸入您的姓名", ShadowToast.getTextOfLatestToast());

        HMTNameAuthActivity hmt = hmtForm("u1001");
        hmt.findViewById(R.id.bt_submit).performClick();
        // This form's refusal prefix differs from the mainland one.
        waitForToast("提交失敗  False;您已通过实名认证");
    }
}
