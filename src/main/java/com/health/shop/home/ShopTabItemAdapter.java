/*
 * Shows each `IconEntity` as a grid cell in the `shop_item_item_tab` layout, with its name and
 * icon image. `ShopTabAdapter` creates one of these adapters per page and handles the clicks.
 */
package com.health.shop.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.IconEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class ShopTabItemAdapter extends BaseQuickAdapter<IconEntity, BaseViewHolder> {
    public ShopTabItemAdapter(@Nullable List<IconEntity> data) {
        super(R.layout.shop_item_item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconEntity item) {
        helper.setText(R.id.tv_name, item.icon_name);
        GlideImageLoader.create((ImageView) helper.getView(R.id.iv_icon)).loadImage(item.icon_url,0);

    }
}
