// Stand-in for UltraViewPager 1.0.7.7: UltraViewPager (not the real library)
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

/**
 * A ViewPager in a RelativeLayout, with optional page dots drawn from two bitmaps, auto-scrolling
 * on a Handler and wrapping from the last page to the first when looping.
 */
public class UltraViewPager extends RelativeLayout {

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Indicator mIndicator;
    private boolean mInfiniteLoop;
    private int mInterval;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int next = mViewPager.getCurrentItem() + 1;
            if (count > 1 && (next < count || mInfiniteLoop)) {
                // With looping on, only this automatic step wraps: with 3 pages, next is 3, so it
                // jumps to 3 % 3 = 0 without animation. A swipe still stops at the last page here,
                // whereas the real UltraViewPager with infinite loop also lets the user swipe past
                // it.
                mViewPager.setCurrentItem(next % count, next < count);
            }
            // Touching the pager does not pause this task here, unlike the real UltraViewPager,
            // which stops its timer while a finger is down.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        invalidate();
    }

    public IUltraIndicatorBuilder initIndicator() {
        mIndicator = new Indicator();
        invalidate();
        return mIndicator;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        mInfiniteLoop = infiniteLoop;
    }

    /** Moves to the next page every intervalMs milliseconds while attached to a window. */
    public void setAutoScroll(int intervalMs) {
        mInterval = intervalMs;
        mHandler.removeCallbacks(mScrollTask);
        if (intervalMs > 0 && ViewCompat.isAttachedToWindow(this)) {
            mHandler.postDelayed(mScrollTask, intervalMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScroll(mInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = mViewPager.getAdapter();
        if (mIndicator != null && mIndicator.mBuilt && adapter != null) {
            mIndicator.draw(canvas, adapter.getCount(), mViewPager.getCurrentItem());
        }
    }

    private class Indicator implements IUltraIndicatorBuilder {
        private Orientation mOrientation = Orientation.HORIZONTAL;
        private Bitmap mFocusIcon;
        private Bitmap mNormalIcon;
        private int mPadding;
        private final Rect mMargin = new Rect();
        private int mGravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        private boolean mBuilt;

        @Override
        public IUltraIndicatorBuilder setOrientation(Orientation orientation) {
            mOrientation = orientation;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setFocusIcon(Bitmap bitmap) {
            mFocusIcon = bitmap;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setNormalIcon(Bitmap bitmap) {
            mNormalIcon = bitmap;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setIndicatorPadding(int indicatorPadding) {
            mPadding = indicatorPadding;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
            mMargin.set(left, top, right, bottom);
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        @Override
        public void build() {
            mBuilt = true;
            invalidate();
        }

        void draw(Canvas canvas, int count, int current) {
            if (count == 0 || mFocusIcon == null || mNormalIcon == null) {
                return;
            }
            boolean horizontal = mOrientation == Orientation.HORIZONTAL;
            int dotW = Math.max(mFocusIcon.getWidth(), mNormalIcon.getWidth());
            int dotH = Math.max(mFocusIcon.getHeight(), mNormalIcon.getHeight());
            int w = horizontal ? count * dotW + (count - 1) * mPadding : dotW;
            int h = horizontal ? dotH : count * dotH + (count - 1) * mPadding;
            Rect container = new Rect(mMargin.left, mMargin.top, getWidth() - mMargin.right, getHeight() - mMargin.bottom);
            Rect out = new Rect();
            Gravity.apply(mGravity, w, h, container, out);
            for (int i = 0; i < count; i++) {
                Bitmap icon = i == current ? mFocusIcon : mNormalIcon;
                int step = i * ((horizontal ? dotW : dotH) + mPadding);
                canvas.drawBitmap(icon, out.left + (horizontal ? step : 0), out.top + (horizontal ? 0 : step), null);
            }
        }
    }
}
