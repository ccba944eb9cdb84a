/*
 * Fills one health_item_experlist row per DoctorListEntity: convert loads img_url as a circular
 * avatar and sets the name, online-state text, specialty, organization and introduction. The list
 * given to the constructor is the data whose rows the adapter draws.
 */
package com.health.health.expertlist;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.health.R;
import com.health.health.data.remote.entity.DoctorListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

/**
 * <p>专家列表适配器</p>
 */
public class ExpertListAdapter extends BaseQuickAdapter<DoctorListEntity, BaseViewHolder> {

    public ExpertListAdapter(@Nullable final List<DoctorListEntity> data) {
        super(R.layout.health_item_experlist, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DoctorListEntity item) {
        // 头像
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_icon)).loadCircleImage(item.img_url, 0);
        helper.setText(R.id.tv_name, item.name);
        // 是否在线
        helper.setText(R.id.tv_status, item.getStateShow());
        helper.setText(R.id.tv_specialty, item.specialty);
        helper.setText(R.id.tv_unit, item.organization);
        helper.setText(R.id.tv_content, item.intro);
    }
}
