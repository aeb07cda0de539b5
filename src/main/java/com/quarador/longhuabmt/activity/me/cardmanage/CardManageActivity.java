/*
 * Lists three card kinds as clickable rows. A click opens CardDetailedActivity with a cardType of
 * 0, 1 or 2 and the two labels for that kind's sides or pages. The title string is also the Umeng
 * page name reported in onResume and onPause, and the title bar's left button goes back through
 * CardManageBackListener.
 */
package com.quarador.longhuabmt.activity.me.cardmanage;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 证件管理页面
 * 
 */
public class CardManageActivity extends BaseActivity implements View.OnClickListener {
	 /**
	  * Used both as the visible title and as the page name given to MobclickAgent, so changing it
	  * also changes the analytics page name.
	  */
	 private final String title="证照管理";

	private LinearLayout idCardLayout;
	private LinearLayout driverLayout;
	private LinearLayout drivingLayout;

	@Override
	public void initTitleBar() {
		setLeftClickListener(new CardManageBackListener(this));
		setTitleText(title);
		showTitleBar();
	}

	@Override
	public void initComponents() {
		bindViews();
		bindClickListeners();
	}

	private void bindViews() {
		idCardLayout = (LinearLayout) findViewById(R.id.ll_idcard);
		driverLayout = (LinearLayout) findViewById(R.id.ll_driver);
		drivingLayout = (LinearLayout) findViewById(R.id.ll_driving);
	}

	private void bindClickListeners() {
		idCardLayout.setOnClickListener(this);
		driverLayout.setOnClickListener(this);
		drivingLayout.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_card_manage;
	}

	@Override
	public void onClick(View v) {
		// Stays null for an id with no case, so the null check below skips opening anything.
		Intent intent = null;

		switch (v.getId()) {
		// For example, the ID card row sends cardType 0 with front and back labels, which
		// CardDetailedActivity places into its two text views.
		case R.id.ll_idcard:
			intent = new Intent(this, CardDetailedActivity.class);
			intent.putExtra("cardType", 0);
			intent.putExtra("textOne", "身份证正面");
			intent.putExtra("textTwo", "身份证反面");
			break;
		case R.id.ll_driver:
			intent = new Intent(this, CardDetailedActivity.class);
			intent.putExtra("cardType", 1);
			intent.putExtra("textOne", "驾驶证主页");
			intent.putExtra("textTwo", "驾驶证副页");
			break;
		case R.id.ll_driving:
			intent = new Intent(this, CardDetailedActivity.class);
			intent.putExtra("cardType", 2);
			intent.putExtra("textOne", "行驶证主页");
			intent.putExtra("textTwo", "行驶证副页");
			break;

		default:
			break;
		}
		if (intent != null) {
			openActivity(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd is called before MobclickAgent.onPause, as onResume calls onPageStart before
		// MobclickAgent.onResume.
		MobclickAgent.onPageEnd(title);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(title);
		MobclickAgent.onResume(this);
	}

}
