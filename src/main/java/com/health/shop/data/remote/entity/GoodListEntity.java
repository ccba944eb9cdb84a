/*
 * Holds one product list entry tied to a promotion subject, with its prices and its review count
 * and score.
 */
package com.health.shop.data.remote.entity;

public class GoodListEntity {
    public long id;
    public long product_id;
    public long promotion_subject_id;
    public String name;
    public String description;
    public String img_url;
    public String original_price;
    public String cost_price;
    /**
     * price is an int, while original_price and cost_price are strings.
     */
    public int price;
    public int order_number;
    public int comment_count;
    public float comment_score;
    public long enterprise_id;
    public String enterprise_name;
}
