/*
 * Sends the order requests. Each public method logs the base URL and parameter, gets a newly built
 * HttpApi from RetrofitFactory, queues the call asynchronously with the given callback and returns
 * the Call so the caller can cancel it. Parameters are plain JSON strings such as those
 * HttpRequestFormer builds; encoding is left to Retrofit and the RetrofitFactory interceptor.
 */
package com.galmeto.pay.kkpaylib.net;

import com.galmeto.pay.kkpaylib.utils.LogUtil;

import retrofit2.Call;

public class PayApi {
    private static final String TAG = PayApi.class.getSimpleName();

    private static Call<HttpModel> mainCall(String baseUrl, String parameter) {
        LogUtil.d(TAG, baseUrl + parameter);
        return RetrofitFactory.getApi(baseUrl).mainExec(parameter);
    }

    private static Call<HttpModel> getOrderCall(String baseUrl, String params) {
        return RetrofitFactory.getApi(baseUrl).getOrder(params);
    }

    private static Call<HttpModel> getOrderOldCall(String baseUrl, String params) {
        return RetrofitFactory.getApi(baseUrl).getOrderOld(params);
    }

    private static Call<HttpModel> queryOrderCall(String baseUrl, String params) {
        return RetrofitFactory.getApi(baseUrl).queryOrder(params);
    }

    public static Call queryOrder(String baseUrl, String params, HttpCallback httpCallback) {
        LogUtil.d(TAG, baseUrl + params);
        Call<HttpModel> call = queryOrderCall(baseUrl, params);
        // enqueue returns at once; the callback runs later, when the response arrives or the
        // request fails.
        call.enqueue(httpCallback);
        return call;
    }

    public static Call getOrder(String baseUrl, String params, HttpCallback httpCallback) {
        LogUtil.d(TAG, baseUrl + params);
        Call<HttpModel> call = getOrderCall(baseUrl, params);
        call.enqueue(httpCallback);
        return call;
    }

    public static Call getOrderOld(String baseUrl, String params, HttpCallback httpCallback) {
        LogUtil.d(TAG, baseUrl + params);
        Call<HttpModel> call = getOrderOldCall(baseUrl, params);
        call.enqueue(httpCallback);
        return call;
    }
}
