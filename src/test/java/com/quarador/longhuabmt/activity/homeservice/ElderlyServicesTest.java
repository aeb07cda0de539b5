package com.quarador.longhuabmt.activity.homeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.quarador.longhuabmt.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Drives the respect-card and allowance forms through their screens, against the backend whose
 * records are read back through server.records.
 */
@RunWith(RobolectricTestRunner.class)
public class ElderlyServicesTest extends AppTestSupport {
    /** Women born 1950-03-01 and 1990-03-01. */
    private static final String OLD_WOMAN = "440306195003010028";
    /**
     * Born in 1990, so both forms must refuse this number for age before any other field is
     * checked.
     */
    private static final String YOUNG = "440306199003010026";
    /**
     * Matched with equals, so any change to the wording or punctuation of the done text fails both
     * "applied for another" tests.
     */
    private static final String DONE = "信息提交成功，我们的工作人员会在15个工作日之内对资料进行审核。";

    @Before
    public void signedIn() {
        Context ctx = RuntimeEnvironment.getApplication();
        AppConfig.isLogin = true;
        // Cleared so that fromServiceTab waits for MainActivity to load the profile again, and a
        // true value left by an earlier test cannot satisfy it.
        AppConfig.userInfoLoaded = false;
        // Switching the user id to one the backend does not know later makes submissions fail on
        // the server side.
        UserInfoUtils.setUserId(ctx, "u1001");
        UserInfoUtils.setPhoneNum(ctx, "13800000001");
    }

    /** Opens a service from the Service tab's menu, once the profile is loaded; the real-name check then starts its screen. */
    private static <T extends Activity> T fromServiceTab(String label) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The real-name check that runs on the menu click needs the profile, so the click must
        // come after it loads.
        waitFor(() -> AppConfig.userInfoLoaded);
        main.findViewById(R.id.ll_service).performClick();
        ((View) find(main.getWindow().getDecorView(), label).getParent()).performClick();
        return open(nextStarted(main));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; returns null when
     * there is none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is true at once, so each click is followed by exactly one pass through
        // waitFor.
        waitFor(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The gallery answers a pick with the picture file at path. */
    public static Intent albumPick(Activity activity, String path) {
        // Every query answers with this cursor: moveToFirst succeeds and every column holds path,
        // so whichever column the form reads, it gets the file.
        shadowOf(activity.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return path;
            }

            @Override
            public void close() {
            }
        });
        // Only the scheme has to reach the content resolver; the cursor above answers any query
        // for this URI.
        return new Intent().setData(Uri.parse("content://gallery/1"));
    }

    /** "扫描证件" → 相册, answered with a JPEG whose comment segment carries the card (the stand-in OCR's rule), if any. */
    private static void scanCard(Activity activity, String cardJson) throws Exception {
        click(activity, R.id.base_right);
        // The album button must start an ACTION_PICK for result; asserting the action makes a
        // change of picker fail here rather than later.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File file = File.createTempFile("card", ".jpg");
        // With a null cardJson the picture carries no card, which the allowance test uses for the
        // unreadable-card toast.
        Files.write(file.toPath(), cardJpeg(cardJson));
        shadow.receiveResult(album, Activity.RESULT_OK, albumPick(activity, file.getPath()));
    }

    private static String card(String name, String sex, String address, String id) {
        // The birthday is taken from characters 6 to 13 of the ID number. For OLD_WOMAN that gives
        // 19500301, the value asserted in et_birthday.
        return "{\"name\":\"" + name + "\",\"sex\":\"" + sex + "\",\"people\":\"汉\",\"birthday\":\"" + id.substring(6, 14)
                + "\",\"address\":\"" + address + "\",\"id_number\":\"" + id + "\"}";
    }

    private static void submitShows(Activity activity, String toast) {
        // Reset first, so that a toast with the same text from an earlier step cannot end the wait
        // before the new one appears.
        ShadowToast.reset();
        click(activity, R.id.bt_commit);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void respectCardAppliedForAnotherFromTheServiceTab() throws Exception {
        ElderlyRespectActivity respect = fromServiceTab("敬老优待");
        click(respect, R.id.ll_card_orange);
        // The signed-in 张伟 (a man born 1985) may only apply for someone else.
        assertEquals("根据《深圳市敬老优待证》规定，您不符合本人申请要求。 | 您仅可以为他人代申请 | 代申请 | ",
                visibleTexts((View) respect.findViewById(R.id.tv_body).getParent()));
        click(respect, R.id.bt_choose_one);

        scanCard(respect, card("王秀英", "女", "广东省深圳市龙华区民治街道1号", OLD_WOMAN));
        waitFor(() -> text(respect, R.id.et_idnumber).equals(OLD_WOMAN));
        assertEquals("王秀英", text(respect, R.id.et_name));
        assertEquals("19500301", text(respect, R.id.et_birthday));
        click(respect, R.id.rb_female);
        type(respect, R.id.et_receipt, "R20261212");
        type(respect, R.id.et_tel, "13900000009");
        click(respect, R.id.bt_commit);
        // tv_done is null until the done layout is shown, so it is checked for null before text()
        // reads it.
        waitFor(() -> respect.findViewById(R.id.tv_done) != null && text(respect, R.id.tv_done).equals(DONE));
        List<Map<String, String>> applications = server.records("敬老优待证申请");
        // The last record is this submission. creator is the signed-in user's name, not the
        // applicant's from the card.
        assertEquals("张伟", applications.get(applications.size() - 1).get("creator"));
    }

    @Test
    public void respectFormRefusesWhatItsRulesAndTheServerRefuse() throws Exception {
        // Opening the activity directly bypasses the menu, so the user is marked real-name
        // verified here.
        UserInfoUtils.setAuthRealName(RuntimeEnvironment.getApplication(), "1");
        ElderlyRespectActivity respect = Robolectric.buildActivity(ElderlyRespectActivity.class).setup().get();
        click(respect, R.id.ll_card_ride);
        click(respect, R.id.bt_choose_one);
        // With the whole form empty, the name is the first field checked.
        submitShows(respect, "请输入姓名");

        type(respect, R.id.et_name, "王秀英");
        type(respect, R.id.et_idnumber, YOUNG);
        click(respect, R.id.rb_female);
        type(respect, R.id.et_receipt, "R1");
        type(respect, R.id.et_tel, "13900000009");
        type(respect, R.id.et_address, "广东省深圳市龙华区");
        submitShows(respect, "您的年龄还未达到申请敬老优待的要求哦");

        type(respect, R.id.et_idnumber, OLD_WOMAN);
        // The ride card accepts only non-Shenzhen households, so the Shenzhen address on file is
        // refused here.
        submitShows(respect, "非深户才能申请免费乘车证哦");

        type(respect, R.id.et_address, "湖南省长沙市");
        // The local checks now pass and the unknown user id makes the server refuse; the server's
        // reply follows the two spaces in the toast.
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u9999");
        submitShows(respect, "提交信息失败  False;用户不存在");
    }

    /** Answers the house QR scan that btn_scanning starts. */
    private static void scanHouse(Activity activity, String result) {
        click(activity, R.id.btn_scanning);
        ShadowActivity shadow = shadowOf(activity);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        // The house code is read by CaptureActivity, and the form takes its answer from the
        // "QRCodeResult" extra.
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QRCodeResult", result));
    }

    @Test
    public void allowanceAppliedForAnotherWithTheCardsHeadPhotoAndTheHouseAddress() throws Exception {
        ElderlyAllowanceActivity allowance = fromServiceTab("高龄津贴");
        click(allowance, R.id.ll_card_blue);
        click(allowance, R.id.bt_choose_one);

        scanCard(allowance, card("王秀英", "女", "广东省深圳市龙华区民治街道1号", OLD_WOMAN));
        waitFor(() -> text(allowance, R.id.et_idnumber).equals(OLD_WOMAN));
        assertTrue(((RadioButton) allowance.findViewById(R.id.rb_female)).isChecked());
        // The card's head portrait is shown, and sent as photoData.
        assertNotNull(((ImageView) allowance.findViewById(R.id.iv_id_photo)).getDrawable());
        // There is no separator before 房屋编码：, so the address is the text between the two markers.
        scanHouse(allowance, "房屋地址：龙华区民治街道2号房屋编码：440326003004000101");
        assertEquals("龙华区民治街道2号", text(allowance, R.id.et_current_address));
        type(allowance, R.id.et_tel, "13900000009");
        click(allowance, R.id.bt_commit);
        waitFor(() -> allowance.findViewById(R.id.tv_done) != null && text(allowance, R.id.tv_done).equals(DONE));
        List<Map<String, String>> applications = server.records("高龄津贴申请");
        // The allowance records the signed-in user as "agent".
        assertEquals("张伟", applications.get(applications.size() - 1).get("agent"));
    }

    @Test
    public void allowanceFormRefusesTheUnderAgedAWrongQrCodeAndAnUnreadableCard() throws Exception {
        UserInfoUtils.setAuthRealName(RuntimeEnvironment.getApplication(), "1");
        ElderlyAllowanceActivity allowance = Robolectric.buildActivity(ElderlyAllowanceActivity.class).setup().get();
        click(allowance, R.id.ll_card_blue);
        click(allowance, R.id.bt_choose_one);

        scanCard(allowance, null);
        waitFor(() -> "请确保识别的是身份证".equals(ShadowToast.getTextOfLatestToast()));
        // A text without the house markers is refused with a toast at once, with no wait needed.
        scanHouse(allowance, "https://example.com/not-a-house-code");
        assertEquals("请确认您扫描的是房屋二维码！", ShadowToast.getTextOfLatestToast());

        type(allowance, R.id.et_name, "王秀英");
        type(allowance, R.id.et_idnumber, YOUNG);
        type(allowance, R.id.et_address, "广东省深圳市龙华区");
        type(allowance, R.id.et_current_address, "龙华区民治街道2号");
        type(allowance, R.id.et_tel, "13900000009");
        // The other fields are valid, so only the 1990 birth date causes this refusal.
        submitShows(allowance, "您的年龄还未达到申请高龄津贴的要求哦");
    }
}
