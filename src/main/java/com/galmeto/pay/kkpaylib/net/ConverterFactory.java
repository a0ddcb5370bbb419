/*
 * Lets Retrofit deliver a response as an HttpModel holding the raw body bytes, with no parsing at
 * this stage.
 */
package com.galmeto.pay.kkpaylib.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回数据转换: the raw response body goes into HttpModel.data; HttpCallback parses it into the bean.
 */
public class ConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines the type, so any other return type
        // goes to the next converter factory.
        if (type != HttpModel.class) {
            return null;
        }
        return new Converter<ResponseBody, HttpModel>() {
            @Override
            public HttpModel convert(ResponseBody value) throws IOException {
                HttpModel model = new HttpModel();
                // The whole body is read into memory, and finally closes it even when reading
                // throws.
                try {
                    model.data = value.bytes();
                } finally {
                    value.close();
                }
                return model;
            }
        };
    }
}
