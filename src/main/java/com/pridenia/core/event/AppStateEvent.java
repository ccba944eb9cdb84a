/*
 * Event reporting which app stage opened; state is meant to hold one of the three constants, but
 * the constructor does not check it.
 */
package com.pridenia.core.event;

import com.pridenia.module.processor.annotation.AppEvent;

/**
 * App 状态事件
 */
@AppEvent
public class AppStateEvent {
    public static final int APP_OPEN = 1;
    public static final int LOADING_OPEN = 2;
    public static final int MAIN_OPEN = 3;
    public int state;

    public AppStateEvent(int state) {
        this.state = state;
    }
}
