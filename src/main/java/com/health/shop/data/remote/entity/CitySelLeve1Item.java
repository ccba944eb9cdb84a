/*
 * Wraps an AreaEntity as a second-level row, reporting item type 1 and level 1 to set it apart
 * from the level-0 parent rows.
 */
package com.health.shop.data.remote.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridenia.core.event.AreaEntity;

/**
 * Extends AbstractExpandableItem without a type argument, so it declares no child item type of its
 * own.
 */
public class CitySelLeve1Item extends AbstractExpandableItem implements MultiItemEntity {

    public AreaEntity areaEntity;

    public CitySelLeve1Item(AreaEntity areaEntity) {
        this.areaEntity = areaEntity;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
