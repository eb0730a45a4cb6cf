// Stand-in for the pie chart library's description component (not served by the registries):
// a text the chart writes in its bottom right corner when not empty.
package h.f.a.a.c;

public class c_2 {
    public String text = "";

    public void a(String text) {
        this.text = text;
    }
}
