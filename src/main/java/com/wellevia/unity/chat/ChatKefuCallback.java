/*
 * Declares the callback shapes that ChatKefuAgent calls after adapting SDK results. Most carry
 * only strings and primitives for the Unity side, while WMKefuValueCallback and MXValueCallback
 * pass SDK objects straight through. The agent replaces null or empty messages with "" before
 * calling them.
 */
package com.wellevia.unity.chat;

import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.wanmei.vipimsdk.WMKefuServiceInfo;

public interface ChatKefuCallback {
    //success
    public interface WMKefuCallback {

        void onSuccess();

        /**
         * errorCode is the SDK's code unchanged.
         */
        void onFail(int errorCode, String msg);
    }

    //success
    public interface WMKefuValueCallback {

        void onSuccess(WMKefuServiceInfo wmKefuServiceInfo);

        void onFail(int errorCode, String msg);
    }

    //message
    public interface MessageListCallback {

        /**
         * messageJson is a JSON array of WMChatMessage objects, or "" when the page is empty.
         */
        void onSuccess(String messageJson);

        void onFail(int errorCode, String msg);
    }

    //message
    public interface MXValueCallback {

        /**
         * Receives the SDK's result object itself, not JSON.
         */
        void onSuccess(MXMessageCallbackResult mxMessageCallbackResult);

        void onFail(int errorCode, String msg);
    }

    //message
    public interface SingleMessageCallback {
        /**
         * messageJson holds one WMChatMessage serialised to JSON.
         */
        void onRecNewSingleMessage(String messageJson);
    }

    //状态
    public interface WMKefuCusStateChangeListener {
        /**
         * 聊天连接状态
         */
        void onStateChanged(boolean state);
    }

    //回调
    public interface WMKefuDownloadCallback {
        /**
         * Both values are 0 when the SDK gives no progress info.
         */
        void onProgress(int current, int total);

        void onSuccess(String path);

        void onError(int errorCode, String msg);
    }

    //callback
    public interface MXCallBack {
        /**
         * 退出登录成功
         */
        void onSuccess();

        /**
         * 退出登录失败
         *
         * @param errorCode 错误码
         * @param msg       错误信息
         */
        void onError(int errorCode, String msg);
    }
}
