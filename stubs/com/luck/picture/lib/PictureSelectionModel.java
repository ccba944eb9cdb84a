// Stand-in for the PictureSelector image picker (com.luck.picture.lib), not the real library: the builder; forResult starts the platform's picker or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * The platform's picker has no crop, compression, preselection, count limits, grid or theme,
 * so those settings are taken and kept without effect; selectionMode 2 allows picking several.
 */
public final class PictureSelectionModel {

    private static final int MULTIPLE = 2;

    private final Activity mActivity;
    private final int mMimeType;
    private final boolean mCamera;
    private int mSelectionMode = MULTIPLE;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** 1 picks one item, 2 several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel fileMaxSize(int kb) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel cameraForHomework(boolean homework) {
        return this;
    }

    public PictureSelectionModel cameraForClassRoom(boolean classRoom) {
        return this;
    }

    /** Starts the camera or the picker; the answer comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            // The camera always takes a still photo and ignores mMimeType, while the library
            // records a video when it is opened for video.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            // Any type other than ofImage offers every file type, where the library limits the
            // picker to video or audio for those types.
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mMimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == MULTIPLE);
        }
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** Shows the item at position in the platform's image viewer; nothing when there is none. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the one item at position is shown, whereas the library opens its own preview screen
        // that swipes through all of medias.
        if (medias == null || position < 0 || position >= medias.size()) return;
        String path = medias.get(position).getPath();
        if (path == null || path.isEmpty()) return;
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
