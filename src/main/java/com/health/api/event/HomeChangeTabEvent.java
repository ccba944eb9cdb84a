package com.health.api.event;

import com.pridenia.module.processor.annotation.PublicEvent;

/**
 * Asks the home shell to change its tab. Carries no fields yet.
 */
@PublicEvent
public class HomeChangeTabEvent {
}
