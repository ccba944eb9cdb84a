/*
 * Runs a countdown on an RxJava interval timer and reports it to a CountDown callback. Each tick
 * is turned into the number remaining and delivered on the Android main thread. The stream is tied
 * to the view's lifecycle through bindUntilDestroy. One shared instance is reached through
 * getInstance, which is backed by a lazily loaded holder class.
 */
package com.pridenia.ui.utils;

import com.pridenia.ui.mvp.BaseView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownUtil {
    public static CountDownUtil getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * @param count         x to 0
     * @param intervalSec   Interval Second
     * @param view          current view
     * @param countDownInfo {@link CountDown}
     */
    public void countDown(int count, int intervalSec, BaseView view, CountDown countDownInfo) {
        int COUNT = count;
        int INTERVAL_SECONDS = intervalSec;
        // The first tick fires at once with index 0, and take(count + 1) ends the stream after
        // that many ticks. For count 3 the callback sees 3, 2, 1, 0 and then onComplete.
        Observable.interval(0, INTERVAL_SECONDS, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // The tick index counts up from 0, so subtracting it from the starting
                        // count gives the value that remains.
                        return COUNT - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .take(count + 1)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        countDownInfo.onCount(aLong.intValue());
                    }

                    // An error ends the stream here without reaching the CountDown callback, so
                    // onComplete is not called in that case.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs once the take limit is reached, right after the onCount(0) call.
                        countDownInfo.onComplete();
                    }
                });
    }

    private static class SingletonInstance {
        /**
         * The holder class is loaded only when getInstance first reads this field, which creates
         * the single instance lazily.
         */
        private static CountDownUtil INSTANCE = new CountDownUtil();
    }
}
