/*
 * Login event carrying an int state whose values are not defined here.
 */
package com.pridenia.core.event;

import com.pridenia.module.processor.annotation.AppEvent;

@AppEvent
public class LoginEvent {
    public int state;

    public LoginEvent(int state) {
        this.state = state;
    }
}
