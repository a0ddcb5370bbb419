/*
 * Loads animated PNGs from assets, the web or the file system and puts them into ImageViews. When
 * config.cache is set, displayApng first asks the drawable cache. On a miss, a new thread reads
 * every byte through read, decodes them with ApngDrawable.decode, stores the result in the cache
 * when caching is on, and posts show to the main thread. Cached and freshly decoded drawables both
 * reach the view only through show, so both get the same reset of play count, listener and auto
 * start.
 */
package com.alvilio.baselibs.apng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.alvilio.baselibs.apng.assist.ApngListener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads animated PNGs into ImageViews. The uri is "assets://path" for a file in assets, an
 * http(s) address, or a file path ("file://" optional). Loading runs off the main thread; a
 * picture that cannot be read leaves the view unchanged.
 */
public class ApngImageLoader {

    private static ApngImageLoader instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * numPlays: more than 0 plays that many times, 0 as the file says, less than 0 forever.
     * autoPlay starts the animation once it is shown; cache keeps the decoded picture for the
     * next display of the same uri.
     */
    public static class ApngConfig {
        int numPlays;
        boolean autoPlay;
        boolean cache;

        public ApngConfig(int numPlays, boolean autoPlay, boolean cache) {
            this.numPlays = numPlays;
            this.autoPlay = autoPlay;
            this.cache = cache;
        }
    }

    private ApngImageLoader(Context context) {
        // The application context is kept so that the shared loader holds on to no activity; it
        // serves both resource and asset access.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot create two loaders; only the first caller's context
     * is used, and later contexts are ignored.
     */
    public static synchronized ApngImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ApngImageLoader(context);
        }
        return instance;
    }

    public void displayApng(final String uri, final ImageView imageView, final ApngConfig config,
                            final ApngListener listener) {
        if (config.cache) {
            ApngDrawable cached = APNGDrawableCacheManager.getInstance().getCache(uri, null);
            if (cached != null) {
                show(cached, imageView, config, listener);
                return;
            }
        }
        // Each uncached call starts its own thread, so two calls for the same uri read and decode
        // it independently.
        new Thread() {
            @Override
            public void run() {
                ApngDrawable drawable = null;
                try {
                    drawable = ApngDrawable.decode(context.getResources(), read(uri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final ApngDrawable loaded = drawable;
                // A read error, or data that BitmapFactory cannot decode, ends the load here and
                // leaves the view as it was.
                if (loaded == null) {
                    return;
                }
                if (config.cache) {
                    APNGDrawableCacheManager.getInstance().put(uri, loaded);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(loaded, imageView, config, listener);
                    }
                });
            }
        }.start();
    }

    private void show(ApngDrawable drawable, ImageView imageView, ApngConfig config, ApngListener listener) {
        // A cached drawable may still be playing from an earlier display, and start returns at
        // once while running, so it is stopped first; the start below then counts plays from zero
        // under the new settings.
        drawable.stop();
        drawable.setNumPlays(config.numPlays);
        drawable.setListener(listener);
        imageView.setImageDrawable(drawable);
        if (config.autoPlay) {
            drawable.start();
        }
    }

    private byte[] read(String uri) throws IOException {
        InputStream in;
        if (uri.startsWith("assets://")) {
            in = context.getAssets().open(uri.substring("assets://".length()));
        } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
            in = new URL(uri).openStream();
        } else {
            in = new FileInputStream(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
        }
        // Copies the whole stream into memory in 8 KB blocks; the finally closes the stream
        // whether reading ends normally or fails.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
