/*
 * Builds and enqueues the recognition and license-query requests. The three recognize methods
 * upload one image as a multipart POST field named "file" and wrap the ResultCodeCallback in a
 * listener pair for that document type. queryLicense sends form parameters to the app server and
 * reports through SubmitResponseListener and SubmitErrorListener. Each method tags the request
 * only if the tag is non-empty, then adds it to the given requester.
 */
package com.quarador.longhuabmt.biz.ocr;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.Request;
import com.base.http.toolbox.StringRequest;
import com.base.http.toolbox.MultipartRequest;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

import java.io.File;
import java.util.HashMap;

public class OcrApi {

    public void recognizeDrivingLicense(HttpRequester requester,File file,ResultCodeCallback callback,String tag){
        MultipartRequest request = new MultipartRequest(Request.Method.POST, "http://imgs-sandbox.intsig.net/icr/recognize_driving_license",new DrivingLicenseResponseListener(callback),new DrivingLicenseErrorListener(callback));
        request.addFileUpload("file", file);
        // the tag is only attached when the caller gives one
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    /**
     * Both card sides use the same endpoint; isPositive goes to IdCardResponseListener, which
     * chooses the accepted type label and whether the result code is 0 or 1.
     */
    public void recognizeIdCard(HttpRequester requester, File file, ResultCodeCallback callback, String tag, Boolean isPositive){
        MultipartRequest request = new MultipartRequest(Request.Method.POST, "http://imgs-sandbox.intsig.net/icr/recognize_id_card?head_portrait=1&crop_image=1",new IdCardResponseListener(isPositive,callback),new IdCardErrorListener(callback));
        request.addFileUpload("file", file);
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    public void queryLicense(HttpRequester requester, HashMap<String,String> param, String tag, ResultListener callback,String code){
        String url;
        // Only the exact string "driving" selects the driving-license query; any other code, such
        // as "vehicle", falls through to the vehicle-license path.
        if (code.equals("driving")) url = "/EMSService/drivinglicense/query";
        else url = "/EMSService/vehiclelicense/query";
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices" + url,param,new SubmitResponseListener(callback), new SubmitErrorListener(callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    public void recognizeVehicleLicense(HttpRequester requester,File file,ResultCodeCallback callback,String tag){
        MultipartRequest request = new MultipartRequest(Request.Method.POST,"http://imgs-sandbox.intsig.net/icr/recognize_vehicle_license",new VehicleLicenseResponseListener(callback),new VehicleLicenseErrorListener(callback));
        request.addFileUpload("file", file);
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

}
