/*
 * Retrofit declaration of the request that fetches a CheckConfig for the client.
 */
package com.velrarex.cos.net.service;

import com.velrarex.cos.bean.BaseHttpResponse;
import com.velrarex.cos.check.CheckConfig;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CosApiService {
    @GET
    Call<BaseHttpResponse<CheckConfig>> getCheckConfig(@Url String url, @QueryMap Map<String, String> params);
}
