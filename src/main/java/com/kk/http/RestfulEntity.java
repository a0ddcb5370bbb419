package com.kk.http;

import java.util.Map;

import okhttp3.FormBody;

/**
 * One restful request: the path below the restful host, the query string ("?k=v&..." or ""),
 * the same parameters as a form body, and the signed header map.
 */
public class RestfulEntity {

    public String path;
    public String param = "";
    public FormBody.Builder formbody = new FormBody.Builder();
    public Map<String, String> header;

    @Override
    public String toString() {
        return "path=" + path + ", param=" + param + ", header=" + header;
    }
}
