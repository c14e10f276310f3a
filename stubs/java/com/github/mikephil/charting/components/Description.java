// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components): the chart's description.
package com.github.mikephil.charting.components;

/** The chart's description; the app only switches it off, and the stand-in draws none. */
public class Description extends ComponentBase {
}
