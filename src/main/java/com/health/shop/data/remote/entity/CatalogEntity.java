/*
 * Carries one product category node, linked to its parent through parent_id.
 */
package com.health.shop.data.remote.entity;

public class CatalogEntity {
    public long id;
    public long parent_id;
    public String name;
    public String icon_url;
    public int orders;
    public int level;//1一级类目，2二级类目
}
