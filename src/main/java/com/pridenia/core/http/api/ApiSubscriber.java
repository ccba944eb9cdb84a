package com.pridenia.core.http.api;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 对网络请求回调的封装，网络结果的回调可在通过{@link #onNext(Object)}方法获取；
 * 若在网络请求过程中出现错误，可通过{@link #onError(Throwable)} &{@link ApiErrorConsumer}统一进行处理
 * 所有异常都由{@link ApiErrorConsumer}类进行分发，可通过设置{@link ApiErrorConsumer.OnErrorListener}来自定义对异常的具体处理方法
 * 网络请求正常完成，则会执行{@link #onComplete()}方法
 * 所有对网络请求的操作都跑在子线程中
 *
 * @param <T>
 */
public abstract class ApiSubscriber<T> extends DisposableSubscriber<T> {

    /**
     * Left empty so subclasses need only onNext and onError. Results arrive on the main thread
     * when run through ApiExecutor or BaseApi.
     */
    @Override
    public void onComplete() {

    }
}
