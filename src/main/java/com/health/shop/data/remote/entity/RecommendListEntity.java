/*
 * Holds one recommended product with its prices, order_number and purchase count; ShopHomeData
 * keeps three lists of these.
 */
package com.health.shop.data.remote.entity;

public class RecommendListEntity {
    /**
     * 品质推荐、新品推荐 推荐语
     */
    public String recommend_reason;
    public long product_id;
    public String product_img;
    public String name;
    public String description;
    public String order_number;
    public String price;
    public String cost_price;
    public String original_price;
    public int buy_times;
}
