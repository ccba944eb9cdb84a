/*
 * Supplies the load-more footer for a SmartRefreshLayout: a centred 20dp spinner, drawn by the
 * library's ProgressDrawable, that spins while loading and is hidden when loading finishes. The
 * layout drives it through the RefreshFooter callbacks. It hands over its kernel in onInitialized,
 * then calls onStartAnimator and onFinish around each load. The mNoMoreData flag, changed only
 * through setNoMoreData, is read by those callbacks and by onStateChanged; while it is true they
 * leave the spinner untouched. onMeasure switches the vertical padding depending on whether the
 * parent fixes the height.
 */
package com.health.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class RefushFooter extends LinearLayout implements RefreshFooter {
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected RefreshKernel mRefreshKernel;

    /**
     * Milliseconds returned from onFinish for the layout to wait before closing the footer. When
     * there is no more data, 0 is returned instead.
     */
    protected int mFinishDuration = 500;

    /**
     * Vertical padding in raw pixels, not dp, applied only when the height is not measured
     * EXACTLY.
     */
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;
    protected boolean mNoMoreData = false;

    protected ImageView mProgressView;
    protected ProgressDrawable mProgressDrawable;


    public RefushFooter(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public RefushFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public RefushFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @SuppressLint("WrongConstant")
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.setGravity(Gravity.CENTER);

        mProgressDrawable = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        // The spinner is a fixed 20dp square, and the 40dp minimum height sets a floor that
        // matters when onMeasure removes the padding.
        addView(mProgressView, DensityUtil.dp2px(20),DensityUtil.dp2px(20));
        setMinimumHeight(DensityUtil.dp2px(40));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height the padding is dropped so the spinner is centred in the given
        // space. Otherwise 20px above and below set the wrapped height: at density 2 the 40px
        // spinner plus 20 + 20 gives 80px. The padding must be set before super.onMeasure so the
        // measurement includes it.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            this.setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            this.setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (!mNoMoreData) {
            mProgressView.setVisibility(VISIBLE);
            // The fallbacks below run only when this field is null; initView always assigns it.
            if (mProgressDrawable != null) {
                mProgressDrawable.start();
            } else {
                Drawable drawable = mProgressView.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                } else {
                    // As a last resort the view itself is rotated: 36000 degrees over 100000 ms is
                    // 100 turns, or one turn per second.
                    mProgressView.animate().rotation(36000f).setDuration(100000);
                }
            }
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // With no more data nothing is stopped and 0 is returned, so the layout does not wait.
        if (!mNoMoreData) {
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300);
            }
            mProgressView.setVisibility(GONE);
            return mFinishDuration;
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change of the flag resets the spinner: it is stopped, or its rotation is
        // animated back to 0 over 300 ms, and then hidden. Repeated calls with the same value do
        // nothing, and true is returned either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300);
            }
            mProgressView.setVisibility(GONE);
        }
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Entering Refreshing hides the footer spinner unless the no-more-data flag is set; every
        // other state is ignored.
        if (!mNoMoreData) {
            switch (newState) {
                case Refreshing:
                    mProgressView.setVisibility(GONE);
                    break;
            }

        }
    }
}
