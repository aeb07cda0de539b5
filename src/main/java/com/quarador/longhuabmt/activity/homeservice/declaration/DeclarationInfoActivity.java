/*
 * Shows the house address and code parsed from a scanned QR code, and submits the code for the
 * logged-in user. initComponents reads the address and code extras and copies them into the text
 * views, and initTitleBar reads the two mode flags and sets the title. A click on the submit
 * button shows a progress dialog and sends either a no-disturb request or a declaration request.
 * The request's callback dismisses the dialog and then either opens the done screen or shows the
 * error.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.disturb.DisturbBiz;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 显示扫描到的房屋信息并提交的界面
 */
public class DeclarationInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private Button submitButton;// 提交
	private TextView addressText;// ”地址“栏
	private String pageTitle = "";// 页面标题

	/**
	 * These fields are package-private so the submit callbacks can forward them to the done
	 * screen.
	 */
	boolean fromAvoidDisturb;
	boolean isAvoidDisturb;
	private TextView codeText;// ”编码“栏
	private String houseCode;// 扫描到的编码
	private String houseAddress;// 扫描到的地址

	// 读取传入的Intent
	private void readIntent() {
		houseAddress = getIntent().getStringExtra("houseAddress");
		houseCode = getIntent().getStringExtra("houseCode");
	}

	// 找到视图
	private void findViews() {
		submitButton = (Button) findViewById(R.id.bt_done);// 提交
		codeText = (TextView) findViewById(R.id.tv_house_code);// ”编码“栏
		addressText = (TextView) findViewById(R.id.tv_house_address);// ”地址“栏
	}

	// 填充视图
	private void fillViews() {
		// A null or empty extra leaves the layout's own text in place.
		if (!TextUtils.isEmpty(houseCode)) {
			codeText.setText(houseCode);
		}
		if (!TextUtils.isEmpty(houseAddress)) {
			addressText.setText(houseAddress);
		}
	}

	// 设置监听器
	private void setListeners() {
		submitButton.setOnClickListener(this);
	}

	// 提交
	private void submit() {
		getProgressDialog().setMessage("正在上传资料...");
		// The dialog stays up until one of the callbacks dismisses it, on success or on error.
		getProgressDialog().show();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", UserInfoUtils.getUserId(this));
		// The house number is taken from the displayed text, not from houseCode, so whatever
		// fillViews left in the view is what gets sent.
		params.put("houseNum", codeText.getText().toString());

		DisturbBiz disturbBiz = new DisturbBiz();
		// The no-disturb request is sent only when both flags are true; fromAvoidDisturb alone
		// still falls through to the declaration request and its callback.
		if (fromAvoidDisturb && isAvoidDisturb) {
			disturbBiz.queryResideNoDisturb(
					getRequester("com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationInfoActivity"),
					params,
					"com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationInfoActivity",
					new SubmitWithDisturbCallback(this));
		} else {
			disturbBiz.queryDeclare(
					getRequester("com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationInfoActivity"),
					params,
					"com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationInfoActivity",
					new SubmitCallback(this));
		}
	}

	@Override
	public void onResume() {

		super.onResume();
		// pageTitle is empty until initTitleBar sets it.
		MobclickAgent.onPageStart(pageTitle);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPageEnd(pageTitle);
		MobclickAgent.onPause(this);

	}

	@Override
	public void initTitleBar() {
		fromAvoidDisturb = getIntent().getBooleanExtra("fromAvoidDisturb",
				false);
		isAvoidDisturb = getIntent().getBooleanExtra("isAvoidDisturb", false);

		if (fromAvoidDisturb) {
			setTitleText("居住免打扰");
			pageTitle = "居住免打扰";
		} else {
			setTitleText("居住简易申报");
			pageTitle = "居住简易申报";
		}
		setLeftText("返回");
		setLeftClickListener(new InfoBackListener(this));// 设置返回按钮监听

		showTitleBar();

	}

	@Override
	public void initComponents() {
		readIntent();// 读取传入的参数
		findViews();// 找到视图
		fillViews();// 填充视图
		setListeners();// 设置监听器

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_declaration_info;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_done:// 提交
			submit();
			break;

		default:
			break;
		}

	}
}
