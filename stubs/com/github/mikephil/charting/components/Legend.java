// Stand-in for the pie chart library's legend (not served by the registries): only its on/off
// switch is called.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
