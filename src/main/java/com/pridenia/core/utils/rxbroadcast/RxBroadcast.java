/*
 * Exposes Android broadcasts matching a filter as an RxJava Observable of Intent, built by a
 * single static factory that wraps the context and filter in a BroadcastObservable.
 */
package com.pridenia.core.utils.rxbroadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import io.reactivex.Observable;

public class RxBroadcast {
  private RxBroadcast() {
  }

  @CheckResult
  @NonNull
  public static Observable<Intent> from(@NonNull Context context, @NonNull IntentFilter filter) {
    return new BroadcastObservable(context, filter);
  }
}
