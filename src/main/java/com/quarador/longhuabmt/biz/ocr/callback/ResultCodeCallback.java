package com.quarador.longhuabmt.biz.ocr.callback;

/**
 * 结果回调，result 是结果，code 是返回码
 */
public interface ResultCodeCallback
{
    /**
     * @param result 结果
     * @param code 返回码
     */
    void onResult(Object result, int code);

    /**
     * @param error 错误信息
     * @param code 返回码
     */
    void onError(String error, int code);
}
