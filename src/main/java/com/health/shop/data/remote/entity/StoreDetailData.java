/*
 * Pairs a store's details with an isCollect flag so that both can be handed on as one object.
 */
package com.health.shop.data.remote.entity;

public class StoreDetailData {
    public StoreDetailEntity storeDetailEntity;
    public boolean isCollect;

    public StoreDetailData(StoreDetailEntity storeDetailEntity, boolean isCollect) {
        this.storeDetailEntity = storeDetailEntity;
        this.isCollect = isCollect;
    }
}
