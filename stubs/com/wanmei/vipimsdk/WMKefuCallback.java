// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): a callback without a value.
package com.wanmei.vipimsdk;

public interface WMKefuCallback {
    void onSuccess();

    void onFail(int errorCode, String msg);
}
