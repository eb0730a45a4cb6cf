// Stand-in for the pie chart library's value formatter (not served by the registries): turns a
// slice's value into the text written beside it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
