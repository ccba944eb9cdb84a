/*
 * Holds one promoted product reference: its id, its image and its order_number.
 */
package com.health.shop.data.remote.entity;

public class PromotionNewEntity {
    public long id;
    public long product_id;
    public String product_img;
    public String order_number;
}
