package com.health.shop.data.remote.entity;

import com.google.gson.annotations.Expose;

/**
 * One order line's review. The @Expose fields go to the server in product_comment_json; imgUrl is
 * the product image shown on the form.
 */
public class EvaluateItemEntity {
    @Expose
    private String product_id;
    @Expose
    private int star;
    @Expose
    private String content;
    /**
     * Uploaded image URLs joined by commas.
     */
    @Expose
    private String img_url_list;
    private String imgUrl;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_url_list() {
        return img_url_list;
    }

    public void setImg_url_list(String img_url_list) {
        this.img_url_list = img_url_list;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
