/*
 * Retrofit declarations of the two ways a check reaches the server: as form fields, or as a
 * multipart body whose upload progress is reported.
 */
package com.velrarex.cos.net.service;

import com.one.networksdk.progress.ProgressListener;
import com.velrarex.cos.bean.BaseHttpResponse;
import com.velrarex.cos.bean.as.AsImageResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface DataCheckService {
    /**
     * Each map entry becomes one URL-encoded form field of the POST.
     */
    @FormUrlEncoded
    @POST
    Call<BaseHttpResponse<List<AsImageResult>>> checkData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The listener rides on the request as its tag and hears the upload's progress.
     */
    @POST
    Call<BaseHttpResponse<List<AsImageResult>>> checkMultipartData(@Url String url, @Body MultipartBody body,
                                                                   @Tag ProgressListener progressListener);
}
