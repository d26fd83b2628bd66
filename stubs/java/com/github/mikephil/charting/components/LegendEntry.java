// Stand-in for MPAndroidChart's LegendEntry (one label and colour of a chart legend).
package com.github.mikephil.charting.components;

public class LegendEntry {

    public String label;
    public Legend.LegendForm form;
    public int formColor;

    public LegendEntry(String label, Legend.LegendForm form, int formColor) {
        this.label = label;
        this.form = form;
        this.formColor = formColor;
    }

    @Override
    public String toString() {
        return "LegendEntry{" + label + ", #" + Integer.toHexString(formColor) + "}";
    }
}
