/*
 * Shows each second-level category's name in a shop_item_category row. The entry whose isSel is
 * true is drawn disabled. Taps on the label are reported as child clicks to the adapter's owner.
 */
package com.health.shop.shop.shopcategory;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.TwoCategoryEntity;

import java.util.List;

public class ShopCategoryCateAdapter extends BaseQuickAdapter<TwoCategoryEntity, BaseViewHolder> {
    public ShopCategoryCateAdapter(@Nullable List<TwoCategoryEntity> data) {
        super(R.layout.shop_item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoCategoryEntity item) {
        helper.setText(R.id.tv_category, item.name);
        // A disabled view does not perform its click, so tapping the already selected category
        // delivers nothing. Only other entries can be picked.
        helper.getView(R.id.tv_category).setEnabled(!item.isSel);
        helper.addOnClickListener(R.id.tv_category);
    }
}
