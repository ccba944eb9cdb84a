/*
 * Marker event type with no payload, annotated with AppEvent for the event processor.
 */
package com.pridenia.core.event;

import com.pridenia.module.processor.annotation.AppEvent;

@AppEvent
public class ApiErrorEvent {

}
