/*
 * Holds one recommended product reference with its image, reason and display order.
 */
package com.health.shop.data.remote.entity;

public class SpecialistRecommendEntity {

    public long id;
    public long product_id;
    public String product_img;
    public String recommend_reason; //推荐理由
    public int order_number;
}
