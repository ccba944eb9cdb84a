/*
 * Gives each subclass one SPUtils store, opened by the name passed to the constructor, for its
 * preference reads and writes.
 */
package com.pridenia.core.utils;

import com.blankj.utilcode.util.SPUtils;

public abstract class BasePreference {
    protected final SPUtils spUtils;

    public BasePreference(String sharePreferenceName) {
        spUtils = SPUtils.getInstance(sharePreferenceName);
    }
}
