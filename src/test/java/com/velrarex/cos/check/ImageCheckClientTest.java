/*
 * Drives ImageCheckClient against a CheckServer started before each test and stopped after it,
 * with ConfigCache's CosConfig pointed at that server. Each check gets an Answer, whose latch lets
 * the test thread wait for the single callback. Tests then assert either the server's body, with
 * its code and per-image verdicts, or the code of the FileLocalCheckException that ends a check
 * refused on the device. Each test uses its own business folder, so the config keys it touches in
 * the shared ConfigCache singleton differ from those of the other tests.
 */
package com.velrarex.cos.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrarex.cos.api.request.BaseRequestParam;
import com.velrarex.cos.bean.BaseHttpResponse;
import com.velrarex.cos.bean.as.AsImageResult;
import com.velrarex.cos.bean.as.AsRowImage;
import com.velrarex.cos.bean.as.FileLocalCheckException;
import com.velrarex.cos.config.ConfigCache;
import com.velrarex.cos.config.CosConfig;
import com.velrarex.cos.server.CheckServer;
import com.velrarex.cos.util.CheckUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Robolectric supplies the application context that every client is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCheckClientTest {
    /** A PNG signature and the start of its header chunk: enough for the check on both sides. */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13};
    /**
     * The key the server registers for app "game". A client built with another key, as in the
     * refused-config test, ends with code 10013 and no cached config.
     */
    private static final String KEY = "game-key";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CheckServer server;

    @Before
    public void startServer() throws IOException {
        // Each test gets a new server holding this config and the single app "game" keyed with
        // KEY.
        server = new CheckServer(config("0123456789abcdefghijKLMN")).addApp("game", KEY).start();
        // Replaces whatever address an earlier test left in the singleton, so the client reaches
        // this test's server.
        ConfigCache.getInstance().setCosConfig(new CosConfig(server.getBaseUrl()));
    }

    @After
    public void stopServer() {
        // Runs after every test, pass or fail, so the next test can start its own server.
        server.stop();
    }

    /**
     * App id and biz id are fixed, so the resigned test differs from the server's config only in
     * the secret.
     */
    private static CheckConfig config(String secret) {
        CheckConfig config = new CheckConfig();
        config.setAppId("check-app");
        config.setAppSecret(secret);
        config.setImageBizId("7");
        return config;
    }

    /**
     * Every client uses the image apiType and app id "game". The folder picks the config key:
     * "inline" gives "1_inline".
     */
    private static ImageCheckClient client(String businessFolder, String appKey) {
        return new ImageCheckClient(RuntimeEnvironment.getApplication(),
                new BaseRequestParam(BaseRequestParam.API_TYPE_IMAGE, businessFolder, "game", appKey));
    }

    /**
     * fileUrl stays null; a test that needs it sets it afterwards.
     */
    private static AsRowImage image(String name, String path, byte[] bytes) {
        AsRowImage image = new AsRowImage();
        image.uniFileName = name;
        image.filePath = path;
        image.bytes = bytes;
        return image;
    }

    /**
     * Writes into the per-test temporary folder and returns the absolute path; newFile throws if
     * this test already used the name.
     */
    private String file(String name, byte[] bytes) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        return file.getAbsolutePath();
    }

    /** What the callback got, once it came. */
    private static class Answer implements Callback<BaseHttpResponse<List<AsImageResult>>> {
        /**
         * Counts down once, from whichever callback comes first.
         */
        final CountDownLatch done = new CountDownLatch(1);
        BaseHttpResponse<List<AsImageResult>> body;
        Throwable error;

        @Override
        public void onResponse(Call<BaseHttpResponse<List<AsImageResult>>> call,
                               Response<BaseHttpResponse<List<AsImageResult>>> response) {
            // Keeps the parsed body; Retrofit gives null here for an unsuccessful HTTP status.
            body = response.body();
            done.countDown();
        }

        @Override
        public void onFailure(Call<BaseHttpResponse<List<AsImageResult>>> call, Throwable t) {
            // Failures raised on the device arrive here as well as network errors, as failureCode
            // expects.
            error = t;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            // Waits up to 20 seconds and fails the test with "no callback" if neither method ran.
            assertTrue("no callback", done.await(20, TimeUnit.SECONDS));
            return this;
        }

        int failureCode() {
            // Meant only after onFailure delivered a FileLocalCheckException; otherwise the cast
            // throws and the test fails.
            return ((FileLocalCheckException) error).getCode();
        }
    }

    private static void assertVerdict(AsImageResult result, String name, String suggestion, String reason) {
        assertEquals(name, result.getName());
        assertEquals(suggestion, result.getSuggestion());
        assertEquals(reason, result.getReason());
    }

    @Test
    public void checkImagesSendsEachImageInlineAndGetsItsVerdict() throws Exception {
        // 600 bytes make "images" longer than 500 characters, so the signed copy is cut.
        List<AsRowImage> images = Arrays.asList(image("a.png", file("a.png", PNG), null),
                image("b.png", null, Arrays.copyOf(PNG, 600)));
        Answer answer = new Answer();
        // a.png goes by path and b.png as bytes, both through the entry point without progress.
        client("inline", KEY).checkImages(images, answer);
        assertEquals(0, answer.await().body.getCode());
        List<AsImageResult> results = answer.body.getResult();
        assertEquals(2, results.size());
        // The reason carries the size the server saw: the file holds PNG's 12 bytes, so "png, 12
        // bytes".
        assertVerdict(results.get(0), "a.png", "pass", "png, 12 bytes");
        // Arrays.copyOf keeps PNG's 12 bytes and pads them with 588 zeros up to 600, and the
        // server still reports png.
        assertVerdict(results.get(1), "b.png", "pass", "png, 600 bytes");
        // A successful check leaves the config cached under "1_inline".
        assertNotNull(ConfigCache.getInstance().getConfig(CheckUtil.getConfigKey(BaseRequestParam.API_TYPE_IMAGE, "inline")));
    }

    @Test
    public void checkImagesWithProgressUploadsEachPathAsAFilePartAndSendsTheRestInline() throws Exception {
        String a = file("a.png", PNG);
        String b = file("b.png", Arrays.copyOf(PNG, 40));
        // An image given only by URL, with neither a path nor bytes.
        AsRowImage url = image("u", null, null);
        url.fileUrl = "http://img.example/u.png";
        // Holds the latest written and total counts the listener reported.
        long[] progress = new long[2];
        Answer answer = new Answer();
        client("multipart", KEY).checkImagesWithProgress(Arrays.asList(image("a", a, null), image("b", b, null),
                image("c", null, Arrays.copyOf(PNG, 30)), url), answer, (written, total) -> {
                    progress[0] = written;
                    progress[1] = total;
                });
        assertEquals(0, answer.await().body.getCode());
        List<AsImageResult> results = answer.body.getResult();
        assertEquals(4, results.size());
        // Images sent by path come back named by their absolute path, not by their uniFileName
        // "a".
        assertVerdict(results.get(0), a, "pass", "png, 12 bytes");
        assertVerdict(results.get(1), b, "pass", "png, 40 bytes");
        // c has bytes only: 30 of them, PNG's 12 plus 18 zeros.
        assertVerdict(results.get(2), "c", "pass", "png, 30 bytes");
        // Expected verdict for the image given by URL.
        assertVerdict(results.get(3), "u", "review", "url http://img.example/u.png, no bytes received");
        // The total is larger than the two files' 12 + 40 bytes, so it counts more than their
        // contents alone.
        assertTrue(progress[1] > 12 + 40);
        // In the last report written equals total, so the whole body was sent.
        assertEquals(progress[1], progress[0]);
    }

    /**
     * Runs one check with folder "local" through either entry point, the multipart one with a null
     * listener, and returns the failure code.
     */
    private static int failureCode(List<AsRowImage> images, boolean multipart) throws InterruptedException {
        Answer answer = new Answer();
        if (multipart) {
            client("local", KEY).checkImagesWithProgress(images, answer, null);
        } else {
            client("local", KEY).checkImages(images, answer);
        }
        return answer.await().failureCode();
    }

    @Test
    public void badImagesFailOnTheDeviceWithTheirCodes() throws Exception {
        AsRowImage png = image("x", null, PNG);
        AsRowImage missing = image("x", folder.getRoot() + "/missing.png", null);
        // An empty list and a list of 11 images both end in 10010, in line with the limit of 10.
        assertEquals(10010, failureCode(new ArrayList<>(), false));
        assertEquals(10010, failureCode(Collections.nCopies(11, png), false));
        // A path to a file that does not exist gives 10011 through both entry points.
        assertEquals(10011, failureCode(Collections.singletonList(missing), false));
        assertEquals(10011, failureCode(Collections.singletonList(missing), true));
        // Three bytes that form no known image give 10012.
        assertEquals(10012, failureCode(Collections.singletonList(image("x", null, new byte[]{1, 2, 3})), false));
        byte[] text = "not an image".getBytes();
        // The same code when the non-image bytes come from a file path.
        assertEquals(10012, failureCode(Collections.singletonList(image("x", file("t.png", text), null)), false));
    }

    @Test
    public void aRefusedConfigFallsBackToTheDefaultWhichEndsIn10013() throws Exception {
        Answer answer = new Answer();
        // The client's key is "wrong-key", while the server knows only KEY for "game".
        client("refused", "wrong-key").checkImages(Collections.singletonList(image("x", null, PNG)), answer);
        // The code arrives through onFailure, as a local failure.
        assertEquals(10013, answer.await().failureCode());
        // Nothing is cached under "1_refused" after the refusal.
        assertNull(ConfigCache.getInstance().getConfig(CheckUtil.getConfigKey(BaseRequestParam.API_TYPE_IMAGE, "refused")));
    }

    @Test
    public void aCheckSignedWithAnotherSecretGetsTheServersRefusal() throws Exception {
        // Seeds the cache, before the check runs, with a config whose secret differs from the one
        // the server was built with.
        ConfigCache.getInstance().putConfig(CheckUtil.getConfigKey(BaseRequestParam.API_TYPE_IMAGE, "resigned"),
                config("another-secret-of-20-characters"));
        Answer answer = new Answer();
        client("resigned", KEY).checkImages(Collections.singletonList(image("x", null, PNG)), answer);
        // The server answers with a body of code 4003 rather than a failure callback.
        assertEquals(4003, answer.await().body.getCode());
        // The refusal carries no result list.
        assertNull(answer.body.getResult());
    }
}
