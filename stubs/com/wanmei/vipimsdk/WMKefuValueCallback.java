// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): a callback with a value.
package com.wanmei.vipimsdk;

public interface WMKefuValueCallback<T> {
    void onSuccess(T result);

    void onFail(int errorCode, String msg);
}
