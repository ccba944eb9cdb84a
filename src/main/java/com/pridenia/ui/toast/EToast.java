/*
 * Shows a toast's view by adding it straight to the WindowManager with a window type chosen by the
 * caller, then removes it after a delay. All state is static: one toast, its WindowManager, a weak
 * reference to the Context that showed it, and a main-looper Handler whose MSG_HIDE message calls
 * hide. show first cancels any pending hide. If the toast was shown for the same Context, show
 * only updates its text; otherwise it hides the toast and adds a new one. It then schedules the
 * next hide. hide removes the view and clears the state, so the next show starts fresh.
 */
package com.pridenia.ui.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pridenia.core.log.ELog;

import java.lang.ref.WeakReference;

class EToast {

    private static final String TAG = "EToast";

    private static final int MSG_HIDE = 1;

    /**
     * Used when duration is 0, the value of the system short length; any other duration gets
     * LONG_DELAY.
     */
    private static final long SHORT_DELAY = 2000L; // 2 seconds

    private static final long LONG_DELAY = 3500L; // 3.5 seconds

    private static android.widget.Toast sToast;

    private static Handler sHandler;

    /**
     * Held weakly so the static field does not keep a Context alive; show compares it by identity
     * to decide whether to reuse the current toast.
     */
    private static WeakReference<Context> sContext;

    private static WindowManager sWindowManager;

    public static void show(Context context, CharSequence text, int duration, int windowType) {
        // 创建 Handler
        if (sHandler == null) {
            // 在主线程运行
            sHandler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_HIDE) {
                        hide();
                    }
                }

            };
        }

        // 移除已有通知
        sHandler.removeMessages(MSG_HIDE);

        // 显示 Toast
        if (sContext == null || sContext.get() == null) { // 若无 Toast，则直接显示
            // No live previous Context: any leftover view is removed before a new one is added.
            hide(); // 隐藏显示 Toast
            addToast(context, text, duration, windowType);
        } else if (sContext.get() == context) {
            // Same Context with a toast still held: only the text changes, the window stays, and
            // the hide timer restarts below.
            if (sToast != null) { // 若已存在，则修改内容
                sToast.setText(text);
            } else { // 若不存在
                addToast(context, text, duration, windowType);
            }
        } else { // 若有其它已经在显示的 Toast ，则直接隐藏，并进行显示
            hide(); // 隐藏显示 Toast
            addToast(context, text, duration, windowType);
        }
        sContext = new WeakReference<>(context);

        // 延迟 hide
        sHandler.sendEmptyMessageDelayed(MSG_HIDE, duration == 0 ? SHORT_DELAY : LONG_DELAY);
    }

    /**
     * Does nothing unless both a WindowManager and a toast are held. A failed removeView is only
     * logged, and the state is still cleared so the next show adds a fresh view.
     */
    public static void hide() {
        ELog.d(TAG, "hide");
        if (sWindowManager != null && sToast != null) {
            ELog.d(TAG, "hide toast");
            try {
                sWindowManager.removeView(sToast.getView());
            } catch (Exception e) {
                ELog.d(TAG, "hide Exception " + e.getMessage());
            }
            sWindowManager = null;
            sContext = null;
            sToast = null;
        }
    }

    private static void addToast(Context context, CharSequence text, int duration, int windowType) {
        ELog.d(TAG, "addToast");
        // 构建 Toast
        sToast = android.widget.Toast.makeText(context, text, duration);
        // 添加到窗口
        sWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        try {
            // If addView fails, sToast and sWindowManager stay set, so the scheduled hide tries to
            // remove the unattached view and logs the failure.
            sWindowManager.addView(sToast.getView(), getParams(windowType));
        } catch (Exception e) {
            ELog.d(TAG, "addToast Exception " + e.getMessage());
        }
    }

    // 具体初始化 Toast 的代码

    private static WindowManager.LayoutParams getParams(int windowType) {
        // Reads offsets and margins from sToast, so addToast must assign sToast before calling
        // this. The window wraps its content, is centred and translucent, and takes no focus or
        // touch, so input passes to the windows below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = windowType;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.x = sToast.getXOffset();
        params.y = sToast.getYOffset();
        params.verticalMargin = sToast.getVerticalMargin();
        params.horizontalMargin = sToast.getHorizontalMargin();
        params.gravity = Gravity.CENTER;
        params.windowAnimations = -1;
        params.setTitle(TAG);
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = Gravity.CENTER;
        return params;
    }
}
