/*
 * Turns a tap on a home menu tile into navigation. The module id fixed at construction selects a
 * switch case, which usually logs an analytics event and builds an Intent for either a native
 * screen or WebViewActivity with a page address and header title. The two elderly-service tiles
 * first check the global login flag and the stored phone number. Depending on those, they open
 * login, open the phone entry form, or hand off to the adapter's real-name check with a request
 * code. Any Intent a case builds is started at the end through the adapter's context, which must
 * therefore be non-null whenever a tile is clicked.
 */
package com.quarador.longhuabmt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.homeservice.degree.DegreeHomeActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.EmsAgreeActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.collect.EmsCollectActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.pass.EmsPassHomeActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.activity.me.personalinfo.PersonalInfoInputActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Click handler for one home menu tile; moduleId picks the target and each case builds the Intent
 * to open, or leaves it null.
 */
class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so each listener serves one tile; giving a tile a
     * different module id means attaching a new listener.
     */
    final int moduleId;
    /**
     * Source of the context used for analytics events, toasts, every Intent and the final
     * startActivity call.
     */
    final ModuleListAdapter adapter;

    HomeMenuClickListener(ModuleListAdapter adapter, int moduleId) {
        this.adapter = adapter;
        this.moduleId = moduleId;
    }

    @Override
    public void onClick(View v) {
        // Stays null for ids with no case and for the branch that hands off to checkRealNameAuth,
        // so nothing is started directly then.
        Intent openIntent = null;
        switch (this.moduleId) {
            // Case labels are module ids (ModuleBiz.getModules), not a contiguous range: 3–5, 12–15,
            // 22 and 23 fall to default and do nothing.
            case 0:
                // Every web tile uses the same two extra keys, contentUrl for the page and
                // titleText for the header, so renaming either key means changing every such case.
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://szxh.xyz/weixin/JZZ/login_user_type_2.html");
                openIntent.putExtra("titleText", "居住证申办");
                break;
            // Same gate as case 2 with request code 10001: not logged in opens login, logged in
            // without a phone number opens the phone form, otherwise the real-name check runs.
            case 1:
                // The event is logged on every tap, before the login check, so it counts taps that
                // end on the login or phone screen as well.
                MobclickAgent.onEvent(adapter.context, "elderlyRespect");
                if (AppConfig.isLogin) {
                    // elderly services need a verified phone number first
                    String phoneNum = UserInfoUtils.getPhoneNum(adapter.context);
                    if (TextUtils.isEmpty(phoneNum)) {
                        ToastUtils.show(adapter.context, "请先完善手机号验证");
                        openIntent = new Intent(adapter.context, PersonalInfoInputActivity.class);
                        // The modifyType value 2 is repeated in case 2; both must change together
                        // to keep the two tiles on the same form.
                        openIntent.putExtra("modifyType", 2);
                    } else {
                        // The code 10001 is the value ElderlyServiceCallback tests to pick the
                        // respect screen, so it must stay in step with that check.
                        adapter.checkRealNameAuth(10001);
                    }
                } else {
                    // Login is opened with no extras, so nothing passed to it records which tile
                    // sent the user there.
                    openIntent = new Intent(adapter.context, LoginActivity.class);
                }

                break;
            case 2:
                // Mirrors case 1 with its own event name and request code 10002.
                MobclickAgent.onEvent(adapter.context, "elderlyAllowance");
                if (AppConfig.isLogin) {
                    String phoneNum = UserInfoUtils.getPhoneNum(adapter.context);
                    if (TextUtils.isEmpty(phoneNum)) {
                        ToastUtils.show(adapter.context, "请先完善手机号验证");
                        openIntent = new Intent(adapter.context, PersonalInfoInputActivity.class);
                        openIntent.putExtra("modifyType", 2);
                    } else {
                        // ElderlyServiceCallback never compares against 10002; this code reaches
                        // the allowance screen only because every value other than 10001 does.
                        adapter.checkRealNameAuth(10002);
                    }
                } else {
                    openIntent = new Intent(adapter.context, LoginActivity.class);
                }

                break;
            case 6:
                MobclickAgent.onEvent(adapter.context, "vehiclelicense");
                // EmsAgreeActivity serves three tiles, told apart only by pageCode: 0 here, 1 in
                // case 28 and 2 in case 29.
                openIntent = new Intent(adapter.context, EmsAgreeActivity.class);
                openIntent.putExtra("pageCode", 0);
                break;
            case 7:
                MobclickAgent.onEvent(adapter.context, "peccancyQuery");
                // Cases 7 and 8 load the same page and differ only in their event name and header
                // title.
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://stc.szems.cn/szjgwx/persons/persons!preSearchWfinfo.action");
                openIntent.putExtra("titleText", "违章查询");
                break;
            case 8:
                MobclickAgent.onEvent(adapter.context, "peccancyDeal");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://stc.szems.cn/szjgwx/persons/persons!preSearchWfinfo.action");
                openIntent.putExtra("titleText", "违章处理");
                break;
            case 9:
                MobclickAgent.onEvent(adapter.context, "visaRenewal");
                // Opened with no extras, so the target screen gets nothing from this tile.
                openIntent = new Intent(adapter.context, EmsPassHomeActivity.class);
                break;
            case 10:
                // Cases with no onEvent call (0, 10, 11, 17 and 30 to 36) record no analytics when
                // tapped.
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://weixin.szsi.gov.cn/web/ggfw/app/app/modules/user/views/login.html?sourceHtml=http://weixin.szsi.gov.cn/web/ggfw/app/app/modules/sbcx/views/sbcxMenu.html");
                openIntent.putExtra("titleText", "社保查询");
                break;
            case 11:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://yysl.sz3e.com/cityserver/");
                openIntent.putExtra("titleText", "出入境办理");
                break;
            case 16:
                MobclickAgent.onEvent(adapter.context, "degreeHome");
                // Native screen started with no extras.
                openIntent = new Intent(adapter.context, DegreeHomeActivity.class);
                break;
            case 17:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://203.0.113.10/site/index.jsp?wx_city=%E6%B7%B1%E5%9C%B3");
                openIntent.putExtra("titleText", "深圳义工");
                break;
            case 18:
                MobclickAgent.onEvent(adapter.context, "registration");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://weixin.91160.com/");
                openIntent.putExtra("titleText", "就医挂号");
                break;
            case 19:
                MobclickAgent.onEvent(adapter.context, "metro");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://www.szmc.net/page/mobile/index.html");
                openIntent.putExtra("titleText", "深圳地铁");
                break;
            case 20:
                MobclickAgent.onEvent(adapter.context, "fundQuery");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://203.0.113.20:8004/accumulationFund_m.html");
                openIntent.putExtra("titleText", "公积金查询");
                break;
            case 21:
                MobclickAgent.onEvent(adapter.context, "SMSservice");
                // Despite the SMSservice event name, this tile opens EmsCollectActivity with no
                // extras.
                openIntent = new Intent(adapter.context, EmsCollectActivity.class);
                break;
            case 24:
                MobclickAgent.onEvent(adapter.context, "lottery");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://www.portal.example/home/bmt_webmap/bmt_yaohao");
                openIntent.putExtra("titleText", "汽车摇号查询");
                break;
            case 25:
                MobclickAgent.onEvent(adapter.context, "SZTYEQuery");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://www.portal.example/home/bmt_webmap/bmt_sztye");
                openIntent.putExtra("titleText", "深圳通余额查询");
                break;
            case 26:
                MobclickAgent.onEvent(adapter.context, "SMSQuery");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://m.kuaidi100.com/");
                openIntent.putExtra("titleText", "快递查询");
                break;
            case 27:
                MobclickAgent.onEvent(adapter.context, "invoiceQuery");
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://fapiao.youshang.com/mobile.html");
                openIntent.putExtra("titleText", "发票查询");
                break;
            case 28:
                MobclickAgent.onEvent(adapter.context, "remitlicense");
                // pageCode 1 selects this tile's variant of the shared EmsAgreeActivity (see case
                // 6).
                openIntent = new Intent(adapter.context, EmsAgreeActivity.class);
                openIntent.putExtra("pageCode", 1);
                break;
            case 29:
                MobclickAgent.onEvent(adapter.context, "remitMarkofConformity");
                // pageCode 2 is the third EmsAgreeActivity variant.
                openIntent = new Intent(adapter.context, EmsAgreeActivity.class);
                openIntent.putExtra("pageCode", 2);
                break;
            case 30:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://mainten.televehicle.com/highwaystatus/getRoadListForRegion.action?regionId=0");
                openIntent.putExtra("titleText", "高速路况");
                break;
            case 31:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "https://pay.szfesc.cn/wyzf-gateway/wechatDsInfos?openId=YOUR_OPEN_ID");
                openIntent.putExtra("titleText", "车辆信息录入");
                break;
            case 32:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://unitollweixin.u-road.com/UnitollWechatAPIServer/index.php/ytk_cityserver/cityserver_page/?code=YOUR_OAUTH_CODE&state=123");
                openIntent.putExtra("titleText", "粤通卡服务");
                break;
            case 33:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "https://szgdwx.sz.csg.cn/PublicServer/powerrate/powerrate!powerRateVkont.action?openId=YOUR_OPEN_ID");
                openIntent.putExtra("titleText", "电费查询");
                break;
            case 34:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://203.0.113.20:8004/lhjgcx_m.html?pageId=lhjgcx&wx_city=深圳");
                openIntent.putExtra("titleText", "住房保障查询");
                break;
            case 35:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://wx.weather.com.cn/jsyb/?wx_city=深圳");
                openIntent.putExtra("titleText", "天气地图");
                break;
            case 36:
                openIntent = new Intent(adapter.context, WebViewActivity.class);
                openIntent.putExtra("contentUrl",
                        "http://wx.yerhu.com/gdoil/zsh_city/nearby.html?wx_city=深圳");
                openIntent.putExtra("titleText", "附近加油");
                break;
            // Also reached by negative ids and by any id above 36; the tap then does nothing and
            // shows no message.
            default:
                break;
        }
        // Start only when a case built an Intent; unmatched ids and the real-name check branch
        // leave it null.
        if (openIntent != null) {
            // Started straight from the adapter's context without FLAG_ACTIVITY_NEW_TASK, which
            // Android accepts only when that context is an Activity.
            adapter.context.startActivity(openIntent);
        }
    }

}
