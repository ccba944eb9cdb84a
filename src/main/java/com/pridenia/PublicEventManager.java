/*
 * An eager singleton that pairs a post method with a subscribe method for each of two event types.
 * Both are delegated to BaseEventManager's generic postEvent and subscribeEvent.
 */
package com.pridenia;

import com.health.api.event.HomeChangeTabEvent;
import com.health.api.event.LoginSelectCloseEvent;
import com.pridenia.core.event.BaseEventManager;
import com.pridenia.core.event.DisposableWrapper;

import io.reactivex.functions.Consumer;

/**
 * Function:所有模块都会收到的事件管理器
 *
 */
public final class PublicEventManager extends BaseEventManager{

    private static PublicEventManager sInstance = new PublicEventManager();


    private PublicEventManager(){}

    public void postLoginSelectCloseEvent(LoginSelectCloseEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeLoginSelectCloseEvent(Consumer<LoginSelectCloseEvent> consumer){
        // The class token limits this consumer to LoginSelectCloseEvent instances. The returned
        // DisposableWrapper is what the caller keeps in order to unsubscribe.
        return subscribeEvent(LoginSelectCloseEvent.class, consumer);
    }

    public void postHomeChangeTabEvent(HomeChangeTabEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeHomeChangeTabEvent(Consumer<HomeChangeTabEvent> consumer){
        return subscribeEvent(HomeChangeTabEvent.class, consumer);
    }


    public static PublicEventManager getInstance() {
        return sInstance;
    }
}
