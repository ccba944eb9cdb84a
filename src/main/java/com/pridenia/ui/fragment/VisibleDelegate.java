/*
 * Works out whether a fragment is really seen by the user from its resumed state, hidden flag and
 * user-visible hint, and reports each change once to the callback. Every lifecycle and visibility
 * hook from the owning fragment ends in dispatchSupportVisible. That method ignores repeats and
 * calls onLazyInitView on the first visible change of each view. mInvisibleWhenLeave remembers,
 * across pause/resume and saved state, that the fragment was already unseen when it left, so
 * resume does not show it by mistake.
 */
package com.pridenia.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 跟踪Fragment对用户是否可见（resume + 未隐藏 + userVisibleHint），可见性变化时回调VisibleCallback：
 * 每个View第一次可见时onLazyInitView，之后onFragmentVisible / onFragmentInvisible
 */
class VisibleDelegate {
    private static final String KEY_INVISIBLE_WHEN_LEAVE = "visible_delegate_invisible_when_leave";

    private final Fragment mFragment;
    private final VisibleCallback mCallback;
    /**
     * Last state reported to the callback; dispatchSupportVisible compares against it so each
     * change fires once.
     */
    private boolean mIsSupportVisible;
    /**
     * Reset by onDestroyView, so a recreated view gets onLazyInitView again.
     */
    private boolean mIsFirstVisible = true;
    /**
     * 离开(pause)时本就不可见，回来(resume)时也不应变为可见
     */
    private boolean mInvisibleWhenLeave;
    /**
     * Kept from onCreate and passed to onLazyInitView; it stays null on a fresh start.
     */
    private Bundle mSaveInstanceState;

    VisibleDelegate(BaseFragment fragment) {
        mFragment = fragment;
        // The same object serves as the Fragment whose state is read and as the callback that
        // receives changes.
        mCallback = fragment;
    }

    void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mSaveInstanceState = savedInstanceState;
            mInvisibleWhenLeave = savedInstanceState.getBoolean(KEY_INVISIBLE_WHEN_LEAVE);
        }
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_INVISIBLE_WHEN_LEAVE, mInvisibleWhenLeave);
    }

    void onActivityCreated(Bundle savedInstanceState) {
        if (!mInvisibleWhenLeave && isShown()) {
            dispatchSupportVisible(true);
        }
    }

    void onResume() {
        // Skips the first showing, which onActivityCreated handles. For example, a fragment paused
        // while visible had its flag cleared in onPause and becomes visible again here.
        if (!mIsFirstVisible && !mIsSupportVisible && !mInvisibleWhenLeave && isShown()) {
            dispatchSupportVisible(true);
        }
    }

    void onPause() {
        if (mIsSupportVisible) {
            // Visible at pause, so the next resume should show it again.
            mInvisibleWhenLeave = false;
            dispatchSupportVisible(false);
        } else {
            mInvisibleWhenLeave = true;
        }
    }

    void onDestroyView() {
        mIsFirstVisible = true;
    }

    void onHiddenChanged(boolean hidden) {
        // A fragment shown while not resumed only clears the flag, so onResume makes it visible
        // later. In every other case show/hide dispatches at once.
        if (!hidden && !mFragment.isResumed()) {
            // 在后台被show，回到前台(onResume)时再变为可见
            mInvisibleWhenLeave = false;
            return;
        }
        dispatchSupportVisible(!hidden);
    }

    void setUserVisibleHint(boolean isVisibleToUser) {
        // Before resume, the hint is only kept by the Fragment; isShown reads it later in
        // onActivityCreated or onResume.
        if (mFragment.isResumed()) {
            dispatchSupportVisible(isVisibleToUser);
        }
    }

    boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    private boolean isShown() {
        return !mFragment.isHidden() && mFragment.getUserVisibleHint();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            // This is the first visible change since the view was created.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                mCallback.onLazyInitView(mSaveInstanceState);
            }
            mCallback.onFragmentVisible();
        } else {
            mCallback.onFragmentInvisible();
        }
    }
}
