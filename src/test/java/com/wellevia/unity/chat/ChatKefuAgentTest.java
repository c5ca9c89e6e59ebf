/*
 * Drives the ChatKefuAgent singleton against WMKefuSDK under Robolectric. Rec implements every
 * callback interface at once and turns each asynchronous result into a blocking get. The helpers
 * log in, send message JSON, write a small PNG into the activity's files directory and fetch
 * history as WMChatMessage arrays. setUp installs a fresh activity as UnityPlayer.currentActivity
 * and logs out first, because the shared agent otherwise keeps a session from one test to the
 * next. Most calls need Init and then Login, which login() performs in that order.
 */
package com.wellevia.unity.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.google.gson.Gson;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.body.MXPassMsg;
import com.unity3d.player.UnityPlayer;
import com.wanmei.vipimsdk.WMKefuSDK;
import com.wanmei.vipimsdk.WMKefuServiceInfo;
import com.wanmei.vipimsdk.core.bean.RichTextMsg;
import com.wellevia.unity.chat.bean.WMChatMessage;
import com.wellevia.unity.chat.util.GsonUtil;
import com.wellevia.unity.chat.util.LogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChatKefuAgentTest {

    /**
     * Message JSON in the agent's format: msgType 1 is text and 100 is custom, while image()
     * builds type 3.
     */
    private static final String TEXT = "{\"msgType\":1,\"textMsg\":{\"text\":\"hi\"}}";
    private static final String CUSTOM = "{\"msgType\":100,\"customMsg\":{\"data\":\"aGk=\"}}";
    /**
     * Decoded once and reused, so both the file that is sent and the downloaded copy can be
     * compared byte for byte against it.
     */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /**
     * The shared singleton; the Logout in setUp resets its session between tests.
     */
    private final ChatKefuAgent agent = ChatKefuAgent.getInstance();

    /** Records what the callbacks get; a success or a failure ends the call. */
    static class Rec implements ChatKefuCallback.WMKefuCallback, ChatKefuCallback.WMKefuValueCallback,
            ChatKefuCallback.MessageListCallback, ChatKefuCallback.MXValueCallback, ChatKefuCallback.SingleMessageCallback,
            ChatKefuCallback.WMKefuCusStateChangeListener, ChatKefuCallback.WMKefuDownloadCallback, ChatKefuCallback.MXCallBack {
        /**
         * The latch has a count of one, so the first success or failure releases get(). Later
         * results only overwrite value, while the listener-style callbacks add to events without
         * ending the call.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<Object> events = new ArrayList<>();
        Object value;
        boolean failed;

        /**
         * Waits at most five seconds, then fails the test instead of hanging when no callback
         * arrived.
         */
        Object get() throws InterruptedException {
            assertTrue(done.await(5, TimeUnit.SECONDS));
            return value;
        }

        /**
         * Waits the same way as get, so failed is read only after the call has finished. The latch
         * also makes the callback's write visible to the test thread.
         */
        boolean failed() throws InterruptedException {
            get();
            return failed;
        }

        private void end(Object result) {
            value = result;
            done.countDown();
        }

        public void onSuccess() { end("ok"); }
        public void onSuccess(WMKefuServiceInfo info) { end(info); }
        public void onSuccess(String json) { end(json); }
        public void onSuccess(MXMessageCallbackResult result) { end(result); }
        public void onFail(int errorCode, String msg) { failed = true; end(msg); }
        /**
         * MXCallBack reports errors through onError, and routing it into onFail makes both kinds
         * count as failures.
         */
        public void onError(int errorCode, String msg) { onFail(errorCode, msg); }
        public void onRecNewSingleMessage(String json) { events.add(json); }
        public void onStateChanged(boolean state) { events.add(state); }
        public void onProgress(int current, int total) { events.add(current + "/" + total); }
    }

    @Before
    public void setUp() {
        // Files to send and the download cache are resolved through UnityPlayer.currentActivity,
        // so it must be set before any agent call.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Ends any session an earlier test left open, since the agent is one process-wide
        // instance.
        agent.Logout(null);
    }

    private Rec login(String roleId, Rec rec) throws InterruptedException {
        // Init comes before Login. SetMessageType("") removes a filter an earlier test may have
        // set, so every message type is allowed again.
        agent.Init("app", "key", null);
        agent.SetMessageType("");
        // rec serves as the login callback and as both listeners, so pushed messages and state
        // changes land in its events list.
        agent.Login("wp", "token", roleId, "Hero", "s9", "Nine", "a.png", "3", "40", rec, rec, rec);
        // Blocks until login ends; whether it failed is not checked here.
        rec.get();
        return rec;
    }

    /**
     * Returns at once; callers call get or failed on the result to wait for the send to finish.
     */
    private Rec send(String json) {
        Rec rec = new Rec();
        agent.SendMessage(json, null, rec);
        return rec;
    }

    private String image() throws Exception {
        // The image has to be a real file on disk, because the sent message records its name and
        // byte size, which are read back later.
        File file = new File(UnityPlayer.currentActivity.getFilesDir(), "shot.png");
        Files.write(file.toPath(), PNG);
        return "{\"msgType\":3,\"imageMsg\":{\"path\":\"" + file.getPath() + "\"}}";
    }

    /**
     * History arrives through onSuccess(String) as a JSON array. This helper is used only where
     * history is not empty, because an empty history comes back as "".
     */
    private WMChatMessage[] history(String anchor, int pageSize) throws InterruptedException {
        Rec rec = new Rec();
        agent.FetchHistoryMessage(anchor, pageSize, rec);
        return new Gson().fromJson((String) rec.get(), WMChatMessage[].class);
    }

    @Test
    public void debugFollowsFlagAndBridgeLogsWithMarkerFile() throws Exception {
        // With the marker file on mounted external storage and debug mode on, both the SDK's tag
        // and LogUtil.TAG receive lines, and the agent's last line names the bridged call. With
        // the marker deleted and debug off, neither tag logs anything.
        File marker = new File(Environment.getExternalStorageDirectory(), "onesdk_develop.properties");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        marker.createNewFile();
        agent.SwitchDebugMode(true);
        agent.ClearChatMessageDataForCaches();
        assertFalse(ShadowLog.getLogsForTag("WMKefuSDK").isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogUtil.TAG);
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("clearChatMessageDataForCaches"));

        assertTrue(marker.delete());
        ShadowLog.clear();
        agent.SwitchDebugMode(false);
        agent.StopChat();
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).isEmpty() && ShadowLog.getLogsForTag("WMKefuSDK").isEmpty());
    }

    @Test
    @Config(instrumentedPackages = "com.wanmei.vipimsdk") // a sandbox of its own: the SDK not yet initialised
    public void loginNeedsInit() throws Exception {
        // Login before Init fails through the callback rather than throwing. After that, Init
        // reports "ok" and login succeeds.
        Rec early = new Rec();
        agent.Login("wp", "token", "r1", "Hero", "s9", "Nine", "a.png", "3", "40", early, null, null);
        assertTrue(early.failed());
        Rec init = new Rec();
        agent.Init("app", "key", init);
        assertEquals("ok", init.get());
        assertEquals("r1", ((WMKefuServiceInfo) login("r1", new Rec()).value).getRoleId());
    }

    @Test
    public void setMessageTypeLimitsWhatIsSent() throws Exception {
        login("r1", new Rec());
        // The filter is a JSON array of allowed msgType values: custom type 100 is rejected and
        // text type 1 passes.
        agent.SetMessageType("[1,3,4]");
        assertTrue(send(CUSTOM).failed());
        assertFalse(send(TEXT).failed());
        // After a [1] filter, both "" and "[4]" leave custom messages sendable, so neither keeps
        // the earlier restriction in force.
        for (String all : new String[]{"", "[4]"}) {
            agent.SetMessageType("[1]");
            agent.SetMessageType(all);
            assertFalse(send(CUSTOM).failed());
        }
    }

    @Test
    public void loginGivesRoleInfoAndDeliversPushedMessages() throws Exception {
        Rec rec = login("r1", new Rec());
        WMKefuServiceInfo info = (WMKefuServiceInfo) rec.value;
        assertEquals("r1 s9 Hero Nine", info.getRoleId() + " " + info.getServerId() + " " + info.getRoleName() + " " + info.getServerName());
        // After login and this push, the listener has recorded the state true first and then the
        // message as WMChatMessage JSON.
        WMKefuSDK.getInstance().receiveMessage(WMKefuSDK.getInstance().getMXSdkApi().createTextMessage("hello"));
        assertEquals(true, rec.events.get(0));
        assertEquals("hello", new Gson().fromJson((String) rec.events.get(1), WMChatMessage.class).textMsg.text);

        Rec noRole = new Rec();
        // An empty roleId makes Login fail even while another session exists.
        agent.Login("wp", "token", "", "Hero", "s9", "Nine", "a.png", "3", "40", noRole, null, null);
        assertTrue(noRole.failed());
    }

    @Test
    public void logoutEndsSessionOnce() throws Exception {
        Rec rec = login("r1", new Rec());
        Rec out = new Rec();
        agent.Logout(out);
        assertEquals("ok", out.get());
        // Logout reports the state false to the listener registered at login, after the earlier
        // true.
        assertEquals(false, rec.events.get(1));
        Rec again = new Rec();
        // A second logout with no session fails instead of succeeding again.
        agent.Logout(again);
        assertTrue(again.failed());
    }

    @Test
    public void managerInfoIsLoggedInRole() throws Exception {
        assertNull(agent.GetManagerInfo());
        login("r1", new Rec());
        assertEquals("Hero", agent.GetManagerInfo().getRoleName());
    }

    @Test
    public void startChatNeedsLogin() throws Exception {
        Rec before = new Rec();
        // StartChat fails before login. The StopChat at the end closes the chat this test opened.
        agent.StartChat(before);
        assertTrue(before.failed());
        login("r1", new Rec());
        Rec after = new Rec();
        agent.StartChat(after);
        assertEquals("ok", after.get());
        agent.StopChat();
    }

    @Test
    public void sendsTextAndImageThroughTheFactory() throws Exception {
        login("sender", new Rec());
        for (String json : new String[]{TEXT, image()}) {
            Rec rec = new Rec();
            // SendMessage returns a result at once, and its clientMsgId matches the one in the
            // later callback, so a message can be tracked before the send completes.
            String id = agent.SendMessage(json, "{\"k\":1}", rec).getClientMsgId();
            assertEquals(id, ((MXMessageCallbackResult) rec.get()).getClientMsgId());
        }
        // History lists messages oldest first: the text is at 0 and the image at 1. The image
        // carries the file name, the byte size and the gameExt string that was sent with it.
        WMChatMessage[] sent = history("", 2);
        assertEquals("hi", sent[0].textMsg.text);
        assertEquals("shot.png " + PNG.length, sent[1].imageMsg.originImgFileName + " " + sent[1].imageMsg.originSize);
        assertEquals("{\"k\":1}", sent[1].gameExt);
    }

    @Test
    public void resendsKnownMessageOnly() throws Exception {
        login("r1", new Rec());
        // Resending is by the clientMsgId of a sent message, and an unknown id fails through the
        // callback.
        String id = ((MXMessageCallbackResult) send(TEXT).get()).getClientMsgId();
        Rec rec = new Rec();
        agent.ResendMessage(id, rec);
        assertEquals(id, ((MXMessageCallbackResult) rec.get()).getClientMsgId());
        Rec unknown = new Rec();
        agent.ResendMessage("unknown", unknown);
        assertTrue(unknown.failed());
    }

    @Test
    public void historyPagesBackFromAnchor() throws Exception {
        login("pager", new Rec());
        Rec empty = new Rec();
        // With no messages, history succeeds with the empty string rather than "[]" or a failure.
        agent.FetchHistoryMessage("", 10, empty);
        assertEquals("", empty.get());
        for (String text : new String[]{"a", "b", "c"}) {
            send("{\"msgType\":1,\"textMsg\":{\"text\":\"" + text + "\"}}").get();
        }
        // An empty anchor pages back from the newest message: a page size of 2 over a, b, c gives
        // b and c in oldest-first order. Anchoring on b then returns only the one older message,
        // a.
        WMChatMessage[] page = history("", 2);
        assertEquals("b c", page[0].textMsg.text + " " + page[1].textMsg.text);
        WMChatMessage[] older = history(page[0].clientMsgId, 2);
        assertEquals(1, older.length);
        assertEquals("a", older[0].textMsg.text);
    }

    @Test
    public void downloadsSentImageToCache() throws Exception {
        login("r1", new Rec());
        send(image()).get();
        Rec rec = new Rec();
        // The image's originImgUuid from history names the resource. The file lands in the
        // activity's cache directory with the original bytes, and the last progress event is
        // size/size.
        agent.DownloadResource(history("", 1)[0].imageMsg.originImgUuid, 3, rec);
        File file = new File((String) rec.get());
        assertEquals(UnityPlayer.currentActivity.getCacheDir(), file.getParentFile());
        assertArrayEquals(PNG, Files.readAllBytes(file.toPath()));
        assertEquals(PNG.length + "/" + PNG.length, rec.events.get(rec.events.size() - 1));
        Rec unknown = new Rec();
        agent.DownloadResource("unknown", 3, unknown);
        assertTrue(unknown.failed());
    }

    @Test
    public void parsesRichTextFromMessageText() {
        String rich = "{\"imgUrl\":\"i\",\"clickUrl\":\"c\",\"title\":\"t\",\"desc\":\"d\",\"isClickable\":true}";
        MXMessage message = WMKefuSDK.getInstance().getMXSdkApi().createTextMessage(rich);
        // Rich text travels as JSON inside an ordinary text message. ParseRichTextData takes
        // WMChatMessage JSON and reads the fields back out of textMsg.text.
        RichTextMsg msg = agent.ParseRichTextData(GsonUtil.getJsonString(new WMChatMessage(message)));
        assertEquals("i c t d true", msg.getImgUrl() + " " + msg.getClickUrl() + " " + msg.getTitle() + " " + msg.getDesc() + " " + msg.isClickable());
    }

    @Test
    public void toMXMessageKeepsPassBody() {
        // A pass-through body survives the MXMessage to WMChatMessage to MXMessage round trip byte
        // for byte.
        MXMessage message = new MXMessage();
        message.setPassMsg(new MXPassMsg(new byte[]{1, 2}));
        assertArrayEquals(new byte[]{1, 2}, WMChatMessage.toMXMessage(new WMChatMessage(message)).getPassMsg().getData());
    }
}
