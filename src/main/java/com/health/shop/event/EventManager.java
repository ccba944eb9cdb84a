/*
 * Holds one shared instance, reached through getInstance, that posts and subscribes the two shop
 * event types through BaseEventManager's postEvent and subscribeEvent. Each subscribe method keys
 * the subscription on the event class and returns a DisposableWrapper.
 */
package com.health.shop.event;

import com.pridenia.core.event.BaseEventManager;
import com.pridenia.core.event.DisposableWrapper;

import io.reactivex.functions.Consumer;

public final class EventManager extends BaseEventManager {
    /**
     * Created eagerly; the private constructor below prevents any other instance.
     */
    private static EventManager sInstance = new EventManager();

    public void postSelectAddressEvent(SelectAddressEvent event) {
        postEvent(event);
    }

    public DisposableWrapper subscribeSelectAddressEvent(Consumer<SelectAddressEvent> consumer) {
        return subscribeEvent(SelectAddressEvent.class, consumer);
    }
    public void postAddressEvent(AddressEvent event) {
        postEvent(event);
    }

    public DisposableWrapper subscribeAddressEvent(Consumer<AddressEvent> consumer) {
        return subscribeEvent(AddressEvent.class, consumer);
    }

    public static EventManager getInstance() {
        return sInstance;
    }

    private EventManager() { }
}
