package com.kk.http;

import com.galmeto.engine.utils.EncodeString;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 * The signature "s" covers every field of a request: "key:value" for each key, keys sorted without
 * regard to case, written back to back, then EncodeString.EncodeMD5(text before the last value,
 * last value). This is the text the legacy screens build by hand.
 */
public class SecurityFunctions {

    public static final String KEY_S = "s";

    /**
     * Signs the request JSON (adds "s") and returns it in the form that follows "parameter=" in
     * the entrance URL: the JSON text, URL-encoded.
     */
    public static String getSVRequestString(JSONObject json) {
        try {
            json.put(KEY_S, sign(toMap(json)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return encode(json.toString());
    }

    /**
     * The signature of a restful header map.
     */
    public static String getSVRequestString(Map<String, String> header) {
        return sign(header);
    }

    /**
     * The signature of a CRM request; the fields are those of the JSON object.
     */
    public static String getCRMSVRequestString(JSONObject json) {
        return sign(toMap(json));
    }

    static String sign(Map<String, ?> fields) {
        TreeMap<String, Object> sorted = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(fields);
        StringBuilder text = new StringBuilder();
        String last = "";
        List<String> keys = new ArrayList<String>(sorted.keySet());
        for (int i = 0; i < keys.size(); i++) {
            String value = String.valueOf(sorted.get(keys.get(i)));
            text.append(keys.get(i)).append(':');
            if (i < keys.size() - 1) {
                text.append(value);
            } else {
                last = value;
            }
        }
        return EncodeString.EncodeMD5(text.toString(), last);
    }

    /**
     * URL-encodes a request text for the query string (UTF-8, a space as %20).
     */
    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new TreeMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
