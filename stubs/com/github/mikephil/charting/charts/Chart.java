// Stand-in for MPAndroidChart 3.0.x: Chart (not the real library)
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A plain View that keeps the data it is given and draws it with labels from the axis
 * formatters: x labels at each granularity step between the x axis minimum and maximum, and
 * labelCount y labels on the left axis when it is enabled. Touch options are only kept.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    /**
     * This is never drawn here, unlike MPAndroidChart, which draws the description text in a
     * corner.
     */
    protected final Description mDescription = new Description();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis is kept but never drawn, unlike MPAndroidChart, which draws both y axes by
     * default.
     */
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    protected boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;
    protected boolean mDrawGridBackground;
    protected int mMaxVisibleCount = 100;
    /**
     * Neither listener is ever called here, unlike MPAndroidChart, which reports value taps and
     * gestures to them.
     */
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Redraws after the data changed. */
    public void notifyDataSetChanged() {
        // Here this only redraws; in MPAndroidChart it recomputes the data ranges, and the caller
        // calls invalidate.
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            // With no data nothing is drawn, unlike MPAndroidChart, which shows its no-data text.
            return;
        }
        float text = 10 * mDensity;
        mPaint.setTextSize(text);
        mPaint.setColor(0xff666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
        RectF area = new RectF(getPaddingLeft() + (mAxisLeft.isEnabled() ? 4 * text : 0), getPaddingTop() + text,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? 2 * text : 0));
        float xMin = mXAxis.getAxisMinimum(mData.getXMin());
        float xMax = Math.max(mXAxis.getAxisMaximum(mData.getXMax()), xMin + 1);
        float yMin = mAxisLeft.getAxisMinimum(mData.getYMin());
        float yMax = mData.getYMax() + (mData.getYMax() - yMin) * mAxisLeft.getSpaceTop() / 100f;
        yMax = mAxisLeft.getAxisMaximum(Math.max(yMax, yMin + 1));
        if (mXAxis.isEnabled()) {
            float step = mXAxis.getGranularityOrOne();
            for (float x = xMin; x <= xMax; x += step) {
                canvas.drawText(mXAxis.getFormattedLabel(x), area.left + (x - xMin) / (xMax - xMin) * area.width(),
                        area.bottom + 1.5f * text, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelCount() > 1) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                float y = yMin + (yMax - yMin) * i / (mAxisLeft.getLabelCount() - 1);
                canvas.drawText(mAxisLeft.getFormattedLabel(y), area.left - text / 2,
                        area.bottom - (y - yMin) / (yMax - yMin) * area.height(), mPaint);
            }
        }
        canvas.save();
        canvas.clipRect(area.left, 0, area.right, getHeight());
        drawData(canvas, area, xMin, xMax, yMin, yMax);
        canvas.restore();
    }

    /** Draws the data sets inside area, mapping the given ranges onto it. */
    protected abstract void drawData(Canvas canvas, RectF area, float xMin, float xMax, float yMin, float yMax);

    protected static float map(float value, float min, float max, float from, float to) {
        return from + (value - min) / (max - min) * (to - from);
    }
}
