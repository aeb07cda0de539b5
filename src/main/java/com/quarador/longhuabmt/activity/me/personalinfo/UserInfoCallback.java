/*
 * Receives the profile fetched after an avatar upload, closing the progress dialog and then either
 * saving the profile or showing the error.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.UserInfoBean;
import com.quarador.longhuabmt.biz.account.AccountCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class UserInfoCallback implements AccountCallback {
    final PersonalInfoActivity activity;

    UserInfoCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(UserInfoBean userInfo, int flag) {
        this.activity.getProgressDialog().dismiss();
        // context is set in initData; while it is null nothing is saved, and onError does nothing
        // at all.
        if (this.activity.context != null) {
            UserInfoUtils.saveUserInfo(this.activity.context, userInfo);
        }
    }

    @Override
    public void onError(String errMsg, int result) {
        if (this.activity.context != null) {
            this.activity.getProgressDialog().dismiss();
            ToastUtils.show(this.activity.context, errMsg);
        }
    }
}
