/*
 * Sits between the status query and the caller's ResultListener: it closes the progress dialog,
 * then turns the server's authResult into navigation or success. Only status 1 reaches the caller,
 * after the verified flag is stored; statuses 0 and 2 open RealNameAuthDoneActivity with a message
 * and type, and 3 opens RealnameAuthAgreeActivity.
 */
package com.quarador.longhuabmt.biz.realnameauth;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.me.realnameauth.RealNameAuthDoneActivity;
import com.quarador.longhuabmt.activity.me.realnameauth.RealnameAuthAgreeActivity;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class RealNameResultHandler
    implements ResultListener
{
    final RealNameAuthManager manager;
    final BaseActivity activity;
    final ResultListener callback;

    RealNameResultHandler(RealNameAuthManager manager, BaseActivity activity, ResultListener callback)
    {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result)
    {
        activity.getProgressDialog().dismiss();
        // result must be an Integer; values outside 0 to 3 match no case, so only the dialog is
        // closed.
        switch ((Integer)result)
        {
            case 0:
                // 实名认证审核中
                Intent intent1 = new Intent(activity, RealNameAuthDoneActivity.class);
                intent1.putExtra("info", "您提交的实名认证正在审核中，我们的工作人员将会在三个工作日内完成审核");
                // The "type" extra is the status as a string: "0" while under review, "2" after a
                // failed review.
                intent1.putExtra("type", "0");
                activity.openActivity(intent1);
                break;
            case 1:
                // 已通过实名认证
                UserInfoUtils.setAuthRealName(activity, "1");
                callback.onResult(null);
                break;
            case 2:
                // 实名认证审核失败
                Intent intent2 = new Intent(activity, RealNameAuthDoneActivity.class);
                intent2.putExtra("info", "您提交的实名认证审核失败，请核对后再次提交");
                intent2.putExtra("type", "2");
                activity.openActivity(intent2);
                break;
            case 3:
                // 未通过实名认证
                Intent intent3 = new Intent(activity, RealnameAuthAgreeActivity.class);
                activity.openActivity(intent3);
                break;
        }
    }

    @Override
    public void onResultText(String message)
    {
        activity.getProgressDialog().dismiss();
        // Errors never reach the wrapped callback; the user only sees a toast with the prefixed
        // message.
        ToastUtils.show(activity, "获取实名认证数据失败：" + message);
    }
}
