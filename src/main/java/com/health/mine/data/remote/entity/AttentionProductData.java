/*
 * Holds one followed product for display: id, name, review count, positive-rate score, current and
 * original price as strings, and the cover image URL, each read through a getter; the listing
 * state is a public field with no getter, where 0 means taken off sale.
 */
package com.health.mine.data.remote.entity;

/**
 * 用于展示我关注的商品的需要的数据
 */
public class AttentionProductData {
    /**
     * 商品id
     */
    private long id;
    /**
     * 名字
     */
    private String name;
    /**
     * 评论数量
     */
    private int comment_count;
    /**
     * 好评率
     */
    private float comment_score;
    /**
     * 价格
     */
    private String price;
    /**
     * 原价
     */
    private String original_price;
    /**
     * 封面图
     */
    private String img_url;
    /**
     * 上架状态，0 为已下架
     */
    public int publish_state;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getComment_count() {
        return comment_count;
    }

    public float getComment_score() {
        return comment_score;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getImg_url() {
        return img_url;
    }
}
