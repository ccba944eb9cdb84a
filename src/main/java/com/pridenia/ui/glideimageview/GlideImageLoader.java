/*
 * Wraps Glide requests for one ImageView. Each public load builds its RequestOptions through
 * options(), adds a circle or corner transform where asked, and sends the request into the same
 * view. Because Glide is given the view, each request follows the lifecycle of that view's host.
 */
package com.pridenia.ui.glideimageview;

import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片到ImageView；placeholderRes为0表示不设置占位图
 */
public class GlideImageLoader {
    /**
     * 未指定圆角时的圆角(dp)
     */
    private static final int DEFAULT_CORNER_DP = 4;

    /**
     * Both the target of every request and the source of display metrics for dp2px.
     */
    private final ImageView mImageView;

    private GlideImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    public void loadImage(String url, @DrawableRes int placeholderRes) {
        load(url, options(placeholderRes));
    }

    public void loadLocalImage(@DrawableRes int resId, @DrawableRes int placeholderRes) {
        Glide.with(mImageView).load(resId).apply(options(placeholderRes)).into(mImageView);
    }

    public void loadCircleImage(String url, @DrawableRes int placeholderRes) {
        load(url, options(placeholderRes).circleCrop());
    }

    public void loadCornerImage(String url, @DrawableRes int placeholderRes) {
        loadCornerImage(url, placeholderRes, DEFAULT_CORNER_DP);
    }

    /**
     * @param radius 圆角(dp)，图片先居中裁剪再切圆角
     */
    public void loadCornerImage(String url, @DrawableRes int placeholderRes, int radius) {
        // Corners are cut after CenterCrop, so they fall on the cropped image that fills the view.
        // radius is in dp and is turned into pixels here.
        load(url, options(placeholderRes).transform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dp2px(radius)))));
    }

    /**
     * 第四个参数的含义调用方没有说明，这里不使用，与三参数版本相同
     */
    public void loadCornerImage(String url, @DrawableRes int placeholderRes, int radius, int unused) {
        loadCornerImage(url, placeholderRes, radius);
    }

    private void load(String url, RequestOptions options) {
        Glide.with(mImageView).load(url).apply(options).into(mImageView);
    }

    private RequestOptions options(@DrawableRes int placeholderRes) {
        RequestOptions options = new RequestOptions();
        // 0 means no placeholder. Otherwise the same drawable also serves as the error image, so a
        // failed load shows the placeholder.
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        return options;
    }

    private int dp2px(int dp) {
        // Floored at 1 px because RoundedCorners takes a positive radius. For example, 4 dp at
        // density 2.0 gives 8 px, while 0 dp or a negative dp gives 1 px.
        return Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mImageView.getResources().getDisplayMetrics()));
    }
}
