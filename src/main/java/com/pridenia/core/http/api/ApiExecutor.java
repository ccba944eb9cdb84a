/*
 * Static helpers that run a Flowable on the io scheduler, deliver results on the Android main
 * thread and report errors to ApiErrorConsumer before the subscriber sees them. of only builds the
 * chain, while execute and executeWithLifecycle also subscribe to it.
 */
package com.pridenia.core.http.api;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApiExecutor {

    public static <T> Flowable<T> of(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
    }

    public static <T> Disposable execute(@NonNull Flowable<T> flowable, ApiSubscriber<T> subscriber) {
        // A null subscriber is replaced by a no-op one, so the request still runs and its errors
        // still reach ApiErrorConsumer through doOnError.
        if (subscriber == null) {
            subscriber = new ApiSubscriber<T>() {

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onNext(T t) {

                }
            };
        }
        // subscribeWith returns the DisposableSubscriber itself, so callers can cancel the
        // request.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer)
                .subscribeWith(subscriber);
    }

    public static <T> void executeWithLifecycle(@NonNull Flowable<T> flowable, ApiSubscriber<T> subscriber, LifecycleTransformer<T> lifecycle) {
        if (subscriber == null) {
            subscriber = new ApiSubscriber<T>() {

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onNext(T t) {

                }
            };
        }
        // The lifecycle transformer sits after doOnError, so upstream errors are reported before
        // the lifecycle can end the stream; nothing is returned to dispose.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer)
                .compose(lifecycle)
                .subscribe(subscriber);
    }
}
