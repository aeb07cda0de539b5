/*
 * Receives the outcome of a register-package request: a result object, or an error string.
 */
package com.quarador.longhuabmt.biz.register;

public interface RegisterCallback
{
    /**
     * 成功请求
     */
    void onSuccess(Object result);

    /**
     * 任意错误
     */
    void onError(String error);
}
