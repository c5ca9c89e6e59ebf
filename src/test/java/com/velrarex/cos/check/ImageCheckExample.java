/*
 * Starts a CheckServer with app "game", points ConfigCache at it and builds a client for the
 * folder "avatar". The same two images, one from a temporary file and one from bytes, go through
 * checkImages and then checkImagesWithProgress. Each call is awaited before the next one starts,
 * so the printed lines stay in order. Printer asserts nothing: it prints answers, failures and
 * timeouts alike, so the example never fails on a verdict.
 */
package com.velrarex.cos.check;

import com.velrarex.cos.api.request.BaseRequestParam;
import com.velrarex.cos.bean.BaseHttpResponse;
import com.velrarex.cos.bean.as.AsImageResult;
import com.velrarex.cos.bean.as.AsRowImage;
import com.velrarex.cos.config.ConfigCache;
import com.velrarex.cos.config.CosConfig;
import com.velrarex.cos.server.CheckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The image content check as an app uses it, against the check server stand-in on 127.0.0.1:
 * a PNG file and PNG bytes inline, then both again in one multipart check with progress: the file as a
 * part, the bytes in the "images" field.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCheckExample {
    /** A real 1x1 PNG: one red pixel. */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H',
            'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0x1F, 0x15, (byte) 0xC4, (byte) 0x89, 0, 0, 0, 13, 'I',
            'D', 'A', 'T', 0x78, (byte) 0x9C, 0x63, (byte) 0xF8, (byte) 0xCF, (byte) 0xC0, (byte) 0xF0, 0x1F, 0,
            0x05, 0, 0x01, (byte) 0xFF, (byte) 0x89, (byte) 0x99, 0x3D, 0x1D, 0, 0, 0, 0, 'I', 'E', 'N', 'D',
            (byte) 0xAE, 0x42, 0x60, (byte) 0x82};

    @Test
    public void checkImages() throws Exception {
        CheckConfig config = new CheckConfig();
        config.setAppId("check-app");
        config.setAppSecret("0123456789abcdefghijKLMN");
        config.setImageBizId("7");
        // addApp registers app "game" with key "game-key", the same pair the client's
        // BaseRequestParam carries below.
        CheckServer server = new CheckServer(config).addApp("game", "game-key").start();
        System.out.println("check server at " + server.getBaseUrl());
        // Set before any check runs, so ConfigCache points at this server's base URL.
        ConfigCache.getInstance().setCosConfig(new CosConfig(server.getBaseUrl()));
        ImageCheckClient client = new ImageCheckClient(RuntimeEnvironment.getApplication(),
                new BaseRequestParam(BaseRequestParam.API_TYPE_IMAGE, "avatar", "game", "game-key"));

        // The temporary file is deleted when the JVM exits.
        File file = File.createTempFile("pixel", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), PNG);
        AsRowImage fromFile = new AsRowImage();
        fromFile.uniFileName = "pixel.png";
        fromFile.filePath = file.getAbsolutePath();
        AsRowImage fromBytes = new AsRowImage();
        fromBytes.uniFileName = "pixel-bytes.png";
        fromBytes.bytes = PNG;

        // AsRowImage.toString prints bytes as a length, so fromBytes shows "70 bytes" and fromFile
        // shows "null".
        System.out.println("checkImages: " + fromFile + ", " + fromBytes);
        Printer inline = new Printer();
        // Both images go in one checkImages call, and the thread waits for its answer before the
        // multipart check starts.
        client.checkImages(Arrays.asList(fromFile, fromBytes), inline);
        inline.await();

        System.out.println("checkImagesWithProgress: " + fromFile + ", " + fromBytes);
        Printer multipart = new Printer();
        // The listener prints every progress report as written / total.
        client.checkImagesWithProgress(Arrays.asList(fromFile, fromBytes), multipart,
                (written, total) -> System.out.println("  progress " + written + " / " + total));
        multipart.await();
        // Reached only after both checks answered or timed out.
        server.stop();
    }

    /** Prints the answer and lets the example go on. */
    private static class Printer implements Callback<BaseHttpResponse<List<AsImageResult>>> {
        /**
         * One latch per check, released by whichever callback comes first.
         */
        private final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onResponse(Call<BaseHttpResponse<List<AsImageResult>>> call,
                               Response<BaseHttpResponse<List<AsImageResult>>> response) {
            BaseHttpResponse<List<AsImageResult>> body = response.body();
            // Code and message print for every answer, including refusals.
            System.out.println("  answer code=" + body.getCode() + " message=" + body.getMessage());
            // A refusal such as code 4003 comes without a result list, so no per-image lines
            // print.
            if (body.getResult() != null) {
                for (AsImageResult result : body.getResult()) {
                    System.out.println("    " + result.getName() + ": " + result.getSuggestion() + " ("
                            + result.getReason() + ")");
                }
            }
            done.countDown();
        }

        @Override
        public void onFailure(Call<BaseHttpResponse<List<AsImageResult>>> call, Throwable t) {
            // Device-side check failures and network errors both land here and print through their
            // toString.
            System.out.println("  failed: " + t);
            done.countDown();
        }

        void await() throws InterruptedException {
            // Waits at most 20 seconds and only prints on a timeout, so the example carries on
            // instead of failing.
            if (!done.await(20, TimeUnit.SECONDS)) {
                System.out.println("  no answer within 20 s");
            }
        }
    }
}
