// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components): the chart's description text.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's lower right corner when enabled and not empty (empty by default). */
public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
