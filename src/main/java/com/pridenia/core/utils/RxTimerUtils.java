/*
 * Wraps RxJava timers that call an IRxNext callback on the Android main thread. Each method
 * returns the Disposable, and disposing it cancels further callbacks.
 */
package com.pridenia.core.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxTimerUtils {
    private static final String TAG = "RxTimerUtils";

    /**
     * 延时器
     */
    public static Disposable timer(long delayed, IRxNext next) {
        // Calls doNext once with 0 after the given number of milliseconds.
        return Observable.timer(delayed, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        next.doNext(number.intValue());
                    }
                });
    }


    /**
     * 轮询定时器
     */
    public static Disposable interval(long period, IRxNext next) {
        // The first tick comes after a fixed 100 ms and then every period ms, with counts 0, 1, 2
        // and so on, until disposed.
        return Observable.interval(100, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        next.doNext(number.intValue());
                    }
                });
    }


    /**
     * 轮询指定次数定时器
     *
     * @param period 间隔时间
     */
    public static Disposable take(long period, IRxNext next, int takeTime) {
        // The first tick comes after one period. For period 500 and takeTime 3, callbacks run at
        // about 500, 1000 and 1500 ms with 0, 1 and 2, and then the stream completes.
        return Observable.interval(period, TimeUnit.MILLISECONDS)
                .take(takeTime)//执行次数
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        next.doNext(number.intValue());
                    }
                });
    }


    /**
     * 轮询回调
     */
    public interface IRxNext {
        /**
         * Receives the tick count, starting at 0, and always runs on the main thread.
         */
        void doNext(Integer number);
    }
}
