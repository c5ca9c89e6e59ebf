// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): the callback of a resource download.
package com.wanmei.vipimsdk;

import com.sdk.mxsdk.bean.MXProgressInfo;

public interface WMKefuDownloadCallback {
    void onProgress(MXProgressInfo progressInfo);

    void onSuccess(String path);

    void onError(int errorCode, String msg);
}
