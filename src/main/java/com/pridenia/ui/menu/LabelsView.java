/*
 * Lays labels out as a wrapping flow. setLabels replaces the children with styled TextViews,
 * onMeasure sums the rows to size the view, and onLayout places the children. Both measure and
 * layout use the same 10 dp gap between neighbours and between rows. Clicks pass the label, its
 * text and its index to whichever listener is set at click time.
 */
package com.pridenia.ui.menu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridenia.ui.R;

import java.util.List;

/**
 * 标签流式布局：标签从左到右排列，一行放不下时换行
 */
public class LabelsView extends ViewGroup {
    /**
     * Gap in px used both across and down. Measure and layout must share it or rows would overlap
     * or be clipped.
     */
    private final int mSpace;
    private OnLabelClickListener mOnLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp2px(10);
    }

    public void setLabels(List<String> labels) {
        // Old labels are dropped, so positions always start at 0 for the new list.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final String data = labels.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setText(data);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.common_label_text_color));
            label.setBackgroundResource(R.drawable.common_label_bg);
            label.setPadding(dp2px(12), dp2px(5), dp2px(12), dp2px(5));
            label.setSingleLine();
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setLabels still works;
                    // with none set, clicks do nothing.
                    if (mOnLabelClickListener != null) {
                        mOnLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mOnLabelClickListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for content. If the spec size is 0, every label after the first wraps
        // onto its own line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a label, so a label wider than the row still
            // takes a row of its own. Example with maxWidth 300 and gap 10: labels of 120 and 150
            // fit (280), but a third of 50 would need 340 and starts row two.
            if (lineWidth > 0 && lineWidth + mSpace + w > maxWidth) {
                // Each finished row adds its tallest child plus one gap.
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // The last row is added without a trailing gap; with no children the height stays 0.
        height += lineHeight;
        // resolveSize keeps the result within an EXACTLY or AT_MOST spec.
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right content edge in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Same wrap test as onMeasure, expressed through x. x already includes the trailing
            // gap (x = left padding + lineWidth + gap), so x + w > maxRight equals lineWidth + gap
            // + w > maxWidth when the final width matches the measured spec size.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            // The gap is added after every child, which is why the wrap test above does not add it
            // again.
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
