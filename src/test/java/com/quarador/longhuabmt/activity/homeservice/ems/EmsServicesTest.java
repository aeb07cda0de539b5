package com.quarador.longhuabmt.activity.homeservice.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.collect.EmsCollectActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.pass.EmsPassHomeActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.pass.EmsPassInfoActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.EmsVehicleInfoActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.VehicleHomeActivity;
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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

/**
 * EMS forms for licence renewal, vehicle licences, pass renewal and door pick-up, each driven from
 * its entry screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EmsServicesTest extends AppTestSupport {

    /**
     * The birthday is in yyyy-MM-dd form here; the form shows it as 19850312.
     */
    private static final String DRIVING_LICENCE = "{\"name\":\"张伟\",\"sex\":\"男\",\"birthday\":\"1985-03-12\","
            + "\"address\":\"广东省深圳市龙华新区民治街道\",\"issue_date\":\"2015-03-12\",\"drivetype\":\"C1\","
            + "\"driving_license_main_number\":\"440306198503121238\",\"driving_license_main_nationality\":\"中国\","
            + "\"driving_license_main_valid_from\":\"2015-03-12\",\"driving_license_main_valid_for\":\"6年\"}";

    @Before
    public void logIn() {
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1001");
        AppConfig.isLogin = true;
    }

    @After
    public void logOut() {
        // isLogin is static and outlives the test, so it is reset here for the tests that follow.
        AppConfig.isLogin = false;
    }

    /** Clicks the tile, row or button that shows the label, inside the given part of the screen. */
    private static void tap(View root, String label) {
        View view = find(root, label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks an item of the select dialog that is showing. */
    private static void pick(String item) {
        ListView list = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // Every item equal to the given text is clicked, and the position is also passed as
            // the item id.
            if (item.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
    }

    private static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void check(Activity activity, int id, boolean checked) {
        ((CompoundButton) activity.findViewById(id)).setChecked(checked);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the button and waits for the toast that answers it. */
    private static String submit(Activity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.bt_commit).performClick();
        // Any toast ends the wait, so the reset above is what keeps an earlier toast from
        // answering.
        waitFor(() -> toast() != null);
        return toast();
    }

    private static String targetOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** A port on this machine that nothing listens on. */
    private static String closedServer() throws Exception {
        // Port 0 gets a free port, and the socket closes before returning, so connections to it
        // are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Scans a card with the camera: the picture is a JPEG whose comment segment carries the card's fields. */
    private static void shoot(EmsVehicleInfoActivity form, String fields) throws Exception {
        form.findViewById(R.id.base_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picture is written to the path the form reads from, and the result intent stays
        // empty.
        Files.write(Paths.get(ImageUtils.getCameraImagePath()), cardJpeg(fields));
        ShadowToast.reset();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private static EmsVehicleInfoActivity renewalForm() throws Exception {
        // The form opens only after a MediaStore provider is registered under
        // MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // pageCode selects the service: 0 is licence renewal here, 1 is the vehicle-licence form,
        // and the hub sends 2 for the inspection mark.
        return open(new Intent(RuntimeEnvironment.getApplication(), EmsVehicleInfoActivity.class).putExtra("pageCode", 0));
    }

    /** Fills the licence renewal form with valid answers. */
    private static void fillRenewal(Activity form) {
        type(form, R.id.et_name, "张伟");
        type(form, R.id.et_birthday, "19850312");
        type(form, R.id.et_idcard_address, "广东省深圳市龙华新区民治街道");
        type(form, R.id.et_send_address, "深圳市龙华新区民治街道1号");
        type(form, R.id.et_idnum, "440306198503121238");
        type(form, R.id.et_send_tel, "13800000001");
        type(form, R.id.et_file_num, "440300123456");
        type(form, R.id.et_receipt_num, "A1234");
    }

    @Test
    public void licenceRenewalFromTheHomeGridIsSubmitted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.gv_home_service), "驾驶证换证");
        EmsAgreeActivity agree = open(nextStarted(main));
        assertEquals("驾驶证期满换证须知", text(agree, R.id.tv_title));
        agree.findViewById(R.id.bt_agree).performClick();
        assertEquals("请仔细阅读并同意服务条款", toast());
        check(agree, R.id.cb_auth_agreement, true);
        agree.findViewById(R.id.bt_agree).performClick();
        EmsVehicleInfoActivity form = open(nextStarted(agree));
        assertEquals("驾驶证期满换证办理", text(form, R.id.tv_title));

        fillRenewal(form);
        // the receiver's fields follow the sender's
        assertEquals("张伟", text(form, R.id.et_receive_name));
        assertEquals("13800000001", text(form, R.id.et_receive_tel));
        assertEquals("深圳市龙华新区民治街道1号", text(form, R.id.et_receive_address));
        assertEquals("您的信息已成功提交", submit(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void renewalFormRejectsWhatItsRulesName() throws Exception {
        EmsVehicleInfoActivity form = renewalForm();
        AppConfig.isLogin = false;
        assertEquals("请先登录", submit(form));
        assertEquals(LoginActivity.class.getName(), targetOf(nextStarted(form)));
        AppConfig.isLogin = true;

        fillRenewal(form);
        // Month 13 is refused as a date.
        type(form, R.id.et_birthday, "19851332");
        assertEquals("请输入正确的出生日期", submit(form));
        type(form, R.id.et_birthday, "19850312");
        form.findViewById(R.id.rb_non_shenzhen).performClick();
        // The non-Shenzhen choice makes the residence permit number required.
        assertEquals("请输入正确的居住证号", submit(form));
        type(form, R.id.et_live_num, "440300000001");
        type(form, R.id.et_receipt_num, "A123");
        // A four-character receipt number is refused; the five-character A1234 passes.
        assertEquals("请输入正确的回执编号", submit(form));
        type(form, R.id.et_receipt_num, "A1234");
        check(form, R.id.rb_physical_no, true);
        assertEquals("未完成体检，不能申办此业务，请到深圳已联网的医院进行体检", submit(form));

        check(form, R.id.rb_physical_yes, true);
        UserInfoUtils.setUserId(form, "u9999");
        // The server refuses the unknown user, and the form stays open.
        assertEquals("提交失败False;请先登录", submit(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void scannedDrivingLicenceFillsTheForm() throws Exception {
        EmsVehicleInfoActivity form = renewalForm();
        shoot(form, DRIVING_LICENCE);
        waitFor(() -> text(form, R.id.et_idnum).length() > 0);
        assertEquals("张伟", text(form, R.id.et_name));
        assertEquals("19850312", text(form, R.id.et_birthday));
        assertEquals("广东省深圳市龙华新区民治街道", text(form, R.id.et_idcard_address));
        assertEquals("440306198503121238", text(form, R.id.et_idnum));
        assertEquals("张伟", text(form, R.id.et_receive_name));
    }

    @Test
    public void scanTellsWhatIsNotADrivingLicence() throws Exception {
        EmsVehicleInfoActivity form = renewalForm();
        // Delivered directly, without any started picker; the toast follows in the same call.
        form.onActivityResult(31221, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("选择图片有误，请重新选择", toast());

        // Vehicle-licence fields on the driving-licence form are refused.
        shoot(form, "{\"address\":\"深圳市\",\"vehicle_license_main_plate_num\":\"粤B12345\"}");
        waitFor(() -> toast() != null);
        assertEquals("请确保识别的是驾驶证", toast());

        // Pointing bmt.server at the closed port makes the recognition request fail. The finally
        // block restores it for the other tests.
        System.setProperty("bmt.server", closedServer());
        try {
            shoot(form, DRIVING_LICENCE);
            waitFor(() -> toast() != null);
        } finally {
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        }
        assertTrue(toast(), toast().endsWith("，请检查证件照是否正确"));
        // A failed recognition leaves the form empty.
        assertEquals("", text(form, R.id.et_name));
    }

    @Test
    public void scannedVehicleLicenceWithAOneCharacterPlateFillsTheRest() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        EmsVehicleInfoActivity form = open(new Intent(RuntimeEnvironment.getApplication(), EmsVehicleInfoActivity.class).putExtra("pageCode", 1));
        // A plate of only one character must not stop the rest of the fields from filling.
        shoot(form, "{\"vehicle_license_main_engine_no\":\"AB123456\",\"vehicle_license_main_plate_num\":\"粤\"}");
        waitFor(() -> text(form, R.id.et_engine_num).length() > 0);
        assertEquals("AB123456", text(form, R.id.et_engine_num));
        assertFalse(form.isFinishing());
    }

    @Test
    public void vehicleHubOpensTheLicenceServices() throws Exception {
        VehicleHomeActivity hub = Robolectric.buildActivity(VehicleHomeActivity.class).setup().get();
        tap(hub.getWindow().getDecorView(), "补换检验合格标志");
        Intent agree = nextStarted(hub);
        assertEquals(2, agree.getIntExtra("pageCode", -1));
        assertEquals("补换检验合格标志须知", text(open(agree), R.id.tv_title));
    }

    @Test
    public void nonShenzhenPassTermsAreTheRenewalTerms() throws Exception {
        EmsPassHomeActivity home = Robolectric.buildActivity(EmsPassHomeActivity.class).setup().get();
        tap(home.getWindow().getDecorView(), "续签（非深圳户口）");
        EmsAgreeActivity agree = open(nextStarted(home));
        agree.findViewById(R.id.tv_agree_service).performClick();
        EMSAgreementActivity terms = open(nextStarted(agree));
        assertEquals("港澳通行证续签EMS服务协议", text(terms, R.id.tv_agree_title));
        assertTrue(text(terms, R.id.tv_agree_body).contains("港澳通行证续签业务"));
        assertFalse(agree.isFinishing());
    }

    @Test
    public void passRenewalFromTheHomeGridIsSubmitted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.gv_home_service), "港澳证续签");
        EmsPassHomeActivity home = open(nextStarted(main));
        tap(home.getWindow().getDecorView(), "续签（深圳户口）");
        EmsAgreeActivity agree = open(nextStarted(home));
        assertEquals("港澳通行证续签须知", text(agree, R.id.tv_title));
        check(agree, R.id.cb_auth_agreement, true);
        agree.findViewById(R.id.bt_agree).performClick();
        EmsPassInfoActivity form = open(nextStarted(agree));

        form.findViewById(R.id.tv_domicile).performClick();
        pick("深圳市");
        // A Shenzhen domicile hides the identity-type choice.
        assertEquals(View.GONE, form.findViewById(R.id.ll_identity).getVisibility());
        type(form, R.id.et_name, "张伟");
        assertEquals("张伟", text(form, R.id.et_receive_name));
        type(form, R.id.et_idnum, "440306198503121238");
        type(form, R.id.et_pass_num, "C12345678");
        type(form, R.id.et_pass_date, "20300101");
        type(form, R.id.et_tel, "13800000001");
        type(form, R.id.et_arrive_address, "深圳市龙华新区民治街道1号");
        check(form, R.id.cb_hk, true);
        form.findViewById(R.id.tv_hk_type).performClick();
        pick("一年多次有效(限一周一行)");
        assertEquals("一年多次有效(限一周一行)", text(form, R.id.tv_hk_type));
        check(form, R.id.cb_ma, true);
        form.findViewById(R.id.tv_ma_type).performClick();
        pick("一年一次有效");
        assertEquals("您的信息已成功提交", submit(form));
        assertTrue(form.isFinishing());
        List<Map<String, String>> applications = server.records("港澳通行证续签");
        // The Macau choice 一年一次有效 is sent as "2" in maqzlx.
        assertEquals("2", applications.get(applications.size() - 1).get("maqzlx"));
    }

    @Test
    public void passFormRejectsWhatItsRulesName() throws Exception {
        EmsPassInfoActivity form = open(new Intent(RuntimeEnvironment.getApplication(), EmsPassInfoActivity.class)
                .putExtra("isGDRegister", true));
        assertEquals("请选择户口所在地", submit(form));
        form.findViewById(R.id.tv_domicile).performClick();
        pick("广州市");
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_identity).getVisibility());
        assertEquals("请选择身份类别", submit(form));
        form.findViewById(R.id.rb_work).performClick();
        type(form, R.id.et_name, "张伟");
        // Only the last character differs from the accepted number, so that character decides this
        // refusal.
        type(form, R.id.et_idnum, "440306198503121237");
        assertEquals("请检查身份证号", submit(form));
        // Spaces and a 15-digit body are refused as well.
        type(form, R.id.et_idnum, "4405 2418 8001 010");
        assertEquals("请检查身份证号", submit(form));
        // A lowercase final x passes the ID check, so the next missing field is reported.
        type(form, R.id.et_idnum, "11010519491231002x");
        assertEquals("请输入通行证号码", submit(form));
        type(form, R.id.et_idnum, "440306198503121238");
        type(form, R.id.et_pass_num, "C12345678");
        type(form, R.id.et_pass_date, "20300101");
        type(form, R.id.et_tel, "13800000001");
        type(form, R.id.et_arrive_address, "深圳市龙华新区民治街道1号");
        assertEquals("请选择签证类型", submit(form));
        check(form, R.id.cb_ma, true);
        // Once a Macau visa is chosen, its validity type is required.
        assertEquals("请选择签证有效期种类", submit(form));

        form.findViewById(R.id.tv_ma_type).performClick();
        pick("一年一次有效");
        UserInfoUtils.setUserId(form, "u9999");
        assertEquals("提交失败False;请先登录", submit(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void doorPickUpFromTheServiceTabIsSubmitted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_service).performClick();
        tap(main.findViewById(R.id.ll_more_service), "EMS服务");
        EmsCollectActivity form = open(nextStarted(main));
        type(form, R.id.et_send_name, "张伟");
        type(form, R.id.et_send_tel, "13800000001");
        type(form, R.id.et_send_address, "深圳市龙华新区民治街道1号");
        type(form, R.id.et_send_number, "2");
        check(form, R.id.rb_goods, true);
        check(form, R.id.rb_city, true);
        assertEquals("您的信息已成功提交", submit(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void pickUpFormRejectsWhatItsRulesName() throws Exception {
        EmsCollectActivity form = Robolectric.buildActivity(EmsCollectActivity.class).setup().get();
        AppConfig.isLogin = false;
        assertEquals("请先登录", submit(form));
        assertEquals(LoginActivity.class.getName(), targetOf(nextStarted(form)));
        AppConfig.isLogin = true;

        type(form, R.id.et_send_name, "张伟");
        // A ten-digit phone number is refused.
        type(form, R.id.et_send_tel, "1380000000");
        assertEquals("请输入寄件人手机", submit(form));
        type(form, R.id.et_send_tel, "13800000001");
        type(form, R.id.et_send_address, "深圳市龙华新区民治街道1号");
        assertEquals("请输入寄件数量", submit(form));
        type(form, R.id.et_send_number, "1");
        UserInfoUtils.setUserId(form, "u9999");
        assertEquals("提交失败False;请先登录", submit(form));
        assertFalse(form.isFinishing());
    }
}
