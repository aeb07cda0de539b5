/*
 * Click listener that step 1 puts on the lease screen's right button; a tap only shows a "已提交"
 * toast and sends nothing.
 */
package com.quarador.longhuabmt.activity.homeservice.lease;

import android.view.View;

import com.base.util.ToastUtils;

class LeaseSubmitListener implements View.OnClickListener {
    final LeaseActivity activity;

    LeaseSubmitListener(LeaseActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        ToastUtils.show(activity,"已提交");}
}
