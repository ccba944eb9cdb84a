// Stand-in for MPAndroidChart 3.0.x: OnChartGestureListener (not the real library)
package com.github.mikephil.charting.listener;

/** Only used as a parameter type here (the app passes null). */
public interface OnChartGestureListener {
}
