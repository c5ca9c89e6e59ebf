/*
 * Sends images to a remote content-check service and passes the server's reply to a Retrofit
 * callback. Each check first gets a CheckConfig, either from ConfigCache, or fetched from the
 * server, or a built-in default. It then turns the images into a signed parameter map with sorted
 * keys. Finally it posts that map through DataCheckService, either as fields or, in the progress
 * variant, as a multipart body in which path images are file parts. The three steps run as chained
 * Bolts tasks, and local validation errors reach the callback as FileLocalCheckException without
 * any request being sent.
 */
package com.velrarex.cos.check;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.one.networksdk.ApiServiceManager;
import com.one.networksdk.progress.ProgressListener;
import com.one.networksdk.progress.ProgressRequestBody;
import com.one.networksdk.utils.Logger;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.velrarex.cos.api.request.BaseRequestParam;
import com.velrarex.cos.bean.BaseHttpResponse;
import com.velrarex.cos.bean.as.AsImage;
import com.velrarex.cos.bean.as.AsImageResult;
import com.velrarex.cos.bean.as.AsRowImage;
import com.velrarex.cos.bean.as.FileLocalCheckException;
import com.velrarex.cos.config.ConfigCache;
import com.velrarex.cos.config.RequestSigner;
import com.velrarex.cos.util.CheckUtil;
import com.velrarex.cos.util.CryptoUtil;
import com.velrarex.cos.util.FileUtil;
import com.velrarex.cos.util.JsonUtil;
import com.velrarex.cos.net.service.CosApiService;
import com.velrarex.cos.net.service.DataCheckService;
import com.velrarex.qcloud.a.e.d;
import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;

public class ImageCheckClient implements ImageChecker {
    private Context context;
    /**
     * Supplies the business folder, API type, app id and app key used to build and sign the config
     * request; it is read again on every config load.
     */
    private BaseRequestParam requestParam;
    /**
     * Computed once from the API type and business folder, and used as the ConfigCache key, so
     * clients created with the same pair share one cached config.
     */
    private String configKey;

    public ImageCheckClient(Context context, BaseRequestParam requestParam) {
        this.context = context;
        this.requestParam = requestParam;
        this.configKey = CheckUtil.getConfigKey(requestParam.getApiType(), requestParam.getBusinessFolder());
    }


    /**
     * Returns the cached config for configKey, or else fetches it with a blocking call.execute(),
     * which is why it must run off the main thread. Only a successful reply is cached, meaning a
     * body is present, its code is 0 and its result is non-null. A failed reply or any exception
     * returns a new default that is not cached, so the next check tries the network again.
     */
    @NonNull
    @WorkerThread
    private CheckConfig loadCheckConfig() {
        if (ConfigCache.getInstance().getConfig(configKey) == null) {
            Logger.d("--dcheck--", "init check config by net");
            Map<String, String> map = new HashMap<>();
            map.put("businessType", requestParam.getBusinessFolder());
            map.put("objectType", CheckUtil.getObjectType(requestParam.getApiType()));
            // Called after both entries are in the map, which is then sent as it stands, so
            // anything RequestSigner adds must already be in place.
            RequestSigner.sign(map, requestParam.getAppId(), requestParam.getAppKey());
            try {
                Call<BaseHttpResponse<CheckConfig>> call = ApiServiceManager.getInstance().obtainService(
                        CosApiService.class)
                        .getCheckConfig(CheckUtil.getCheckUrl(ConfigCache.getInstance().getCosConfig().getDomain()), map);
                Response<BaseHttpResponse<CheckConfig>> response = call.execute();
                BaseHttpResponse<CheckConfig> httpResponse = response.body();
                // Retrofit leaves body() null for a non-2xx status, so in that case the log shows
                // the HTTP status and message instead of the server's code and message.
                if (httpResponse == null || httpResponse.getCode() != 0 || httpResponse.getResult() == null) {
                    Logger.d("--dcheck--", "init check config by net fail code=" + (
                            httpResponse == null ? 7002 : httpResponse.getCode()) + " msg=" + (httpResponse == null ?
                            (response.code() + ":" + response.message()) : httpResponse.getMessage()));
                    return defaultCheckConfig();
                } else {
                    CheckConfig config = httpResponse.getResult();
                    ConfigCache.getInstance().putConfig(configKey, config);
                    return config;
                }
            } catch (Exception e) {
                Logger.d("--dcheck--", "init check config by net fail e" + e.toString());
            }
            return defaultCheckConfig();
        } else {
            return ConfigCache.getInstance().getConfig(configKey);
        }
    }


    /**
     * The map is expected to be a TreeMap, so pairs are joined in key order, e.g.
     * "appId=..&imageBizId=..&images=..&outDataGroup=..&outDataId=..&timestamp=..".
     */
    private static String buildSign(Map<String, String> map, @NonNull String appSecret) {
        // index counts the entries so that "&" is placed before every pair except the first.
        int index = 0;
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (index++ > 0) {
                result.append("&");
            }
            String key = entry.getKey();
            String value = entry.getValue();
            // Only the signed copy of the images JSON is cut to its first 500 characters; the map
            // still holds and sends the full value. For example, a 1,800-character images value
            // adds just 500 characters to the string that is signed.
            if ("images".equalsIgnoreCase(key) && value.length() > 500) {
                value = value.substring(0, 500);
            }
            result.append(key);
            result.append("=");
            result.append(value);
        }
        // The signing key is four slices of appSecret: characters 2–4, 10–15, 18–19 and 14–18,
        // giving 3+6+2+5 = 16 characters, and the last slice overlaps the second. appSecret must
        // therefore be at least 20 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        String key = appSecret.substring(2, 5) + appSecret.substring(10, 16) + appSecret.substring(18, 20) +
                appSecret.substring(14, 19);
        return CryptoUtil.sign(key, result.toString());
    }


    /**
     * Entries without a filePath are logged and skipped, so the result can be shorter than the
     * input; buildParams sends those entries in the "images" field instead.
     */
    private List<File> toFiles(List<AsRowImage> images) {
        List<File> taskImages = new ArrayList<>();
        for (AsRowImage image : images) {
            if (!TextUtils.isEmpty(image.filePath)) {
                taskImages.add(new File(image.filePath));
            } else {
                Logger.e("--dcheck--", "should not empty when checkDataByMulti asRowImage filepath is null, " +
                        "asRowImage is " + image);
            }
        }
        return taskImages;
    }


    /**
     * Turns each raw image into exactly one AsImage, in the same order, so index i of the result
     * matches index i of images; buildParams relies on this. The source is chosen as fileUrl first
     * (type 1), then filePath (type 2), then bytes (type 2). An entry with none of these still
     * yields an AsImage that carries only its name. sumSize is only logged.
     */
    private List<AsImage> buildImages(@NonNull List<AsRowImage> images, boolean useMultiPart)
            throws FileLocalCheckException {
        long sumSize = 0;
        // Checked before any file is read: an empty list or 11 or more images fail with 10010, so
        // 1 to 10 images are accepted.
        if (images.size() == 0 || images.size() > 10) {
            throw new FileLocalCheckException(10010, "upload files are empty or " +
                    "more than 10");
        }
        List<AsImage> taskImages = new ArrayList<>();

        for (AsRowImage image : images) {
            AsImage asImage = new AsImage();
            asImage.setName(image.uniFileName);
            if (!TextUtils.isEmpty(image.fileUrl)) {
                asImage.setData(image.fileUrl);
                asImage.setType(1);
            } else if (!TextUtils.isEmpty(image.filePath)) {
                // In multipart mode the file is only checked for existence; its bytes are not read
                // here and no data is set, because the file is sent later as its own part.
                if (useMultiPart) {
                    File file = new File(image.filePath);
                    if (file.exists()) {
                        sumSize += file.length();
                        Logger.d("--dcheck--", "filePath sumSize=" + sumSize);
                    } else {
                        throw new FileLocalCheckException(10011, image.filePath
                                + " file size is 0");
                    }
                } else {
                    // Otherwise the whole file is read into memory, must start with a PNG or JPEG
                    // signature, and is encoded into the data field. A null read is reported as
                    // 10011 and a wrong signature as 10012.
                    byte[] bytes = FileUtil.readBytes(image.filePath);
                    if (bytes == null) {
                        throw new FileLocalCheckException(10011, image.filePath
                                + " file size is 0");
                    }
                    if (!isImage(bytes)) {
                        throw new FileLocalCheckException(10012, image.filePath
                                + " file is not img(png or jeg)");
                    }
                    asImage.setData(CryptoUtil.encode(bytes));
                    sumSize += bytes.length;
                    Logger.d("--dcheck--", "data sumSize=" + sumSize);
                }
                asImage.setType(2);
            } else if (image.bytes != null && image.bytes.length > 0) {
                if (!isImage(image.bytes)) {
                    throw new FileLocalCheckException(10012, "[binary] file is not img(png or jeg)");
                }
                asImage.setData(CryptoUtil.encode(image.bytes));
                asImage.setType(2);
                sumSize += image.bytes.length;
                Logger.d("--dcheck--", "bytes.length sumSize=" + sumSize);
            }
            taskImages.add(asImage);
        }
        return taskImages;
    }


    /**
     * The TreeMap keeps keys sorted, so buildSign joins them in alphabetical order. "sign" is put
     * after signing, so it is not part of its own input. Each call creates new outDataId and
     * outDataGroup UUIDs and a millisecond timestamp, so each call signs different values.
     */
    @WorkerThread
    private Map<String, String> buildParams(List<AsRowImage> images, CheckConfig config, boolean useMultiPart)
            throws FileLocalCheckException {
        List<AsImage> taskImages = buildImages(images, useMultiPart);
        String appId = config.getAppId();
        String appSecret = config.getAppSecret();
        String serviceId = config.getImageBizId();

        long timestamp = System.currentTimeMillis();

        Map<String, String> params = new TreeMap<>();
        params.put("appId", appId);
        params.put("imageBizId", serviceId);
        params.put("outDataId", UUID.randomUUID().toString());
        params.put("outDataGroup", UUID.randomUUID().toString());
        // In multipart mode path images travel as file parts, so "images" carries only the other
        // images, and is neither sent nor signed when there are none.
        List<AsImage> fieldImages = new ArrayList<>();
        for (int i = 0; i < taskImages.size(); i++) {
            // i indexes both lists, which works because buildImages returns one entry per input in
            // the same order. For example, in multipart mode with [path, url, path], only the url
            // entry goes into fieldImages.
            if (!useMultiPart || TextUtils.isEmpty(images.get(i).filePath)) {
                fieldImages.add(taskImages.get(i));
            }
        }
        if (!fieldImages.isEmpty()) {
            params.put("images", JsonUtil.toJson(fieldImages));
        }
        params.put("timestamp", timestamp + "");
        String sign = buildSign(params, appSecret);
        params.put("sign", sign);
        return params;
    }

    // True when the bytes start with the PNG (89 50 4E 47 0D 0A 1A 0A) or JPEG (FF D8 FF) signature.
    private boolean isImage(byte[] bytes) {
        byte[] png = {(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
        for (byte[] signature : new byte[][]{png, jpeg}) {
            int i = 0;
            // The loop stops at the first mismatch or at the end of either array, and only a full
            // match counts, so input shorter than a signature fails. For example, the two bytes FF
            // D8 stop at i = 2 and are not taken as a JPEG.
            while (i < signature.length && i < bytes.length && bytes[i] == signature[i]) {
                i++;
            }
            if (i == signature.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fallback config used when none is cached and it cannot be loaded from the server.
     */
    private CheckConfig defaultCheckConfig() {
        Logger.d("--dcheck--", "init check config by default");
        CheckConfig checkConfig = new CheckConfig();
        checkConfig.setAppId("YOUR_APP_ID");
        checkConfig.setAppSecret("YOUR_APP_SECRET");
        checkConfig.setImageBizId("23");
        return checkConfig;
    }


    /**
     * Each continueWith runs even when the step before it faulted, so failures from loading or
     * building reach the last step instead of being dropped. The last step either reports a local
     * error through onFailure or enqueues the Retrofit call with the same callback.
     */
    @Override
    public void checkImages(final List<AsRowImage> images,
                            @NonNull final Callback<BaseHttpResponse<List<AsImageResult>>> callback) {
        Task.call(new Callable<CheckConfig>() {
            @Override
            public CheckConfig call() throws Exception {
                return loadCheckConfig();
            }
        }, d.b).continueWith(new Continuation<CheckConfig, Map<String, String>>() {
            @Override
            public Map<String, String> then(@NonNull Task<CheckConfig> task) throws Exception {
                // If the first step faulted, getResult() is null and buildParams fails when it
                // reads the config; that failure then reaches the next step like any other.
                return buildParams(images, task.getResult(), false);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Map<String, String>, Void>() {
            @Override
            public Void then(Task<Map<String, String>> task) throws Exception {
                // Only a FileLocalCheckException is passed on unchanged. A fault of any other type
                // leaves getResult() null, so it ends in the 10013 branch below.
                if (task.isFaulted() && task.getError() instanceof FileLocalCheckException) {
                    callback.onFailure(null, task.getError());
                    return null;
                }
                Map<String, String> antiSpamParams = task.getResult();
                if (antiSpamParams != null) {
                    ApiServiceManager.getInstance().obtainService(DataCheckService.class)
                            .checkData(CheckUtil.getCheckUrl(ConfigCache.getInstance().getCosConfig().getDomain()),
                                    antiSpamParams).enqueue(callback);
                } else {
                    callback.onFailure(null, new FileLocalCheckException(10013,
                            "antispam param empty, generator error"));
                }
                return null;
            }
        }, d.a);
    }

    /**
     * Same flow as checkImages, but path images are uploaded as multipart files with progress
     * reporting.
     */
    @Override
    public void checkImagesWithProgress(final List<AsRowImage> images,
                                        @NonNull final Callback<BaseHttpResponse<List<AsImageResult>>> callback,
                                        final ProgressListener progressListener) {

        Task.call(new Callable<CheckConfig>() {
            @Override
            public CheckConfig call() {
                return loadCheckConfig();
            }
        }, d.b).continueWith(new Continuation<CheckConfig, Map<String, String>>() {
            @Override
            public Map<String, String> then(@NonNull Task<CheckConfig> task) throws Exception {
                // true makes buildImages skip reading path images and makes buildParams leave them
                // out of the "images" field.
                return buildParams(images, task.getResult(), true);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Map<String, String>, Void>() {
            @Override
            public Void then(Task<Map<String, String>> task) throws Exception {
                if (task.isFaulted() && task.getError() instanceof FileLocalCheckException) {
                    callback.onFailure(null, task.getError());
                    return null;
                }
                Map<String, String> antiSpamParams = task.getResult();
                // Only path-based images become file parts; URL or byte images are in the "images"
                // field.
                List<File> files = toFiles(images);
                if (antiSpamParams != null) {
                    MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
                    multipartBodyBuilder.setType(MultipartBody.FORM);
                    // All signed parameters, including sign and any "images" JSON, are added first
                    // as plain form fields.
                    for (Map.Entry<String, String> entry : antiSpamParams.entrySet()) {
                        multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                    try {
                        for (File file : files) {
                            // Each path image becomes another part, also named "images", whose
                            // file name is the URL-encoded absolute path.
                            ProgressRequestBody body = new ProgressRequestBody(file);
                            multipartBodyBuilder.addFormDataPart("images", URLEncoder.encode(file.getAbsolutePath(),
                                    "UTF-8"), body);
                        }
                    } catch (UnsupportedEncodingException e) {
                        // An encoding failure stops the whole request: nothing is sent and the
                        // callback gets 10014.
                        callback.onFailure(null, new FileLocalCheckException(10014, "files size more than server accept"));
                        return null;
                    }
                    MultipartBody multipartBody = multipartBodyBuilder.build();
                    ApiServiceManager.getInstance().obtainService(DataCheckService.class)
                            .checkMultipartData(CheckUtil.getCheckUrl(ConfigCache.getInstance().getCosConfig().getDomain()),
                                    multipartBody, progressListener).enqueue(callback);
                } else {
                    callback.onFailure(null, new FileLocalCheckException(10013,
                            "antispam param empty, generator error"));
                }
                return null;
            }
        }, d.a);
    }
}
