// Stand-in for the pie chart library's value formatter (not served by the registries): turns a
// slice's value into the text written beside it.
package h.f.a.a.e;

public abstract class f_2 {
    public abstract String a(float value);
}
