/*
 * Packs a folder or a single file into a zip archive and unpacks an archive into a folder, using
 * the java.util.zip streams. zip opens one ZipOutputStream and walks the source through addDir and
 * addFile, which name entries relative to the source root. unzip reads the entries in order and
 * writes each one below the destination folder. Both directions move bytes through copy, and each
 * stream they open is closed in a finally block even when a copy throws.
 */
package com.alvilio.baselibs.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder and unpacks a zip with java.util.zip.
 */
public class ZipUtil {

    /**
     * Bytes moved per read in copy; it sets only the step size, not the archive content.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Packs the files under srcPath (a folder or a single file) into zipPath. Entry names are
     * relative to srcPath, so a folder "a/" holding "b.txt" gives the entry "b.txt".
     */
    public static void zip(String srcPath, String zipPath) throws IOException {
        File src = new File(srcPath);
        // A missing source ends the call before the zip file or its folder is created.
        if (!src.exists()) {
            throw new IOException("not found: " + srcPath);
        }
        File zipFile = new File(zipPath);
        // getParentFile is null for a bare name such as "out.zip", which is then written relative
        // to the working directory.
        if (zipFile.getParentFile() != null) {
            zipFile.getParentFile().mkdirs();
        }
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            if (src.isDirectory()) {
                // The empty prefix keeps the root folder's own name out of every entry name.
                addDir(out, src, "");
            } else {
                addFile(out, src, src.getName());
            }
        } finally {
            out.close();
        }
    }

    private static void addDir(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        // listFiles gives null when the folder can't be listed, and that folder then adds nothing
        // instead of failing the zip.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Each subfolder gets its own data-less "name/" entry, so empty folders come back
                // as directories in unzip.
                out.putNextEntry(new ZipEntry(prefix + child.getName() + "/"));
                out.closeEntry();
                // The prefix grows with each level, e.g. file "z" in "x/y" becomes the entry
                // "x/y/z".
                addDir(out, child, prefix + child.getName() + "/");
            } else {
                addFile(out, child, prefix + child.getName());
            }
        }
    }

    private static void addFile(ZipOutputStream out, File file, String name) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        out.closeEntry();
    }

    /**
     * Unpacks zipPath into destDir, creating folders as needed. Existing files are overwritten.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        dest.mkdirs();
        // The trailing separator makes the prefix test exact: with destRoot "/data/out/", a target
        // "/data/out2/x" fails, though it starts with "/data/out".
        String destRoot = dest.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dest, entry.getName());
                // An entry such as "../x" would land outside destDir.
                if (!target.getCanonicalPath().startsWith(destRoot)) {
                    throw new IOException("bad zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parent folders are made here as well, because an archive need not list a
                    // directory entry before the files inside it.
                    target.getParentFile().mkdirs();
                    OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                    try {
                        // copy reads the ZipInputStream only to the end of the current entry,
                        // where read gives -1, so target gets just this entry's bytes.
                        copy(in, out);
                    } finally {
                        out.close();
                    }
                }
                in.closeEntry();
            }
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        // Only len bytes are written, because the last read usually fills just part of the buffer.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
