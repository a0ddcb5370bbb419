package com.kk.alvilio.utils;

import com.kk.alvilio.config.CommCache;

/**
 * Small stored values and the file names of downloaded resources.
 */
public class StorageUtil {

    private static StorageUtil instance;

    private StorageUtil() {
    }

    public static synchronized StorageUtil getInstance() {
        if (instance == null) {
            instance = new StorageUtil();
        }
        return instance;
    }

    /**
     * Stores value in the app's preferences, where CommCache.getBoolean(key) reads it.
     */
    public void commitBoolean(String key, boolean value) {
        CommCache.commitBoolean(key, value);
    }

    /**
     * The file name of a resource url: its last path part without the query, e.g.
     * "http://host/word/apple.mp3?v=2" gives "apple.mp3".
     */
    public static String getFileNameFromString(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The url to download, with spaces in it encoded as "%20".
     */
    public static String getDownloadFromString(String url) {
        if (url == null) {
            return "";
        }
        return url.trim().replace(" ", "%20");
    }
}
