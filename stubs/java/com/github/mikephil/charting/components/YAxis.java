// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components): a vertical axis.
package com.github.mikephil.charting.components;

/** The left or right value axis of a chart. */
public class YAxis extends AxisBase {
}
