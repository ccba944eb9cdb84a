/*
 * Holds one followed shop for display: id, avatar, favourite count, rating, name, a scope text and
 * a cover image. Each field is reached through a plain getter and setter with no checks, so unset
 * strings stay null and numbers stay zero.
 */
package com.health.mine.data.remote.entity;

/**
 * 用于展示我关注的店铺的需要的数据
 */
public class AttentionShopData {
    /**
     * 店铺id
     */
    private long id;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 收藏数量
     */
    private int collect_count;
    /**
     * 评论分数
     */
    private String comment_score;
    /**
     * 名字
     */

    private String name;
    /**
     * 描述
     */
    private String operation_scope;
    /**
     * 封面图
     */
    private String img_url;


    public String getOperation_scope() {
        return operation_scope;
    }

    public void setOperation_scope(String operation_scope) {
        this.operation_scope = operation_scope;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    /**
     * The rating is kept as a String here, while VipBelongShopData keeps comment_score as a
     * double, so moving a score between the two types needs parsing or formatting.
     */
    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * This reads the same operation_scope field as getOperation_scope, so either getter returns
     * the same value.
     */
    public String getDesc() {
        return operation_scope;
    }

    /**
     * This writes operation_scope too, so setDesc and setOperation_scope overwrite each other; the
     * last call wins.
     */
    public void setDesc(String operation_scope) {
        this.operation_scope = operation_scope;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
