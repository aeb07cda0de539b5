/*
 * Handles the latest-version reply requested by MainActivity.requestAppInfo. It stores whether a
 * new version exists and shows the red dot, then opens a dialog whose button depends on the
 * network type. On Wi-Fi the button starts the update through UpdateDialogListener; on other
 * networks it only points the user to the settings screen.
 */
package com.quarador.longhuabmt.activity;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.View;

import com.base.util.PrefUtils;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.app.AppInfoBean;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.NetworkUtils;
import com.lonsdsdise.longhuabmt.R;

class AppInfoCallback implements ResultListener {

    final MainActivity activity;

    AppInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        AppInfoBean appInfoBean = (AppInfoBean) obj;
        // Any mismatch with the running version name counts as a new version, not only a higher
        // one.
        if (!AppConfig.versionName.equals(appInfoBean.getVersionName())) {
            // Saves the flag under "spHasNewVersion", so other screens can read it later without
            // asking the server again.
            PrefUtils.put(activity, "spHasNewVersion", true);
            activity.redPointImage.setVisibility(View.VISIBLE);

            // On Wi-Fi the OK button leads to handleAppInfo, which downloads the APK.
            if (NetworkUtils.getNetworkType(activity) == ConnectivityManager.TYPE_WIFI) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("发现新版本,即将更新");
                builder.setTitle("温馨提示");
                builder.setPositiveButton(R.string.ok, new UpdateDialogListener(this, appInfoBean));
                builder.create().show();
            } else {
                // Off Wi-Fi no download starts; the OK button only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("发现新版本,请去通用设置-版本更新检查更新");
                builder.setTitle("温馨提示");
                builder.setPositiveButton(R.string.ok, new DismissDialogListener(this));
                builder.create().show();
            }
        } else {
            // When the names match, the stored flag is cleared, so a stale true from an earlier
            // run does not remain.
            PrefUtils.put(activity, "spHasNewVersion", false);
        }
    }

    @Override
    public void onResultText(String errMsg) {
        // Shows the server's error text after a fixed prefix.
        ToastUtils.show(activity, "获取版本错误：" + errMsg);
    }
}
