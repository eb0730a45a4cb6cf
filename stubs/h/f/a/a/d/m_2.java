// Stand-in for the pie chart library's pie data set (not served by the registries): the entries,
// their slice and text colours, the gap between slices, where values are written and the room
// kept around the pie.
package h.f.a.a.d;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    /** Where a slice's value is written. */
    public enum a { INSIDE_SLICE, OUTSIDE_SLICE }

    public List<PieEntry> entries;
    public String label;
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueTextColors = new ArrayList<>();
    /** Gap between slices, in dp. */
    public float sliceSpace;
    /** Length of the line from a slice to its outside value, in dp. */
    public float valueLineLength = 10f;
    public boolean valueLineSliceColor;
    public a valuePosition = a.INSIDE_SLICE;
    /** Room kept free around the pie, in px. */
    public float selectionShift;

    public m_2(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void d(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void a(List<Integer> colors) {
        this.colors = colors;
    }

    public void e(float valueLineLength) {
        this.valueLineLength = valueLineLength;
    }

    public void b(boolean valueLineSliceColor) {
        this.valueLineSliceColor = valueLineSliceColor;
    }

    public void b(List<Integer> valueTextColors) {
        this.valueTextColors = valueTextColors;
    }

    public void a(a valuePosition) {
        this.valuePosition = valuePosition;
    }

    public void c(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
