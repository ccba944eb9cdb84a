/*
 * Shows each `RecommendListEntity` as a row in the `shop_item_special_recommend` layout, with
 * image, name, labelled recommend reason, sales count and price. A divider below each row is
 * hidden only on the last row.
 */
package com.health.shop.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.RecommendListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ShopSpecialRecommentAdapter extends BaseQuickAdapter<RecommendListEntity, BaseViewHolder> {
    public ShopSpecialRecommentAdapter(@Nullable List<RecommendListEntity> data) {
        super(R.layout.shop_item_special_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity item) {
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_icon)).loadImage(item.product_img, 0);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_reason, "推荐理由：" + item.recommend_reason);
        helper.setText(R.id.tv_num, "销量：" + item.buy_times);
        helper.setText(R.id.tv_price, "￥"+  item.price);

        // This compares against the adapter position. With four items, the row at position 3 hides
        // its divider and rows 0–2 show it. The `else` branch is needed because a recycled view
        // may come from a row that had hidden its divider.
        if (mData.size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.iv_division).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_division).setVisibility(View.VISIBLE);
        }

    }
}
