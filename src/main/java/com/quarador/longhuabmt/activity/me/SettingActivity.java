/*
 * General settings screen. It shows the app version, with a red dot when a stored flag says a
 * newer version exists. It opens the guide in review mode and checks for updates. A check sends
 * appType 1 through AppUpdateBiz with a SettingUpdateCallback. startDownload either reports that
 * the app is already current or starts an APK download, unless the download whose id is stored in
 * preferences is still under way.
 */
package com.quarador.longhuabmt.activity.me;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.base.util.PrefUtils;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.GuideActivity;
import com.quarador.longhuabmt.bean.app.AppInfoBean;
import com.quarador.longhuabmt.biz.app.AppUpdateBiz;
import com.quarador.longhuabmt.config.AppConfig;
import com.lonsdsdise.longhuabmt.R;

import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initContext; showVersion and startDownload both use it, so initContext must run
     * before them.
     */
    Context context;
    private TextView versionText;
    private RelativeLayout welcomeLayout,versionUpdateLayout;
    private ImageView redPoint;

    private void initContext() {
        context=this;
    }

    private void findViews() {
        versionText=(TextView)findViewById(R.id.tv_app_version);
        versionUpdateLayout=(RelativeLayout)findViewById(R.id.rl_version_update);
        welcomeLayout=(RelativeLayout)findViewById(R.id.rl_welcome_page);
        redPoint=(ImageView)findViewById(R.id.iv_set_red_point);
    }//找到Views

    private void showVersion() {
        boolean hasNewVersion= PrefUtils.getBoolean(context, "spHasNewVersion");
        // The dot is visible only when the flag is true; otherwise it is GONE and takes no space.
        if(hasNewVersion){redPoint.setVisibility(View.VISIBLE);}else{redPoint.setVisibility(View.GONE);}
        // For example, a versionName of 2.0.1 shows as "v2.0.1".
        String version="v"+ AppConfig.versionName;
        versionText.setText(version);
    }//更新版本显示情况

    private void setListeners() {
        versionUpdateLayout.setOnClickListener(this);
        welcomeLayout.setOnClickListener(this);
    }//设置监听器

    private void checkUpdate() {
        getProgressDialog().setMessage("正在更新...");
        getProgressDialog().show();
        HashMap<String, String> params=new HashMap<>();
        params.put("appType","1");
        // Both the requester key and the tag are empty strings here.
        HttpRequester requester=getRequester("");
        AppUpdateBiz updateBiz=new AppUpdateBiz();
        updateBiz.checkLatestVersion(requester, params, "", new SettingUpdateCallback(this));
    }//检查是否有新版本

    void startDownload(AppInfoBean info) {
        // A null, empty or whitespace-only download link is taken to mean the app is already
        // current.
        if (info.getDownloadLink() == null || info.getDownloadLink().trim().isEmpty()) {
            ToastUtils.show(context, "已经是最新版本");
        }//检查是否已经是最新版本
        else {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The stored id selects the last download. If the query finds no row, the cursor is
            // empty and a new download starts.
            long downloadingId = PrefUtils.getLong(context, "spDownloadingId");
            DownloadManager.Query downloadQuery = new DownloadManager.Query();
            downloadQuery.setFilterById(downloadingId);
            Cursor cursor = downloadManager.query(downloadQuery);
            // When the row exists, its status decides whether to start again.
            if (cursor.moveToFirst()) {
                int state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // A running, pending or paused download blocks a new one; a failed or finished one
                // starts again.
                if (DownloadManager.STATUS_RUNNING == state || DownloadManager.STATUS_PENDING == state
                        || DownloadManager.STATUS_PAUSED == state) {
                    ToastUtils.show(context, "正在下载，请不要重复下载");
                } else {
                    ToastUtils.show(context, "正在下载最新版本");
                    AppUpdateBiz updateBiz = new AppUpdateBiz();
                    updateBiz.downloadApk(context, info);
                }
            } else {
                ToastUtils.show(context, "正在下载最新版本");
                AppUpdateBiz updateBiz = new AppUpdateBiz();
                updateBiz.downloadApk(context, info);
            }
            // The cursor is closed after whichever branch ran.
            cursor.close();
        }
    }//下载新版本

    @Override
    public void initTitleBar() {
        setLeftClickListener(new SettingClickListener(this));
        setTitleText("通用设置");
        showTitleBar();
    }

    @Override
    public void initComponents() {
        initContext();
        findViews();
        showVersion();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_welcome_page:
                Intent intent=new Intent(context, GuideActivity.class);
                // The isReview extra tells GuideActivity it was opened from settings.
                intent.putExtra("isReview",true);
                openActivity(intent);
                break;
            case R.id.rl_version_update:
                checkUpdate();
                break;
        }
    }

}
