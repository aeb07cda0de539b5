package com.quarador.longhuabmt.activity.homeservice.receipt;

import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.utils.Base64Util;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import java.util.HashMap;

/**
 * Runs on the upload thread: compresses and encodes the picked receipt photo and submits it with
 * the user's id; the listeners tell the activity's handler how it went.
 */
class ReceiptUploadTask implements Runnable {
    final ReceiptActivity activity;

    ReceiptUploadTask(ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The user id is always sent; only the photo can be missing.
        map.put("userId", UserInfoUtils.getUserId(activity));
        // If the picture can't be read, photoData is left out and the server refuses the upload.
        try {
            // Base64 makes the body about 4/3 the size of the compressed file, e.g. 300 KB becomes
            // 400 KB.
            map.put("photoData", Base64Util.encodeFile(ImageUtils.compressImage(activity.imagePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10:8090/ZWGC/restservices/elderly/uploadDigitalReceipt/query";
        StringRequest request = new StringRequest(url, map, new ReceiptUploadResponseListener(activity), new ReceiptUploadErrorListener(activity));
        // Sent on the shared queue; the listeners report the result through activity.handler.
        BMTApplication.getInstance().getRequestQueue().add(request);
    }
}
