/*
 * Hosts a local web page for the residence declaration and drives the flow from it to a QR scan.
 * The page's script calls addDeclaration through the bridge object. A logged-out user is sent to
 * login, and a user without a phone number goes to the phone form. Otherwise the real-name check
 * runs, and its callback opens the scanner with requestCode. onActivityResult then cuts the
 * address and code out of the scan text, hands them to the info screen and closes this one.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.activity.me.personalinfo.PersonalInfoInputActivity;
import com.quarador.longhuabmt.biz.realnameauth.RealNameAuthManager;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

/**
 * 居住简易申报的主要逻辑代码 1.进入界面后显示申报的网页 2.点击申报按钮，检查登录和手机验证 3.扫码后进入申报信息界面
 */

@SuppressLint({ "SetJavaScriptEnabled" })
public class DeclarationMainActivity extends BaseActivity implements
		View.OnClickListener {

	// This field is package-private because MainChromeClient shows, hides and sets it as the page
	// loads.
	ProgressBar progressBar;

	private Context context;
	private WebView webView;

	private final String className = "com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationMainActivity";

	// This field is package-private: QrScanCallback starts the scanner with it, and
	// onActivityResult only accepts results that carry the same value.
	int requestCode = 0;

	public DeclarationMainActivity() {
		super();
	}

	private void initContext() {
		context = this;
	}

	// 初始化webview
	private void initWebView() {

		// The progress bar is found before loadUrl, so it is already set when the chrome client's
		// first progress callback reads it.
		progressBar = (ProgressBar) findViewById(R.id.pb_load_progress);
		webView = (WebView) findViewById(R.id.wv_main_webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.requestFocusFromTouch();
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new MainChromeClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		// Page script reaches the bridge object under the name JavaScriptFunction1 and calls
		// addDeclaration on it.
		webView.addJavascriptInterface(
				new AddjysbJavaScriptInterface(this),
				"JavaScriptFunction1");
		webView.loadUrl("file:///android_asset/web/index.html");
	}

	private void initExtra() {

	}

	private void initAdditional() {

	}

	@Override
	public void initTitleBar() {
		setTitleText("居住简易申报");
		setLeftText("返回");
		setLeftClickListener(new MainBackListener(this));// 设置返回按钮监听

		showTitleBar();

	}

	@Override
	public void initComponents() {
		initContext();
		initWebView();
		initExtra();
		initAdditional();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_declaration_main;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back walks the web page history first and only leaves the activity when there is no
		// earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * 由扫码按钮调用，判断是否验证手机以后再扫描，验证了扫描，否则提升验证并启动验证界面
	 */
	final void checkPhoneThenScan() {

		// An empty or missing stored phone number counts as unverified, so the scan is not
		// offered.
		if (TextUtils.isEmpty(UserInfoUtils.getPhoneNum(context))) {// 手机为未验证状态，2代表手机

			ToastUtils.show(context, "请先完善手机号验证");

			Intent intent = new Intent(context, PersonalInfoInputActivity.class);
			intent.putExtra("modifyType", 2);// 2为手机号
			openActivity(intent);
		} else {
			new RealNameAuthManager().checkRealNameAuth(this, className,
					new QrScanCallback(this));
		}
	}

	// 扫码结果操作
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {

			Intent intent = new Intent(DeclarationMainActivity.this,
					DeclarationInfoActivity.class);
			String qrData = data.getStringExtra("QRCodeResult");
			// The text must be at least 20 characters long and hold the three labels in the order
			// address, code, phone. Anything else is rejected with a toast, and this screen stays
			// open.
			if (qrData.length() >= 20 && qrData.contains("房屋地址：")
					&& qrData.contains("房屋编码：")
					&& qrData.contains("联系电话：")
					&& qrData.indexOf("房屋地址：") < qrData.indexOf("房屋编码：")
					&& qrData.indexOf("房屋编码：") < qrData.indexOf("联系电话：")) {
				// Each label is five characters long, hence the +5. For "房屋地址：A路1号 房屋编码：H001
				// 联系电话：..." this gives address "A路1号" and code "H001" after trimming.
				String address = qrData.substring(
						qrData.indexOf("房屋地址：") + 5, qrData.indexOf("房屋编码："))
						.trim();
				String code = qrData.substring(qrData.indexOf("房屋编码：") + 5,
						qrData.indexOf("联系电话：")).trim();

				intent.putExtra("houseAddress", address);// 扫描到的地址
				intent.putExtra("houseCode", code);// 扫描到的编码
				openActivity(intent);
				// Because this screen is finished here, going back from the info screen does not
				// return to this web page.
				finish();
			} else {

				ToastUtils.show(this, "请确认您扫描的是房屋二维码！");
			}
		}
	}

	public static class AddjysbJavaScriptInterface {

		final DeclarationMainActivity activity;

		public AddjysbJavaScriptInterface(DeclarationMainActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void addDeclaration() {
			// Login state is read from the global flag in AppConfig.
			if (AppConfig.isLogin) {
				activity.checkPhoneThenScan();
			} else {
				activity.openActivity(new Intent(activity, LoginActivity.class));
			}
		}
	}
}
