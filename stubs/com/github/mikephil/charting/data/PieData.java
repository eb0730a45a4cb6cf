// Stand-in for the pie chart library's pie data (not served by the registries): chart data
// holding one pie data set.
package com.github.mikephil.charting.data;

public class PieData extends ChartData {
    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
