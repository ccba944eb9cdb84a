/*
 * Builds a title bar entirely in code. The constructor reads the two text attributes, sets a 48 dp
 * minimum height and a default background, then adds a back button on the left, a single-line
 * centred title and a right text view. The right slot holds one view at a time: setRightView swaps
 * it, and setRightClickListener acts on whatever view is there when called. Getters hand out the
 * built views for further styling.
 */
package com.pridenia.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridenia.ui.R;

/**
 * 标题栏：左边返回按钮(默认关闭所在Activity)，中间标题，右边文字或自定义View。
 * 标题与右边文字可由xml属性titleBarCenterText / titleBarRightText给出。
 * 子View不设id，免得与页面自己的id冲突
 */
public class CommonTitleBar extends RelativeLayout {
    private final ImageButton mLeftImageButton;
    private final TextView mCenterTextView;
    private final TextView mRightTextView;
    /**
     * Current right-slot view; it starts as mRightTextView and changes with setRightView.
     */
    private View mRightView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read and the array recycled before any child is made. A missing attribute
        // comes back null, which setText shows as empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String centerText = a.getString(R.styleable.CommonTitleBar_titleBarCenterText);
        String rightText = a.getString(R.styleable.CommonTitleBar_titleBarRightText);
        a.recycle();
        setMinimumHeight(dp2px(48));
        // A background already set from xml by super is kept; only a bar without one gets the
        // default colour.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.common_title_bar_bg));
        }

        mLeftImageButton = new ImageButton(context);
        mLeftImageButton.setImageResource(R.drawable.common_title_bar_back);
        mLeftImageButton.setBackgroundColor(0);
        mLeftImageButton.setPadding(dp2px(12), 0, dp2px(12), 0);
        mLeftImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed so the activity's own back handling runs. When
                // the view's context is not an Activity itself, such as a wrapped context, the
                // click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftImageButton, leftParams);

        mCenterTextView = new TextView(context);
        mCenterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mCenterTextView.setTextColor(ContextCompat.getColor(context, R.color.common_title_bar_text));
        mCenterTextView.setSingleLine();
        mCenterTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title width and ellipsizes at the end, so a long title does not run under the
        // side views.
        mCenterTextView.setMaxWidth(dp2px(220));
        mCenterTextView.setText(centerText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mCenterTextView, centerParams);

        mRightTextView = new TextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setTextColor(ContextCompat.getColor(context, R.color.common_title_bar_text));
        mRightTextView.setGravity(Gravity.CENTER);
        mRightTextView.setPadding(dp2px(12), 0, dp2px(12), 0);
        mRightTextView.setText(rightText);
        // Fills the right slot for the first time, so there is no earlier view to remove.
        setRightView(mRightTextView);
    }

    public TextView getCenterTextView() {
        return mCenterTextView;
    }

    public ImageButton getLeftImageButton() {
        return mLeftImageButton;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public void setRightClickListener(OnClickListener l) {
        // Acts on the current right view only. A view set later through setRightView needs its own
        // listener, because this one stays on the replaced view.
        mRightView.setOnClickListener(l);
    }

    /**
     * 用view替换右边原有的文字或View
     */
    public void setRightView(View view) {
        // The old view is removed, so the slot never holds two views.
        if (mRightView != null) {
            removeView(mRightView);
        }
        mRightView = view;
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        // The view must not already have a parent, or addView throws.
        addView(view, rightParams);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
