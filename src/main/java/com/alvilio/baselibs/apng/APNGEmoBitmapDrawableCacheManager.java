/*
 * Keeps lists of BitmapDrawable keyed by string in a lazily created singleton. Callers read a list
 * with getCache and store one with put. Every map access is synchronized on the instance.
 */
package com.alvilio.baselibs.apng;

import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 缓存表情动画的BitmapDrawable列表
 */
public class APNGEmoBitmapDrawableCacheManager {
    private static APNGEmoBitmapDrawableCacheManager instance;
    private HashMap<String, ArrayList<BitmapDrawable>> cache = new HashMap<>(10);

    public static APNGEmoBitmapDrawableCacheManager getInstance() {
        if (instance == null) {
            synchronized (APNGEmoBitmapDrawableCacheManager.class) {
                if (instance == null) {
                    instance = new APNGEmoBitmapDrawableCacheManager();
                }
            }
        }
        return instance;
    }

    public synchronized ArrayList<BitmapDrawable> getCache(String key) {
        return cache.get(key);
    }

    public synchronized void put(String key, ArrayList<BitmapDrawable> drawable) {
        // The first store for a key wins and later puts for it are ignored, so replacing a list
        // needs removeCache first.
        if (!cache.containsKey(key)) {
            cache.put(key, drawable);
        }
    }

    public synchronized void removeCache(String key) {
        cache.remove(key);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
