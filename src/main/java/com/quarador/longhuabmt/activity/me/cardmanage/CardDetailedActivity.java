/*
 * Shows the two labels for one card kind chosen on the card-management screen. initComponents
 * reads the labels and a card type from the launching Intent, binds two text views and two rows,
 * writes the labels into the text views and registers this activity as click listener for both
 * rows.
 */
package com.quarador.longhuabmt.activity.me.cardmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;

/**
 * 证件管理页面详情显示页面
 * 
 */
public class CardDetailedActivity extends BaseActivity implements View.OnClickListener {

	private TextView textViewOne;
	private TextView textViewTwo;

	private LinearLayout layoutOne;
	private LinearLayout layoutTwo;

	private String textOne;
	private String textTwo;

	/**
	 * Defaults to 0 when the Intent has no cardType extra; CardManageActivity sends 0, 1 or 2.
	 */
	int cardType;

	@Override
	public void initTitleBar() {

	}

	@Override
	public void initComponents() {
		// Intent data must be read and views bound before fillTexts and bindClickListeners run, or
		// those steps would work on null fields.
		loadIntentData();
		bindViews();
		fillTexts();
		bindClickListeners();
	}

	private void loadIntentData() {
		textOne = getIntent().getStringExtra("textOne");
		textTwo = getIntent().getStringExtra("textTwo");
		cardType = getIntent().getIntExtra("cardType", 0);
	}

	private void bindViews() {
		textViewOne = (TextView) findViewById(R.id.tv_card_text_one);
		textViewTwo = (TextView) findViewById(R.id.tv_card_text_two);
		layoutOne = (LinearLayout) findViewById(R.id.ll_card_one);
		layoutTwo = (LinearLayout) findViewById(R.id.ll_card_two);
	}

	private void fillTexts() {
		// Types 0, 1 and 2 all set both labels the same way; any other type leaves the text views
		// with whatever the layout gives them.
		if (cardType == 0) {
			textViewOne.setText(textOne);
			textViewTwo.setText(textTwo);
		} else if (cardType == 1) {
			textViewOne.setText(textOne);
			textViewTwo.setText(textTwo);
		} else if (cardType == 2) {
			textViewOne.setText(textOne);
			textViewTwo.setText(textTwo);
		}
	}

	private void bindClickListeners() {
		layoutOne.setOnClickListener(this);
		layoutTwo.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_card_detailed;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
