/*
 * Shows the user agreement that comes before the real-name check. The title bar gets a back
 * handler, and the agree button gets RealnameAuthAgreeNextListener, which reads agreementCheckBox
 * to choose between moving on to RealNameAuthActivity and showing a toast. onResume and onPause
 * report the page and the session to Umeng under a fixed page name.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.widget.Button;
import android.widget.CheckBox;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户协议
 */
public class RealnameAuthAgreeActivity extends BaseActivity {
    private Button agreeButton;
    /**
     * This field is package-private rather than private because RealnameAuthAgreeNextListener
     * reads its checked state directly.
     */
    CheckBox agreementCheckBox;
    private final String pageName = "RealnameAuthAgreeActivity";

    @Override
    public void initTitleBar() {
        setTitleText("实名认证");
        setLeftText("返回");
        setLeftClickListener(new RealnameAuthAgreeBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        initData();
        // findViews must run before setupListeners, which attaches a listener to agreeButton.
        findViews();
        setupViews();
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_auth_agree;
    }

    private void initData() {

    }

    private void findViews() {
        agreeButton = (Button) findViewById(R.id.bt_auth_agree);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_auth_agreement);
    }

    private void setupViews() {

    }

    private void setupListeners() {
        agreeButton.setOnClickListener(new RealnameAuthAgreeNextListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }
}
