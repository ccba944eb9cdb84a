/*
 * Adapts Android broadcasts to RxJava. Each subscriber gets its own receiver registered with the
 * filter, and every matching Intent becomes an onNext. The stream never completes by itself; it
 * runs until the subscriber disposes it.
 */
package com.pridenia.core.utils.rxbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits each broadcast that matches the filter; the receiver is unregistered on dispose.
 */
class BroadcastObservable extends Observable<Intent> {

    private final Context mContext;
    private final IntentFilter mFilter;

    BroadcastObservable(Context context, IntentFilter filter) {
        mContext = context;
        mFilter = filter;
    }

    @Override
    protected void subscribeActual(final Observer<? super Intent> observer) {
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                observer.onNext(intent);
            }
        };
        // MainThreadDisposable runs onDispose on the main thread, posting it there when disposal
        // happens on another thread.
        observer.onSubscribe(new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                mContext.unregisterReceiver(receiver);
            }
        });
        mContext.registerReceiver(receiver, mFilter);
    }
}
