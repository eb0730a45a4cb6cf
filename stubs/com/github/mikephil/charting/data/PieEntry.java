// Stand-in for the pie chart library's entry (not served by the registries): one slice's value,
// its label and an attached object.
package com.github.mikephil.charting.data;

public class PieEntry {
    public float value;
    public String label;
    public Object data;

    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }
}
