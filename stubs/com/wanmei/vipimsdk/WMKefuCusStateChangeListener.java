// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): hears the connection state of the customer-service chat.
package com.wanmei.vipimsdk;

public interface WMKefuCusStateChangeListener {
    void onStateChanged(boolean state);
}
