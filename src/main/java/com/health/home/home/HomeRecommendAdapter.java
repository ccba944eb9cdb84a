package com.health.home.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.home.R;
import com.health.home.data.remote.entity.RecommendListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

/**
 * Recommended products on the home page: type 0 rows are the two wide cells with a description,
 * type 1 rows the narrow cells below them.
 */
public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<RecommendListEntity, BaseViewHolder> {

    public HomeRecommendAdapter(@Nullable List<RecommendListEntity> data) {
        super(data);
        addItemType(0, R.layout.home_item_recommend_big);
        addItemType(1, R.layout.home_item_recommend_small);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity item) {
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image)).loadImage(item.product_img, 0);
        helper.setText(R.id.tv_name, item.name);
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_content, item.description);
        }
    }
}
