/*
 * Landing screen for pass renewal, made of four tappable rows that each open another screen. Two
 * rows open the agreement screen for a renewal flow, and two open a web page in the in-app
 * browser. initComponents first sets the context field, then looks up the rows, then registers
 * this activity as each row's click listener. onClick builds at most one Intent per tap and hands
 * it to openActivity. Page timing is reported to Umeng from onResume and onPause.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.pass;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.EmsAgreeActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

public class EmsPassHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     *  页面名称，用于统计
     */
    private final String pageTitle = "EMS港澳证续签主页";

    /**
     * Set to this by initContext; onClick uses it both to build Intents and, cast back to
     * BaseActivity, to call openActivity.
     */
    private Context context;

    private RelativeLayout renewLayout;
    private RelativeLayout renewNonShenzhenLayout;
    private RelativeLayout renewExplainLayout;
    private RelativeLayout renewAnswerLayout;


    @Override
    public void initTitleBar() {
        setTitleText("港澳通行证");
        setLeftText("返回");
        // Back is handled by a separate listener that forwards to this activity's goBack.
        setLeftClickListener(new EmsPassHomeBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // initContext has to run before any tap can arrive, because onClick reads context;
        // bindListeners runs last so no row is clickable before its view is found.
        initContext();
        initViews();
        initData();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ems_pass_home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Both renewal rows open the same agreement screen and differ only in their pageCode
            // and isGDRegister extras; the info screen in this package reads a boolean extra with
            // the same isGDRegister key, defaulting to false.
            case R.id.rl_visa_renew://续签-深圳户口
                intent = new Intent(context, EmsAgreeActivity.class);
                intent.putExtra("pageCode", 3);
                intent.putExtra("isGDRegister", true);
                break;
            case R.id.rl_visa_renew_non_shenzhen://续签-非深圳户口
                intent = new Intent(context, EmsAgreeActivity.class);
                intent.putExtra("pageCode", 4);
                intent.putExtra("isGDRegister", false);
                break;
            // Both help rows reuse the in-app browser, passing the page address and the title bar
            // text as extras.
            case R.id.rl_visa_renew_explain://港澳证申领须知
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("contentUrl", "http://www.service-portal.example/home/bmt_webmap/bmt_zfsx");
                intent.putExtra("titleText", "港澳通行证");
                break;
            case R.id.rl_visa_renew_answer://查看常见问题
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("contentUrl", "http://www.service-portal.example/home/bmt_webmap/bmt_cjwt");
                intent.putExtra("titleText", "港澳通行证");
                break;
        }
        // Intent stays null only when the tapped view's id matches no case, and then nothing is
        // opened.
        if (intent != null) {
            ((BaseActivity) context).openActivity(intent);
        }
    }

    private void initContext() {
        this.context = this;
    }

    private void initViews() {
        renewLayout = (RelativeLayout) findViewById(R.id.rl_visa_renew);
        renewNonShenzhenLayout = (RelativeLayout) findViewById(R.id.rl_visa_renew_non_shenzhen);
        renewExplainLayout = (RelativeLayout) findViewById(R.id.rl_visa_renew_explain);
        renewAnswerLayout = (RelativeLayout) findViewById(R.id.rl_visa_renew_answer);
    }

    /**
     * Nothing to load: the screen shows fixed rows only.
     */
    private void initData() {

    }

    private void bindListeners() {
        renewLayout.setOnClickListener(this);
        renewNonShenzhenLayout.setOnClickListener(this);
        renewExplainLayout.setOnClickListener(this);
        renewAnswerLayout.setOnClickListener(this);
    }

    /*************
     * 统计相关代码：页面停留时长
     *************/
    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume; both use pageTitle, so the two calls
        // report to one page record.
        MobclickAgent.onPageEnd(pageTitle);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTitle);
        MobclickAgent.onResume(this);
    }
}
