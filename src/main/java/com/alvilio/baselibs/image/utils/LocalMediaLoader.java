package com.alvilio.baselibs.image.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.alvilio.baselibs.image.model.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the pictures of the device's media store off the main thread and hands them back, grouped
 * by folder, on the main thread.
 */
public class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    private final Context context;
    private final String allName;

    /**
     * allName names the first folder, which holds every picture.
     */
    public LocalMediaLoader(Context context, String allName) {
        this.context = context.getApplicationContext();
        this.allName = allName;
    }

    /**
     * The list always starts with the folder of all pictures (empty when there are none or the
     * media store cannot be read), followed by one folder per directory in order of its newest
     * picture. Paths whose file is gone are left out.
     */
    public void loadAllImage(final LocalMediaLoadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = query();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }).start();
    }

    private List<LocalMediaFolder> query() {
        LocalMediaFolder all = new LocalMediaFolder(allName);
        Map<String, LocalMediaFolder> byDir = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                File dir = new File(path).getParentFile();
                String dirName = dir != null ? dir.getName() : "";
                String dirKey = dir != null ? dir.getAbsolutePath() : "";
                LocalMediaFolder folder = byDir.get(dirKey);
                if (folder == null) {
                    folder = new LocalMediaFolder(dirName);
                    byDir.put(dirKey, folder);
                }
                folder.getImages().add(path);
                all.getImages().add(path);
            }
        } catch (SecurityException e) {
            // without the storage permission the picker shows no pictures (the camera still works)
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byDir.values());
        return folders;
    }
}
