/*
 * Sets the shared directory path APP_GIFT_CACHE_PATH and creates that directory, either under the
 * app's files directory or at a path the caller gives.
 */
package com.alvilio.baselibs.bearanimation;

import android.content.Context;

import java.io.File;

public class DirConfig {
    protected static String APP_GIFT_CACHE_PATH;

    /**
     * @param context 初始化 app 缓存信息
     */
    public static void initDir(Context context) {
        APP_GIFT_CACHE_PATH = context.getFilesDir() + "/bearAnim/";
        // 生成目录
        File file = new File(APP_GIFT_CACHE_PATH);

        file.mkdirs();
    }

    public static void initDir(String path) {
        // The path is stored as given, with no separator added.
        APP_GIFT_CACHE_PATH = path;
        // 生成目录
        File file = new File(APP_GIFT_CACHE_PATH);

        file.mkdirs();
    }
}
