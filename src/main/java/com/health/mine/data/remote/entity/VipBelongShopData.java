/*
 * Holds one followed shop for the brand section: avatar, favourite count, rating, enterprise id,
 * name and scope text. Each value is reached through a getter and setter with no checks or
 * defaults beyond Java's, so counts start at zero and strings at null.
 */
package com.health.mine.data.remote.entity;

/**
 * 用于我关注的品牌 部分的需要的数据
 */
public class VipBelongShopData {

    /**
     * collect_count : 0
     * comment_score : 5.00
     * enterprise_id : 1050
     */

    private String avatar;
    private int collect_count;
    /**
     * The rating is a double, e.g. the sample 5.00, whereas AttentionShopData stores comment_score
     * as a String.
     */
    private double comment_score;
    /**
     * Shops are identified here by an int enterprise_id rather than the long id that
     * AttentionShopData uses.
     */
    private int enterprise_id;
    private String name;
    private String operation_scope;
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

    public double getComment_score() {
        return comment_score;
    }

    public void setComment_score(double comment_score) {
        this.comment_score = comment_score;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperation_scope() {
        return operation_scope;
    }

    public void setOperation_scope(String operation_scope) {
        this.operation_scope = operation_scope;
    }
}
