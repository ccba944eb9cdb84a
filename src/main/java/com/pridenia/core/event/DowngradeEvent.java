/*
 * Event for turning degraded mode on or off; type is meant to hold ENABLE_DOWNGRADE or
 * DISABLE_DOWNGRADE, but nothing checks it.
 */
package com.pridenia.core.event;

import com.pridenia.module.processor.annotation.AppEvent;

/**
 * App 弱网切换事件
 */

@AppEvent
public class DowngradeEvent {
    public static final int ENABLE_DOWNGRADE = 1;
    public static final int DISABLE_DOWNGRADE = 2;
    public int type;

    public DowngradeEvent(int type) {
        this.type = type;
    }
}
