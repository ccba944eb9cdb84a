/*
 * Empty marker type, tagged @PublicEvent, that carries no fields or data.
 */
package com.health.api.event;

import com.pridenia.module.processor.annotation.PublicEvent;

@PublicEvent
public class LoginSelectCloseEvent {
}
