// Stand-in for utilcode (com.blankj.utilcode.util), not the real library: a short Toast on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    /** Shows text for a short time, replacing the toast shown before; null shows "null". */
    public static void showShort(final CharSequence text) {
        final CharSequence shown = text == null ? "null" : text;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(shown);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(shown);
                }
            });
        }
    }

    private static void show(CharSequence text) {
        if (sToast != null) sToast.cancel();
        sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
