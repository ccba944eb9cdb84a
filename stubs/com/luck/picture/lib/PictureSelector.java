// Stand-in for the PictureSelector image picker (com.luck.picture.lib), not the real library: opens the platform's picker or camera and reads the picked images back from the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the platform's content picker (ACTION_GET_CONTENT). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    /** Takes a photo with the platform's camera app (ACTION_IMAGE_CAPTURE). */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /** A model for openExternalPreview. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(mActivity, PictureMimeType.ofImage(), false).theme(themeStyleId);
    }

    /**
     * The items of a picker or camera result: the picked URIs (a file:// URI gives its file path),
     * or the camera's photo saved as a JPEG in PictureFileUtils.PATH_COMPRESS_SAVE.
     * Empty when the result holds none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(result, pathOf(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            add(result, pathOf(data.getData()));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            add(result, save((Bitmap) data.getExtras().get("data")));
        }
        return result;
    }

    private static String pathOf(Uri uri) {
        if (uri == null) return null;
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    private static String save(Bitmap bitmap) {
        File dir = PictureFileUtils.PATH_COMPRESS_SAVE;
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void add(List<LocalMedia> list, String path) {
        if (path == null) return;
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        list.add(media);
    }
}
