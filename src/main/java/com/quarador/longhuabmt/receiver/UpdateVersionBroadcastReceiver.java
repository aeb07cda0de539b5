package com.quarador.longhuabmt.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.base.util.PrefUtils;
import com.base.util.ToastUtils;

/**
 * 版本更新广播
 *
 */
public class UpdateVersionBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //下载完成的Id
        long downloadApkId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        long spDownLoadingId = PrefUtils.getLong(context, "spDownloadingId");

        if (spDownLoadingId == downloadApkId) {
            DownloadManager downloadManager = (DownloadManager)
                    context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadApkId);
            install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");

            //在广播中启动Activity需要设置新任务标志
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            DownloadManager.Query query = new DownloadManager.Query();
            //筛选下载任务，传入任务ID，可变参数
            query.setFilterById(spDownLoadingId);
            Cursor cursor = downloadManager.query(query);

            if (cursor.moveToFirst()) {
                //在广播中取出下载任务的状态
                int status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                //错误码
                int reason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);

                if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(status)) {

                    //如果已经下载好，把安装意图放到上下文
                    context.startActivity(install);
                } else if (DownloadManager.STATUS_FAILED == cursor.getInt(status)) {
                    int reasonCode = cursor.getInt(reason);
                    String failedReason = "未知的错误类型";
                    if (reasonCode == DownloadManager.ERROR_CANNOT_RESUME) {
                        failedReason =  "不能够继续，由于一些其他原因。";
                    } else if (reasonCode == DownloadManager.ERROR_DEVICE_NOT_FOUND) {
                        failedReason =  "外部存储设备没有找到，比如SD卡没有插入。";
                    } else if (reasonCode == DownloadManager.ERROR_FILE_ALREADY_EXISTS) {
                        failedReason =  "要下载的文件已经存在了。";
                    } else if (reasonCode == DownloadManager.ERROR_FILE_ERROR) {
                        failedReason =  "可能由于SD卡原因导致了文件错误。";
                    } else if (reasonCode == DownloadManager.ERROR_HTTP_DATA_ERROR) {
                        failedReason =  "在Http传输过程中出现了问题。";
                    } else if (reasonCode == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                        failedReason =  "由于SD卡空间不足造成的。";
                    } else if (reasonCode == DownloadManager.ERROR_TOO_MANY_REDIRECTS) {
                        failedReason =  " 这个Http有太多的重定向，导致无法正常下载。";
                    } else if (reasonCode == DownloadManager.ERROR_UNHANDLED_HTTP_CODE) {
                        failedReason =  "无法获取http出错的原因，比如说远程服务器没有响应。";
                    } else if (reasonCode == DownloadManager.ERROR_UNKNOWN) {
                        failedReason =  "未知的错误类型。";
                    }
                    ToastUtils.show(context, "失败原因：" + failedReason);
                }
            }
            cursor.close();
        }



    }
}
