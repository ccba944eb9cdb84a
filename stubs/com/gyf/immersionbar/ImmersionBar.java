// Stand-in for ImmersionBar (com.gyf.immersionbar), not the real library: the called builder chain, applied to the window's status bar by init().
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private int mKeyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private OnKeyboardListener mKeyboardListener;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    /** A fresh chain for the activity; nothing changes until init(). */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** @param statusBarColor a colour resource id */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** Whether the content keeps clear of the status bar (else it is laid out beneath it). */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** @param keyboardMode a WindowManager.LayoutParams.SOFT_INPUT_* mode, used when the keyboard is enabled */
    public ImmersionBar keyboardMode(int keyboardMode) {
        mKeyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        mKeyboardListener = listener;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(mStatusBarColor);
        } else {
            // before 5.0 the bar has no colour of its own: it can only be made translucent
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        View decor = window.getDecorView();
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);

        ViewGroup content = mActivity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(mFitsSystemWindows);
            ViewCompat.requestApplyInsets(root);
        }

        if (mKeyboardEnable) {
            window.setSoftInputMode(mKeyboardMode);
            if (mKeyboardListener != null) {
                decor.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardWatcher(decor, mKeyboardListener));
            }
        }
    }

    /** Reports the keyboard when the visible part of the window shrinks by more than a fifth of it, or grows back. */
    private static final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View mDecor;
        private final OnKeyboardListener mListener;
        private final Rect mFrame = new Rect();
        private int mLastHeight = -1;

        KeyboardWatcher(View decor, OnKeyboardListener listener) {
            mDecor = decor;
            mListener = listener;
        }

        @Override
        public void onGlobalLayout() {
            mDecor.getWindowVisibleDisplayFrame(mFrame);
            int total = mDecor.getRootView().getHeight();
            int keyboardHeight = total - mFrame.bottom;
            if (keyboardHeight < total / 5) keyboardHeight = 0;
            if (keyboardHeight != mLastHeight) {
                boolean wasKnown = mLastHeight >= 0;
                mLastHeight = keyboardHeight;
                if (wasKnown || keyboardHeight > 0) {
                    mListener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
                }
            }
        }
    }
}
