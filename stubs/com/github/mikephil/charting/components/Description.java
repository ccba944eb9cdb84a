// Stand-in for MPAndroidChart 3.0.x: Description (not the real library)
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in draws none, it only keeps the enabled flag. */
public class Description extends ComponentBase {
}
