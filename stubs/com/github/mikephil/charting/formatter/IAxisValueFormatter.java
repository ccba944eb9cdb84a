// Stand-in for MPAndroidChart 3.0.x: IAxisValueFormatter (not the real library)
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    /** Label text for a value on the axis. */
    String getFormattedValue(float value, AxisBase axis);
}
