/*
 * Provides one static helper that copies a file in 8 KB blocks, creating the destination folder
 * first.
 */
package com.alvilio.baselibs.apng.assist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssistUtil {

    /**
     * Copies source to dest, creating dest's folder when needed and replacing an existing dest.
     */
    public static void copyFile(File source, File dest) throws IOException {
        File parent = dest.getParentFile();
        // A missing folder that mkdirs cannot create is reported as an IOException before any
        // stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The nested finally blocks close the output before the input, and the input is
                // still closed when opening dest fails.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
