/*
 * Screen that checks the user's home account password. It shows the stored phone number and offers
 * two actions: asking the server to send the password to that phone, or verifying a typed
 * password. Both actions show a progress dialog. The dialog is closed by GbsqPasswordFetchCallback
 * or GbsqPasswordVerifyCallback, which read the activity's context field.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.community.AccountApi;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

import java.util.HashMap;
import java.util.Map;

public class GbsqCheckPwdActivity extends BaseActivity implements View.OnClickListener {
    private final String className = "com.quarador.honghuabmt.activity.community.homeaccount.GbsqCheckPwdActivity";
    private Button loginButton;
    Context context;
    private TextView forgetPasswordView;
    private EditText passwordInput;
    private TextView phoneView;

    @Override
    public void initTitleBar() {
        setTitleText("验证家园网密码");
        setLeftText("返回");
        setLeftClickListener(new GbsqCheckPwdBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // initData must precede showPhone because showPhone reads context, and bindViews must
        // precede it because it writes into phoneView.
        initData();
        bindViews();
        showPhone();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gbsq_check_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:
                requestPassword();
                return;
            case R.id.bt_login_gbsq:
                verifyPassword();
                return;
            default:
                return;
        }
    }

    public void bindViews() {
        this.phoneView = (TextView) findViewById(R.id.tv_phone_number);
        this.passwordInput = (EditText) findViewById(R.id.et_password);
        this.forgetPasswordView = (TextView) findViewById(R.id.tv_forget_password);
        this.loginButton = (Button) findViewById(R.id.bt_login_gbsq);
    }

    public void initData() {
        this.context = this;
    }

    /**
     * The number comes from stored user info, not from user input.
     */
    public void showPhone() {
        this.phoneView.setText(UserInfoUtils.getPhoneNum(this.context));
    }

    public void setListeners() {
        this.forgetPasswordView.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
    }

    /**
     * The phone number is read back from the displayed text, so it is whatever showPhone put
     * there. No empty check is made before sending it as "tel".
     */
    public void requestPassword() {
        getProgressDialog().setMessage("正在获取密码...");
        getProgressDialog().show();
        String phone = this.phoneView.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("tel", phone);
        new AccountApi().requestForgotPassword(getRequester(this.className), params, this.className, new GbsqPasswordFetchCallback(this));
    }

    /**
     * An empty password stops here with a toast, before the dialog is shown or any request is
     * sent.
     */
    public void verifyPassword() {
        String password = this.passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this.context, "请输入密码");
            return;
        }
        getProgressDialog().setMessage("正在验证密码...");
        getProgressDialog().show();
        Map<String, String> params = new HashMap<>();
        // Element 0 of the result is sent as password and element 1 as keywords, so this index
        // order must match what encryptWithRandomKey returns.
        String[] encrypted = SecurityUtil.encryptWithRandomKey(password);
        params.put("gbsqUId", UserInfoUtils.getGbsqUserId(this.context));
        params.put("password", encrypted[0]);
        params.put("keywords", encrypted[1]);
        new AccountApi().requestLoginByPassword(getRequester(this.className), params, this.className, new GbsqPasswordVerifyCallback(this));
    }
}
