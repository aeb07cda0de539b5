/*
 * Shows a completion screen whose message comes from the "info" argument. initData reads the
 * argument, looks up the views, sets the text and then attaches the click handler, so the views
 * must be found before the last two steps.
 */
package com.quarador.longhuabmt.fragment;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;

/**
 * Descriptions :完成界面Fragment
 */
public class DoneFragment extends BaseFragment {

	private ImageView imageDone;
	private TextView tvDone;
	private Button btDone;

	private String infoText;

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		readArguments();
		findViews();
		showInfo();
		setListeners();
	}

	private void readArguments() {
		// getArguments() returns null for a fragment created without arguments, and this call
		// would then throw.
		infoText = getArguments().getString("info");
	}

	private void findViews() {
		imageDone = (ImageView) getRootView().findViewById(R.id.iv_done_image);
		tvDone = (TextView) getRootView().findViewById(R.id.tv_done);
		btDone = (Button) getRootView().findViewById(R.id.bt_done);
	}

	private void showInfo() {
		// An empty or missing "info" keeps whatever text the layout declares.
		if (!TextUtils.isEmpty(infoText)) {
			tvDone.setText(infoText);
		}
	}

	private void setListeners() {
		btDone.setOnClickListener(new DoneClickListener(this));
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_done;
	}
}
