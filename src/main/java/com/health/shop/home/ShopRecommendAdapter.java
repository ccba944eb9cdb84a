/*
 * Shows each `RecommendListEntity` as a sale item in the `shop_item_recommend` layout: product
 * image, name, description, current price and original price.
 */
package com.health.shop.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.RecommendListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ShopRecommendAdapter extends BaseQuickAdapter<RecommendListEntity, BaseViewHolder> {
    public ShopRecommendAdapter(@Nullable List<RecommendListEntity> data) {
        super(R.layout.shop_item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity item) {
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_sale_image)).loadImage(item.product_img, 0);
        helper.setText(R.id.tv_sale_name, item.name);
        helper.setText(R.id.tv_content, item.description);
        // Prices are built by string concatenation with a currency sign, for example a price of
        // 12.5 shows as "￥12.5". The original price also gets its text label, giving "原价：￥20".
        helper.setText(R.id.tv_price, "￥" + item.price);
        helper.setText(R.id.tv_origan_price, "原价：￥" + item.original_price);
    }
}
