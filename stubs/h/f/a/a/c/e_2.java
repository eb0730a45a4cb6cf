// Stand-in for the pie chart library's legend (not served by the registries): only its on/off
// switch is called.
package h.f.a.a.c;

public class e_2 {
    public boolean enabled = true;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
