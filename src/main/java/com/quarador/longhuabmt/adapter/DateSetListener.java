/*
 * Formats the picked date into the row's selectText as year, month and day with 年, 月 and 日 between
 * them. The dialog gives a 0-based month, so one is added: monthOfYear 2 shows as 3 月.
 */
package com.quarador.longhuabmt.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期设置监听
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerClickListener parent;

    DateSetListener(DatePickerClickListener datePickerClickListener) {
        parent = datePickerClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 显示日期
        parent.holder.selectText.setText(year + " 年 " + (monthOfYear + 1) + " 月 " + dayOfMonth + " 日");
    }

}
