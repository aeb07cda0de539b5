/*
 * Collects a sender's details for an EMS door-to-door pickup and submits them. initComponents
 * finds the form views and binds the submit button to EmsCollectCommitListener, which calls
 * submitCollect. That method checks login, validates the fields, maps the radio buttons to code
 * strings, shows a progress dialog and sends the request through AgreementRepository.
 * EmsCollectSubmitCallback dismisses that dialog on either outcome; the user cannot cancel it.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.collect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.base.http.HttpRequester;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.biz.c.AgreementRepository;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * EMS上门收件
 */
public class EmsCollectActivity extends BaseActivity {

    Context context;
    private final String pageTitle = "EMS上门收件";

    private HttpRequester requester;

    // 邮寄类型
    private RadioButton fileRadio;
    private RadioButton goodsRadio;
    // 寄件人名字
    private EditText sendNameEdit;
    // 寄件人手机
    private EditText sendTelEdit;
    // 寄件人地址
    private EditText sendAddressEdit;
    // 寄件数量
    private EditText sendNumberEdit;
    // 寄送范围
    private RadioButton domesticRadio;
    private RadioButton internationalRadio;
    private RadioButton cityRadio;

    // 说明
    private EditText explainEdit;

    // 提交按钮
    private Button commitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ems_collect;
    }

    @Override
    public void initTitleBar() {
        setTitleText("EMS服务");
        setLeftText("返回");
        setLeftClickListener(new EmsCollectBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        initData();
        initView();
        initExtras();
        bindListeners();
    }

    private void initData() {
        context = this;
        // The same class-name string is also passed to requestCollect in submitCollect.
        requester = getRequester("com.quarador.longhuabmt.activity.homeservice.ems.collect.EmsCollectActivity");
    }


    private void initView() {
        fileRadio = (RadioButton) findViewById(R.id.rb_file);
        goodsRadio = (RadioButton) findViewById(R.id.rb_goods);
        sendNameEdit = (EditText) findViewById(R.id.et_send_name);
        sendTelEdit = (EditText) findViewById(R.id.et_send_tel);
        sendAddressEdit = (EditText) findViewById(R.id.et_send_address);
        sendNumberEdit = (EditText) findViewById(R.id.et_send_number);
        domesticRadio = (RadioButton) findViewById(R.id.rb_domestic);
        internationalRadio = (RadioButton) findViewById(R.id.rb_international);
        cityRadio = (RadioButton) findViewById(R.id.rb_city);
        explainEdit = (EditText) findViewById(R.id.et_explain);
        commitButton = (Button) findViewById(R.id.bt_commit);
    }

    private void initExtras() {

    }

    private void bindListeners() {
        commitButton.setOnClickListener(new EmsCollectCommitListener(this));
    }

    final void submitCollect() {

        // 寄件人名字
        String sendName = sendNameEdit.getText().toString().trim();
        // 寄件人手机
        String sendTel = sendTelEdit.getText().toString().trim();
        // 寄件人地址
        String sendAddress = sendAddressEdit.getText().toString().trim();
        // 寄件数量
        String sendNumber = sendNumberEdit.getText().toString().trim();
        // 说明
        String explain = explainEdit.getText().toString().trim();

        String mailType = "0"; // 邮寄类型
        String jwType = "0"; // 寄送范围

        // 先判断是否登录
        if (!AppConfig.isLogin) {
            ToastUtils.show(context, getResources().getString(R.string.please_login));
            Intent intent = new Intent(context, LoginActivity.class);
            this.openActivity(intent);
            return;
        }

        if (TextUtils.isEmpty(sendName)) {
            ToastUtils.show(context, "请输入寄件人名字");
            return;
        }

        // Only the length of the trimmed text is checked. "1380013800" has 10 characters and is
        // rejected; any 11 characters pass, digits or not. Empty input has length 0 and fails here
        // too.
        if (11 != sendTel.length()) {
            ToastUtils.show(context, "请输入寄件人手机");
            return;
        }

        if (TextUtils.isEmpty(sendAddress)) {
            ToastUtils.show(context, "请输入寄件人地址");
            return;
        }

        // Only emptiness is checked; the count is sent as typed text without parsing.
        if (TextUtils.isEmpty(sendNumber)) {
            ToastUtils.show(context, "请输入寄件数量");
            return;
        }



        // Every state other than file being checked sends "1", including goods checked or nothing
        // checked.
        mailType = fileRadio.isChecked() ? "0" : "1";

        // If no range button is checked, jwType keeps its initial "0", the same value as domestic.
        if (domesticRadio.isChecked()) {
            jwType = "0";
        } else if (internationalRadio.isChecked()) {
            jwType = "1";
        } else if (cityRadio.isChecked()) {
            jwType = "2";
        }

        // 提交数据
        HashMap<String, String> params = new HashMap<>();
        // The explanation ("yysm") is the only field sent without validation and may be an empty
        // string.
        params.put("userId", UserInfoUtils.getUserId(context));
        params.put("jjrxm",sendName);
        params.put("jjrdh", sendTel);
        params.put("jjrdz",sendAddress);
        params.put("sl",sendNumber);
        params.put("yysm",explain);
        params.put("yjlx",mailType);
        params.put("jw",jwType);

        ProgressDialog dialog = getProgressDialog();
        dialog.setMessage("正在提交...");
        // It cannot be cancelled, so it stays up until EmsCollectSubmitCallback dismisses it on
        // success or failure.
        dialog.setCancelable(false);
        dialog.show();

        // A new AgreementRepository is made for each submission. The callback keeps both this
        // activity and the dialog so it can close the dialog and report back.
        new AgreementRepository().requestCollect(requester, params, "com.quarador.longhuabmt.activity.homeservice.ems.collect.EmsCollectActivity", new EmsCollectSubmitCallback(this, dialog));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EMS上门收件");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EMS上门收件");
        MobclickAgent.onResume(this);
    }
}
