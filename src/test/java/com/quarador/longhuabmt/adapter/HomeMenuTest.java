package com.quarador.longhuabmt.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Walks every menu cell and records where it leads. The user is logged out unless a test says
 * otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest extends AppTestSupport {
    private MainActivity main;

    @Before
    public void openMain() {
        // Set before the activity is built so the menu gates see a logged-out user.
        AppConfig.isLogin = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The Service tab's cell with the label. */
    private View cell(String label) {
        // The grid cells are its touchable views. A missing label fails the test with that label.
        for (View cell : main.findViewById(R.id.ll_more_service).getTouchables()) {
            if (((TextView) cell.findViewById(R.id.tv_item_home)).getText().equals(label)) return cell;
        }
        throw new AssertionError(label);
    }

    /** Clicks the view and describes the screen it opens: its short name and extras. */
    private String open(View view) {
        view.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) return "-";
        // The greedy match strips the package up to the last dot, so "a.b.WebViewActivity" becomes
        // "WebViewActivity".
        String name = next.getComponent().getClassName().replaceAll(".*\\.", "");
        if (next.hasExtra("contentUrl")) return next.getStringExtra("titleText") + " " + next.getStringExtra("contentUrl");
        return next.hasExtra("pageCode") ? name + " " + next.getIntExtra("pageCode", -1) : name;
    }

    /** Clicks every cell of the grids below root, in order: "label: opened screen" per line. */
    private String clickCells(ViewGroup root, StringBuilder out) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getId() == R.id.ll_item_icon) {
                out.append(((TextView) child.findViewById(R.id.tv_item_home)).getText()).append(": ").append(open(child)).append('\n');
            } else if (child instanceof ViewGroup) {
                clickCells((ViewGroup) child, out);
            }
        }
        return out.toString();
    }

    @Test
    public void everyMenuEntryOpensItsScreenOrWebPage() throws Exception {
        // Order of the expected text: home grid, the two notices, declaration, then
        // do-not-disturb.
        String home = clickCells((ViewGroup) main.findViewById(R.id.gv_home_service), new StringBuilder())
                + open(main.findViewById(R.id.tv_notic1)) + "\n" + open(main.findViewById(R.id.tv_notic2)) + "\n"
                + open(main.findViewById(R.id.ll_add_declaration)) + "\n" + open(main.findViewById(R.id.ll_avoid_disturb)) + "\n";
        ((ViewPager) main.findViewById(R.id.viewpager_home)).setCurrentItem(3);
        waitFor(() -> true);
        View banner = main.findViewById(R.id.viewpager_home);
        // Only banner pages with a click listener are opened. No newline is added, so the expected
        // text ends on the banner's line.
        for (View page : banner.getTouchables()) if (page.hasOnClickListeners()) home += open(page);
        assertEquals("家园论坛: CommForumActivity\n"
                + "居住证申办: 居住证申报 http://residence-portal.example/weixin/JZZ/login_user_type_2.html\n"
                + "学位资源: DegreeHomeActivity\n"
                + "EMS服务: EmsCollectActivity\n"
                + "驾驶证换证: EmsAgreeActivity 0\n"
                + "补换领行驶证: EmsAgreeActivity 1\n"
                + "港澳证续签: EmsPassHomeActivity\n"
                + "深圳通余额: 深圳通余额查询 http://card-query.example/home/bmt_webmap/bmt_sztye\n"
                + "动态 http://mp.weixin.qq.com/s?__biz=MzA5NjQ5NjE2Mg==&mid=402249429&idx=1&sn=7b6c6f0cfb5e3547f3950cb1666125db&scene=0#wechat_redirect\n"
                + "动态 http://mp.weixin.qq.com/s?__biz=MzA5NjQ5NjE2Mg==&mid=402240313&idx=3&sn=ce5c6840d616c8163c25adeec1a494c4&scene=0#wechat_redirect\n"
                + "DeclarationMainActivity\n"
                + "居住免打扰 file:///android_asset/web/jzmdr.html\n"
                + "分享 http://www.service-portal.example/LEAP/HOME/Web/App/Twodimensionalcodesharing/share.html", home);

        main.findViewById(R.id.ll_service).performClick();
        // Logged out, the two elderly-care cells open the login screen. The pageCode passed to
        // EmsAgreeActivity tells its three forms apart.
        assertEquals("居住证申报: 居住证申办 http://szxh.xyz/weixin/JZZ/login_user_type_2.html\n"
                + "敬老优待: LoginActivity\n"
                + "高龄津贴: LoginActivity\n"
                + "驾驶证换证: EmsAgreeActivity 0\n"
                + "汽车合格标志: EmsAgreeActivity 2\n"
                + "补换领行驶证: EmsAgreeActivity 1\n"
                + "港澳证续签: EmsPassHomeActivity\n"
                + "违章查询: 违章查询 http://stc.szems.cn/szjgwx/persons/persons!preSearchWfinfo.action\n"
                + "违章处理: 违章处理 http://stc.szems.cn/szjgwx/persons/persons!preSearchWfinfo.action\n"
                + "学位资源: DegreeHomeActivity\n"
                + "深圳义工: 深圳义工 http://203.0.113.10/site/index.jsp?wx_city=%E6%B7%B1%E5%9C%B3\n"
                + "出入境办理: 出入境办理 http://yysl.sz3e.com/cityserver/\n"
                + "电费查询: 电费查询 https://szgdwx.sz.csg.cn/PublicServer/powerrate/powerrate!powerRateVkont.action?openId=YOUR_OPEN_ID\n"
                + "住房保障查询: 住房保障查询 http://203.0.113.20:8004/lhjgcx_m.html?pageId=lhjgcx&wx_city=深圳\n"
                + "就医挂号: 就医挂号 http://weixin.91160.com/\n"
                + "深圳地铁: 深圳地铁 http://www.szmc.net/page/mobile/index.html\n"
                + "公积金查询: 公积金查询 http://203.0.113.20:8004/accumulationFund_m.html\n"
                + "EMS服务: EmsCollectActivity\n"
                + "汽车摇号查询: 汽车摇号查询 http://www.portal.example/home/bmt_webmap/bmt_yaohao\n"
                + "深圳通余额: 深圳通余额查询 http://www.portal.example/home/bmt_webmap/bmt_sztye\n"
                + "快递查询: 快递查询 http://m.kuaidi100.com/\n"
                + "发票查询: 发票查询 http://fapiao.youshang.com/mobile.html\n"
                + "高速路况: 高速路况 http://mainten.televehicle.com/highwaystatus/getRoadListForRegion.action?regionId=0\n"
                + "车辆信息录入: 车辆信息录入 https://pay.szfesc.cn/wyzf-gateway/wechatDsInfos?openId=YOUR_OPEN_ID\n"
                + "粤通卡服务: 粤通卡服务 http://unitollweixin.u-road.com/UnitollWechatAPIServer/index.php/ytk_cityserver/cityserver_page/?code=YOUR_OAUTH_CODE&state=123\n",
                clickCells((ViewGroup) main.findViewById(R.id.ll_more_service), new StringBuilder()));

        cell("深圳地铁").performClick();
        WebViewActivity page = AppTestSupport.open(shadowOf(main).getNextStartedActivity());
        // The title bar shows the cell's label, and the web view loads the cell's address.
        assertEquals("深圳地铁 | ", visibleTexts(page.findViewById(R.id.base_title)));
        assertEquals("http://www.szmc.net/page/mobile/index.html",
                shadowOf((WebView) page.findViewById(R.id.wv_main_webview)).getLastLoadedUrl());
    }

    @Test
    public void elderlyServicesAskForAPhoneThenPassTheRealNameCheck() {
        Context ctx = RuntimeEnvironment.getApplication();
        AppConfig.isLogin = true;
        UserInfoUtils.setUserId(ctx, "u1001");
        main.findViewById(R.id.ll_service).performClick();
        cell("敬老优待").performClick();
        assertEquals("请先完善手机号验证", ShadowToast.getTextOfLatestToast());
        Intent phone = shadowOf(main).getNextStartedActivity();
        assertEquals(2, phone.getIntExtra("modifyType", 0));

        UserInfoUtils.setPhoneNum(ctx, "13800000001");
        cell("敬老优待").performClick();
        assertEquals(ElderlyRespectActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        cell("高龄津贴").performClick();
        assertEquals(ElderlyAllowanceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
