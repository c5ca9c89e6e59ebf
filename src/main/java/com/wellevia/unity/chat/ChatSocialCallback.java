/*
 * Declares listener and result callbacks in the same success-or-failure shape as ChatKefuCallback,
 * with payloads carried as strings or primitives.
 */
package com.wellevia.unity.chat;

public interface ChatSocialCallback {
    /**
     * Covers connection and login status, session, channel and group events, and new messages
     * split by chat kind, each delivered as a JSON string.
     */
    public interface WMChatListener {

        void onLoginEvent(int code);
        void onSessionEvent(int eventCode,String eventStr);
        void onChannelEvent(int eventCode,String eventStr);
        void onGroupEvent(int eventCode,String eventStr);
        void onConnecting();
        void onConnectSuccess();
        void onConnectFailed(int errorCode, String msg);

        /**
         * 收到单聊新消息的回调
         * @param msgJson
         */
        void onRevNewSingleMessage(String msgJson);
        /**
         * 收到频道新消息的回调
         * @param msgJson
         */
        void onRevNewChannelMessage(String msgJson);
        /**
         * 收到群聊新消息的回调
         * @param msgJson
         */
        void onRevNewGroupMessage(String msgJson);
        /**
         * 收到通知类消息的回调
         * @param msgJson
         */
        void onRevNewNotificationMessage(String msgJson);

    }

    public interface WMChatCallBack {
        void onSuccess();

        void onFail(int errorCode, String msg);
    }

    /**
     * Unlike ChatKefuCallback.MXValueCallback, success carries a JSON string and a long ts rather
     * than an SDK result object.
     */
    public interface MXValueCallback {
        void onSuccess(String messageJson, long ts);

        void onFail(int errorCode, String msg);
    }

    /**
     * Progress is counted in long values here, whereas ChatKefuCallback.WMKefuDownloadCallback
     * uses int.
     */
    public interface WMChatDownloadCallBack {
        void onProgress(long current, long total);

        void onSuccess(String msg);

        void onFail(int errorCode, String msg);
    }

    public interface WMChatValueCallBack {
        void onSuccess(String msg);

        void onFail(int errorCode, String msg);
    }

    public interface WMChatJoinChannelCallBack {
        /**
         * Success carries two strings, msg and textEmoji, in that order.
         */
        void onSuccess(String msg, String textEmoji);

        void onFail(int errorCode, String msg);
    }

    public interface WMChatSocialOnlineCallback {
        void onSuccess(boolean online);

        void onFail(int errorCode, String msg);
    }

    /**
     * Success yields a single int, passed as text.
     */
    public interface WMChatIntegerCallBack {
        void onSuccess(int text);

        void onFail(int errorCode, String msg);
    }
}
