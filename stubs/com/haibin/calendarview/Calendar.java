// Stand-in for the calendar library's day class: a date with its
// scheme (text and colour) and whether it lies in the shown month and is today.
package com.haibin.calendarview;

/**
 * No equals override here, unlike the library; compare days by toString().
 */
public class Calendar {

    public int year, month, day, color;
    public String scheme = "";
    public boolean currentMonth, currentDay;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int color) {
        this.color = color;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getScheme() {
        return scheme;
    }

    /** Text under the day number: this stand-in has none. */
    public String getLunar() {
        return "";
    }

    /** Second mark under the day number: this stand-in has none. */
    public String getSolarTerm() {
        return "";
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** One string per date (yyyyMMdd): the key of a day in the scheme map. */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
