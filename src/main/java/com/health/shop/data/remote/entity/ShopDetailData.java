/*
 * Bundles product details, an AddressEntity and an isAttented flag into one object set by its
 * constructor, so the three can be handed on together.
 */
package com.health.shop.data.remote.entity;

import com.health.api.shop.AddressEntity;

public class ShopDetailData {
    public ShopDetailEntity shopDetailEntity;
    public AddressEntity addressEntity;
    public boolean isAttented;

    public ShopDetailData(ShopDetailEntity shopDetailEntity,AddressEntity addressEntity, boolean isAttented) {
        this.shopDetailEntity = shopDetailEntity;
        this.addressEntity = addressEntity;
        this.isAttented = isAttented;
    }
}
