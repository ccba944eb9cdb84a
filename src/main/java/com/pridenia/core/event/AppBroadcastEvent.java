/*
 * Event that carries a broadcast action string and its extras bundle, so subscribers receive both
 * in one object.
 */
package com.pridenia.core.event;

import android.os.Bundle;

import com.pridenia.module.processor.annotation.AppEvent;

@AppEvent
public class AppBroadcastEvent {
    public String action;
    public Bundle bundle;

    public AppBroadcastEvent(String action, Bundle bundle) {
        this.action = action;
        this.bundle = bundle;
    }

}
