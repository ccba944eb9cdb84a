/*
 * Binds each promotion subject to one row of home_item_subject, filling its picture, name and
 * description; the base adapter calls convert once for every row it shows, with one layout for all
 * rows.
 */
package com.health.home.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.home.R;
import com.health.home.data.remote.entity.SubjectListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

/**
 * Promotion subjects on the home page: image, name and description.
 */
public class HomeSubjectAdapter extends BaseQuickAdapter<SubjectListEntity, BaseViewHolder> {

    public HomeSubjectAdapter(@Nullable List<SubjectListEntity> data) {
        super(R.layout.home_item_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListEntity item) {
        // The cover goes into iv_image with rounded corners; rows are recycled, so each bind loads
        // the current item's image into the reused view.
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image)).loadCornerImage(item.subject_img, 0, 5);
        helper.setText(R.id.tv_name, item.subject_name);
        helper.setText(R.id.tv_content, item.subject_description);
    }
}
