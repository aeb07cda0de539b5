/*
 * Resets an account password in two steps: the user asks for an SMS code for an 11-digit phone
 * number, then submits phone, code and a twice-typed password. Asking for a code disables the
 * verify button, starts a countdown thread and sends the request through RegisterManager with
 * ForgotPasswordCodeCallback. An SMS receiver, given ForgotPasswordSmsListener as its callback, is
 * registered in initComponents and unregistered in onDestroy. The reset goes through
 * ResetPasswordManager with the password encrypted under a random key, and ResetPasswordCallback
 * gets the outcome.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.http.HttpRequester;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.resetpassword.ResetPasswordManager;
import com.quarador.longhuabmt.biz.register.RegisterManager;
import com.quarador.longhuabmt.receiver.SMSReceiver;
import com.quarador.longhuabmt.receiver.callback.SmsCallback;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.ValidateUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

	private final String title = "重置密码";
	private EditText phoneEdit;

	EditText verifyEdit;
	private EditText passwordEdit;
	private EditText repeatPasswordEdit;

	int countdown;
	/**
	 * Static, so initViews overwrites it each time a new instance is created and only the latest
	 * instance's button is held.
	 */
	static Button verifyButton;
	private Button resetButton;
	/**
	 * 访问网络获取数据的类
	 */
	private HttpRequester httpHelper;

	Context context;

	/**
	 * Tells onDestroy whether unregisterReceiver is needed; it is never set back to false.
	 */
	private boolean receiverRegistered;

	private SMSReceiver smsReceiver;

	/**
	 * ForgotPasswordCountdownTask posts the seconds left to it; at 0 it re-enables the button.
	 */
	static Handler countdownHandler = new ForgotPasswordCountdownHandler();

	/**
	 * Created at field initialization, so it exists before registerSmsReceiver hands it to the
	 * receiver from initFields.
	 */
	private SmsCallback smsCodeListener = new ForgotPasswordSmsListener(this);

	@Override
	public void initTitleBar() {
		setTitleText(title) ;
		setLeftText("返回") ;
		setLeftClickListener(new ForgotPasswordClickListener(this));
		showTitleBar();
	}

	@Override
	public void initComponents() {

		// initFields runs first so the receiver and httpHelper exist before views are bound, and
		// views must be bound before bindClickListeners uses them.
		initFields();
		initViews();
		initExtra();
		bindClickListeners();
	}

	private void initFields() {
		// The SMS receiver is registered during initComponents, and the flag stops a second registration
		// on the same instance.
		registerSmsReceiver();
		// Held for the reset request; requestVerifyCode asks getRequester for its own requester
		// with the same tag.
		httpHelper = getRequester(
				ForgotPasswordActivity.class.getName());
		context = this;
	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.et_phone_number);
		verifyEdit = (EditText) findViewById(R.id.et_verification);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		verifyButton = (Button) findViewById(R.id.bt_verification);

		repeatPasswordEdit = (EditText) findViewById(R.id.et_repeate_password);
		resetButton = (Button) findViewById(R.id.bt_reset_password);
	}

	private void initExtra() {

	}

	private void bindClickListeners() {
		verifyButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_forgot_password;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_verification:
			requestVerifyCode();
			break;

		case R.id.bt_reset_password:
			resetPassword();
			break;
		}
	}

	private void requestVerifyCode() {
		String phone = phoneEdit.getText().toString().trim();

		// A number is rejected if empty, not exactly 11 characters after trimming, or refused by
		// ValidateUtils.isValidPhone; for example a 10-digit entry sets the error and no code is
		// requested.
		if (TextUtils.isEmpty(phone) || phone.length() != 11
				|| !ValidateUtils.isValidPhone(phone)) {
			phoneEdit.setError(getResources().getString(R.string.phone_wrong));
			return;
		}

		// The button stays disabled until the countdown reaches 0 or the request fails; the timer
		// thread is started before the request.
		verifyButton.setEnabled(false);

		new Thread(new ForgotPasswordCountdownTask(this)).start();

		// The code request carries phoneNum and appType 1, and ForgotPasswordCodeCallback receives
		// its result.
		RegisterManager manager = new RegisterManager();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("phoneNum", phone);
		map.put("appType", "1");

		manager.requestVerifyCode(
				getRequester(ForgotPasswordActivity.class.getName()),
				map,
				ForgotPasswordActivity.class.getName(),
				new ForgotPasswordCodeCallback(this));
	}

	@SuppressLint("InlinedApi")
	private void registerSmsReceiver() {

		if (!receiverRegistered) {

			smsReceiver = new SMSReceiver();
			smsReceiver.setCallback(smsCodeListener);

			IntentFilter filter = new IntentFilter();
			filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);

			registerReceiver(smsReceiver, filter);

			receiverRegistered = true;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// countdown is zeroed first, then the receiver is unregistered only if registerSmsReceiver
		// ran.
		countdown = 0;

		if (receiverRegistered) {
			unregisterReceiver(smsReceiver);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(title);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(title);
		MobclickAgent.onResume(this);
	}

	public void resetPassword() {
		String phone = phoneEdit.getText().toString().trim();
		String code = verifyEdit.getText().toString().trim();
		// Passwords are not trimmed, so leading or trailing spaces count toward the 6-character
		// minimum and the match check.
		String passwordInput = passwordEdit.getText().toString();
		String repeatPassword = repeatPasswordEdit.getText().toString();

		// Checks run in order phone, code, password, repeat and stop at the first failure with the
		// error on that field; unlike requestVerifyCode there is no separate 11-character check.
		if (TextUtils.isEmpty(phone) || !ValidateUtils.isValidPhone(phone)) {
			phoneEdit.setError(getResources().getString(R.string.phone_wrong));
			return;
		}

		if (TextUtils.isEmpty(code) || !ValidateUtils.hasLength(code, 4)) {
			verifyEdit.setError(getResources().getString(
					R.string.identifying_code_wrong));
			return;
		}

		if (TextUtils.isEmpty(passwordInput)
				|| ValidateUtils.isShorterThan(passwordInput, 6)) {
			passwordEdit.setError("密码长度不能少于6位");
			return;
		}

		if (TextUtils.isEmpty(repeatPassword)
				|| ValidateUtils.isShorterThan(repeatPassword, 6)) {
			repeatPasswordEdit.setError("密码长度不能少于6位");
			return;
		}

		// A mismatch only shows a toast, so no request is sent and no field gets an error.
		if (!passwordInput.equals(repeatPassword)) {
			ToastUtils.show(getBaseContext(), "密码不一致");
		} else {

			// encryptWithRandomKey returns two strings: index 0 is sent as password and index 1 as
			// keywords.
			String[] password = SecurityUtil
					.encryptWithRandomKey(passwordInput);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("phoneNum", phone);
			map.put("verifyCode", code);
			map.put("password", password[0]);
			map.put("keywords", password[1]);
			map.put("appType", "1");

			ResetPasswordManager manager = new ResetPasswordManager();
			manager.requestResetPassword(
					httpHelper,
					map,
					ForgotPasswordActivity.class
							.getName(),
					new ResetPasswordCallback(this));
			// The dialog is shown after the request is handed to ResetPasswordManager; nothing in
			// this class hides it.
			getProgressDialog().setMessage("请稍候...");
			getProgressDialog().show();
		}
	}

}
