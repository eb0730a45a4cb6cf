// Stand-in for the pie chart library's chart data (not served by the registries): the data set
// and how its values are written (on/off, formatter, text size in dp).
package h.f.a.a.d;

import h.f.a.a.e.f_2;

public class g_2 {
    public m_2 dataSet;
    public boolean drawValues = true;
    public f_2 formatter;
    public float valueTextSize = 13f;

    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void a(f_2 formatter) {
        this.formatter = formatter;
    }

    public void a(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
