/*
 * Wraps an AreaEntity as a top-level, expandable row of a two-level list whose children are
 * CitySelLeve1Item rows.
 */
package com.health.shop.data.remote.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridenia.core.event.AreaEntity;

public class CitySelLeve0Item extends AbstractExpandableItem<CitySelLeve1Item> implements MultiItemEntity {

    public AreaEntity areaEntity;

    public CitySelLeve0Item(AreaEntity areaEntity) {
        this.areaEntity = areaEntity;
    }

    /**
     * Item type 0 and level 0 let the adapter tell these rows apart from the child rows, which
     * report 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
