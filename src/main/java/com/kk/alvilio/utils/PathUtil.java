/*
 * Builds fixed app paths under the external storage root. On first use of the class, it creates
 * each of these directories and a .nomedia file in the cache directory.
 */
package com.kk.alvilio.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class PathUtil {

    private static final String NO_MEDIA = ".nomedia";

    /**
     * alvilio 主目录
     */
    public static final String APP_SD_PATH = Environment.getExternalStorageDirectory().toString() + "/meShow/alvilio/";

    /**
     * 缓存主目录
     */
    public static final String APP_CACHE_PATH = APP_SD_PATH + "cache/";

    /**
     * 日志目录
     */
    public static final String APP_LOG_CACHE_PATH = APP_CACHE_PATH + "log/";

    /**
     * 视频缓存目录
     */
    public static final String APP_VIDEO_CACHE_PATH = PathUtil.APP_CACHE_PATH + "video/";

    /**
     * 视频存放目录的相对路径
     */
    public static final String APP_VIDEO_SAVE_RELATIVE_PATH = "/DCIM/alvilio/video/";

    /**
     * 视频存放目录
     */
    public static final String APP_VIDEO_SAVE_PATH = Environment.getExternalStorageDirectory().toString()
            + APP_VIDEO_SAVE_RELATIVE_PATH;

    static {

        // The mkdirs results are ignored, so an unwritable storage root leaves the directories
        // missing without any error here.
        new File(APP_SD_PATH).mkdirs();
        new File(APP_CACHE_PATH).mkdirs();
        new File(APP_LOG_CACHE_PATH).mkdirs();
        new File(APP_VIDEO_CACHE_PATH).mkdirs();
        new File(APP_VIDEO_SAVE_PATH).mkdirs();

        /**
         * 一些路径需要附加这样的文件，来标志出这个路径中的文件，不在多媒体
         */
        try {
            // createNewFile returns false without throwing when the file already exists, so an
            // existing marker is kept. Only IOException is caught.
            new File(APP_CACHE_PATH + NO_MEDIA).createNewFile();
        } catch (IOException e) {
            android.util.Log.e("TAG", "create dir failed , no sdcard?");
            e.printStackTrace();
        }
    }
}
