/*
 * Turns chart x-axis positions 0 to 5 into six hour-of-day labels, truncating fractional values
 * and showing the first label for any position past the last.
 */
package com.health.health.stepmanageractivity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxisValueFormatter implements IAxisValueFormatter {
    private String[] xStrs = new String[]{"2点", "6点", "10点", "14点", "18点", "22点"};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index >= xStrs.length)
            index = 0;
        return xStrs[index];
    }
}
