/*
 * Handles the result of a version check for SettingActivity, and both outcomes dismiss the
 * progress dialog first. A result whose version name equals AppConfig.versionName only gets a
 * toast. Otherwise the download starts at once on WiFi. On any other network it starts only after
 * the user confirms in a dialog, through SettingUpdateDialogClickListener.
 */
package com.quarador.longhuabmt.activity.me;

import android.app.AlertDialog;
import android.net.ConnectivityManager;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.app.AppInfoBean;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.NetworkUtils;

/**
 * 检查更新回调
 *
 */
class SettingUpdateCallback implements ResultListener {

    final SettingActivity activity;

    SettingUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        //关闭等待窗口
        activity.getProgressDialog().dismiss();
        //版本信息
        final AppInfoBean localAppInfo;
        // The result is cast without a check, so the caller must pass an AppInfoBean.
        localAppInfo = (AppInfoBean) result;
        // This is plain string equality, so any difference in version name counts as an update,
        // whether the name is older or newer.
        if (AppConfig.versionName.equals(localAppInfo.getVersionName())) {
            ToastUtils.show(activity.context, "已经是最新版本");
        } else {
            final int netType = NetworkUtils.getNetworkType(activity.context);
            // WiFi downloads right away without asking; any other network type asks first.
            if (netType == ConnectivityManager.TYPE_WIFI) {
                //直接启动更新
                activity.startDownload(localAppInfo);
            } else {
                AlertDialog.Builder upDialog = new AlertDialog.Builder(activity.context);
                upDialog.setMessage("发现新版本！检测到您当前正在使用移动网络，是否现在更新");
                upDialog.setTitle("温馨提示");
                //是
                upDialog.setPositiveButton("我是土豪", new SettingUpdateDialogClickListener(this, localAppInfo));
                //否
                upDialog.setNegativeButton("稍后更新", null);
                // Declining just closes the dialog, because the negative button has no listener.
                upDialog.create().show();
            }
        }
    }

    @Override
    public void onResultText(String message) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity.context, "获取版本错误：" + message);
    }
}
