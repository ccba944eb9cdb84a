/*
 * Event bus keyed by class: each event class gets one lazily created, serialized PublishRelay.
 * Subscribers attach to that relay, and posts are routed by the event's exact runtime class. The
 * map is guarded by the instance lock.
 */
package com.pridenia.core.event;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public abstract class BaseEventManager {
    private HashMap<Class, Relay> mObservableMap = new HashMap<>();

    /**
     * 注册事件。
     * @param eventClass 事件的类
     * @param consumer 事件的消费者
     * @param <T> 事件的类型
     * @return Disposable的包装（方便管理）
     */
    protected <T> DisposableWrapper subscribeEvent(Class<T> eventClass, Consumer<T> consumer) {
        return new DisposableWrapper(getObservable(eventClass).subscribe(consumer));
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> Relay<T> getObservable(Class<T> eventClass) {
        Relay relay;
        // The first request for a class creates its relay; toSerialized lets several threads call
        // accept at the same time.
        if (mObservableMap.get(eventClass) == null) {
            relay = PublishRelay.create().toSerialized();
            mObservableMap.put(eventClass, relay);
        } else {
            relay = mObservableMap.get(eventClass);
        }
        return relay;
    }

    /**
     * 发送事件。
     * @param event 发布的事件对象
     * @param <T> 事件的类型
     */
    protected  <T> void postEvent(T event) {
        Relay relay;
        synchronized (this) {
            relay = mObservableMap.get(event.getClass());
        }
        // An event whose class never had a relay created through getObservable is dropped, because
        // a PublishRelay keeps no history anyway.
        if (relay != null) {
            relay.accept(event);
        }
    }



}
