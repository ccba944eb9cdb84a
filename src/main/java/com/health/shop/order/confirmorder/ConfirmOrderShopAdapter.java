/*
 * Binds each ShopCartEntity of one order to a row showing its image, name, price, quantity and sp1
 * text.
 */
package com.health.shop.order.confirmorder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.entity.ShopCartEntity;
import com.health.shop.R;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ConfirmOrderShopAdapter extends BaseQuickAdapter<ShopCartEntity, BaseViewHolder> {

	public ConfirmOrderShopAdapter(@Nullable List<ShopCartEntity> data) {
		super(R.layout.shop_item_confirm_order_shop, data);
	}

	@Override protected void convert(BaseViewHolder helper, ShopCartEntity item) {
		// The product image is loaded from product_img_url into iv_image through
		// GlideImageLoader's corner-image call.
		GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image)).loadCornerImage(item.product_img_url, 0, 2);

		helper.setText(R.id.tv_name, item.product_name);
		helper.setText(R.id.tv_price, "￥" + item.product_price);
		helper.setText(R.id.tv_num, item.product_quantity + "");
		helper.setText(R.id.tv_sku, item.sp1);

		// Hides the divider on the last row only. Other rows set it visible again because a
		// recycled row keeps its old visibility. E.g. with 3 items, position 2 hides it and
		// positions 0 and 1 show it.
		if(helper.getAdapterPosition()==mData.size()-1){
			helper.getView(R.id.iv_division).setVisibility(View.GONE);
		}else{
			helper.getView(R.id.iv_division).setVisibility(View.VISIBLE);
		}
	}

}
