/*
 * Fills one activity row per item with its name, price line, description, supplier name and a
 * rounded image, and marks a contact view as clickable.
 */
package com.health.mine.vipmanager.vipbelong;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.mine.R;
import com.health.mine.data.remote.entity.VipBelongProductData;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class VipBelongProductAdapter extends BaseQuickAdapter<VipBelongProductData, BaseViewHolder> {

    public VipBelongProductAdapter(int layoutResId, @Nullable List<VipBelongProductData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBelongProductData item) {
		helper.setText(R.id.tv_mine_vip_product_name,item.getName());
		// The price line joins a fixed label, the VIP price, an en quad space (U+2000) and the
		// sale request into one string.
		helper.setText(R.id.tv_mine_vip_product_price,"面值：￥"+item.getVip_price()+ "\u2000"+ item.getSale_request());
		helper.setText(R.id.tv_mine_vip_product_desc,item.getDescription());
		helper.setText(R.id.tv_mine_vip_product_supplier,item.getEnterprise_name());
        GlideImageLoader.create(helper.getView(R.id.iv_mine_vip_shop_pic)).loadCornerImage(item.getImg_url(),0,5);
		// Registering this child view is what lets the screen's item-child listener dial the
		// number.
		helper.addOnClickListener(R.id.tv_mine_vip_product_relation);
    }

}
