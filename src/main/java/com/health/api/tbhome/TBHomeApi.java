package com.health.api.tbhome;

import com.health.api.event.AppEventListener;

/**
 * Module API of a module that is not part of this app; ModuleManager yields null for it.
 */
public interface TBHomeApi extends AppEventListener {
}
