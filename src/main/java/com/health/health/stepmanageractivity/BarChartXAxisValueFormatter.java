/*
 * Supplies the bar chart's x-axis labels: the axis position is cut to an int and used as an index
 * into the given list of strings, and positions at or past the list's end get an empty label.
 */
package com.health.health.stepmanageractivity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 柱状图X轴的标签，按下标取对应的字符串，超出范围时返回空字符串
 */
public class BarChartXAxisValueFormatter implements IAxisValueFormatter {
    private List<String> xStrings;

    public BarChartXAxisValueFormatter(List<String> xStrings){
        this.xStrings=xStrings;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast drops the fraction, so 2.0 and 2.9 both read index 2; with a list of seven
        // labels, position 7 is past the end and returns an empty string.
        int index=(int)value;
        if (index>=xStrings.size()){
            return "";
        }else {
            return xStrings.get(index);
        }
    }
}
