// Stand-in for the PictureSelector image picker (com.luck.picture.lib), not the real library: where picked and taken images are kept.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {

    /** Folder for the images the picker writes (photos from the camera); callers create it. */
    public static final File PATH_COMPRESS_SAVE =
            new File(Environment.getExternalStorageDirectory(), "PictureSelector/compress");

    private PictureFileUtils() {
    }

    /** Deletes the files the picker wrote into PATH_COMPRESS_SAVE. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = PATH_COMPRESS_SAVE.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }
}
