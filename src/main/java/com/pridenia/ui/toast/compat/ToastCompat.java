/*
 * Creates toasts whose window calls go through a WindowManager proxy that drops BadTokenException.
 * makeText wraps the context in SafeContext and lets the platform Toast.makeText build the
 * standard view with it. It then moves that view and the duration into a ToastCompat built on the
 * same wrapped context.
 */
package com.pridenia.ui.toast.compat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Android 7.1.1上Toast显示时窗口token已失效会抛BadTokenException使应用崩溃。
 * 这里的Toast View使用包装过的Context，它交给Toast的WindowManager在addView时吞掉该异常(本次Toast不显示)
 */
public class ToastCompat extends Toast {

    private ToastCompat(Context context) {
        super(context);
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        Context safeContext = new SafeContext(context);
        // base is used only for its standard layout and is never shown itself.
        Toast base = Toast.makeText(safeContext, text, duration);
        ToastCompat toast = new ToastCompat(safeContext);
        toast.setView(base.getView());
        // The new Toast does not take the duration from base, so it is set here.
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Toast用View的getApplicationContext()取WindowManager，所以这里返回自身
     */
    private static class SafeContext extends ContextWrapper {
        SafeContext(Context base) {
            super(base);
        }

        @Override
        public Context getApplicationContext() {
            // Keeps the window-manager lookup inside this wrapper instead of reaching the
            // unwrapped application context.
            return this;
        }

        @Override
        public Object getSystemService(String name) {
            Object service = getBaseContext().getSystemService(name);
            // Every other service passes through unchanged; only the window service is wrapped.
            if (!Context.WINDOW_SERVICE.equals(name)) {
                return service;
            }
            final WindowManager windowManager = (WindowManager) service;
            // The proxy implements only the WindowManager interface, and every call on it is
            // forwarded to the real manager.
            return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class[]{WindowManager.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            try {
                                // Reflection wraps the target's exception in
                                // InvocationTargetException, so the cause is inspected here and
                                // any other failure is rethrown unwrapped.
                                return method.invoke(windowManager, args);
                            } catch (InvocationTargetException e) {
                                if (e.getCause() instanceof WindowManager.BadTokenException) {
                                    // Returning null ends the call quietly; for addView this means
                                    // the toast is simply not shown.
                                    return null;
                                }
                                throw e.getCause();
                            }
                        }
                    });
        }
    }
}
