// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a callback without a value.
package com.sdk.mxsdk;

public interface MXCallBack {
    void onSuccess();

    void onError(int code, String msg);
}
