/*
 * List adapter for store products: each row shows the product image with rounded corners, the
 * name, the price and a review summary.
 */
package com.health.shop.shop.shopstore;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ShopStoreAdapter extends BaseQuickAdapter<ShopDetailEntity, BaseViewHolder> {

    public ShopStoreAdapter(@Nullable List<ShopDetailEntity> data) {
        super(R.layout.shop_item_store, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopDetailEntity shopDetailEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        GlideImageLoader.create(imageView).loadCornerImage(shopDetailEntity.img_url, 0, 2, 3);
        baseViewHolder.setText(R.id.tv_name, shopDetailEntity.name);
        baseViewHolder.setText(R.id.tv_price, "\uffe5" + shopDetailEntity.price);
        // The score is scaled to a percent with one decimal: 0.9876 × 1000 = 987.6, rounded to
        // 988, divided by 10.0 gives 98.8.
        baseViewHolder.setText(R.id.tv_comment, shopDetailEntity.comment_count + "条评论 " + Math.round(shopDetailEntity.comment_score * 1000.0) / 10.0 + "%好评");
    }
}
