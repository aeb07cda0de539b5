/*
 * Handles the agree button on EmsAgreeActivity. If the agreement check box is not ticked, it only
 * shows a toast. Otherwise it opens the next form for the page's code and finishes the agreement
 * page. Codes 0 to 2 go to EmsVehicleInfoActivity with the code passed as "pageCode". Codes 3 and
 * 4 go to EmsPassInfoActivity with only the "isGDRegister" flag.
 */
package com.quarador.longhuabmt.activity.homeservice.ems;

import android.content.Intent;
import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.homeservice.ems.pass.EmsPassInfoActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.EmsVehicleInfoActivity;

/**
 * 下一步事件
 */
class EmsAgreeNextListener implements View.OnClickListener {
    private final EmsAgreeActivity activity;

    EmsAgreeNextListener(EmsAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so no code can navigate without consent.
        if (!activity.agreeCheckBox.isChecked()) {
            ToastUtils.show(activity.context, "请仔细阅读并同意服务条款");
            return;
        }
        // There is no default branch: a code outside 0 to 4 passes the consent check and then
        // nothing happens.
        switch (activity.pageCode) {
            case 0: {
                Intent intent = new Intent(activity, EmsVehicleInfoActivity.class);
                intent.putExtra("pageCode", 0);
                activity.openActivity(intent);
                // The agreement page is finished after the form is opened, so it is no longer on
                // the back stack behind that form.
                activity.finish();
            }
            break;
            case 1: {
                Intent intent = new Intent(activity, EmsVehicleInfoActivity.class);
                intent.putExtra("pageCode", 1);
                activity.openActivity(intent);
                activity.finish();
            }
            break;
            case 2: {
                Intent intent = new Intent(activity, EmsVehicleInfoActivity.class);
                intent.putExtra("pageCode", 2);
                activity.openActivity(intent);
                activity.finish();
            }
            break;
            case 3: {
                Intent intent = new Intent(activity, EmsPassInfoActivity.class);
                // pageCode is not sent, so EmsPassInfoActivity receives the same extras for code 3
                // and code 4.
                intent.putExtra("isGDRegister", activity.gdRegister);
                activity.openActivity(intent);
                activity.finish();
            }
            break;
            case 4: {
                Intent intent = new Intent(activity, EmsPassInfoActivity.class);
                intent.putExtra("isGDRegister", activity.gdRegister);
                activity.openActivity(intent);
                activity.finish();
            }
            break;
        }
    }
}
