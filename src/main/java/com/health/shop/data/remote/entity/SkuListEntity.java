/*
 * Holds one SKU of a product, with the fields sp1 to sp3, stock, prices and images. It is
 * Serializable, so it serializes within ShopDetailEntity.
 */
package com.health.shop.data.remote.entity;

import java.io.Serializable;

public class SkuListEntity implements Serializable {

    public int stock;
    public long product_id;
    public long id;
    public String sale;
    /**
     * vip_price is a double, while every other price in this class is a string.
     */
    public double vip_price; //会员价格
    public String price;
    public String sp2;
    public String sp1;
    public String sp3;
    public String img_url;
    public String original_price;
    public String cost_price;
    public String orders;
    public String sku_no;
    public String img_url_list;
}
