/*
 * Shows each `SubjectListEntity` as a card in the `shop_item_quality` layout, with the subject
 * image drawn with rounded corners, the subject name and the description; the constructor's list
 * becomes the adapter data.
 */
package com.health.shop.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.entity.SubjectListEntity;
import com.health.shop.R;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ShopQualityAdapter extends BaseQuickAdapter<SubjectListEntity, BaseViewHolder> {
    public ShopQualityAdapter(@Nullable List<SubjectListEntity> data) {
        super(R.layout.shop_item_quality, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListEntity item) {
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_products))
                .loadCornerImage(item.subject_img, 0,5,3);
        // Both text fields are set on every bind, so recycled rows never keep text from an earlier
        // subject.
        helper.setText(R.id.tv_name, item.subject_name);
        helper.setText(R.id.tv_content, item.subject_description);
    }
}
