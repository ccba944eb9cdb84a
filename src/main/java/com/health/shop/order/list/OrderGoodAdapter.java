/*
 * Fills one product row of an order from a cart entity: rounded product image, name, the sp1 text
 * as the SKU line, price prefixed with the yuan sign, and quantity prefixed with "x".
 */
package com.health.shop.order.list;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.entity.ShopCartEntity;
import com.health.shop.R;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class OrderGoodAdapter extends BaseQuickAdapter<ShopCartEntity, BaseViewHolder> {

    public OrderGoodAdapter(@Nullable List<ShopCartEntity> data) {
        // Each entity gets one shop_item_good_order row; the list may be null, as the annotation
        // allows.
        super(R.layout.shop_item_good_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartEntity item) {
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image)).loadCornerImage(item.product_img_url,0, 2);
        helper.setText(R.id.tv_name, item.product_name);
        helper.setText(R.id.tv_sku_no, item.sp1);
        helper.setText(R.id.tv_price,"￥"+item.product_price);
        helper.setText(R.id.tv_num, "x" + item.product_quantity);
    }
}
