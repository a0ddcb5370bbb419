/*
 * Turns a Retrofit response into a typed bean. RetrofitCallback.onResponse calls parseResponse,
 * which decodes the raw body bytes as JSON into the class given to the constructor, and then calls
 * onSuccess. Here onSuccess is fixed to hand the bean to onHttpSuccess and log it, and the failure
 * path is fixed to end in onHttpFailure. Subclasses implement just those two hooks.
 */
package com.galmeto.pay.kkpaylib.net;

import com.google.gson.Gson;
import com.galmeto.pay.kkpaylib.bean.BaseBean;
import com.galmeto.pay.kkpaylib.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import retrofit2.Call;
import retrofit2.Response;

@NBSInstrumented
public abstract class HttpCallback<T extends BaseBean> extends RetrofitCallback<T> {
    private static final String TAG = HttpCallback.class.getSimpleName();

    /**
     * Must be the class of T; the cast in parseResponse is unchecked, so a mismatch shows up as
     * ClassCastException only where the bean is used.
     */
    private Class classType;


    public HttpCallback(Class<? extends BaseBean> classType) {
        super();
        this.classType = classType;
    }

    protected abstract void onHttpSuccess(Response<HttpModel> response, T bean);

    protected abstract void onHttpFailure(Throwable t, int statusCode);

    @Override
    protected final void onSuccess(Response<HttpModel> response, T bean) {

        onHttpSuccess(response, bean);

        LogUtil.d(TAG, "onResponse->" + response.code() + new Gson().toJson(bean));

    }

    @Override
    public final void onResponse(Call<HttpModel> call, Response<HttpModel> response) {
        super.onResponse(call, response);
    }

    @Override
    protected T parseResponse(Response<HttpModel> response) throws Exception {
        // A null body throws NullPointerException here, and null or empty data throws just below;
        // either way RetrofitCallback catches it and calls onFailure with the HTTP code.
        byte[] dataBytes = response.body().data;
        if (dataBytes == null || dataBytes.length == 0) {
            throw new Exception("data = " + dataBytes);
        }

        // Decodes with the platform default charset.
        String data = new String(dataBytes);
        return (T) NBSGsonInstrumentation.fromJson(new Gson(), data, this.classType);
    }

    @Override
    public final void onFailure(Call<HttpModel> call, Throwable t, int statusCode) {
        super.onFailure(call, t, statusCode);
        onHttpFailure(t, statusCode);
    }

}
