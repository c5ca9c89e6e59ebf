/*
 * Runs one whole support-chat session through ChatKefuAgent, in the order a game calls it. It
 * prints each step and every callback result instead of asserting, so the output reads as a
 * transcript. Proxy implements all the callback interfaces and keeps the last JSON string it
 * received; the history step uses that string to find the sent image's uuid for the download step.
 * After the kefu steps it shows the separate social-chat round trip, from a ChatMessage to
 * WMChatMessage list JSON and back.
 */
package com.wellevia.unity.chat;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.unity3d.player.UnityPlayer;
import com.wanmei.vipimsdk.WMKefuSDK;
import com.wanmei.vipimsdk.WMKefuServiceInfo;
import com.wanmei.vipimsdk.core.bean.RichTextMsg;
import com.wellevia.chat.WMChatSDK;
import com.wellevia.chat.message.ChatMessage;
import com.wellevia.unity.chat.bean.WMChatMessage;
import com.wellevia.unity.chat.util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

/**
 * Plays Unity's part: the C# side calls ChatKefuAgent with callback proxies, in the order a game
 * does, and this prints what each callback gets. Run: mvn -B test -Dtest=KefuUnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class KefuUnityExample {

    /** A callback proxy of the C# side: prints each call under its name. */
    static class Proxy implements ChatKefuCallback.WMKefuCallback, ChatKefuCallback.WMKefuValueCallback,
            ChatKefuCallback.MessageListCallback, ChatKefuCallback.MXValueCallback, ChatKefuCallback.SingleMessageCallback,
            ChatKefuCallback.WMKefuCusStateChangeListener, ChatKefuCallback.WMKefuDownloadCallback, ChatKefuCallback.MXCallBack {
        /**
         * The label printed before each callback, telling which call the result belongs to.
         */
        private final String name;
        /**
         * Set only by onSuccess(String), so it holds the latest JSON result, such as the history
         * array. It stays null if no such success came.
         */
        String value;

        Proxy(String name) {
            this.name = name;
        }

        private void print(String what) {
            System.out.println("  " + name + " <- " + what);
        }

        public void onSuccess() { print("onSuccess()"); }
        public void onSuccess(WMKefuServiceInfo info) { print("onSuccess(" + GsonUtil.getJsonString(info) + ")"); }
        public void onSuccess(String json) { value = json; print("onSuccess(" + json + ")"); }
        public void onSuccess(MXMessageCallbackResult result) { print("onSuccess(" + result + ")"); }
        public void onFail(int errorCode, String msg) { print("onFail(" + errorCode + ", " + msg + ")"); }
        public void onError(int errorCode, String msg) { print("onError(" + errorCode + ", " + msg + ")"); }
        public void onRecNewSingleMessage(String json) { print("onRecNewSingleMessage(" + json + ")"); }
        public void onStateChanged(boolean state) { print("onStateChanged(" + state + ")"); }
        public void onProgress(int current, int total) { print("onProgress(" + current + "/" + total + ")"); }
    }

    @Test
    public void gameSession() throws Exception {
        // UnityPlayer.currentActivity must be set before the first agent call; the activity's
        // files directory also holds the image to send.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        ChatKefuAgent agent = ChatKefuAgent.getInstance();

        System.out.println("Init");
        agent.Init("demo-app", "demo-key", new Proxy("init"));
        System.out.println("SetMessageType [1,3]");
        // From here on only text (1) and image (3) are allowed, which is why the custom message
        // below ends in a failure callback.
        agent.SetMessageType("[1,3]");
        System.out.println("Login");
        Proxy listener = new Proxy("listener");
        // One proxy serves as both listeners, so state changes and pushed messages print under
        // "listener".
        agent.Login("wp-1", "token", "role-7", "Archer", "s2", "Server Two", "avatar.png", "5", "60",
                new Proxy("login"), listener, listener);
        System.out.println("GetManagerInfo -> " + GsonUtil.getJsonString(agent.GetManagerInfo()));
        System.out.println("StartChat");
        agent.StartChat(new Proxy("startChat"));

        System.out.println("SendMessage text");
        // Returns at once with a result whose clientMsgId can be matched to the later callback
        // printed under "send".
        MXMessageResult text = agent.SendMessage("{\"msgType\":1,\"textMsg\":{\"text\":\"My order is missing\"}}", "{\"scene\":\"shop\"}", new Proxy("send"));
        System.out.println("  returned clientMsgId=" + text.getClientMsgId());
        File png = new File(activity.getFilesDir(), "receipt.png");
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        System.out.println("SendMessage image " + png.getName());
        agent.SendMessage("{\"msgType\":3,\"imageMsg\":{\"path\":\"" + png.getPath() + "\"}}", null, new Proxy("send"));
        System.out.println("SendMessage custom (type not allowed)");
        agent.SendMessage("{\"msgType\":100,\"customMsg\":{\"data\":\"aGk=\"}}", null, new Proxy("send"));

        System.out.println("(the stand-in server pushes the agent's reply)");
        // A message pushed into WMKefuSDK arrives at the listener like a reply from the support
        // side.
        WMKefuSDK.getInstance().receiveMessage(WMKefuSDK.getInstance().getMXSdkApi().createTextMessage("Please send a receipt"));

        System.out.println("FetchHistoryMessage \"\", 10");
        Proxy history = new Proxy("history");
        // Index 1 of the history array is read as the image message, because the text message sent
        // before it sits at index 0.
        agent.FetchHistoryMessage("", 10, history);
        String uuid = JsonParser.parseString(history.value).getAsJsonArray().get(1).getAsJsonObject()
                .getAsJsonObject("imageMsg").get("originImgUuid").getAsString();
        System.out.println("DownloadResource " + uuid);
        // Progress events and the cached file's path print under "download".
        agent.DownloadResource(uuid, 3, new Proxy("download"));

        String rich = "{\"imgUrl\":\"https://example.com/a.png\",\"clickUrl\":\"https://example.com/faq\",\"title\":\"FAQ\",\"desc\":\"Refunds\",\"isClickable\":true}";
        // The rich text is wrapped as WMChatMessage JSON first, because that is the form
        // ParseRichTextData takes.
        RichTextMsg richText = agent.ParseRichTextData(GsonUtil.getJsonString(
                new WMChatMessage(WMKefuSDK.getInstance().getMXSdkApi().createTextMessage(rich))));
        System.out.println("ParseRichTextData -> " + GsonUtil.getJsonString(richText));
        // Cache clearing and StopChat take no callback, so they print nothing of their own. Logout
        // then ends the session and reports through its proxy and the listener.
        agent.ClearChatMessageDataForCaches();
        agent.StopChat();
        System.out.println("Logout");
        agent.Logout(new Proxy("logout"));

        System.out.println("Social chat: ChatMessage -> WMChatMessage list JSON -> ChatMessage");
        ChatMessage chat = WMChatSDK.getDefault().createTextMessage("See you in the guild hall");
        // A list of one message becomes a JSON array, and the JSON of its first element is what
        // toChatMessage takes back.
        String listJson = WMChatMessage.toWMChatMessageListJson(Collections.singletonList(chat));
        System.out.println("  toWMChatMessageListJson -> " + listJson);
        ChatMessage back = WMChatMessage.toChatMessage(JsonParser.parseString(listJson).getAsJsonArray().get(0).toString());
        System.out.println("  toChatMessage -> msgType=" + back.getMsgType() + ", text=" + back.getTextMsg().getText());
    }
}
