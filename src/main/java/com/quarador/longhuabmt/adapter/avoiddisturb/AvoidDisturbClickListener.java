/*
 * Click handler for a row's action button. It stores the row's house number on the adapter first,
 * then starts CaptureActivity for a result. Because of the cast to Activity, the adapter's context
 * must be an Activity.
 */
package com.quarador.longhuabmt.adapter.avoiddisturb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quarador.longhuabmt.bean.disturb.AvoidDisturbItemBean;
import com.quarador.longhuabmt.zxing.CaptureActivity;

/**
 * @组件名称：避扰申请的事件监听器
 */
class AvoidDisturbClickListener implements View.OnClickListener {

	final AvoidDisturbAdapter adapter;
	final AvoidDisturbItemBean bean;

	/**
	 * 构造方法
	 * @param adapter 传入this
	 * @param bean 传入当前item数据
	 */
	AvoidDisturbClickListener(AvoidDisturbAdapter adapter, AvoidDisturbItemBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// 保存点击的条目的房间号
		adapter.selectedHouseNum = bean.getHouseNum();
		// The scan result comes back to that activity's onActivityResult with request code 1.
		Intent intent = new Intent(adapter.context, CaptureActivity.class);
		// 启动扫描二维码
		((Activity) adapter.context).startActivityForResult(intent, 1);
	}

}
