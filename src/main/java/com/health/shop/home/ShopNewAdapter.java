/*
 * Shows each `RecommendListEntity` as an item with its name and product image, using the
 * `shop_item_new` layout; the list given to the constructor, possibly null, becomes the adapter's
 * data.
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

public class ShopNewAdapter extends BaseQuickAdapter<RecommendListEntity, BaseViewHolder> {
    public ShopNewAdapter(@Nullable List<RecommendListEntity> data) {
        super(R.layout.shop_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity item) {
        helper.setText(R.id.tv_name, item.name);
        // The image view is created and loaded again each time a row is bound, so a recycled row
        // shows the current item's image.
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_icon)).loadImage(item.product_img, 0);
    }
}
