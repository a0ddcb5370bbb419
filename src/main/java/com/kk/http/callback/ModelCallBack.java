package com.kk.http.callback;

import okhttp3.Call;

/**
 * 网络请求回调
 * OkHttpUtils parses the response body into T, the type argument of the subclass (raw legacy
 * callbacks get the bean HTTP_REQUEST names for the request), and calls back on the main thread.
 */
public abstract class ModelCallBack<T> {

    public abstract void onSuccess(T model);

    /**
     * The server answered, but not with a 2xx status or not with a body that parses into T.
     */
    public abstract void onFailure();

    /**
     * The request got no answer (no connection, timeout). By default the error is reported as a
     * failure.
     */
    public void onError(Call call, Exception ex) {
        onFailure();
    }
}
