// Stand-in for MPAndroidChart 3.0.x: BarChart (not the real library)
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** One bar per entry, centred on its x and rising from the y minimum, with its value on top. */
public class BarChart extends Chart<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area, float xMin, float xMax, float yMin, float yMax) {
        float halfWidth = 0.425f * area.width() / (xMax - xMin);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mData.getValueTextSize() * mDensity);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = map(e.getX(), xMin, xMax, area.left, area.right);
                // Bars run up from the bottom of the area, which is the y minimum, unlike
                // MPAndroidChart, which draws each bar from zero.
                float top = map(e.getY(), yMin, yMax, area.bottom, area.top);
                if (mDrawBarShadow) {
                    mPaint.setColor(0xffd7d7d7);
                    canvas.drawRect(x - halfWidth, area.top, x + halfWidth, area.bottom, mPaint);
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(x - halfWidth, top, x + halfWidth, area.bottom, mPaint);
                if (set.isDrawValuesEnabled() && set.getEntryCount() <= mMaxVisibleCount) {
                    float textY = mDrawValueAboveBar ? top - mPaint.getTextSize() / 3 : top + mPaint.getTextSize();
                    // Values are cut to whole numbers here, unlike MPAndroidChart, which formats
                    // them with the data set's value formatter.
                    canvas.drawText(String.valueOf((int) e.getY()), x, textY, mPaint);
                }
            }
        }
    }
}
