/*
 * Shows the last screen after a residence declaration or a no-disturb request has been submitted.
 * initTitleBar reads two boolean extras from the launching intent. fromAvoidDisturb picks the
 * title and the analytics page name, and isAvoidDisturb picks the message text. initComponents
 * then binds the views, fills in the message and wires up the done button. The title-bar back
 * button and the done button both end in goBack.
 */
package com.quarador.longhuabmt.activity.homeservice.declaration;

import android.widget.Button;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 这个界面是提交个人信息完之后，提交的界面
 */
public class DeclarationDoneActivity extends BaseActivity {

	/**
	 * Text and button come from R.layout.fragment_done; both are looked up in initComponents before use.
	 */
	private TextView doneText;
	private Button doneButton;

	private String pageTitle = "";// 页面标题

	/**
	 * Both flags are set from the intent in initTitleBar, and a missing extra defaults to false,
	 * so a plain declaration gets the declaration title and message.
	 */
	private boolean fromAvoidDisturb;
	private boolean isAvoidDisturb;

	private void findViews() {
		doneText = (TextView) findViewById(R.id.tv_done);
		doneButton = (Button) findViewById(R.id.bt_done);
	}

	private void showMessage() {
		// isAvoidDisturb is read in initTitleBar, so that must run before initComponents for the
		// no-disturb text to appear; otherwise the field is still false.
		if (isAvoidDisturb) {
			doneText.setText("恭喜您已成功免打扰。");
		} else {
			doneText.setText("成功提交，工作人员将会在3个工作日内上门登记。");
		}
	}

	private void setListeners() {
		doneButton.setOnClickListener(new DoneActionListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// pageTitle is set in initTitleBar, so analytics page names depend on initTitleBar having run
		// before the first onResume.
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
			pageTitle = "居住免打扰完成";
		} else {
			setTitleText("居住简易申报");
			pageTitle = "居住简易申报完成";
		}
		setLeftClickListener(new DoneBackListener(this));// 设置返回按钮监听

		showTitleBar();

	}

	@Override
	public void initComponents() {
		findViews();
		showMessage();
		setListeners();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_done;
	}

}
