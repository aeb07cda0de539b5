/*
 * Runs the phone-number sign-up screen. It binds the form, prefills the phone from AppConfig and
 * listens for SMS to fill the code. Fetching a code starts a 60-second background countdown shown
 * on the fetch button. Registration validates the form and sends an encrypted password. The
 * countdown lives in the instance field countdown, while the button and handler are static so the
 * handler and code callback can reach them.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.http.HttpRequester;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.register.RegisterCallback;
import com.quarador.longhuabmt.biz.register.RegisterManager;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.receiver.SMSReceiver;
import com.quarador.longhuabmt.receiver.callback.SmsCallback;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.ValidateUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the click listener for the register and fetch-code buttons, dispatching by view id.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
   
    // 获取验证码按钮,这里用静态变量,因为要在Handler中使用
    static Button fetchCodeButton;
    /**
     * Built when the class loads, so the no-arg Handler constructor ties it to the looper of the
     * thread that first loads this class, and ticks posted from the countdown thread run there.
     */
    static Handler countdownHandler = new RegisterCountdownHandler();
    /**
     * Page name reported to the analytics page start and end calls in onResume and onPause.
     */
    private final String pageTitle = "注册界面";
    // 验证码倒计时
    int countdown;
    private Button registerButton;
    EditText passwordEdit;
    private EditText repeatPasswordEdit;
    // 手机号和验证码
    EditText mPhoneEdit;
    EditText mCodeEdit;
    // 为了注销SMS消息接收器
    private SMSReceiver smsReceiver;
    /**
     * Keeps registerSmsReceiver from registering twice and keeps onDestroy from unregistering a
     * receiver that was never registered.
     */
    private boolean receiverRegistered;

    /**
     * 提交注册信息
     */
    public void registerAccount(
        HttpRequester requester,
        Map<String, String> params,
        String tag) {
        RegisterManager manager = new RegisterManager();
        // 根据http请求结果回调
        manager.requestRegister(requester, params, tag, accountCallback);
        // The dialog is shown right after the request is issued; accountCallback closes it on both
        // success and error.
        getProgressDialog().setMessage(getString(R.string.registering_account));
        getProgressDialog().show();
    }

    @Override
    public void initTitleBar() {
        setTitleText("注册");
        setLeftText("返回");
        setLeftClickListener(new RegisterClickListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Views must be bound before initPhoneAndSms writes the phone field and before listeners
        // are attached to the buttons.
        initData();
        bindViews();
        initPhoneAndSms();
        bindClickListeners();
    }

    private void initData() {

    }

    private void bindViews() {
        mPhoneEdit = (EditText)findViewById(R.id.et_regist_phone);
        mCodeEdit = (EditText)findViewById(R.id.et_regist_identifying_code);
        passwordEdit = (EditText)findViewById(R.id.et_regist_password);
        repeatPasswordEdit =
            (EditText)findViewById(R.id.et_repeat_regist_password);
        registerButton = (Button)findViewById(R.id.bt_regist_regist);
        fetchCodeButton = (Button)findViewById(R.id.bt_regist_fetch_verify_code);

    }

    /**
     * 初始化电话和短信接收
     */
    private void initPhoneAndSms() {
        String phone = AppConfig.phoneNumber;
        if (!TextUtils.isEmpty(phone)) {
            // append instead of setText leaves the cursor after the prefilled number.
            mPhoneEdit.append(phone);
        }
        // Registered during component setup and undone in onDestroy.
        registerSmsReceiver();
    }

    private void bindClickListeners() {
        registerButton.setOnClickListener(this);
        fetchCodeButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        // 获取验证码
            case R.id.bt_regist_fetch_verify_code:
                fetchVerifyCode();
                break;
            // 注册按钮
            case R.id.bt_regist_regist:
                attemptRegister();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void fetchVerifyCode() {
        // 1.获取手机号并进行有效性的判断
        String phone = mPhoneEdit.getText().toString().trim();
        boolean phoneAvailable ;
        // The phone must be non-empty, exactly 11 characters long and accepted by
        // ValidateUtils.isValidPhone; a 10-digit entry, for example, fails the length check.
        phoneAvailable= !TextUtils.isEmpty(phone)&& phone.length() == 11&&ValidateUtils.isValidPhone(phone);
        if (phoneAvailable) {
            // 开启线程倒计时
            fetchCodeButton.setEnabled(false);
            // The countdown starts before the request is sent, so it runs while the request is
            // pending; RegisterCodeCallback.onError zeroes it on failure.
            new Thread(new RegisterCountdownTask(this)).start();
            RegisterManager manager = new RegisterManager();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("phoneNum", phone);
            params.put("appType", "1");
            // The same string is passed to getRequester and as the request tag.
            HttpRequester requester =
                getRequester("com.quarador.longhuabmt.activity.mine.login.RegisterActivity");
            manager.requestVerifyCode(
                requester,
                params,
                "com.quarador.longhuabmt.activity.mine.login.RegisterActivity",
                new RegisterCodeCallback(this));
        }
        else {
            // An invalid phone gives only an inline error, with no request and no countdown.
            mPhoneEdit.setError(getResources().getString(R.string.phone_wrong));
        }
    }

    /**
     * 注册SMS消息接收器
     */
    private void registerSmsReceiver() {
        if (!receiverRegistered) {
            smsReceiver = new SMSReceiver();
            smsReceiver.setCallback(smsListener);
            IntentFilter filter = new IntentFilter();
            // Listens for the system SMS_RECEIVED broadcast; smsListener is the receiver's
            // callback, so codes it reports end up in mCodeEdit.
            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 如果倒计时还没结束,应该结束线程,否则Handler会持有对象引用导致内存泄露
        // 这里只是简单用计数结束,线程在tryCatch中还会再运行1s
        countdown = 0;
        // Skipped when nothing was registered, since unregisterReceiver throws
        // IllegalArgumentException for an unknown receiver.
        if (receiverRegistered) {
            unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Field initializers run at construction, before any lifecycle method, so both listeners exist
     * before registerSmsReceiver and registerAccount use them.
     */
    private SmsCallback smsListener = new RegisterSmsListener(this);

    private RegisterCallback accountCallback = new RegisterAccountCallback(this);

    /**
     * Checks the phone, then the code, then the password, then the repeat, and stops at the first
     * failure with an inline error. It encrypts and submits only when all pass and both passwords
     * match.
     */
    public void attemptRegister() {
        String phone = mPhoneEdit.getText().toString().trim();
        String verifyCode = mCodeEdit.getText().toString().trim();
        String rawPassword = passwordEdit.getText().toString();
        String repeatPassword = repeatPasswordEdit.getText().toString();

        boolean available;
        // 1.手机号判断
        available = !TextUtils.isEmpty(phone) && ValidateUtils.isValidPhone(phone);
        if (available) {
            // 2.验证码
            available =
                !TextUtils.isEmpty(verifyCode)
                    && ValidateUtils.hasLength(verifyCode, 4);
            if (available) {
                // 3.密码验证
                // 第一次密码
                available =
                    !TextUtils.isEmpty(rawPassword)
                        && !ValidateUtils.isShorterThan(rawPassword, 6);
                if (available) {
                    // 第二次密码
                    available =
                        !TextUtils.isEmpty(repeatPassword)
                            && !ValidateUtils.isShorterThan(repeatPassword, 6);
                    if (available) {
                        // 判断两次密码是否相同
                        if (!rawPassword.equals(repeatPassword)) {
                            // A mismatch only shows a toast; no field error is set and nothing is
                            // sent.
                            ToastUtils.show(getBaseContext(), "密码不一致");

                        }
                        else {
                            // Element 0 is sent as password and element 1 as keywords, so the
                            // array needs at least two entries.
                            String[] pwdResult =
                                SecurityUtil.encryptWithRandomKey(rawPassword);
                            Map<String, String> params =
                                new HashMap<String, String>();
                            params.put("phoneNum", phone);
                            params.put("verifyCode", verifyCode);
                            params.put("password", pwdResult[0]);
                            params.put("keywords", pwdResult[1]);
                            params.put("appType", "1");

                            HttpRequester requester =
                                getRequester("com.quarador.longhuabmt.activity.mine.login.RegisterActivity");
                            registerAccount(
                                requester,
                                params,
                                "com.quarador.longhuabmt.activity.mine.login.RegisterActivity");
                        }

                    }
                    else {
                        repeatPasswordEdit.setError("密码长度不能少于6位");

                    }
                }
                else {
                    passwordEdit.setError("密码长度不能少于6位");

                }
            }
            else {
                mCodeEdit.setError(getResources().getString(
                    R.string.identifying_code_wrong));

            }
        }
        else {
            mPhoneEdit.setError(getResources()
                .getString(R.string.phone_wrong));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // umeng时长统计
        MobclickAgent.onPageEnd(pageTitle);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // umeng时长统计
        MobclickAgent.onPageStart(pageTitle);
        MobclickAgent.onResume(this);
    }

}
