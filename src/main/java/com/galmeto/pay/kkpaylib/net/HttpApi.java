/*
 * Retrofit interface with four GET calls, each sending one JSON string as a single query value to
 * a path relative to the base URL and yielding an HttpModel body.
 */
package com.galmeto.pay.kkpaylib.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HttpApi {

    @GET("entrance")
    Call<HttpModel> mainExec(@Query("parameter") String parameter);

    @GET("s0")
    Call<HttpModel> getOrder(@Query("params") String params);

    @GET("entrance")
    Call<HttpModel> getOrderOld(@Query("parameter") String parameter);

    @GET("s3")
    Call<HttpModel> queryOrder(@Query("params") String params);
}
