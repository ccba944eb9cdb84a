package com.health.api.tbnews;

import com.health.api.event.AppEventListener;

/**
 * Module API of a module that is not part of this app; ModuleManager yields null for it.
 */
public interface TBNewApi extends AppEventListener {
}
