/*
 * Gives an RxDialog the BaseView contract so it can be used wherever a BaseView is expected, and
 * supplies bindUntilDestroy for tying Rx streams to its lifecycle.
 */
package com.pridenia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pridenia.ui.mvp.BaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BaseDialog extends RxDialog implements BaseView{
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(int resId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmptyAndFailed() {

    }

    @Override
    public void showFailed() {

    }

    @Override
    public void toastMessage(String message, int duration) {

    }

    @Override
    public void toastMessage(int length, int duration) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        // Delegates to the inherited bindUntilEvent with ActivityEvent.DESTROY, so a stream
        // composed with the returned transformer stays bound until that event; the unchecked
        // warning comes from the generic return.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

}
