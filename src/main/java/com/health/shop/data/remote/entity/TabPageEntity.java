/*
 * Wraps the icon list for a tab page; catalogEntities holds IconEntity items, not CatalogEntity,
 * and is set by the constructor.
 */
package com.health.shop.data.remote.entity;

import java.util.List;

/**
 * class: TabPageEntity
 * desc: 首页tab页数据
 */

public class TabPageEntity {
    public TabPageEntity(List<IconEntity> catalogEntities) {
        this.catalogEntities = catalogEntities;
    }

    public List<IconEntity> catalogEntities;

}
