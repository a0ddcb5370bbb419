package com.kk.alvilio.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class WriteFileUtil {

    /**
     * Writes content as UTF-8 to dirPath/fileName, replacing the file; the folder is created if
     * needed. A write failure is only logged.
     */
    public static void writeTxtToFile(String content, String dirPath, String fileName) {
        File dir = new File(dirPath);
        dir.mkdirs();
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), "UTF-8");
            writer.write(content);
        } catch (IOException e) {
            Log.e("WriteFileUtil", "write " + fileName + " failed: " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
