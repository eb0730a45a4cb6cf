// Stand-in for the pie chart library's chart data (not served by the registries): the data set
// and how its values are written (on/off, formatter, text size in dp).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartData {
    public PieDataSet dataSet;
    public boolean drawValues = true;
    public ValueFormatter formatter;
    public float valueTextSize = 13f;

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
