// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a callback with a value.
package com.sdk.mxsdk;

public interface MXValueCallBack<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}
