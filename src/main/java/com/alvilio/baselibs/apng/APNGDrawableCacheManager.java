/*
 * Keeps one shared map from string keys to ApngDrawable, reached through a lazily created
 * singleton. getCache returns the stored drawable, or on a miss asks the listener to build one and
 * stores it. Every map access goes through a synchronized instance method.
 */
package com.alvilio.baselibs.apng;

import java.util.HashMap;

public class APNGDrawableCacheManager {
    private static APNGDrawableCacheManager instance;
    private HashMap<String, ApngDrawable> cache = new HashMap<>(10);

    public interface APNGDrawableCacheManagerListener {
        ApngDrawable getApngDrawable();
    }

    public static APNGDrawableCacheManager getInstance() {
        if (instance == null) {
            synchronized (APNGDrawableCacheManager.class) {
                if (instance == null) {
                    instance = new APNGDrawableCacheManager();
                }
            }
        }
        return instance;
    }

    public synchronized ApngDrawable getCache(String key, APNGDrawableCacheManagerListener listener) {
        ApngDrawable drawable = cache.get(key);
        // With no listener a miss returns null and stores nothing. A listener that returns null
        // stores null, so the next call asks the listener again.
        if (drawable == null && listener != null) {
            drawable = listener.getApngDrawable();
            put(key, drawable);
        }
        return drawable;
    }

    public synchronized void put(String key, ApngDrawable drawable) {
        cache.put(key, drawable);
    }

    public synchronized void removeCache(String key) {
        cache.remove(key);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
