/*
 * Runs the "me" tab: the user header, sign-in, order and coin counts, and entries for profile,
 * real-name check, account binding, cache, help, sharing, about, settings, orders and logout.
 * initData takes the host activity as context, looks up the views and routes clicks to onClick,
 * which checks AppConfig.isLogin and opens either the target or a login screen. onResume updates
 * the update badge. When the user is logged in, it reloads the order and coin counts and redraws
 * the profile if AppConfig.isUserInfoUpdated is set. Requests go through OrderApi and AccountBiz
 * with Me* callbacks that hold this fragment. onActivityResult turns result codes into state that
 * the UI then shows.
 */
package com.quarador.longhuabmt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.PrefUtils;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.me.HelpResponseActivity;
import com.quarador.longhuabmt.activity.me.MyOrderActivity;
import com.quarador.longhuabmt.activity.me.SettingActivity;
import com.quarador.longhuabmt.activity.me.SharedAppActivity;
import com.quarador.longhuabmt.activity.me.ThirdPlatformBindActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.activity.me.personalinfo.PersonalInfoActivity;
import com.quarador.longhuabmt.activity.me.personalinfo.PersonalInfoInputActivity;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.biz.account.AccountBiz;
import com.quarador.longhuabmt.biz.realnameauth.RealNameAuthManager;
import com.quarador.longhuabmt.biz.order.OrderApi;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.quarador.longhuabmt.views.CircleImageView;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MeFragment extends BaseFragment implements View.OnClickListener {
	private final String moduleTitle = "我的模块";

	Context context;

	TextView nicknameText;
	LinearLayout signLayout;
	TextView orderCountText;
	TextView myCoinText;
	/**
	 * needLogin holds the inverse of AppConfig.isLogin and is written in onResume and
	 * onActivityResult.
	 */
	boolean needLogin;
	TextView signInText;
	CircleImageView avatarImage;
	Button logoutButton;
	ImageView signInIcon;

	private LinearLayout userInfoLayout;
	private RelativeLayout realnameAuthLayout;
	private RelativeLayout accountBindingLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout helpResponseLayout;
	private RelativeLayout shareFriendLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout marketLayout;
	private ImageView redPointIcon;

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		initContext();
		findViews();
		setListeners();
	}

	private void initContext() {
		// This context is used for dialogs, intents, preferences and stored user data, so it must
		// be set before any other step.
		context = getBaseActivity();
	}

	private void findViews() {
		userInfoLayout = (LinearLayout) getRootView().findViewById(
				R.id.ll_user_info);
		avatarImage = (CircleImageView) getRootView().findViewById(
				R.id.iv_personal_avatar);
		nicknameText = (TextView) getRootView().findViewById(
				R.id.tv_personal_nickname);
		logoutButton = (Button) getRootView().findViewById(
				R.id.bt_personal_logout);
		realnameAuthLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_realname_auth);
		accountBindingLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_account_binding);
		clearCacheLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_clear_cache);
		helpResponseLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_help_response);
		shareFriendLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_share_friend);
		aboutLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_about);
		settingLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_general_settting);
		marketLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_personal_market);
		redPointIcon = (ImageView) getRootView().findViewById(
				R.id.iv_mine_red_point);
		orderCountText = (TextView) getRootView().findViewById(
				R.id.tv_order_count);
		signInText = (TextView) getRootView().findViewById(R.id.tv_sign_in);
		signLayout = (LinearLayout) getRootView().findViewById(R.id.ll_sign);
		signInIcon = (ImageView) getRootView().findViewById(R.id.iv_signin);
		myCoinText = (TextView) getRootView().findViewById(R.id.tv_mycoin);
	}

	private void setListeners() {
		userInfoLayout.setOnClickListener(this);
		realnameAuthLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		accountBindingLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		helpResponseLayout.setOnClickListener(this);
		shareFriendLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		marketLayout.setOnClickListener(this);
		signLayout.setOnClickListener(this);
	}

	/**
	 * 检测实名认证状态
	 */
	private void checkRealnameAuth() {
		// The host must be a BaseActivity, or this cast throws ClassCastException.
		// MeRealNameAuthCallback receives the outcome together with this fragment.
		BaseActivity activity = (BaseActivity) getActivity();
		new RealNameAuthManager().checkRealNameAuth(activity,
				"com.quarador.longhuabmt.fragment.MeFragment",
				new MeRealNameAuthCallback(this));
	}

	/**
	 * 刷新用户信息
	 */
	private void refreshUserInfo() {
		// The avatar URL and nickname come from stored user data. An empty URL falls back to the
		// default avatar, and an empty nickname falls back to the please-login string.
		if (!TextUtils.isEmpty(UserInfoUtils.getAvatarUrl(context))) {
			BMTApplication.getInstance().displayImage(
					UserInfoUtils.getAvatarUrl(context), avatarImage);
		} else {
			avatarImage.setImageResource(R.drawable.ic_default_avatar);
		}
		if (!TextUtils.isEmpty(UserInfoUtils.getNickname(context))) {
			nicknameText.setText(UserInfoUtils.getNickname(context));
		} else {
			nicknameText.setText(getString(R.string.please_login));
		}
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_main_mine;
	}

	/** 弹出注销确认对话框 */
	public void showLogoutDialog() {

		// The confirm button is handled by MeLogoutClickListener, which gets this fragment. The
		// fragment itself does not log the user out before confirmation.
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.Theme_AppCompat_Light_Dialog_Alert);
		builder.setTitle("注销");
		builder.setMessage("确定退出登录？");

		builder.setPositiveButton("确定", new MeLogoutClickListener(this));

		builder.setNegativeButton("取消", new MeCancelClickListener(this));

		builder.show();
	}

	/** 弹出清理缓存确认对话框 */
	public void showClearCacheDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.Theme_AppCompat_Light_Dialog_Alert);

		// Nothing is cleared here. Clearing happens only after the user confirms, in
		// MeCacheClearClickListener.
		builder.setMessage("确定清理缓存？")
				.setPositiveButton("确定", new MeCacheClearClickListener(this))
				.setNegativeButton("取消", new MeDismissClickListener(this));

		builder.show();
	}

	/**
	 * 获取未完成订单数量
	 */
	public void loadOrderCount() {
		OrderApi orderApi = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", UserInfoUtils.getUserId(context));
		// The stored user id is sent. The same tag string names both the HTTP task and the
		// request, and MeUnreadCountCallback receives the reply with this fragment.
		orderApi.queryMyOrderGoingCount(
				getHttpTask("com.quarador.longhuabmt.fragment.MeFragment"), params,
				"com.quarador.longhuabmt.fragment.MeFragment",
				new MeUnreadCountCallback(this));
	}

	/**
	 * 签到功能
	 */
	public void signIn() {
		// The progress dialog is shown before the request is sent. Nothing in this method
		// dismisses it, so that is left to MeSignInResultCallback.
		getProgressDialog().setMessage("正在签到");
		getProgressDialog().show();
		AccountBiz accountBiz = new AccountBiz();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", UserInfoUtils.getUserId(context));
		accountBiz.signIn(
				getHttpTask("com.quarador.longhuabmt.fragment.MeFragment.signin"), params,
				"com.quarador.longhuabmt.fragment.MeFragment.signin",
				new MeSignInResultCallback(this));
	}

	/**
	 * showToast is handed to the callback so a silent refresh from onResume() shows no message.
	 */
	public void loadCoin(boolean showToast) {
		AccountBiz accountBiz = new AccountBiz();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", UserInfoUtils.getUserId(context));
		// The ".coin" tag is separate from the ".signin" tag used by signIn().
		accountBiz.queryMyCoin(
				getHttpTask("com.quarador.longhuabmt.fragment.MeFragment.coin"), params,
				"com.quarador.longhuabmt.fragment.MeFragment.coin",
				new MeSignInCallback(this, showToast));
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.ll_user_info:
			// 判断用户是否已经登录
			if (AppConfig.isLogin) {
				// Codes 10101, 10103 and 10105 tell results apart in onActivityResult; 10101 and 10103 are
				// acted on there.
				launchForResult(new Intent(context, PersonalInfoActivity.class),
						10103);
			} else {
				launchForResult(new Intent(context, LoginActivity.class),
						10101);
			}
			break;
		case R.id.ll_sign:
			// 判断用户是否已经登录
			if (AppConfig.isLogin) {
				// The sign-in label also stands for today's signed-in state. Once it reads the
				// signed-in text, a click shows only a toast and sends no request.
				if (signInText.getText().equals("已签到")) {
					ToastUtils.show(context, "您今天已经签到啦，明天再来吧");
				} else {
					signIn();
				}
			} else {
				// This path opens login without a result code; onResume shows the logout button
				// on return from it.
				launchActivity(new Intent(context, LoginActivity.class));
			}
			break;
		case R.id.rl_personal_realname_auth:
			if (AppConfig.isLogin) {
				// A real-name check needs a stored phone number first. With none, the profile
				// input screen opens with modifyType 2 instead.
				if (TextUtils.isEmpty(UserInfoUtils.getPhoneNum(context))) {
					ToastUtils.show(context, "请先完善手机号验证");
					intent = new Intent(context, PersonalInfoInputActivity.class);
					intent.putExtra("modifyType", 2);
					launchActivity(intent);
				} else {
					checkRealnameAuth();
				}
			} else {
				launchForResult(new Intent(context, LoginActivity.class),
						10101);
			}
			break;
		case R.id.rl_personal_market:
			if (AppConfig.isLogin) {
				// Both targets open through launchActivity, so no result code reaches
				// onActivityResult.
				launchActivity(new Intent(context, MyOrderActivity.class));
			} else {
				launchActivity(new Intent(context, LoginActivity.class));
			}
			break;
		case R.id.rl_personal_account_binding:
			if (AppConfig.isLogin) {
				launchForResult(new Intent(context,
						ThirdPlatformBindActivity.class),
						10105);
			} else {
				launchForResult(new Intent(context, LoginActivity.class),
						10101);
			}
			break;
		case R.id.rl_personal_clear_cache:
			// This entry and the ones below it open without a login check.
			showClearCacheDialog();
			break;
		case R.id.rl_personal_help_response:
			launchActivity(new Intent(context, HelpResponseActivity.class));
			break;
		case R.id.rl_personal_share_friend:
			launchActivity(new Intent(context, SharedAppActivity.class));
			break;
		case R.id.rl_personal_about:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("contentUrl",
					"http://www.service-portal.example/home/bmt_webmap/bmt_aboutus");
			intent.putExtra("titleText", "关于我们");
			launchActivity(intent);
			break;
		case R.id.rl_personal_general_settting:
			launchActivity(new Intent(context, SettingActivity.class));
			break;
		case R.id.bt_personal_logout:
			showLogoutDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The badge follows the stored spHasNewVersion flag each time the tab resumes.
		if (PrefUtils.getBoolean(context, "spHasNewVersion")) {
			redPointIcon.setVisibility(View.VISIBLE);
		} else {
			redPointIcon.setVisibility(View.GONE);
		}
		MobclickAgent.onPageStart(moduleTitle);
		if (AppConfig.isLogin) {
			// Counts are requested again on every resume while the user is logged in.
			// loadCoin(false) keeps that refresh silent.
			loadOrderCount();
			loadCoin(false);
			needLogin = false;
			logoutButton.setVisibility(View.VISIBLE);
			if (AppConfig.isUserInfoUpdated) {
				refreshUserInfo();
				// Clearing the flag limits the redraw to one per change. onActivityResult runs
				// before onResume, so a RESULT_OK return from the profile (code 10103) sets the
				// flag there, and it is used here on the same return.
				AppConfig.isUserInfoUpdated = false;
			}
		} else {
			logoutButton.setVisibility(View.GONE);
			needLogin = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(moduleTitle);
	}

	/** 更新UI显示用户信息 */
	public void updateUserInfo(String nickName, String avatar) {
		// An empty avatar shows the default image, and an empty nickname leaves the current text.
		// Any exception is printed and then ignored.
		try {
			if (TextUtils.isEmpty(avatar)) {
				avatarImage.setImageResource(R.drawable.ic_default_avatar);
			} else {
				BMTApplication.getInstance().displayImage(
						UserInfoUtils.getAvatarUrl(context), avatarImage);
			}
			if (!TextUtils.isEmpty(nickName)) {
				nicknameText.setText(nickName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from login or the profile updates state; other codes and cancels
		// change nothing.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 10101) {
				// After a successful login (10101), the logout button is shown at once.
				needLogin = false;
				logoutButton.setVisibility(View.VISIBLE);
			} else if (requestCode == 10103) {
				// the profile changed: onResume redraws it
				AppConfig.isUserInfoUpdated = true;
			}
		}
	}
}
