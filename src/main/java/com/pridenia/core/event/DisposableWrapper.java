/*
 * Holds one Disposable so a subscription can be added to a CompositeDisposable for bulk disposal,
 * or read back directly.
 */
package com.pridenia.core.event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * {@link Disposable} 的包装（方便操作）。
 */
public class DisposableWrapper {
    private Disposable disposable;

    public DisposableWrapper(Disposable disposable) {
        this.disposable = disposable;
    }

    public void addToCompositeDisposable(CompositeDisposable compositeDisposable) {
        // A null composite is ignored, so the subscription is not tracked anywhere.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    public Disposable getDisposable() {
        return disposable;
    }
}
