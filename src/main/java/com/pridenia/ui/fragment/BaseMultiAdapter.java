/*
 * Registers one layout per item type when the adapter is built, so subclasses only pass a
 * type-to-layout map and bind rows.
 */
package com.pridenia.ui.fragment;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表适配器，itemType中每一项为 item类型 -> 布局
 */
public abstract class BaseMultiAdapter<M extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<M, K> {

    public BaseMultiAdapter(SparseIntArray itemType) {
        // Starts with null data, so rows come from later calls. Each key/value pair of itemType
        // becomes one addItemType call, and SparseIntArray keys cannot repeat.
        super(null);
        for (int i = 0; i < itemType.size(); i++) {
            addItemType(itemType.keyAt(i), itemType.valueAt(i));
        }
    }
}
