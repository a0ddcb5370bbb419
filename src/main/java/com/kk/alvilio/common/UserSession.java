package com.kk.alvilio.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.model.vo.LoginResultVO;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * 用户会话: the logged-in user as the login/register screens receive it (LoginResultVO). Saving it
 * also stores the same user as the UserInfoBean that CommCache.getUserInfo() hands to the newer
 * screens, and clearing it clears that one too, so one login or logout is seen everywhere.
 */
public class UserSession {

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_LOGIN_RESULT = "login_result";

    /**
     * Dates are kept as epoch milliseconds, the form UserInfoBean reads.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create();

    private final LoginResultVO loginResult;

    private UserSession(LoginResultVO loginResult) {
        this.loginResult = loginResult;
    }

    public static UserSession getInstance(Context context) {
        return new UserSession(getLoginResult(context));
    }

    public String getToken() {
        return loginResult.getToken();
    }

    public int getUserId() {
        return loginResult.getUserId();
    }

    public static void saveLoginResult(Context context, LoginResultVO loginResult) {
        prefs(context).edit().putString(KEY_LOGIN_RESULT, gson.toJson(loginResult)).commit();
        String user = loginResult.getJson() != null ? loginResult.getJson() : gson.toJson(loginResult);
        CommCache.saveUserInfo(context, gson.fromJson(user, UserInfoBean.class));
    }

    public static void saveUser(Context context, LoginResultVO loginResult) {
        saveLoginResult(context, loginResult);
    }

    /**
     * The saved user, or null if nobody is logged in.
     */
    public static LoginResultVO getLoginResult(Context context) {
        String json = prefs(context).getString(KEY_LOGIN_RESULT, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, LoginResultVO.class);
    }

    public static LoginResultVO getUser(Context context) {
        return getLoginResult(context);
    }

    /**
     * Logs the user out: both stores forget the user.
     */
    public static void clearUser(Context context) {
        prefs(context).edit().remove(KEY_LOGIN_RESULT).commit();
        CommCache.clearUserInfo(context);
    }

    /**
     * Removes everything the session keeps.
     */
    public static void clearData(Context context) {
        prefs(context).edit().clear().commit();
        CommCache.clearUserInfo(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return new Date(json.getAsLong());
        }
    }
}
