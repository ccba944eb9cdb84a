/*
 * Holds a store's profile, rating, collect count and location. Its catalog_list gives the store's
 * root categories, each as a name and id pair.
 */
package com.health.shop.data.remote.entity;

import java.util.List;

public class StoreDetailEntity {

    public long enterprise_id;
    public String name;
    public String avatar;
    public float comment_score;
    public int collect_count;
    public String operation_scope;
    public String location;
    public List<CatalogListBean> catalog_list;

    public static class CatalogListBean {
        /**
         * 根分类名称
         */
        public String root_category_name;
        /**
         * 根分类ID
         */
        public long root_category_id;
    }
}
