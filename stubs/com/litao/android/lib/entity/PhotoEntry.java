// Stand-in for the photo selector library's com.litao.android.lib.entity.PhotoEntry (not served): one picked photo.
package com.litao.android.lib.entity;

public class PhotoEntry {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
