/*
 * Wraps the PictureSelector builder in one shared entry point that opens the image gallery, the
 * camera and full-screen previews, clears the picker cache, and shows a two-option source dialog.
 * Each gallery launch starts from one of the two getPicSelectModel overloads, and each camera
 * launch from getTakePhoneModel. The caller then changes only what differs, such as crop,
 * compression size or selection mode, and calls forResult. Every launch uses the same request
 * code, so the calling Activity gets all picker results under one code. The object holds no
 * mutable state; building a model also makes sure the compression folder exists.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only constants and builder helpers, so one shared instance can serve every Activity.
 */
public class PictureSelectorManager {
    /**
     * Every forResult call below uses this one code, so results cannot be told apart by request
     * code.
     */
    private static final int CHOOSE_REQUEST = PictureConfig.CHOOSE_REQUEST;
    private static final int IMAGE_SPAN_COUNT = 8; // 每行显示个数
    private static final int MAX_SELECT_NUM = 6;  // 最大图片选择数量
    private static final int MIN_SELECT_NUM = 1;  // 最小选择数量
    private static final int THEME_STYLE = R.style.picture_selectnum_style; // 主题样式
    /**
     * Restricts the gallery and camera to images, except in the gallery overload that takes
     * recordType.
     */
    private static final int MIME_TYPE = PictureMimeType.ofImage();
    /**
     * Suffix for photos taken from the gallery's camera entry; the camera-only model does not set
     * it.
     */
    private static final String IMAGE_FORMAT = ".png";

    /**
     * Interface fields are implicitly static final, so the instance is created when the JVM first
     * initializes this holder, on the first getInstance call.
     */
    interface PictureSelectorHolder {
        PictureSelectorManager sInstance = new PictureSelectorManager();
    }

    public static PictureSelectorManager getInstance() {
        return PictureSelectorHolder.sInstance;
    }

    /**
     * Private so that getInstance is the only way to get the instance.
     */
    private PictureSelectorManager() {

    }

    /**
     * 打开外部图片查看器，类似微信点击图片
     *
     * @param start 当前图片的位置
     * @param data  图片列表
     */
    public void openExternalPreview(Activity activity, int start, List<LocalMedia> data) {
        // Passes the start index and list through unchanged, so start must be a valid position in
        // data.
        PictureSelector.create(activity)
                .themeStyle(THEME_STYLE)
                .openExternalPreview(start, data);
    }

    /**
     * 打开外部网络图片查看器，类似微信点击图片
     *
     * @param start 当前图片的位置
     * @param data  图片列表
     */
    public void openHttpPhotoPreview(Activity activity, int start, List<String> data) {
        // Wraps each remote URL in a LocalMedia that has only its path set, so the preview can
        // take plain strings; a null list throws here.
        List<LocalMedia> photos = new ArrayList<>();
        LocalMedia media;
        for (String photo : data) {
            media = new LocalMedia();
            media.setPath(photo);
            photos.add(media);
        }
        PictureSelector.create(activity)
                .themeStyle(THEME_STYLE)
                .openExternalPreview(start, photos);
    }

    /**
     * 图片选择器
     *
     * @param crop    是否需要裁剪
     * @param type    选择模式
     * @param selects 已选中的图片
     */
    public void gotoPictureSelector(Activity activity, boolean crop, int type, List<LocalMedia> selects) {
        // Crop is the only setting added to the defaults, and it is not set there, so the caller's
        // flag decides it.
        getPicSelectModel(activity, type, selects)
                .enableCrop(crop)// 是否裁剪
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * 图片选择器
     *
     * @param type    选择模式
     * @param selects 已选中的图片
     */
    public void gotoPictureSelector(Activity activity, int recordType, int type, List<LocalMedia> selects) {
        // Cropping is always off for this overload, whatever media type recordType opens.
        getPicSelectModel(activity, recordType, type, selects)
                .enableCrop(false)// 是否裁剪
                .forResult(CHOOSE_REQUEST);
    }


    /**
     * 头像图片选择器
     *
     * @param crop 是否需要裁剪
     */
    public void gotoPictureSelectorForHead(Activity activity, boolean crop) {
        // Passes null as the preselection, so the picker opens with nothing selected. It lowers
        // fileMaxSize from the default 2 * 1024 to 1024, and since it is set after the defaults,
        // the later value is the one kept.
        getPicSelectModel(activity, 1, null)
                .enableCrop(crop)// 是否裁剪
                .compress(true)// 是否压缩
                .fileMaxSize(1024)// 最大压缩值
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * 作业图片选择器
     *
     * @param type    选择模式
     * @param selects 已选中的图片
     */
    public void gotoPictureSelectorForHomework(Activity activity, int type, List<LocalMedia> selects) {
        // Crop is forced on, while scaling and rotation, which the defaults enable, are turned off
        // again for this screen.
        getPicSelectModel(activity, type, selects)
                .enableCrop(true)// 是否裁剪
                .scaleEnabled(false)
                .rotateEnabled(false)
                .cameraForHomework(true)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * 创建默认参数模式
     *
     * @param type    选择模式
     * @param selects 选中的图片
     */
    public PictureSelectionModel getPicSelectModel(Activity activity, int type, List<LocalMedia> selects) {
        // openGallery must come first because it turns the PictureSelector into the model that the
        // other setters configure.
        return PictureSelector.create(activity)
                .openGallery(MIME_TYPE)// 媒体类型
                .theme(THEME_STYLE)// 主题样式
                .maxSelectNum(MAX_SELECT_NUM)// 获取最多图片数量
                .minSelectNum(MIN_SELECT_NUM)// 获取最少图片数量
                .imageSpanCount(IMAGE_SPAN_COUNT)// 一行多少个
                .selectionMode(type)// 单选还是复选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否可以拍照
                .isZoomAnim(true)// 动画
                .imageFormat(IMAGE_FORMAT)// 拍照保存图片格式后缀
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .compress(true)// 是否压缩
                .fileMaxSize(2 * 1024)// 最大压缩值
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .compressSavePath(getCompressSavePath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 设置圆形裁剪用
                .showCropFrame(true)// 是否显示裁剪用的边框
                .showCropGrid(true)// 是否显示裁剪用的网格
                .selectionMedia(selects); // 选中的媒体数据
    }

    /**
     * 创建默认参数模式
     *
     * @param recordType 展示的类型
     * @param type       选择模式
     * @param selects    选中的图片
     */
    public PictureSelectionModel getPicSelectModel(Activity activity, int recordType, int type, List<LocalMedia> selects) {
        // Same defaults as the overload above, but the caller picks the media type instead of
        // MIME_TYPE.
        return PictureSelector.create(activity)
                .openGallery(recordType)// 媒体类型
                .theme(THEME_STYLE)// 主题样式
                .maxSelectNum(MAX_SELECT_NUM)// 获取最多图片数量
                .minSelectNum(MIN_SELECT_NUM)// 获取最少图片数量
                .imageSpanCount(IMAGE_SPAN_COUNT)// 一行多少个
                .selectionMode(type)// 单选还是复选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否可以拍照
                .isZoomAnim(true)// 动画
                .imageFormat(IMAGE_FORMAT)// 拍照保存图片格式后缀
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .compress(true)// 是否压缩
                .fileMaxSize(2 * 1024)// 最大压缩值
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .compressSavePath(getCompressSavePath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 设置圆形裁剪用
                .showCropFrame(true)// 是否显示裁剪用的边框
                .showCropGrid(true)// 是否显示裁剪用的网格
                .selectionMedia(selects);// 选中的媒体数据
    }

    /**
     * Creates the folder on demand, and each model build calls this first, so compression always
     * has a place to write; the mkdirs result is ignored.
     */
    private String getCompressSavePath() {
        if (!PictureFileUtils.PATH_COMPRESS_SAVE.exists()) PictureFileUtils.PATH_COMPRESS_SAVE.mkdirs();
        return PictureFileUtils.PATH_COMPRESS_SAVE.getPath();
    }

    /**
     * 拍照，可选择是否裁剪
     *
     * @param crop 是否裁剪
     */
    public void takePhoto(Activity activity, boolean crop, List<LocalMedia> selects) {
        // The caller decides whether to crop, and any existing selection is passed through.
        getTakePhoneModel(activity)
                .enableCrop(crop)
                .selectionMedia(selects)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Mirrors the homework gallery setup: crop on, scaling and rotation off.
     */
    public void takePhoto(Activity activity, List<LocalMedia> selects) {
        getTakePhoneModel(activity)
                .enableCrop(true)
                .scaleEnabled(false)
                .rotateEnabled(false)
                .selectionMedia(selects)
                .cameraForHomework(true)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Always crops and starts with no preselected media.
     */
    public void takePhoto(Activity activity) {
        getTakePhoneModel(activity)
                .enableCrop(true)
                .selectionMedia(null)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Uses the smaller 1024 compression limit, as the avatar gallery path does.
     */
    public void takePhotoForHead(Activity activity) {
        getTakePhoneModel(activity)
                .compress(true)// 是否压缩
                .fileMaxSize(1024)// 最大压缩值
                .enableCrop(true)
                .selectionMedia(null)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Always crops; isNotice goes straight to cameraForClassRoom.
     */
    public void takePhoto(Activity activity, boolean isNotice) {
        getTakePhoneModel(activity)
                .enableCrop(true)
                .cameraForClassRoom(isNotice)
                .selectionMedia(null)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * 拍照模式
     */
    private PictureSelectionModel getTakePhoneModel(Activity activity) {
        // Sets neither crop nor selection, so each takePhoto variant must set enableCrop and
        // selectionMedia itself.
        return PictureSelector.create(activity)
                .openCamera(MIME_TYPE)
                .theme(THEME_STYLE)
                .maxSelectNum(MAX_SELECT_NUM)// 获取最多图片数量
                .minSelectNum(MIN_SELECT_NUM)// 获取最少图片数量
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否可以拍照
                .compress(true)// 是否压缩
                .fileMaxSize(2 * 1024)// 最大压缩值
                .compressSavePath(getCompressSavePath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 设置圆形裁剪用
                .showCropFrame(true)// 是否显示裁剪用的边框
                .showCropGrid(true)// 是否显示裁剪用的网格
                .previewEggs(false);
    }

    /**
     * Needs a FragmentActivity because RxPermissions is built on one.
     */
    public void clearCathe(final FragmentActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // The cache is deleted only after the storage permission result arrives; the disposable is
        // not kept and errors are ignored.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // aBoolean is a boxed Boolean that the if unboxes; true means the
                        // permission was granted.
                        if (aBoolean) { // 已获得存储权限
                            PictureFileUtils.deleteCacheDirFile(activity.getApplicationContext());
                        } else {
                            // When permission is denied, a short toast is shown and nothing is
                            // deleted.
                            Toast.makeText(activity.getApplicationContext(),
                                    activity.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * Builds the option list in a fixed order, with take photo first and the photo list second;
     * that order is the order of the items in the dialog.
     */
    public SelectDialog showDialog(Activity activity, SelectDialog.SelectDialogListener listener) {
        List<String> strings = new ArrayList<>();
        strings.add(activity.getString(R.string.picture_take_photo));
        strings.add(activity.getString(R.string.picture_photo_list));
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, strings);
        // Skips show when the Activity is finishing, but still returns the dialog so the caller
        // always gets a non-null object.
        if (!activity.isFinishing()) dialog.show();
        return dialog;
    }
}
