package com.quarador.longhuabmt.biz.ocr;

import android.text.TextUtils;

import com.base.http.t;
import com.base.http.toolbox.ac;
import com.base.http.toolbox.x;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

import java.io.File;
import java.util.HashMap;

public class OcrApi {

    public void recognizeDrivingLicense(t requester,File file,ResultCodeCallback callback,String tag){
        // method 1 is a POST upload of the image
        x request = new x(1, "http://imgs-sandbox.intsig.net/icr/recognize_driving_license",new DrivingLicenseResponseListener(callback),new DrivingLicenseErrorListener(callback));
        request.a("file", file);
        // the tag is only attached when the caller gives one
        if (!TextUtils.isEmpty(tag)) request.a((Object) tag);
        requester.a(request);
    }

    public void recognizeIdCard(t requester, File file, ResultCodeCallback callback, String tag, Boolean isPositive){
        x request = new x(1, "http://imgs-sandbox.intsig.net/icr/recognize_id_card?head_portrait=1&crop_image=1",new IdCardResponseListener(isPositive,callback),new IdCardErrorListener(callback));
        request.a("file", file);
        if (!TextUtils.isEmpty(tag)) request.a((Object) tag);
        requester.a(request);
    }

    public void queryLicense(t requester, HashMap<String,String> param, String tag, ResultListener callback,String code){
        String url;
        if (code.equals("driving")) url = "/EMSService/drivinglicense/query";
        else url = "/EMSService/vehiclelicense/query";
        ac request = new ac("http://203.0.113.10:8090/ZWGC/restservices" + url,param,new SubmitResponseListener(callback), new SubmitErrorListener(callback));
        if (!TextUtils.isEmpty(tag)) request.a((Object) tag);
        requester.a(request);
    }

    public void recognizeVehicleLicense(t requester,File file,ResultCodeCallback callback,String tag){
        x request = new x(1,"http://imgs-sandbox.intsig.net/icr/recognize_vehicle_license",new VehicleLicenseResponseListener(callback),new VehicleLicenseErrorListener(callback));
        request.a("file", file);
        if (!TextUtils.isEmpty(tag)) request.a((Object) tag);
        requester.a(request);
    }

}
