package com.pridenia.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.MainThread;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Gravity;
import android.view.WindowManager;

import com.pridenia.ui.toast.compat.ToastCompat;

/**
 * 可以将 Toast 通知添加到 Activity 作为分区，
 * 使得其上层依旧可以响应触摸事件响应，
 * 或在其他应用展示 Toast 通知
 */

public class Toast {

    /**
     * Show the view for a short period of time.  This time could be
     * user-definable.  This is the default.
     * 展示短时间
     */
    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;

    /**
     * Show the view for a long period of time.  This time could be
     * user-definable.
     * 展示长时间
     */
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    /**
     * Shared by all ToastInternal instances. A new show reuses the toast and replaces its text and
     * duration, so toasts don't stack.
     */
    private static android.widget.Toast mToast;
    private static android.widget.Toast mToastCompat;

    public static ToastInternal makeText(Context context, CharSequence text, int duration) {
        ToastInternal result = new ToastInternal(context, text, duration);
        return result;
    }

    public static ToastInternal makeText(Context context, int resId, int duration) {
        ToastInternal result = new ToastInternal(context, context.getString(resId), duration);
        return result;
    }

    /**
     * Holds the settings only. Nothing is displayed until show.
     */
    public static class ToastInternal {

        Context context;
        CharSequence text;
        int duration;
        int xOffset = 0;
        int yOffset = 0;

        boolean isSystemToast;

        ToastInternal(Context context, CharSequence text, int duration) {
            this.context = context;
            this.text = text;
            this.duration = duration;
        }

        /**
         * 是否可以添加到应用内
         * <p>
         * 有通知权限，使用系统 Toast
         * 没有通知权限
         * <1>是Activity，直接使用Window添加
         * <2>是非activity,且小于6.0，使用系统 Toast
         * <3>是非activity,且大于6.0，并且有SYSTEM_ALERT_WINDOW权限，直接使用Window添加
         * <4>以上都不满足，使用系统 Toast
         */
        @MainThread
        public void show() {
            // A null context makes show a no-op.
            if (context == null) {
                return;
            }
            // If notifications are on, the system toast is used. If they are off, the toast goes
            // into an Activity as an application window, or into an overlay window on API 23+ when
            // overlay permission is granted. Otherwise it falls back to the system toast.
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            boolean hasNotifyPermission = compat.areNotificationsEnabled();
            if (hasNotifyPermission) {
                systemToast();
            } else {
                if (context instanceof Activity) {
                    EToast.show(context, text, duration, WindowManager.LayoutParams.TYPE_APPLICATION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean hasOverlayPermission = Settings.canDrawOverlays(context);
                    if (hasOverlayPermission) {
                        EToast.show(context, text, duration, WindowManager.LayoutParams.TYPE_PHONE);
                    } else {
                        systemToast();
                    }
                } else {
                    systemToast();
                }
            }
        }


        private void systemToast() {
            isSystemToast = true;
            // API 25 goes through ToastCompat. Every other level uses the platform toast.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                if (mToastCompat == null) {
                    // The application context is used because this toast lives in a static field
                    // and must not hold an Activity.
                    mToastCompat = ToastCompat.makeText(context.getApplicationContext(), text, duration);
                } else {
                    mToastCompat.setText(text);
                    mToastCompat.setDuration(duration);
                }
                // Gravity is reapplied on each show, so offset changes also reach a reused toast.
                // Gravity is always CENTER.
                mToastCompat.setGravity(Gravity.CENTER, xOffset, yOffset);
                mToastCompat.show();
            } else {
                if (mToast == null) {
                    mToast = android.widget.Toast.makeText(context.getApplicationContext(), text, duration);
                } else {
                    mToast.setText(text);
                    mToast.setDuration(duration);
                }
                mToast.setGravity(Gravity.CENTER, xOffset, yOffset);
                mToast.show();
            }
        }

        /**
         * Set the location at which the notification should appear on the screen.
         *
         * @param xOffset The amount to offset the x-position of the toast from the
         *                gravity
         * @param yOffset The amount to offset the y-position of the toast from the
         *                gravity
         * @see android.view.Gravity
         */
        public void setOffset(int xOffset, int yOffset) {
            // Offsets apply only on the system-toast path, because EToast never receives them.
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        /**
         * Close the view if it's showing, or don't show it if it isn't showing yet.
         * You do not normally have to call this.  Normally view will disappear on its own
         * after the appropriate duration.
         */
        public void cancel() {
            // isSystemToast is set only once show takes the system path, so before that this hides
            // the EToast instead. It cancels both shared toasts, including ones shown by other
            // instances.
            if (isSystemToast) {
                if (mToastCompat != null) {
                    mToastCompat.cancel();
                }
                if (mToast != null) {
                    mToast.cancel();
                }
            } else {
                EToast.hide();
            }
        }

    }
}
