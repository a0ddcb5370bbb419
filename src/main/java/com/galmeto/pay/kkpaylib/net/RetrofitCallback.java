/*
 * Adapts Retrofit's Callback to a parse-then-deliver flow. Non-2xx responses and exceptions from
 * parsing or onSuccess reach the three-argument onFailure with the HTTP code, transport failures
 * reach it with -1, and parsed results go to onSuccess.
 */
package com.galmeto.pay.kkpaylib.net;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<HttpModel> {

    @Override
    public void onResponse(Call<HttpModel> call, Response<HttpModel> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("code = " + response.code()),response.code());
            return;
        }

        try {
            T result = parseResponse(response);
            onSuccess(response, result);
        }catch (Exception e) {
            // Because onSuccess runs inside the try, an exception thrown by a success handler is
            // also reported here as a failure.
            onFailure(call, e, response.code());
        }
    }

    @Override
    public void onFailure(Call<HttpModel> call, Throwable t) {
        // -1 marks that no HTTP response was received.
        onFailure(call, t, -1);
    }

    protected void onSuccess(retrofit2.Response<HttpModel> response, T bean) {
    }

    protected abstract T parseResponse(Response<HttpModel> response) throws Exception;

    protected void onFailure(Call<HttpModel> call, Throwable t, int statusCode) {

    }
}
