/*
 * Edits one profile field, chosen by the modifyType extra: 1 for nickname, 2 for phone number.
 * Phone mode shows a verification-code row, limits input to 11 digits, and listens for incoming
 * SMS to fill the code. Requesting a code starts a 60-second button countdown on a background
 * thread. Saving validates the input and posts it with the code through AccountBiz, and
 * ModifyInfoCallback stores the value and returns RESULT_OK to PersonalInfoActivity.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.base.http.HttpRequester;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.account.AccountBiz;
import com.quarador.longhuabmt.biz.register.RegisterManager;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.receiver.SMSReceiver;
import com.quarador.longhuabmt.receiver.callback.SmsCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class PersonalInfoInputActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible fields so the callback and handler classes can read and update them.
     */
    EditText inputEdit;
    Button fetchCodeButton;
    EditText identifyingCodeEdit;
    private LinearLayout identifyingCodeLayout;
    /**
     * Set from the intent extra; -1 when absent, which sets up neither mode and is validated like
     * a nickname on save.
     */
    int modifyType;

    private SMSReceiver smsReceiver;
    /**
     * Guards against a second registration and tells onDestroy whether there is a receiver to
     * unregister.
     */
    private boolean receiverRegistered;

    private HttpRequester requester;

    private final int defaultType = 1;
    /**
     * Remaining seconds, written by the countdown thread and reset to 0 by onDestroy and
     * SendCodeCallback to stop it.
     */
    int countdown;

    private SmsCallback smsCodeCallback = new SmsCodeCallback(this);

    private final String pageName = "修改个人资料";

    private void initData() {
        requester = getRequester("com.quarador.longhuabmt.activity.mine.personalinfo.PersonalInfoInputActivity");
        modifyType = getIntent().getIntExtra("modifyType", -1);
    }

    private void initViews() {
        inputEdit = (EditText)findViewById(R.id.et_personal_info_input);
        identifyingCodeLayout = (LinearLayout)findViewById(R.id.ll_identifying_code);
        identifyingCodeEdit = (EditText)findViewById(R.id.et_reset_identifying_code);
        fetchCodeButton = (Button)findViewById(R.id.bt_reset_identifying_code);
    }

    private void setupInputMode() {
        // Phone mode: numeric keyboard, an 11-character cap, prefilled with AppConfig.phoneNumber
        // when set, and the SMS receiver started.
        if (modifyType == 2) {
            identifyingCodeLayout.setVisibility(View.VISIBLE);
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(11)
            });
            if(!TextUtils.isEmpty(AppConfig.phoneNumber)) {
                inputEdit.append(AppConfig.phoneNumber);
            }
            registerSmsReceiver();

        }else if (modifyType == 1) {
            inputEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(12)
            });
            if(!TextUtils.isEmpty(UserInfoUtils.getNickname(getBaseContext()))) {
                inputEdit.append(UserInfoUtils.getNickname(getBaseContext()));
            }
        }
    }

    private void bindListeners() {

        fetchCodeButton.setOnClickListener(this);

    }

    /**
     * 注册短息接收器
     */
    private void registerSmsReceiver() {
        if (!receiverRegistered) {
            smsReceiver = new SMSReceiver();
            smsReceiver.setCallback(smsCodeCallback);
            IntentFilter filter = new IntentFilter();
            // Listens for the system SMS-received broadcast; SMSReceiver hands codes to
            // SmsCodeCallback.
            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Created as a field initializer on the activity's thread, so countdown ticks update the
     * button on that thread.
     */
    Handler countdownHandler = new CountdownHandler(this);

    /**
     * 请求发送验证码
     */
    private void requestVerifyCode() {
        String phoneNum = inputEdit.getText().toString().trim();
        // Only exactly 11 characters pass; a 10-digit entry, for example, shows the phone error
        // and starts nothing.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            inputEdit.setError(getResources().getString(R.string.phone_wrong));
        } else {
            // The button is disabled and the countdown started before the request, so repeat taps
            // are blocked; SendCodeCallback re-enables it if sending fails.
            fetchCodeButton.setEnabled(false);
            new Thread(new CountdownRunnable(this)).start();
            RegisterManager registerManager = new RegisterManager();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("phoneNum", phoneNum);
            map.put("appType", "1");
            registerManager.requestVerifyCode(
                    requester,
                    map,
                    "com.quarador.longhuabmt.activity.mine.personalinfo.PersonalInfoInputActivity",
                    new SendCodeCallback(this));
        }
    }

    @Override
    public void initTitleBar() {
        setLeftClickListener(new InputBackClickListener(this));
        setRightClickListener(new SubmitClickListener(this));
        setTitleRes(R.string.personal_info);
        setRightText(R.string.save);
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // setupInputMode needs both modifyType from initData and the views from initViews.
        initData();
        initViews();
        setupInputMode();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info_input;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_reset_identifying_code:
                requestVerifyCode();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop at its next check once the activity is gone.
        countdown = 0;
        // Unregisters only when phone mode registered a receiver.
        if (receiverRegistered) {
            unregisterReceiver(smsReceiver);
        }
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

    /**
     * Called from SubmitClickListener on the title bar's save button.
     */
    protected void submitModify() {
        String content = inputEdit.getText().toString().trim();
        String verificationCodeStr = identifyingCodeEdit.getText().toString().trim();

        // Phone mode needs 11 characters and a non-empty code; other modes only need non-empty
        // text.
        if(modifyType == 2) {
            if (TextUtils.isEmpty(content) || content.length() != 11) {
                inputEdit.setError(getResources().getString(R.string.phone_wrong));
                return;
            }
            if (TextUtils.isEmpty(verificationCodeStr)) {
                identifyingCodeEdit.setError(getResources().getString(R.string.identifying_code_wrong));
                return;
            }
        }else {
            if(TextUtils.isEmpty(content)) {
                inputEdit.setError(getResources().getString(R.string.phone_wrong));
                return;
            }
        }

        final ProgressDialog dialog = getProgressDialog();
        dialog.show();
        dialog.setMessage("正在修改用户信息...");

        AccountBiz accountBiz = new AccountBiz();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", UserInfoUtils.getUserId(
                getBaseContext()));
        map.put("modifyType", String.valueOf(modifyType));
        map.put("modifyContent", content);
        // verifyCode is always sent, and it is empty outside phone mode.
        map.put("verifyCode", verificationCodeStr);
        map.put("appType", "1");
        accountBiz.modifyUserInfo(requester,
                map, "com.quarador.longhuabmt.activity.mine.personalinfo.PersonalInfoInputActivity",
                new ModifyInfoCallback(this, dialog));
    }
}
