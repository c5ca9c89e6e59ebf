// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): the message types that can be sent and delivered.
package com.wanmei.vipimsdk;

public enum MsgType {
    TEXT(1), EMOTION(2), IMAGE(3), AUDIO(5), VIDEO(6), CUSTOM(100), RICH_TEXT(200);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
