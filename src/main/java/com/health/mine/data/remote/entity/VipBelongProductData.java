/*
 * Holds one product row for the followed-brand section: name, image, description, seller name and
 * phone, sale terms and member price. Each value is reached through a plain getter and setter pair
 * with no checks, so unset strings stay null and product_id stays zero.
 */
package com.health.mine.data.remote.entity;

/**
 * 用于我关注的品牌 部分的需要的数据
 */
public class VipBelongProductData {

    /**
     * product_id : 1
     * name : 葡萄糖酸钙注射液
     * vip_price : 1
     */

    private String description;
    private String enterprise_name;
    private String img_url;
    private String mobile;
    private String name;
    /**
     * The product id is an int, while AttentionShopData keys its shops by a long id, so ids are
     * not one type across these entities.
     */
    private int product_id;
    /**
     * Sale terms are kept as free text and are not parsed or checked here.
     */
    private String sale_request;
    /**
     * The member price is kept as a String, not a number, so comparing, sorting or summing prices
     * needs parsing first.
     */
    private String vip_price;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getSale_request() {
        return sale_request;
    }

    public void setSale_request(String sale_request) {
        this.sale_request = sale_request;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
