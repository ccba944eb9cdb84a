/*
 * Represents one row of a shopping cart list grouped by store: either a store header or a wrapped
 * ShopCartEntity item.
 */
package com.health.shop.data.remote.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.health.entity.ShopCartEntity;

public class ShopCartSection extends SectionEntity<ShopCartEntity> {
    public long enterprise_id;
    public String enterprise_name;
    public boolean isChecked = false;//选中店铺时,店铺下所有商品都为选中
    public ShopCartSection(ShopCartEntity shopCartEntity) {
        super(shopCartEntity);
    }

    /**
     * Passes enterprise_name as the section header text and also stores it with enterprise_id. The
     * item constructor leaves both fields unset.
     */
    public ShopCartSection(boolean isHeader, long enterprise_id, String enterprise_name) {
        super(isHeader, enterprise_name);
        this.enterprise_id = enterprise_id;
        this.enterprise_name = enterprise_name;
    }
}
