// Stand-in for the pie chart library's description component (not served by the registries):
// a text the chart writes in its bottom right corner when not empty.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Empty here; the library's description defaults to "Description Label".
     */
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
