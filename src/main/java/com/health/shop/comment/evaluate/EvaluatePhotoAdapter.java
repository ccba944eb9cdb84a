/*
 * Draws one photo cell. An entry with an empty path becomes the upload icon with its label, and
 * any other path is loaded as an image. Image taps go to the item child click listener that
 * EvaluateAdapter sets.
 */
package com.health.shop.comment.evaluate;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class EvaluatePhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {


    public EvaluatePhotoAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.shop_item_evaluate_photo, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LocalMedia item) {

        // An empty path marks the trailing cell added by getSpiltString in EvaluateAdapter.
        if (TextUtils.isEmpty(item.getPath())) {
            ImageView ivImage = helper.getView(R.id.iv_image);
            GlideImageLoader.create(ivImage).loadLocalImage(R.mipmap.shop_icon_upload_image, 0);
        } else {
            Log.e("打印显示图片地址", item.getPath());
            ImageView ivImage = helper.getView(R.id.iv_image);
            GlideImageLoader.create(ivImage).loadImage(item.getPath(), 0);
        }

        // Only the upload cell shows its word.
        helper.setVisible(R.id.tv_upload_image, TextUtils.isEmpty(item.getPath()));

        // Registers the image for item child clicks; without it EvaluateAdapter's listener never
        // fires.
        helper.addOnClickListener(R.id.iv_image);

    }

}
