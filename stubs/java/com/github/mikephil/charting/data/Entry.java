// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.data): one point of a chart.
package com.github.mikephil.charting.data;

/** An (x, y) value of a data set. */
public class Entry {

    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
