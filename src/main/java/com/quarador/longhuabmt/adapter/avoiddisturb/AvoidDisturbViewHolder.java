/*
 * Child views of one list row. They are found once at inflation and kept as the row's tag, so
 * rebinding a recycled row is cheap.
 */
package com.quarador.longhuabmt.adapter.avoiddisturb;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @组件名称：避扰申请的ViewHolder
 */
class AvoidDisturbViewHolder {
	TextView numberText;
	TextView addressText;
	TextView startDateText;
	TextView endDateText;
	TextView peopleNumText;
	TextView houseNumText;
	TextView remainDaysText;
	TextView canApplyText;
	Button actionButton;
	LinearLayout dayTagLayout;
}
