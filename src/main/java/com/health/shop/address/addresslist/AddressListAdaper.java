/*
 * Draws one row per address in the list. Each row shows name, phone and full address, and a
 * default checkbox icon whose checked state follows isDefault. It registers the row's default,
 * edit and delete buttons as child clicks, which the activity handles. In picker mode (type 1) it
 * also shows a selection icon, checked only on the row whose id equals the id given at
 * construction.
 */
package com.health.shop.address.addresslist;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.api.shop.AddressEntity;
import com.health.shop.R;

import java.util.List;

public class AddressListAdaper extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    private int type;
    /**
     * Fixed at construction, so the selection mark does not move when the user taps a row.
     */
    private long selectedId;

    public AddressListAdaper(@Nullable List<AddressEntity> data, int type, long id) {
        super(R.layout.shop_item_addresslist, data);
        this.type = type;
        this.selectedId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_name, item.user_name);
        helper.setText(R.id.iv_phone, item.tel_number);
        // Joins province, city, county and detail with no separators.
        helper.setText(R.id.tv_address, item.province + item.city + item.county + item.detail_info);
        TextView tvDefautl = helper.getView(R.id.tv_default);
        int ivRes = R.drawable.shop_cart_cb;
        if (item.isDefault()) {
            ivRes = R.drawable.shop_cart_cb_checked;
        }
        Drawable drawable = mContext.getResources().getDrawable(ivRes);
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds;
        // without them the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDefautl.setCompoundDrawables(drawable, null, null, null);
        if (type == 1) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            if (item.id == selectedId) {
                helper.setImageResource(R.id.iv_select, R.mipmap.shop_address_checked);
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.shop_address_normal);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up in both modes.
            helper.getView(R.id.iv_select).setVisibility(View.INVISIBLE);
        }
        // These registrations are what send button taps to the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_default);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);

    }
}
