/*
 * Event for a foreground or background switch; state is meant to hold ENTER_BACKGROUND or
 * ENTER_FOREGROUND, but nothing checks it.
 */
package com.pridenia.core.event;

import com.pridenia.module.processor.annotation.AppEvent;

/**
 * App 前后台切换事件
 */

@AppEvent
public class BackgroundEvent {
    public static final int ENTER_BACKGROUND = 1;
    public static final int ENTER_FOREGROUND = 2;
    public int state;

    public BackgroundEvent(int state) {
        this.state = state;
    }
}
