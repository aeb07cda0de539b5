package com.quarador.longhuabmt.receiver.callback;

/**
 * 短信验证码的Callback
 *
 */
public interface SmsCallback {
    /**
     * 获取短息验证码的Code
     * @param code 短信验证码
     */
    void onSmsCode(String code);
}
