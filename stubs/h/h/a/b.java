// Stand-in for the calendar library's day class, kept under its short name: a date with its
// scheme (text and colour) and whether it lies in the shown month and is today.
package h.h.a;

public class b {

    public int year, month, day, color;
    public String scheme = "";
    public boolean currentMonth, currentDay;

    public void f(int year) {
        this.year = year;
    }

    public void c(int month) {
        this.month = month;
    }

    public void a(int day) {
        this.day = day;
    }

    public void d(int color) {
        this.color = color;
    }

    public void c(String scheme) {
        this.scheme = scheme;
    }

    public int l() {
        return year;
    }

    public int e() {
        return month;
    }

    public int c() {
        return day;
    }

    public String f() {
        return scheme;
    }

    /** Text under the day number: this stand-in has none. */
    public String d() {
        return "";
    }

    /** Second mark under the day number: this stand-in has none. */
    public String i() {
        return "";
    }

    public boolean o() {
        return currentDay;
    }

    public boolean p() {
        return currentMonth;
    }

    /** One string per date (yyyyMMdd): the key of a day in the scheme map. */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
