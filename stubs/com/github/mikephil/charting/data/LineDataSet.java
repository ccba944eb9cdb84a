// Stand-in for MPAndroidChart 3.0.x: LineDataSet (not the real library)
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How points are joined; this stand-in draws straight segments for every mode. */
    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }

    private boolean mDrawCircles = true;
    private boolean mDrawFilled;
    private float mLineWidth = 2.5f;
    private Drawable mFillDrawable;
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setLineWidth(float width) {
        // The width is kept as given and drawn as pixels, whereas the library clamps it to 0–10
        // and converts it from dp.
        mLineWidth = width;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }
}
