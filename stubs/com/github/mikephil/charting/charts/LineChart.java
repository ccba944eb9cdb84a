// Stand-in for MPAndroidChart 3.0.x: LineChart (not the real library)
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Joins each data set's entries with straight segments, optionally filled below and dotted. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area, float xMin, float xMax, float yMin, float yMax) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = map(e.getX(), xMin, xMax, area.left, area.right);
                float y = map(e.getY(), yMin, yMax, area.bottom, area.top);
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            Drawable fill = set.getFillDrawable();
            // With filling on but no drawable, this stub fills nothing, whereas MPAndroidChart
            // falls back to the data set's fill colour.
            if (set.isDrawFilledEnabled() && fill != null) {
                Path area2 = new Path(line);
                // Here the fill closes along the bottom of the area, while the library closes it
                // at the line given by the data set's fill formatter.
                area2.lineTo(map(set.getEntryForIndex(set.getEntryCount() - 1).getX(), xMin, xMax, area.left, area.right), area.bottom);
                area2.lineTo(map(set.getEntryForIndex(0).getX(), xMin, xMax, area.left, area.right), area.bottom);
                area2.close();
                canvas.save();
                canvas.clipPath(area2);
                fill.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                fill.draw(canvas);
                canvas.restore();
            }
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // Circles get a fixed 4 dp radius in this stub, while the library takes the
                    // radius set on the data set.
                    canvas.drawCircle(map(e.getX(), xMin, xMax, area.left, area.right),
                            map(e.getY(), yMin, yMax, area.bottom, area.top), 4 * mDensity, mPaint);
                }
            }
        }
    }
}
