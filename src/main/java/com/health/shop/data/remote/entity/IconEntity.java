/*
 * Holds one icon entry with its image, linked category and display order; lists of these feed
 * ShopHomeData and TabPageEntity.
 */
package com.health.shop.data.remote.entity;

public class IconEntity {
    public long id;
    public String icon_name;
    public String icon_url;
    public String page_name;
    public int product_category_id;
    public int order_number;
    public int publish_channel;
    public String publish_time;
    public String create_time;
    public String update_time;
}
