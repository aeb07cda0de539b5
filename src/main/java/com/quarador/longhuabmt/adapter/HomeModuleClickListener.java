/*
 * Turns a tap on a home module cell into an Intent chosen by the cell's grid position, logs an
 * analytics event through MobclickAgent for most entries, and hands the Intent to the hosting
 * BaseActivity's openActivity. The mapping uses the position alone, not the bean in that cell, so
 * reordering the module list changes what each cell opens. A position with no matching case leaves
 * the Intent null, and the tap then does nothing.
 */
package com.quarador.longhuabmt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.util.PrefUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.community.CommForumActivity;
import com.quarador.longhuabmt.activity.homeservice.degree.DegreeHomeActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.EmsAgreeActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.collect.EmsCollectActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.pass.EmsPassHomeActivity;
import com.umeng.analytics.MobclickAgent;

class HomeModuleClickListener implements View.OnClickListener {
    final HomeModuleAdapter adapter;
    /**
     * Grid index captured at bind time; it is the only input to the switch below.
     */
    final int position;

    HomeModuleClickListener(HomeModuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (position) {
            case 0://社区
                MobclickAgent.onEvent(adapter.context, "homeCommunity");
                //读取保存的社区ID，没有则使用默认社区
                String id = PrefUtils.getString(adapter.context, "communityId");
                // A saved ID must be a numeric string or Long.parseLong throws
                // NumberFormatException; a null or empty value falls back to the fixed default ID.
                Long communityID = TextUtils.isEmpty(id) ? 440326003004L : Long.parseLong(id);
                //读取保存的社区名称，没有则使用默认社区名称
                String name = PrefUtils.getString(adapter.context, "communityName");
                String communityName = TextUtils.isEmpty(name) ? "民治社区" : name;

                intent = new Intent(adapter.context, CommForumActivity.class);
                intent.putExtra("isFromCommunity", true);
                intent.putExtra("communityName", communityName);
                intent.putExtra("communityId", communityID);
                break;
            case 1://居住证申报
                intent = new Intent(adapter.context, WebViewActivity.class);
                intent.putExtra("contentUrl", "http://residence-portal.example/weixin/JZZ/login_user_type_2.html");
                intent.putExtra("titleText", "居住证申报");
                break;
            case 2://学位学历
                MobclickAgent.onEvent(adapter.context, "degreeHome");
                intent = new Intent(adapter.context, DegreeHomeActivity.class);
                break;
            case 3://SMS服务
                MobclickAgent.onEvent(adapter.context, "SMSservice");
                intent = new Intent(adapter.context, EmsCollectActivity.class);
                break;
            case 4://机动车通行证
                MobclickAgent.onEvent(adapter.context, "vehiclelicense");
                intent = new Intent(adapter.context, EmsAgreeActivity.class);
                //用于区分申请流程
                intent.putExtra("pageCode", 0);
                break;
            case 5://通行证
                MobclickAgent.onEvent(adapter.context, "remitlicense");
                // Cases 4 and 5 open the same activity and differ only in the pageCode extra, 0 or
                // 1.
                intent = new Intent(adapter.context, EmsAgreeActivity.class);
                //用于区分申请流程
                intent.putExtra("pageCode", 1);
                break;
            case 6://签证续签
                MobclickAgent.onEvent(adapter.context, "visaRenewal");
                intent = new Intent(adapter.context, EmsPassHomeActivity.class);
                break;
            case 7://深圳通余额查询
                MobclickAgent.onEvent(adapter.context, "SZTYEQuery");
                intent = new Intent(adapter.context, WebViewActivity.class);
                //余额查询使用内嵌网页
                intent.putExtra("contentUrl", "http://card-query.example/home/bmt_webmap/bmt_sztye");
                intent.putExtra("titleText", "深圳通余额查询");
                break;
        }
        // Requires adapter.context to be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        if (intent != null) {
            ((BaseActivity) adapter.context).openActivity(intent);
        }

    }
}
