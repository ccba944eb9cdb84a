/*
 * Supplies the pull-down header for a SmartRefreshLayout. It holds two child views that both start
 * hidden: a drag icon that rotates as the user pulls, and a 20dp ProgressDrawable spinner shown
 * while refreshing. onStateChanged decides which of the two is visible, and onPulling turns the
 * icon in step with the pull. onStartAnimator and onFinish start and stop the spinner's animation.
 * onFinish also hides both views and asks the layout to wait 500 ms before closing.
 */
package com.health.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.health.app.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class RefushHeader extends LinearLayout implements RefreshHeader {


    private ImageView mProgressView;
    private ImageView dragImage;
    private ProgressDrawable mProgressDrawable;

    public RefushHeader(Context context) {
        this(context, null);
    }

    public RefushHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);

        dragImage = new ImageView(context);
        dragImage.setImageResource(R.mipmap.app_drag_image);

        mProgressDrawable = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        // The icon is added first, so in this centred horizontal layout it sits left of the
        // spinner. A GONE view takes no space, so whichever one is shown ends up centred.
        addView(dragImage, DensityUtil.dp2px(21),DensityUtil.dp2px(22));
        addView(mProgressView, DensityUtil.dp2px(20),DensityUtil.dp2px(20));
        setMinimumHeight(DensityUtil.dp2px(40));
        mProgressView.setVisibility(GONE);
        dragImage.setVisibility(GONE);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Only starts the animation; the spinner becomes visible in onStateChanged once the state
        // reaches Refreshing.
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mProgressDrawable.stop();
        mProgressView.setVisibility(GONE);
        dragImage.setVisibility(GONE);
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None and PullDownToRefresh share this branch: the spinner is hidden and the icon may
            // be shown, but the icon is never hidden here.
            case None:
            case PullDownToRefresh:
                mProgressView.setVisibility(GONE);
                // show the drag icon only while the user is actually dragging
                Object object = ReflectUtils.reflect(refreshLayout).field("mIsBeingDragged").get();
                if ("true".equals(object.toString())) {
                    dragImage.setVisibility(VISIBLE);
                }
                break;
            case Refreshing:
                mProgressView.setVisibility(VISIBLE);
                dragImage.setVisibility(GONE);
                break;
            // In ReleaseToRefresh the icon is hidden and the spinner's visibility is left as it
            // was.
            case ReleaseToRefresh:
                dragImage.setVisibility(GONE);
                break;
        }

    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        // The pivot is the icon's centre, using integer halves (21 for a 42px-wide view). The
        // angle is percent × 720, so a pull of 1.0 gives two full turns and 0.25 gives 180
        // degrees.
        dragImage.setPivotX(dragImage.getWidth() / 2);
        dragImage.setPivotY(dragImage.getHeight() / 2);
        dragImage.setRotation(percent * 720);
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }
}
