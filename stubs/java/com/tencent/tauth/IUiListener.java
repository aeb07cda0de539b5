// Stand-in for the Tencent QQ SDK's IUiListener: how a sign-in or open-API call answers.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
