package com.quarador.longhuabmt.activity.homeservice.declaration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * House declaration, reached from the home page through the bundled web page's JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclarationTest extends AppTestSupport {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private DeclarationMainActivity page;

    @Before
    public void openPageFromHome() throws Exception {
        AppConfig.isLogin = true;
        UserInfoUtils.setUserId(ctx, "u1001");
        UserInfoUtils.setPhoneNum(ctx, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_add_declaration).performClick();
        page = open(shadowOf(main).getNextStartedActivity());
        // pressDeclare depends on the bridge that this asset page's WebView registers.
        assertEquals("file:///android_asset/web/index.html", shadowOf((WebView) page.findViewById(R.id.wv_main_webview)).getLastLoadedUrl());
    }

    /** Presses the page's button: it calls JavaScriptFunction1.addDeclaration(). */
    private void pressDeclare() throws Exception {
        // The method is called by reflection, as the page's script would call it, so the interface
        // name and the method name must match the registration exactly.
        Object js = shadowOf((WebView) page.findViewById(R.id.wv_main_webview)).getJavascriptInterface("JavaScriptFunction1");
        js.getClass().getMethod("addDeclaration").invoke(js);
    }

    /** Declares, answers the scanner with the QR text and returns the next screen it opens. */
    private Intent scan(String qr) throws Exception {
        pressDeclare();
        ShadowActivity shadow = shadowOf(page);
        // A one-element array lets the lambda keep the intent it found.
        Intent[] scanner = new Intent[1];
        waitFor(() -> (scanner[0] = shadow.getNextStartedActivity()) != null);
        shadow.receiveResult(scanner[0], Activity.RESULT_OK, new Intent().putExtra("QRCodeResult", qr));
        // This is null when the scan result starts nothing, as it does for a refused code.
        return shadow.getNextStartedActivity();
    }

    private DeclarationInfoActivity info(String address, String code) throws Exception {
        // A phone part follows the code, and only the code itself must reach the "houseCode"
        // extra.
        Intent next = scan("房屋地址：" + address + " 房屋编码：" + code + " 联系电话：0755-12345678");
        assertEquals(code, next.getStringExtra("houseCode"));
        // The web page finishes once it hands over to the info screen.
        assertTrue(page.isFinishing());
        return open(next);
    }

    @Test
    public void scannedHouseIsDeclared() throws Exception {
        DeclarationInfoActivity info = info("深圳市龙华新区民治街道白石龙社区3栋303", "440326003001000303");
        assertEquals("居住简易申报 | ", visibleTexts(info.findViewById(R.id.base_title)));
        assertEquals("深圳市龙华新区民治街道白石龙社区3栋303", ((TextView) info.findViewById(R.id.tv_house_address)).getText().toString());
        info.findViewById(R.id.bt_done).performClick();
        DeclarationDoneActivity done = open(nextStarted(info));
        assertEquals("成功提交，工作人员将会在3个工作日内上门登记。", ((TextView) done.findViewById(R.id.tv_done)).getText().toString());
        assertTrue(info.isFinishing());
    }

    @Test
    public void loginPhoneAndHouseCodeAreCheckedAndRefusalShown() throws Exception {
        AppConfig.isLogin = false;
        pressDeclare();
        assertTrue(shadowOf(page).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        AppConfig.isLogin = true;
        // An empty phone number sends the user to the phone-edit screen with modifyType 2.
        UserInfoUtils.setPhoneNum(ctx, "");
        pressDeclare();
        assertEquals("请先完善手机号验证", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(page).getNextStartedActivity().getIntExtra("modifyType", 0));
        UserInfoUtils.setPhoneNum(ctx, "13800000001");

        // Unlike the accepted texts, this one has no 联系电话 part and is refused as not a house code.
        scan("房屋地址：深圳市龙华新区 房屋编码：440326003004000101");
        assertEquals("请确认您扫描的是房屋二维码！", ShadowToast.getTextOfLatestToast());

        DeclarationInfoActivity info = info("深圳市龙华新区民治街道民治社区1栋101", "440326003004000101");
        info.findViewById(R.id.bt_done).performClick();
        // The backend refuses a house that has already been declared; the toast shows its reply
        // after "提交失败:".
        waitFor(() -> "提交失败:fail:您已申报过该房屋".equals(ShadowToast.getTextOfLatestToast()));
    }
}
