/*
 * Holds one product as returned in a product list. This covers its category and brand, prices,
 * stock, review and collect figures, and its delete, publish and verify states.
 */
package com.health.shop.data.remote.entity;

public class ProductListEntity {

    public long id;
    public long enterprise_id;
    public long category_id;
    public String category_name;
    public long brand_id;
    public String brand_name;
    public String name;
    public String price;
    /**
     * detail_mobile_html, sku_list and attr_list are typed Object, so readers must cast them.
     * ShopDetailEntity types the same names as a String and as typed lists.
     */
    public Object detail_mobile_html;
    public Object sku_list;
    public String img_url;
    public String detail_html;
    public String img_url_list;
    public String sale;
    public int stock;
    public String cost_price;
    public String original_price;
    public String vip_price; // 会员价格
    public String instruction;
    public String description;
    public int delete_state;
    public int publish_state;
    public String create_time;
    public Object attr_list;
    public String orders;
    public String product_no;
    public int publish_channel;
    public float comment_score;
    public int comment_count;
    public float collect_count;
    public String enterprise_name;
    public String update_time;
    public int verify_state; //审核状态(显示),0为待审核,1为通过,2为未通过
    public int root_category_id;
    public String root_category_name;
}
