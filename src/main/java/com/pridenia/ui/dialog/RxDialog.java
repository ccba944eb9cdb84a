/*
 * Makes a Dialog act as an RxLifecycle provider. The dialog's onCreate, onStart and onStop push
 * ActivityEvent values into one BehaviorSubject. Both bind methods build their transformers from
 * that same subject, so bound streams end on the chosen event.
 */
package com.pridenia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Dialog提供RxLifecycle绑定：创建、显示、关闭时分别发出CREATE/START、STOP/DESTROY
 */
public class RxDialog extends Dialog implements LifecycleProvider<ActivityEvent> {
    /**
     * Shared by all three provider methods. A BehaviorSubject replays its last event to a new
     * subscriber, so bindToLifecycle can find the matching end event even when called after
     * onStart.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public RxDialog(@NonNull Context context) {
        super(context);
    }

    public RxDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() returns a view without onNext, so only the dialog's own callbacks can emit
        // events.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the end event from the last event seen; for example, a stream bound after START
        // completes at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        // STOP and DESTROY are sent back to back, before super, so streams bound to either event
        // end once the dialog stops. A dialog shown again later emits START again.
        lifecycleSubject.onNext(ActivityEvent.STOP);
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onStop();
    }
}
