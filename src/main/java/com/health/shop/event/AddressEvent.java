/*
 * Empty event type whose only information is its class; EventManager posts and subscribes it.
 */
package com.health.shop.event;

import com.pridenia.module.processor.annotation.ModuleEvent;

@ModuleEvent
public class AddressEvent {
}
