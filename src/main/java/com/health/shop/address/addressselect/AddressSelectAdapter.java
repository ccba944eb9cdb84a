/*
 * Renders the city list as two row kinds, provinces (type 0) and cities (type 1), each mapped to
 * its layout in the constructor. Tapping a province toggles it open or shut, which inserts or
 * removes its city rows beneath it. Tapping a city stores it as the selected city, posts a
 * CitySelEvent and finishes the hosting activity.
 */
package com.health.shop.address.addressselect;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.health.shop.R;
import com.health.shop.data.remote.entity.CitySelLeve0Item;
import com.health.shop.data.remote.entity.CitySelLeve1Item;
import com.pridenia.ModuleManager;
import com.pridenia.core.AppEventManager;
import com.pridenia.core.event.CitySelEvent;

import java.util.List;

public class AddressSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public AddressSelectAdapter(List<MultiItemEntity> data) {
        super(data);



        // convert switches on these same constants, so a row's getItemType must return 0 or 1 to
        // be drawn as a province or a city.
        addItemType(TYPE_LEVEL_0, R.layout.shop_item_addresssel_province);
        addItemType(TYPE_LEVEL_1, R.layout.shop_item_addresssel_city);

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case AddressSelectAdapter.TYPE_LEVEL_0:
                final CitySelLeve0Item citySelLeve0Item = (CitySelLeve0Item) item;
                helper.setText(R.id.tv_province, citySelLeve0Item.areaEntity.name);
                // Gray with a down arrow marks an open province and white with a right arrow a
                // closed one; both are read from isExpanded() on every bind.
                if (citySelLeve0Item.isExpanded()) {
                    helper.setBackgroundColor(R.id.ll_province, Color.parseColor("#EDEDED"));
                } else {
                    helper.setBackgroundColor(R.id.ll_province, Color.parseColor("#ffffff"));
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at click time, not bind time, because opening or
                        // closing an earlier province shifts every row below it.
                        int pos = helper.getAdapterPosition();
                        if (citySelLeve0Item.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                helper.setImageResource(R.id.iv_arrow, citySelLeve0Item.isExpanded() ? R.mipmap.shop_arrow_b : R.mipmap.shop_arrow_r);

                break;
            case AddressSelectAdapter.TYPE_LEVEL_1:
                final CitySelLeve1Item citySelLeve1Item = (CitySelLeve1Item) item;
                helper.setText(R.id.tv_city, citySelLeve1Item.areaEntity.name);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on the adapter's context being the hosting activity, which is
                        // finished once the selection is stored and posted.
                        ModuleManager.getShopApi().setSelectCity(citySelLeve1Item.areaEntity);

                        AppEventManager.getInstance().postCitySelEvent(new CitySelEvent(citySelLeve1Item.areaEntity));

                        ((Activity)mContext).finish();
                    }
                });
                break;
        }

    }
}
