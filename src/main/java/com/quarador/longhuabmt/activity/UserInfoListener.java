/*
 * Receives the user-info reply from loadUserInfo. On success it saves the info, marks it as loaded
 * and broadcasts it inside the app for ActionReceiver; on error it shows the message.
 */
package com.quarador.longhuabmt.activity;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.account.AccountCallback;
import com.quarador.longhuabmt.bean.account.UserInfoBean;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class UserInfoListener implements AccountCallback {

    final MainActivity activity;

    UserInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(UserInfoBean userInfoBean, int requestCode) {
        // Nothing happens unless the activity still has a base context.
        if(activity.getBaseContext()!=null){
            UserInfoUtils.saveUserInfo(activity,userInfoBean);
            // With this set, refreshLoginState does not fetch user info again on later resumes.
            AppConfig.userInfoLoaded = true;
            Intent intent=new Intent("com.quarador.yishitong.ACTION_NOTIFY_USER_INFO_CHANGED");
            // Limiting the intent to this package means only this app's receivers get the user
            // bean.
            intent.setPackage(activity.getPackageName());
            intent.putExtra("userInfoBean", userInfoBean);
            activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        if(activity.getBaseContext()!=null){
            ToastUtils.show(activity.getBaseContext(), message);
        }
    }
}
