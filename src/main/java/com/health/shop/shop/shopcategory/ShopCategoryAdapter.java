/*
 * Renders each ProductListEntity into a shop_item_searchresult row showing image, name, review
 * summary, price and store name. Taps on the cart icon and on tv_go_store are only registered as
 * child clicks here. They are delivered to whatever child-click listener the owner sets on the
 * adapter.
 */
package com.health.shop.shop.shopcategory;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.ProductListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ShopCategoryAdapter extends BaseQuickAdapter<ProductListEntity, BaseViewHolder> {
    public ShopCategoryAdapter(@Nullable List<ProductListEntity> data) {
        super(R.layout.shop_item_searchresult, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListEntity item) {
        GlideImageLoader.create(((ImageView) helper.getView(R.id.iv_icon)))
                .loadCornerImage(item.img_url, 0, 5);
        helper.setText(R.id.tv_name, item.name);
        // The score is scaled by 1000, rounded, then divided by 10.0, which gives one decimal
        // place. For example, 0.9876 becomes 987.6, rounds to 988 and shows as 98.8; a score of
        // 1.0 shows as 100.0.
        helper.setText(R.id.tv_comment, item.comment_count + "条评论  " + Math.round(item.comment_score * 1000.0) / 10.0 + "%好评");
        helper.setText(R.id.tv_price, "￥" + item.price);
        helper.setText(R.id.tv_store, item.enterprise_name);

        helper.addOnClickListener(R.id.iv_shop_cart);
        helper.addOnClickListener(R.id.tv_go_store);
    }
}
