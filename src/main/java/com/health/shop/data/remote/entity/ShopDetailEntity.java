/*
 * Holds the full detail of one product: identity, category and brand, prices, stock and sales, and
 * a review summary with one best comment. It also carries the HTML details, attributes, SKUs, and
 * the delete, verify and publish states.
 */
package com.health.shop.data.remote.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as do latest_best_comment and the attr_list and sku_list elements, so
 * they serialize with it.
 */
public class ShopDetailEntity implements Serializable {

    public long id;
    public long enterprise_id;
    public long category_id;
    public String category_name;
    public long brand_id;
    public String brand_name;
    public String name;
    /**
     * Prices are strings here, so callers must parse them before doing arithmetic, whereas
     * SkuListEntity keeps vip_price as a double.
     */
    public String price;
    public String img_url;

    /**
     * sale is an int and stock a String here, the reverse of ProductListEntity, where sale is a
     * String and stock an int.
     */
    public int sale;
    public String stock;
    public String cost_price;
    public String original_price;
    public String orders;
    public String description;

    public long root_category_id;
    public String root_category_name;
    public String vip_price; // 会员价格
    public float comment_score;
    public int comment_count;//总评论数
    public String detail_html;
    public String detail_mobile_html;
    public CommentEntity latest_best_comment;
    public String mobile_url;
    public List<ShopAttrListEntity> attr_list;
    public List<SkuListEntity> sku_list;
    public String collect_count;
    public String img_url_list;
    public String product_no;//产品编号
    public String enterprise_name;
    public String update_time;
    public String create_time;
    public int delete_state;//是否已删除(0-未删除,1-已删除),目前仅支持type=1查询是否有效
    public int verify_state;//审核状态(显示),0为待审核,1为通过,2为未通过
    public int publish_state;//上架状态(显示),0为未上架,1为上架
    public int publish_channel;
    public String instruction;//说明


}
