/*
 * Fetches, unpacks and copies the animation resources, reporting outcomes by return value instead
 * of throwing checked exceptions. downloadFile turns each HTTP or I/O outcome into a long code.
 * unpackZip wraps ZipUtil.unzip in a true/false result. asset2Sd walks an asset folder recursively
 * and hands each file to copyAsset. Failures in the bad-URL, unzip and asset paths are also
 * written to the log through LogUtil.
 */
package com.alvilio.baselibs.bearanimation;

import android.content.Context;
import android.content.res.AssetManager;

import com.alvilio.baselibs.utils.LogUtil;
import com.alvilio.baselibs.utils.ZipUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Download, unzip and asset copy for the animation resources. Results use the codes of ErrorCode.
 */
public class Util {

    private static final String TAG = "bearanimation.Util";
    /**
     * Used, in milliseconds, for both connecting and reading, so a server that stalls for 15 s
     * ends as HTTP_CONNECT_TIME_OUT.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Downloads url into path. Returns ErrorCode.HTTP_OK (0) on success, otherwise an ErrorCode
     * value or the HTTP status the server answered with. The data goes to "path.tmp" first and is
     * renamed at the end, so a broken download never leaves a file at path.
     */
    public static long downloadFile(String url, String path) {
        File file = new File(path);
        File tmp = new File(path + ".tmp");
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        HttpURLConnection connection = null;
        // Each specific catch below is a subclass of IOException, so each has to stay ahead of the
        // final IOException catch. The timeout, socket and general I/O branches delete path.tmp,
        // since writing may already have begun.
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Sends the request. A 404 gets its own code, and any other status except 200 is
            // returned unchanged, so a 500 answer returns 500.
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return ErrorCode.FILE_NOT_FOUND;
            }
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // The output is closed before the input, and both are closed even when copying
                // fails.
                out.close();
                in.close();
            }
            // Only a finished copy is renamed onto path; if renaming fails, the temporary file is
            // removed and an I/O error is returned.
            if (!tmp.renameTo(file)) {
                tmp.delete();
                return ErrorCode.HTTP_CONNECT_IO_ERROR;
            }
            return ErrorCode.HTTP_OK;
        } catch (MalformedURLException e) {
            LogUtil.e(TAG, "bad url " + url);
            return ErrorCode.HTTP_URL_ERROR;
        } catch (FileNotFoundException e) {
            // Also reached when path.tmp cannot be opened for writing.
            return ErrorCode.FILE_NOT_FOUND;
        } catch (SocketTimeoutException e) {
            tmp.delete();
            return ErrorCode.HTTP_CONNECT_TIME_OUT;
        } catch (UnknownHostException e) {
            return ErrorCode.NO_NETWORK;
        } catch (SocketException e) {
            tmp.delete();
            return ErrorCode.HTTP_CONNECT_SOCKET_ERROR;
        } catch (IOException e) {
            tmp.delete();
            return ErrorCode.HTTP_CONNECT_IO_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Unpacks dir/zipName into dir. False when the zip can't be read.
     */
    public static boolean unpackZip(String dir, String zipName) {
        try {
            // The zip's entries are unpacked into the same folder that holds the zip.
            ZipUtil.unzip(new File(dir, zipName).getAbsolutePath(), dir);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "unpackZip " + zipName + ": " + e);
            return false;
        }
    }

    /**
     * Copies the asset folder assetDir, with everything under it, to baseDir/assetDir.
     */
    public static void asset2Sd(Context context, String assetDir, String baseDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            File target = new File(baseDir, assetDir);
            if (names == null || names.length == 0) {
                // No children: assetDir is a file.
                copyAsset(assets, assetDir, target);
                return;
            }
            target.mkdirs();
            for (String name : names) {
                // Each recursive call catches its own IOException, so a file that fails is logged
                // and its siblings are still copied. An asset folder "anim" holding "a.png" ends
                // up as baseDir/anim/a.png.
                asset2Sd(context, assetDir + "/" + name, baseDir);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "asset2Sd " + assetDir + ": " + e);
        }
    }

    private static void copyAsset(AssetManager assets, String name, File target) throws IOException {
        // Creates the folders above target, which covers a file passed directly to asset2Sd
        // without an earlier mkdirs.
        target.getParentFile().mkdirs();
        InputStream in = assets.open(name);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
