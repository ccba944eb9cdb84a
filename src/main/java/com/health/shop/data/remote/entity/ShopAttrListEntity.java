/*
 * Holds one product attribute, with its name, value and input_list plus its display type, required
 * flag and ordering. It is Serializable, so it serializes within ShopDetailEntity.
 */
package com.health.shop.data.remote.entity;

import java.io.Serializable;

public class ShopAttrListEntity implements Serializable {

    public String name;
    public String value;
    public String input_list;
    public int show_type;
    public int type;
    public int required;
    public int product_id;
    public long category_id;
    public int orders;
}
