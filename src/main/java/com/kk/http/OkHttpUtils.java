package com.kk.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.http.callback.ModelCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求
 * Entrance requests ("...entrance?parameter=" + signed JSON) go to ReleaseConfig.mApiConfig's
 * getUrl(), restful ones to its getHeaderUrl(). The body is parsed with Gson into the callback's
 * bean and handed to the callback on the main thread: onSuccess, onFailure (not 2xx, or a body
 * that does not parse) or onError (no answer).
 */
public class OkHttpUtils {

    private static final String KEY_FUNCTION_TAG = "FuncTag";
    private static final String KEY_P = "p";
    private static final String KEY_V = "v";
    private static final String KEY_C = "c";

    private static OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Gson mGson;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        mGson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create();
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Legacy request: json holds the call's own fields; FuncTag, p, v, c and the signature the
     * caller computed are added here. The response is parsed into the bean HTTP_REQUEST names for
     * the FuncTag.
     */
    public static void postAsync(String apiName, JSONObject json, String sign, ModelCallBack callback) {
        OkHttpUtils utils = getInstance();
        try {
            json.put(KEY_FUNCTION_TAG, apiName);
            json.put(KEY_P, 2);
            json.put(KEY_V, ReleaseConfig.mApiConfig.getAppVersion());
            json.put(KEY_C, ReleaseConfig.mApiConfig.getOsVersion());
            json.put(SecurityFunctions.KEY_S, sign);
        } catch (JSONException e) {
            utils.sendFailure(callback);
            return;
        }
        Request.Builder builder = utils.newBuilder(ReleaseConfig.mApiConfig.getUrl() + SecurityFunctions.encode(json.toString()));
        if (builder == null) {
            utils.sendFailure(callback);
            return;
        }
        utils.enqueue(builder.post(new FormBody.Builder().build()).build(), HTTP_REQUEST.getBeanClass(apiName), callback);
    }

    /**
     * Entrance request; request is a signed string from HttpRequestFormer.
     */
    public void postRequest(String request, ModelCallBack callback) {
        Request.Builder builder = newBuilder(ReleaseConfig.mApiConfig.getUrl() + request);
        if (builder == null) {
            sendFailure(callback);
            return;
        }
        enqueue(builder.post(new FormBody.Builder().build()).build(), getModelType(callback), callback);
    }

    /**
     * Restful GET: host + path + query, with the signed header.
     */
    public void restfulRequest(RestfulEntity entity, ModelCallBack callback) {
        Request.Builder builder = newBuilder(ReleaseConfig.mApiConfig.getHeaderUrl() + entity.path + entity.param);
        if (builder == null) {
            sendFailure(callback);
            return;
        }
        addHeaders(builder, entity.header);
        enqueue(builder.get().build(), getModelType(callback), callback);
    }

    /**
     * Restful POST: host + path, the parameters as a form body, with the signed header.
     */
    public void restfulPostRequest(RestfulEntity entity, ModelCallBack callback) {
        Request.Builder builder = newBuilder(ReleaseConfig.mApiConfig.getHeaderUrl() + entity.path);
        if (builder == null) {
            sendFailure(callback);
            return;
        }
        addHeaders(builder, entity.header);
        enqueue(builder.post(entity.formbody.build()).build(), getModelType(callback), callback);
    }

    /**
     * A builder for the address, or null if it is no valid http(s) address.
     */
    private Request.Builder newBuilder(String url) {
        try {
            return new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Header values must be printable ASCII; any other value (a Chinese name, a search word) is
     * sent URL-encoded.
     */
    private void addHeaders(Request.Builder builder, Map<String, String> header) {
        if (header == null) {
            return;
        }
        for (Map.Entry<String, String> entry : header.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (!value.matches("[\\x20-\\x7e]*")) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (IOException e) {
                    value = "";
                }
            }
            builder.header(entry.getKey(), value);
        }
    }

    /**
     * T of a callback declared as new ModelCallBack<T>() {...}, or null for a raw callback.
     */
    private static Type getModelType(ModelCallBack callback) {
        Type superType = callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return null;
    }

    private void enqueue(Request request, final Type type, final ModelCallBack callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object model = null;
                try {
                    if (response.isSuccessful() && type != null) {
                        model = mGson.fromJson(response.body().string(), type);
                    }
                } catch (IOException e) {
                    sendError(call, e, callback);
                    return;
                } catch (RuntimeException e) {
                    // a body that does not fit the bean
                    model = null;
                } finally {
                    response.close();
                }
                if (model == null) {
                    sendFailure(callback);
                } else {
                    sendSuccess(model, callback);
                }
            }
        });
    }

    private void sendSuccess(final Object model, final ModelCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(model);
            }
        });
    }

    private void sendFailure(final ModelCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    private void sendError(final Call call, final Exception e, final ModelCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Dates arrive as epoch milliseconds; older replies write "yyyy-MM-dd HH:mm:ss".
     */
    private static class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String value = json.getAsString();
            try {
                return new Date(Long.parseLong(value));
            } catch (NumberFormatException e) {
                try {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(value);
                } catch (ParseException pe) {
                    throw new JsonParseException(pe);
                }
            }
        }
    }
}
