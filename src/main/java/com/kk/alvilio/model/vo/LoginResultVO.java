package com.kk.alvilio.model.vo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * 登录结果: the user as login, register and the user-info call return it. UserSession keeps it as
 * JSON, so every field here is also saved with the session.
 */
@JsonAdapter(LoginResultVO.KeepJson.class)
public class LoginResultVO implements Serializable {

    private int userId;
    private String token;
    /**
     * 2 marks a teacher account, which this app refuses at login.
     */
    private int accountType;
    private String portrait;
    private StudentInfoVO studentInfo;
    /**
     * Not sent by the server: the area name the user picked, kept with the session for display.
     */
    private String cityString;
    /**
     * The whole user object as the server sent it (it carries more than the fields above), so
     * that UserSession can hand all of it to CommCache.
     */
    private String json;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getPortrait() {
        return portrait;
    }

    public StudentInfoVO getStudentInfo() {
        return studentInfo;
    }

    public String getCityString() {
        return cityString;
    }

    public void setCityString(String cityString) {
        this.cityString = cityString;
    }

    public String getJson() {
        return json;
    }

    /**
     * Reads the fields as usual and keeps the object it read in json.
     */
    public static class KeepJson implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final TypeAdapter<T> fields = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    fields.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement element = tree.read(in);
                    T value = fields.fromJsonTree(element);
                    if (value != null && ((LoginResultVO) value).json == null) {
                        ((LoginResultVO) value).json = element.toString();
                    }
                    return value;
                }
            };
        }
    }
}
