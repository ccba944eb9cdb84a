// Stand-in for the PictureSelector image picker (com.luck.picture.lib), not the real library: one picked item.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    /** A file path, or a content:// or http(s) URI string. */
    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
