// Stand-in for the pie chart library's pie data (not served by the registries): chart data
// holding one pie data set.
package h.f.a.a.d;

public class l_2 extends g_2 {
    public l_2(m_2 dataSet) {
        this.dataSet = dataSet;
    }
}
