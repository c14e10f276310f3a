// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components): the chart's legend.
package com.github.mikephil.charting.components;

/** Lists the data set labels under the chart, each after a shape of the set's colour. */
public class Legend extends ComponentBase {

    /** The shape drawn before each label; NONE draws no legend at all in the stand-in. */
    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
