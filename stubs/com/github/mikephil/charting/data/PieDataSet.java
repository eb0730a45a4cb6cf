// Stand-in for the pie chart library's pie data set (not served by the registries): the entries,
// their slice and text colours, the gap between slices, where values are written and the room
// kept around the pie.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    /** Where a slice's value is written. */
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public List<PieEntry> entries;
    public String label;
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueTextColors = new ArrayList<>();
    /** Gap between slices, in dp. */
    public float sliceSpace;
    /** Length of the line from a slice to its outside value, in dp. */
    public float valueLineLength = 10f;
    public boolean valueLineSliceColor;
    public ValuePosition valuePosition = ValuePosition.INSIDE_SLICE;
    /** Room kept free around the pie, in px. */
    public float selectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /**
     * Unclamped here; the library clamps the gap to 0-20 dp.
     */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueLinePart1Length(float valueLineLength) {
        this.valueLineLength = valueLineLength;
    }

    public void setUsingSliceColorAsValueLineColor(boolean valueLineSliceColor) {
        this.valueLineSliceColor = valueLineSliceColor;
    }

    public void setValueTextColors(List<Integer> valueTextColors) {
        this.valueTextColors = valueTextColors;
    }

    public void setYValuePosition(ValuePosition valuePosition) {
        this.valuePosition = valuePosition;
    }

    /**
     * Taken as px here; the library converts it from dp.
     */
    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
