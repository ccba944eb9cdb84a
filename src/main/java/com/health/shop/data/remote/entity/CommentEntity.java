/*
 * Holds one product review: separate ratings for the product, the service and the delivery, the
 * reviewer's details and the seller concerned. It is Serializable, so it serializes along with
 * ShopDetailEntity, which holds one as latest_best_comment.
 */
package com.health.shop.data.remote.entity;

import java.io.Serializable;

/**
 * class: CommentEntity
 * desc: 商品一条评论实体类
 */

public class CommentEntity implements Serializable {
    public long id;
    public long product_id;
    public String product_name;
    public long customer_id;
    public String customer_ip;
    public String customer_nickname;
    public String customer_avatar;
    public float star;//商品评分(1-5)
    public String content;//评论内容
    public String img_url_list;//评论图片,多个以逗号隔开
    public int show_state;//显示状态(0-不显示,1-显示)
    public int service_star;//服务质量,1-10
    public int delivery_star;//物流质量,1-5
    public long enterprise_id;
    public String enterprise_name;
    public String create_time;
    public int none_state;//默认好评状态 0不是 1是
}
