/*
 * Signs a user in with phone number and password or through QQ, Weibo or WeChat, and links to
 * registration and password reset. Phone login validates and encrypts the inputs in
 * collectLoginParams and sends them through LoginBiz to LoginCallback. Third-party login sets
 * isThirdPartyLogin and thirdPlatformType, then authorize starts the platform flow with
 * ThirdPlatformLoginCallback; loginWithThirdPlatform, getThirdPlatformUserInfo and
 * registerWithThirdPlatform are later steps, each with its own callback. One LoginBiz, created on
 * first use, also receives activity results for any request code other than registration's 1001.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.bean.account.ThirdPlatformUserInfoBean;
import com.quarador.longhuabmt.biz.account.AccountBiz;
import com.quarador.longhuabmt.biz.account.AccountCallback;
import com.quarador.longhuabmt.biz.login.LoginBiz;
import com.quarador.longhuabmt.biz.login.LoginResultCallback;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;
import com.quarador.longhuabmt.biz.login.thirdplatform.ThirdPlatformUserInfoCallback;
import com.quarador.longhuabmt.biz.register.RegisterCallback;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.ValidateUtils;
import com.quarador.longhuabmt.views.ClearEditText;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private final String title = "登录页";
	private EditText phoneEdit;
	private EditText passwordEdit;

	private TextView registerText;
	private TextView forgetPasswordText;

	private ImageButton wechatButton;
	private ImageButton qqButton;
	private ImageButton sinaButton;

	private Button loginButton;

	/**
	 * Created on first use by authorize, loginByParams, loginWithThirdPlatform or
	 * registerWithThirdPlatform and then reused; onActivityResult skips forwarding while it is
	 * still null.
	 */
	LoginBiz loginBiz;

	Context context;

	/**
	 * 标记登录方式
	 */
	boolean isThirdPartyLogin;
	// 0: QQ, 1: 微博, 2: 微信
	int thirdPlatformType;
	ThirdPlatformLoginBean thirdPlatformLogin;

	private RegisterCallback registerCallback;

	private ThirdPlatformUserInfoCallback thirdPlatformCallback;
	private LoginResultCallback loginCallback;
	public AccountCallback userInfoCallback;
	ThirdPlatformCallback authCallback;

	@Override
	public void initTitleBar() {
		setTitleText("登录");
		setLeftText("返回");
		setLeftClickListener(new LoginClickListener(this));
		showTitleBar();
	}

	@Override
	public void initComponents() {
		initContext();
		bindViews();
		fillSavedPhone();
		bindClickListeners();
	}

	/**
	 * Callbacks are created in the constructor so they already exist before initComponents runs and
	 * before any click.
	 */
	public LoginActivity() {
		registerCallback = new LoginRegisterCallback(this);
		thirdPlatformCallback = new ThirdPlatformInfoCallback(this);
		loginCallback = new LoginCallback(this);
		userInfoCallback = new UserInfoCallback(this);
		authCallback=new ThirdPlatformLoginCallback(this);
	}

	private void initContext() {
		context = this;
	}

	private void bindViews() {
		// The phone field is cast to ClearEditText but stored as EditText, so only EditText
		// methods are used on it here.
		phoneEdit = (ClearEditText) findViewById(R.id.et_login_phone);
		passwordEdit = (EditText) findViewById(R.id.et_login_password);
		registerText = (TextView) findViewById(R.id.tv_register);
		forgetPasswordText = (TextView) findViewById(R.id.tv_forget_password);
		wechatButton = (ImageButton) findViewById(R.id.ib_login_wechat);
		qqButton = (ImageButton) findViewById(R.id.ib_login_qq);
		sinaButton = (ImageButton) findViewById(R.id.ib_login_sina);
		loginButton = (Button) findViewById(R.id.bt_login_login);
	}

	private void fillSavedPhone() {
		// TextUtils.isEmpty covers both null and empty, so nothing is appended unless a saved
		// number exists.
		if (!TextUtils.isEmpty(AppConfig.phoneNumber)) {
			phoneEdit.append(AppConfig.phoneNumber);
		}
	}

	private void bindClickListeners() {
		registerText.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);

		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);

		loginButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001 is the request code used when opening RegisterActivity; its result fills phone and
		// password from the phonenumber and password extras, and a null data Intent changes
		// nothing.
		if (requestCode == 1001) {
			if (data != null) {

				phoneEdit.setText(data.getStringExtra("phonenumber"));
				passwordEdit.setText(data.getStringExtra("password"));
			}
		} else {
			// Results for every other request code go to loginBiz, or are dropped while it is
			// null.
			if (loginBiz != null) {
				loginBiz.onActivityResult(this, requestCode, resultCode, data);
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_forget_password:
			openActivity(new Intent(this, ForgotPasswordActivity.class));
			break;
		case R.id.tv_register:
			Intent intent = new Intent(this, RegisterActivity.class);
			startPageForResult(intent, 1001);
			break;
		case R.id.bt_login_login:
			// Phone login clears the third-party flag first, and only a non-null map from
			// collectLoginParams leads to a request and the LoginByPhone event.
			isThirdPartyLogin = false;
			HashMap<String, String> loginParams = collectLoginParams();
			if (loginParams != null) {
				loginByParams(getRequester(LoginActivity.class.getName()),
						loginParams, LoginActivity.class.getName());
				MobclickAgent.onEvent(this, "LoginByPhone");//统计登录量
			}
			break;
		case R.id.ib_login_wechat:
			isThirdPartyLogin = true;
			thirdPlatformType = 2;
			authorize(thirdPlatformType);
			MobclickAgent.onEvent(this, "LoginByWechat");//统计微信登录量
			break;
		case R.id.ib_login_qq:
			isThirdPartyLogin = true;
			thirdPlatformType = 0;
			authorize(thirdPlatformType);
			MobclickAgent.onEvent(this, "LoginByTencent");//统计qq登录量
			break;
		case R.id.ib_login_sina:
			isThirdPartyLogin = true;
			thirdPlatformType = 1;
			authorize(thirdPlatformType);
			MobclickAgent.onEvent(this, "LoginByWeibo");//统计新浪登录量
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the handling dialog before the platform flow starts; authCallback receives the outcome
	 * of LoginBiz.startThirdPlatformLogin.
	 */
	public void authorize(int platformType) {
		getProgressDialog().setMessage(getString(R.string.handling));
		getProgressDialog().show();
		if (loginBiz == null) {
			loginBiz = new LoginBiz();
		}
		loginBiz.startThirdPlatformLogin(this, platformType, authCallback);
	}

	/**
	 * 根据登录参数登录
	 * 
	 * @param httpHelper
	 * @param params
	 * @param tag
	 */
	public void loginByParams(HttpRequester httpHelper,
			Map<String, String> params, String tag) {
		if (loginBiz == null) {
			loginBiz = new LoginBiz();
		}
		// The request goes out before the dialog is shown, and loginCallback receives the result.
		loginBiz.loginByPhoneNumber(httpHelper, params, tag, loginCallback);
		getProgressDialog().setMessage(getString(R.string.logining));
		getProgressDialog().show();
	}

	/**
	 * 使用第三方平台账号登录我们自己的服务器
	 * 
	 * @param bean
	 *            第三方登录信息
	 * @param type
	 *            第三方平台类型
	 */
	void loginWithThirdPlatform(ThirdPlatformLoginBean bean, int type) {
		// Sends the platform user id, the numeric platform type as a string (type 2 becomes "2")
		// and appType 1.
		Map<String, String> map = new HashMap<String, String>();
		map.put("thirdPlatformId", bean.getUserId());
		map.put("thirdPlatformType", String.valueOf(type));
		map.put("appType", "1");
		if (loginBiz == null) {
			loginBiz = new LoginBiz();
		}

		loginBiz.loginByThirdPlatform(getRequester(LoginActivity.class.getName()), map,
				LoginActivity.class.getName(), loginCallback);

		// Only the message is changed here; show is not called, so the dialog is visible only if
		// it is already showing.
		getProgressDialog().setMessage(getString(R.string.logining));
	}

	/**
	 * 从第三方平台登录之后，注册到我们自己的服务器
	 * 
	 * @param bean
	 *            用户个人信息
	 * @param type
	 *            第三方平台类型
	 */
	void registerWithThirdPlatform(ThirdPlatformUserInfoBean bean,
			int type) {
		// Registers with the platform open id plus the nickname and avatar URL from the profile;
		// registerCallback receives the result.
		Map<String, String> map = new HashMap<String, String>();
		map.put("thirdPlatformId", bean.getOpenId());
		map.put("thirdPlatformType", String.valueOf(type));
		map.put("userNickname", bean.getNickname());
		map.put("userAvatar", bean.getAvatarUrl());
		map.put("appType", "1");
		if (loginBiz == null) {
			loginBiz = new LoginBiz();
		}

		loginBiz.registerByThirdPlatform(getRequester(LoginActivity.class.getName()), map,
				LoginActivity.class.getName(), registerCallback);

		getProgressDialog().setMessage(getString(R.string.registering_account));
		getProgressDialog().show();
	}

	/**
	 * 登录第三方之后，获取第三方平台用户个人信息
	 * 
	 * @param bean
	 *            第三方登录信息
	 * @param platformType
	 *            第三方登录类型
	 */
	final void getThirdPlatformUserInfo(ThirdPlatformLoginBean bean,
			int platformType) {
		// Types 0, 1 and 2 all set the same getting-user-info message; any other type keeps the
		// previous message, and the dialog is shown either way.
		switch (platformType) {
		case 0:
			getProgressDialog().setMessage(getString(R.string.getting_user_info));
			break;
		case 1:
			getProgressDialog().setMessage(getString(R.string.getting_user_info));
			break;
		case 2:
			getProgressDialog().setMessage(getString(R.string.getting_user_info));
			break;
		default:
			break;
		}
		getProgressDialog().show();
		// Unlike the other request methods this does not create loginBiz, so it must run after
		// authorize or another method has created it, or a NullPointerException follows.
		loginBiz.requestThirdPlatformUserInfo(bean, thirdPlatformCallback);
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

	/**
	 * 收集输入的登录参数
	 * 
	 * @return 如果没差错，返回登录参数HashMap
	 */
	public HashMap<String, String> collectLoginParams() {
		// Both phone and password are trimmed here, so surrounding spaces are neither validated
		// nor sent.
		String phone = phoneEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();

		// Stays null on any validation failure; onClick treats null as do not send.
		HashMap<String, String> params = null;

		// The first failing field gets an error and the method returns at once, so a bad phone
		// hides any password error.
		if (TextUtils.isEmpty(phone) || !ValidateUtils.isValidPhone(phone)) {
			phoneEdit.setError(getResources().getString(R.string.phone_wrong));
			return params;
		}

		if (TextUtils.isEmpty(password)
				|| ValidateUtils.isShorterThan(password, 6)) {
			passwordEdit.setError("密码长度不能少于6位");
			return params;
		}
		// Index 0 of the encrypted pair becomes password and index 1 becomes keywords, the same
		// fields the reset request uses.
		String[] pwd = SecurityUtil.encryptWithRandomKey(password);

		params = new HashMap<String, String>();
		params.put("phoneNum", phone);
		params.put("password", pwd[0]);
		params.put("keywords", pwd[1]);
		params.put("appType", "1");

		return params;
	}

	/**
	 * The user id and appType are sent through AccountBiz.fetchUserInfo, and the response goes to
	 * userInfoCallback.
	 */
	public void loadUserInfo(String userid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", userid);
		map.put("appType", "1");
		AccountBiz biz = new AccountBiz();
		biz.fetchUserInfo(
				getRequester(LoginActivity.class.getName()),
				map,
				LoginActivity.class.getName(),
				userInfoCallback);
	}
}
