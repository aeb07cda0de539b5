/*
 * Starts an APK download through the system DownloadManager and asks the server for the newest app
 * version. downloadApk turns an AppInfoBean into a download request, saves the file under the
 * public Downloads directory and records the returned download id in preferences.
 * checkLatestVersion queues a StringRequest on the given HttpRequester. Its parsed response goes
 * to VersionSuccessListener and transport failures go to VersionErrorListener, and both report to
 * the same ResultListener. The two methods share no state.
 */
package com.quarador.longhuabmt.biz.app;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.base.util.PrefUtils;
import com.quarador.longhuabmt.bean.app.AppInfoBean;
import com.quarador.longhuabmt.biz.ResultListener;
import com.lonsdsdise.longhuabmt.R;

import java.util.HashMap;

public class AppUpdateBiz {

    /**
     * 使用系统下载器更新
     *
     * @param context    上下文
     * @param updateInfo app升级版本
     */
    public void downloadApk(Context context, AppInfoBean updateInfo) {
        // 1.使用系统的DownloadManager进行下载
        DownloadManager downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // 2.创建下载连接
        Uri uri = Uri.parse(updateInfo.getDownloadLink());
        // 3.创建一个请求
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 4.设置这个下载的路径(保存到本地的路径)
        String name = context.getResources().getString(R.string.app_name);
        // Example: an app_name of "Demo" and a versionName of "1.2" give "Demo_1.2.apk", which is
        // both the saved file name and, with the prefix below, the notification description.
        String fileName = name + "_" + updateInfo.getVersionName() + ".apk";
        String title = "正在下载:" + fileName;
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // 5.设置通知栏的描述
        request.setDescription(title);
        // 6.下载过程中及完成后通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The APK MIME type is set explicitly, so the download is recorded as an installable
        // package whatever type the server reports.
        request.setMimeType("application/vnd.android.package-archive");
        // 7.允许媒体扫描器扫描下载的文件
        request.allowScanningByMediaScanner();
        // 8.设置下载显示在下载列表中可见
        request.setVisibleInDownloadsUi(true);
        // 9.开始下载，并保存下载任务id
        long downloadingId = downloadManager.enqueue(request);
        // The id is kept under "spDownloadingId" so it outlives this call, and each new download
        // overwrites the previous id.
        PrefUtils.putLong(context, "spDownloadingId", downloadingId);
    }

    /**
     * 查询最新版本号
     *
     * @param requester http请求对象
     * @param req       请求的参数集合
     * @param tag       请求的tag
     * @param callback  请求结果回调
     */
    public void checkLatestVersion(HttpRequester requester, HashMap<String, String> req, String tag, final ResultListener callback) {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/app/fetchAPPLatestVersionInfo/query",
                req, new VersionSuccessListener(this, callback), new VersionErrorListener(this, callback));
        // A null or empty tag leaves the request untagged.
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
