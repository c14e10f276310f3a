// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components): the horizontal axis.
package com.github.mikephil.charting.components;

/** The x axis; its labels are drawn at the top by default. */
public class XAxis extends AxisBase {

    /** Where the x axis labels go. */
    public enum XAxisPosition {
        TOP,
        BOTTOM,
        BOTH_SIDED,
        TOP_INSIDE,
        BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
