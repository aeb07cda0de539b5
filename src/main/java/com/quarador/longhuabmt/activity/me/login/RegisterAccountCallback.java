/*
 * Completes a registration from the register screen. Success closes the dialog, returns the new
 * IdBean with the typed phone number and password as the activity result, and leaves. Failure
 * closes the dialog and shows the message.
 */
package com.quarador.longhuabmt.activity.me.login;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.IdBean;
import com.quarador.longhuabmt.biz.register.RegisterCallback;

/**
 * 注册
 * 
 */
class RegisterAccountCallback implements RegisterCallback {
    final RegisterActivity activity;

    RegisterAccountCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    // 注册成功
    @Override
    public void onSuccess(Object data) {
        IdBean result = (IdBean)data;
        // 提示注册成功后，关闭当前界面

        activity.getProgressDialog().dismiss();

        Intent i = new Intent();
        i.putExtra("idBean", result);
        i.putExtra("phonenumber", activity.mPhoneEdit.getText().toString());
        i.putExtra("password", activity.passwordEdit.getText().toString());
        // setResult comes before goBack because Android only delivers a result that is set before
        // the activity finishes.
        activity.setResult(RegisterActivity.RESULT_OK, i);

        activity.goBack();
        ToastUtils.show(activity.getApplicationContext(), "注册成功，请登录");
    }

    // 注册失败
    @Override
    public void onError(String msg) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity.getApplicationContext(), msg);
    }
}
