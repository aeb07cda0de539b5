/*
 * Drives user login: third-party platform authorization, the server calls that turn that
 * authorization into an account, phone-number login, and logout. The platform field is the shared
 * state. startThirdPlatformLogin creates it from the platform type, onActivityResult and
 * requestThirdPlatformUserInfo forward to it, and logout releases and clears it, so the two
 * forwarding methods depend on an earlier startThirdPlatformLogin on the same instance. Each of
 * the three server methods queues a StringRequest whose listeners report to the supplied callback.
 */
package com.quarador.longhuabmt.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.thirdplatform.ThirdPlatformUserInfoCallback;
import com.quarador.longhuabmt.biz.login.thirdplatform.QqBiz;
import com.quarador.longhuabmt.biz.login.thirdplatform.SinaWeiboBiz;
import com.quarador.longhuabmt.biz.login.thirdplatform.ThirdPlatformBiz;
import com.quarador.longhuabmt.biz.login.thirdplatform.WeChatBiz;
import com.quarador.longhuabmt.biz.register.RegisterCallback;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import java.util.Map;

/**
 * 用戶登录的Biz层实现
 */
public class LoginBiz {
    private static int currentPlatform = -1;
    /**
     * Set by startThirdPlatformLogin and kept until logout or the next start; it is null before
     * any supported platform type has been chosen.
     */
    private ThirdPlatformBiz platform;

    /**
     * 第三方登录时，需要回调此接口
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data){
        // Dereferences platform directly, so startThirdPlatformLogin must have run on this
        // instance first.
        platform.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始第三方平台登录授权
     * @param platformType 第三方平台类型
     * @param callback 回调接口
     */
    public void startThirdPlatformLogin(Context context, int platformType, final ThirdPlatformCallback callback) {
        // Types 0, 1 and 2 select QqBiz, SinaWeiboBiz and WeChatBiz. Any other value leaves
        // platform as it was, so an earlier platform, if there is one, receives the login call;
        // with none, nothing happens and the callback is never called.
        switch (platformType) {
            case 0:
                // QqBiz takes an Activity, so for type 0 the context must be one, or the cast
                // throws ClassCastException.
                platform = new QqBiz((Activity) context);
                break;
            case 1:
                platform = new SinaWeiboBiz(context);
                break;
            case 2:
                platform = new WeChatBiz(context);
                break;
            default:
                break;
        }
        if (platform != null) {
            platform.login(callback);
        }
    }

    /**
     * 注销
     * @param context 上下文
     * @param isTokenErr 是否是token错误
     */
    public void logout(Context context, boolean isTokenErr) {
        if(platform != null) {
            platform.release();
        }
        currentPlatform = -1;
        platform = null;
        // isTokenErr is passed through to UserInfoUtils.clearUserInfo, and afterwards the two
        // AppConfig activity flags are reset to false.
        UserInfoUtils.clearUserInfo(context, isTokenErr);
        AppConfig.mainActivityFlag = false;
        AppConfig.nineHouseActivityFlag = false;
    }

    /**
     * 第三方平台登录一个账号，需要再调用此接口，如果已存在这个账号，则登录成功
     * @param requester http请求工具
     * @param map    map 请求的参数
     * @param tag    tag 该请求标记
     */
    public void registerByThirdPlatform(HttpRequester requester, Map<String, String> map, String tag, final RegisterCallback callback) {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/registerByThirdPlatform/query", map,
                new RegisterSuccessListener(this, callback), new RegisterErrorListener(this, callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    /**
     * 第三方平台登录成功后，调用此接口，进行登录
     * @param requester http请求工具
     * @param map    map 请求的参数
     * @param tag    tag 该请求标记
     * @param callback 回调接口
     */
    public void loginByThirdPlatform(HttpRequester requester, Map<String, String> map, String tag, final LoginResultCallback callback) {
        // The platform type is read from the request map itself, so the map must hold a numeric
        // "thirdPlatformType" entry; a missing or non-numeric value throws NumberFormatException
        // before anything is queued. Example: a value of "2" makes both listeners report
        // platformType 2.
        final int platformType = Integer.parseInt(map.get("thirdPlatformType"));
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/loginByThirdPlatform/query", map,
                new LoginSuccessListener(this, callback, platformType), new LoginErrorListener(this, callback, platformType));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    /**
     * 选择第三方平台登录的第二阶段，即获取用户信息
     * @param info 第三方平台信息
     * @param callback 回调接口
     */
    public void requestThirdPlatformUserInfo(ThirdPlatformLoginBean info, final ThirdPlatformUserInfoCallback callback) {
        // Without a platform the call returns silently and the callback is never invoked.
        if (platform == null)return;
        platform.requestUserInfo(info, callback);
    }

    /**
     * 手机号登录
     * @param requester http请求工具
     * @param map    map 请求的参数
     * @param tag    tag 该请求标记
     * @param callback 回调接口
     */
    public void loginByPhoneNumber(HttpRequester requester, Map<String, String> map, String tag, final LoginResultCallback callback) {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/loginByPhoneNumber/query", map,
                new PhoneLoginSuccessListener(this, callback), new PhoneLoginErrorListener(this, callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
