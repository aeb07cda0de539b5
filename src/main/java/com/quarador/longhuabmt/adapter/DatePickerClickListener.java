/*
 * Opens a DatePickerDialog on the adapter's context, starting at the date stored when the adapter
 * was built. The picked date goes to a DateSetListener, which writes it into this holder's
 * selectText.
 */
package com.quarador.longhuabmt.adapter;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * 日期选择器打开方式
 */
class DatePickerClickListener implements View.OnClickListener {

    final CustomTableAdapter adapter;
    final TableItemViewHolder holder;

    DatePickerClickListener(CustomTableAdapter customTableAdapter, TableItemViewHolder holder) {
        adapter = customTableAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(adapter.context, new DateSetListener(this), adapter.year, adapter.month,
                adapter.dayOfMonth).show();
    }

}
