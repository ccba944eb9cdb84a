// Stand-in for BRVAH 2.9: MultiItemEntity (not the real library)
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The RecyclerView view type of this item. */
    int getItemType();
}
