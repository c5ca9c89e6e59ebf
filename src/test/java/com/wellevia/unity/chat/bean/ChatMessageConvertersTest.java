/*
 * Tests, under Robolectric, the bridge converters that move chat messages between the chat SDK's
 * message objects and the bridge's JSON. Two tests send one JSON message per msgType through each
 * parse direction, using the shared helpers convertsEveryType and check. The other tests serialise
 * lists with toWMChatMessageListJson or toWMChatChannelMessageJson and read the output back with
 * ChatJson.has. Image and file bodies point at files written into a TemporaryFolder, so the
 * expected names and sizes come from those files.
 */
package com.wellevia.unity.chat.bean;

import static com.wellevia.unity.chat.bean.ChatJson.has;
import static com.wellevia.unity.chat.bean.ChatJson.list;
import static com.wellevia.unity.chat.bean.ChatJson.of;
import static com.wellevia.unity.chat.bean.ChatJson.q;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;
import com.wellevia.chat.message.ChatChannelMessage;
import com.wellevia.chat.message.ChatMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Function;

/**
 * Robolectric gives these tests an Android runtime on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageConvertersTest {

    /**
     * A JUnit rule that makes a fresh folder for each test and deletes it afterwards; it holds the
     * files that image and file messages point at.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the content's bytes in the default charset, so the file's length equals the byte
     * count, and returns the file. newFile fails if the name already exists in this test's folder.
     */
    private File file(String name, String content) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** One JSON message per msgType, with logInfo; checks the type, the body's value and logInfo. */
    private void convertsEveryType(Function<String, ? extends ChatMessage> convert) throws Exception {
        // pic.png holds 5 bytes and doc.bin holds 3, which are the sizes expected below; their
        // absolute paths go into the JSON bodies.
        File pic = file("pic.png", "12345");
        File doc = file("doc.bin", "abc");
        check(convert, 1, "textMsg", "{'text':'hi'}", m -> m.getTextMsg().getText(), "hi");
        // The expected value is the index followed by the data as text: "YWI=" must arrive as the
        // bytes of "ab", giving "3ab".
        check(convert, 2, "faceMsg", "{'index':3,'data':'YWI='}",
                m -> m.getFaceMsg().getIndex() + new String(m.getFaceMsg().getData()), "3ab");
        // Only a path is given, so the expected file name "pic.png" and size 5 must be read from
        // the file on disk.
        check(convert, 3, "imageMsg", "{'path':'" + pic + "'}",
                m -> m.getImageMsg().getOriginImgFileName() + ":" + m.getImageMsg().getOriginSize(), "pic.png:5");
        // The expected value is desc, longitude and latitude joined: "here" + "1.5" + "2.5".
        check(convert, 4, "locationMsg", "{'desc':'here','longitude':'1.5','latitude':'2.5'}",
                m -> m.getLocationMsg().getDesc() + m.getLocationMsg().getLongitude() + m.getLocationMsg().getLatitude(),
                "here1.52.5");
        // The expected value is path, duration, data as text and attachText joined: "a.amr" + 7 +
        // "ab" + "t"; no format is given.
        check(convert, 5, "soundMsg", "{'path':'a.amr','duration':7,'data':'YWI=','attachText':'t'}",
                m -> m.getSoundMsg().getPath() + m.getSoundMsg().getDuration() + new String(m.getSoundMsg().getData())
                        + m.getSoundMsg().getAttachText(), "a.amr7abt");
        check(convert, 6, "videoMsg", "{'videoPath':'v.mp4','snapshotPath':'s.jpg','videoType':'mp4','duration':9}",
                m -> m.getVideoMsg().getVideoPath() + m.getVideoMsg().getSnapshotPath() + m.getVideoMsg().getVideoType()
                        + m.getVideoMsg().getDuration(), "v.mp4s.jpgmp49");
        // getName is expected to be the file's own name (doc.bin), while getFileName keeps the
        // name from the JSON (shown.txt); the size 3 comes from the file.
        check(convert, 7, "fileMsg", "{'path':'" + doc + "','fileName':'shown.txt'}",
                m -> m.getFileMsg().getName() + ":" + m.getFileMsg().getFileName() + ":" + m.getFileMsg().getSize(),
                "doc.bin:shown.txt:3");
        // msgType 8 has no case here; unknownTypeOrBadJsonGivesNull expects it to convert to null.
        check(convert, 9, "passMsg", "{'data':'YWI='}", m -> new String(m.getPassMsg().getData()), "ab");
        check(convert, 100, "customMsg", "{'data':'Y2Q='}", m -> new String(m.getCustomMsg().getData()), "cd");
    }

    /**
     * Builds one message as {"msgType":type,"logInfo":"L",key:body} and asserts three things: the
     * type, the value the lambda reads, and logInfo. For example, type 1, key textMsg and body
     * {'text':'hi'} give {"msgType":1,"logInfo":"L","textMsg":{"text":"hi"}}.
     */
    private static void check(Function<String, ? extends ChatMessage> convert, int type, String key, String body,
                              Function<ChatMessage, String> value, String expected) {
        // q also turns the single quotes inside body into double quotes, so every body can be
        // written with single quotes.
        ChatMessage m = convert.apply(q("{'msgType':" + type + ",'logInfo':'L','" + key + "':" + body + "}"));
        assertEquals(type, m.getMsgType());
        assertEquals(expected, value.apply(m));
        assertEquals("L", m.getLogInfo());
    }

    @Test
    public void toChatMessageBuildsEveryType() throws Exception {
        convertsEveryType(WMChatMessage::toChatMessage);
    }

    /**
     * Runs the same cases through the channel converter; the method reference only fits if its
     * result is a ChatMessage subtype.
     */
    @Test
    public void toNativeChannelMessageBuildsEveryType() throws Exception {
        convertsEveryType(WMChatChannelMessage::toNativeChannelMessage);
    }

    /**
     * The input flags fromMe, read, cancel and auditFailed must come out as isFromMe, isRead,
     * isCancel and isAuditFailed. The "1.isFromMe" pair expects "false", so a flag left unset must
     * still be written.
     */
    @Test
    public void messageListJsonNamesTheFlags() {
        has(WMChatMessage.toWMChatMessageListJson(list(ChatMessage.class,
                        "{'msgType':1,'fromMe':true,'read':true,'gameExt':'g','textMsg':{'text':'hi'}}",
                        "{'msgType':9,'cancel':true,'auditFailed':true,'to':'u2'}")),
                "0.msgType", "1", "0.isFromMe", "true", "0.isRead", "true", "0.gameExt", "g", "0.textMsg.text", "hi",
                "1.isCancel", "true", "1.isAuditFailed", "true", "1.to", "u2", "1.isFromMe", "false");
    }

    /**
     * Channel messages get the same flag names and also keep cid. The custom body's byte array
     * [1,2] must come out as the Base64 text "AQI=".
     */
    @Test
    public void channelMessageJsonCarriesCid() {
        has(WMChatChannelMessage.toWMChatChannelMessageJson(list(ChatChannelMessage.class,
                        "{'cid':'c1','msgType':1,'fromMe':true,'read':true,'textMsg':{'text':'hi'}}",
                        "{'cid':'c2','msgType':100,'auditFailed':true,'customMsg':{'data':[1,2]}}")),
                "0.cid", "c1", "0.isFromMe", "true", "0.isRead", "true", "0.textMsg.text", "hi",
                "1.cid", "c2", "1.isAuditFailed", "true", "1.customMsg.data", "AQI=");
    }

    /**
     * The bytes -1, 0 and 127 cover the signed-byte edge cases. They must be written as "/wB/" and
     * parse back into the same array.
     */
    @Test
    public void binaryBodySurvivesTheRoundTripAsBase64() {
        String json = WMChatMessage.toWMChatMessageListJson(Collections.singletonList(
                of(ChatMessage.class, "{'msgType':2,'faceMsg':{'index':4,'data':[-1,0,127]}}")));
        has(json, "0.faceMsg.data", "/wB/");
        // toString re-serialises the first array element so that toChatMessage can parse it as a
        // single message.
        ChatMessage back = WMChatMessage.toChatMessage(JsonParser.parseString(json).getAsJsonArray().get(0).toString());
        assertArrayEquals(new byte[]{-1, 0, 127}, back.getFaceMsg().getData());
    }

    /**
     * A null list and an empty list must both give "" rather than "[]".
     */
    @Test
    public void nullOrEmptyListGivesEmptyString() {
        assertEquals("", WMChatMessage.toWMChatMessageListJson(null));
        assertEquals("", WMChatMessage.toWMChatMessageListJson(Collections.emptyList()));
    }

    /**
     * The null entry must be dropped, leaving a JSON array with one element.
     */
    @Test
    public void nullEntriesAreSkipped() {
        String json = WMChatMessage.toWMChatMessageListJson(list(ChatMessage.class, null, "{'msgType':1}"));
        assertEquals(1, JsonParser.parseString(json).getAsJsonArray().size());
    }

    /**
     * An unknown msgType with a valid textMsg body, and text that is not JSON, must both give null
     * instead of throwing.
     */
    @Test
    public void unknownTypeOrBadJsonGivesNull() {
        assertNull(WMChatMessage.toChatMessage(q("{'msgType':8,'textMsg':{'text':'hi'}}")));
        assertNull(WMChatMessage.toChatMessage("not json"));
    }
}
