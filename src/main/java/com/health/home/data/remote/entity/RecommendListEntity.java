/*
 * A product recommendation row whose type field also serves as its view type for the multi-item
 * quick adapter.
 */
package com.health.home.data.remote.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 商品推荐数据
 */
public class RecommendListEntity implements MultiItemEntity {
    public long product_id;
    public String product_img;
    public String name;
    public String order_number;
    public String description;
    /**
     * Starts at 0. HomeFragment.getHomeData overwrites it with 0 for the first two kept items and
     * 1 for the next four.
     */
    public int type = 0;

    @Override
    public int getItemType() {
        return type;
    }
}
