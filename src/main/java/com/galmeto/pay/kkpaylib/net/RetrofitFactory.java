/*
 * Builds a new HttpApi for a base URL on each call. It uses the project's ConverterFactory and an
 * OkHttp client from the instrumentation builder, which carries a body-level logger and an
 * interceptor that rewrites the first query value. Nothing is cached, so every request pays for a
 * fresh Retrofit instance and client.
 */
package com.galmeto.pay.kkpaylib.net;

import com.galmeto.pay.kkpaylib.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@NBSInstrumented
public class RetrofitFactory {

    public static HttpApi getApi(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();

// http 请求
        builder.baseUrl(baseUrl);

        builder.addConverterFactory(new ConverterFactory());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.d("HttpApi", message);
            }
        });
        // BODY level writes full request and response bodies, including the JSON parameters, to
        // LogUtil.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.client(NBSOkHttp3Instrumentation.builderInit()
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // 将第一个查询参数解码后重新编码，拼回去掉原参数值的地址末尾
                        String parameter = request.url().queryParameterValue(0);
                        // For example, ...?params=%7B%22a%22%3A1%7D decodes to ...?params={"a":1}.
                        // Removing the value leaves ...?params=, and appending the re-encoded
                        // value gives ...?params=%7B%22a%22%3A1%7D. This relies on the URL having
                        // a query, the parameter coming last, and its value appearing nowhere
                        // else, since replace removes every occurrence.
                        String url = URLDecoder.decode(request.url().toString(), "UTF-8");
                        url = url.replace(request.url().queryParameterValue(0), "");
                        // The one-argument encode uses the platform default charset and turns
                        // spaces into '+'.
                        parameter = URLEncoder.encode(parameter);
                        url += parameter;
                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.url(url);
                        request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                }).build());
        return builder.build().create(HttpApi.class);
    }
}
