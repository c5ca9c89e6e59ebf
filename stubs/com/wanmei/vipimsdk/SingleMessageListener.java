// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): hears each new message of the customer-service chat.
package com.wanmei.vipimsdk;

import com.sdk.mxsdk.bean.MXMessage;

public interface SingleMessageListener {
    void onRecNewSingleMessage(MXMessage message);
}
