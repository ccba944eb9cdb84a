/*
 * Builds a two-state rounded background from xml attributes: one colour when enabled, another when
 * disabled.
 */
package com.pridenia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pridenia.ui.R;

/**
 * 圆角纯色背景的TextView，按钮用：背景由xml属性shapeSolidColor、shapeDisabledColor、shapeRadius生成，
 * setEnabled(false)时显示shapeDisabledColor。未给shapeSolidColor时保留原背景
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        // The background is replaced only when a solid colour is given. A missing disabled colour
        // then falls back to the solid colour, and a missing radius gives square corners.
        if (a.hasValue(R.styleable.ShapeTextView_shapeSolidColor)) {
            int solid = a.getColor(R.styleable.ShapeTextView_shapeSolidColor, 0);
            int disabled = a.getColor(R.styleable.ShapeTextView_shapeDisabledColor, solid);
            float radius = a.getDimension(R.styleable.ShapeTextView_shapeRadius, 0);
            StateListDrawable background = new StateListDrawable();
            // A state list uses its first matching entry, so the disabled entry must precede the
            // empty catch-all. The minus sign means "not enabled".
            background.addState(new int[]{-android.R.attr.state_enabled}, shape(disabled, radius));
            background.addState(new int[]{}, shape(solid, radius));
            setBackground(background);
        }
        a.recycle();
    }

    /**
     * Each state gets its own drawable, so the two colours never share a drawable.
     */
    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
