// Stand-in for the Tencent QQ SDK's UiError: the field the app reads.
package com.tencent.tauth;

public class UiError {

    public String errorMessage;
}
