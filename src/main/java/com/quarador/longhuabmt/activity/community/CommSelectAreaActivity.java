/*
 * Shows the street selection fragment in a narrow window docked to the top right, which closes
 * when the user touches outside it. initComponents resizes the window first, then passes the
 * district and module code from the intent to the fragment unchanged.
 */
package com.quarador.longhuabmt.activity.community;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.fragment.community.StreetSelectFragment;

/**
 * 社区服务选择所属区域
 */
public class CommSelectAreaActivity extends BaseActivity
{
	
	private void setupWindow()
	{
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.RIGHT | Gravity.TOP);
		// The width is three quarters of the display width, truncated to an int. For example, a
		// 1080-pixel display gives 810.
		params.width = (int)(getWindowManager().getDefaultDisplay().getWidth() * 0.75);

		getWindow().setAttributes(params);

		// 设置点击窗口之外的区域关闭窗口
		setFinishOnTouchOutside(true);
	}

	@Override
	public void initTitleBar()
	{

	}

	@Override
	public void initComponents()
	{
		// 设置对话框效果
		setupWindow();

		// 所属区县
		String district = getIntent().getStringExtra("district");
		// 模块编码
		String moduleCode = getIntent().getStringExtra("moduleCode");
		StreetSelectFragment fragment = new StreetSelectFragment();
		Bundle data = new Bundle();
		// Extras missing from the intent are passed on as null.
		data.putString("district", district);
		data.putString("moduleCode", moduleCode);
		fragment.setArguments(data);
		addFragment(fragment, "com.quarador.yishitong.fragment.StreetSelectFragment");

	}

	@Override
	public int getLayoutId()
	{
		return -121;
	}

}
