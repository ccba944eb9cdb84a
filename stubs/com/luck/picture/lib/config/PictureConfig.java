// Stand-in for the PictureSelector image picker (com.luck.picture.lib), not the real library: its request code.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the picker answers with by default. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
