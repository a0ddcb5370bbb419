package com.kk.http.config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one setting that points every server address at another server, e.g. the stand-in on this
 * machine: the system property alvilio.server (-Dalvilio.server=http://127.0.0.1:8080, or
 * System.setProperty before the request). Unset, every address stays as configured.
 */
public class LocalServer {

    public static final String PROPERTY = "alvilio.server";

    private static final Pattern ORIGIN = Pattern.compile("^https?://[^/?#]*");

    /**
     * The server set, without a trailing "/", or null.
     */
    public static String get() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().length() == 0) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * The address with its scheme, host and port replaced by the server set; path and query stay.
     * Without a setting, or for anything that is not an http(s) address, the value is returned as
     * it is.
     */
    public static String apply(String url) {
        String server = get();
        if (server == null || url == null) {
            return url;
        }
        Matcher matcher = ORIGIN.matcher(url);
        if (!matcher.find()) {
            return url;
        }
        return server + url.substring(matcher.end());
    }
}
