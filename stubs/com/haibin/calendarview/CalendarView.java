// Stand-in for the calendar library's month calendar: a grid of the shown month's days (whole
// weeks, Sunday first) drawn through the month view class the layout names in app:month_view,
// each day with its scheme from setSchemeDate; paging by month inside a date range, a tap
// selects a day, and month changes and selections are reported to the listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    /** Month change: the year and month (1-12) now shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Week change: the days of the week now shown. */
    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /** Intercept: true keeps a day from being selected, and onCalendarInterceptClick is told. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Select: onCalendarSelect for a selected day, onCalendarOutOfRange for one out of range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public MonthView monthView;
    public Map<String, Calendar> schemes = new HashMap<>();
    /**
     * Unbounded here, unlike the library, which has a default year range.
     */
    public int year, month, min = 0, max = Integer.MAX_VALUE;
    public Calendar selected;
    public OnMonthChangeListener monthListener;
    public OnCalendarInterceptListener interceptListener;
    public OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{getResources().getIdentifier("month_view", "attr", context.getPackageName())});
        String name = array.getString(0);
        array.recycle();
        try {
            monthView = (MonthView) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("month_view " + name, ex);
        }
        monthView.owner = this;
        addView(monthView);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        fill();
    }

    public static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /** Limits paging and selection to the given first and last day. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = key(minYear, minMonth, minDay);
        max = key(maxYear, maxMonth, maxDay);
    }

    /** Previous month. */
    public void scrollToPre() {
        show(year, month - 1);
    }

    /** Next month. */
    public void scrollToNext() {
        show(year, month + 1);
    }

    /** Back to today: shows its month and selects it. */
    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar day = new Calendar();
        day.setYear(today.get(java.util.Calendar.YEAR));
        day.setMonth(today.get(java.util.Calendar.MONTH) + 1);
        day.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        select(day, false);
    }

    public void show(int y, int m) {
        if (m < 1) {
            y--;
            m = 12;
        } else if (m > 12) {
            y++;
            m = 1;
        }
        if (key(y, m, 31) < min || key(y, m, 1) > max || (y == year && m == month)) {
            return;
        }
        year = y;
        month = m;
        fill();
        if (monthListener != null) {
            monthListener.onMonthChange(y, m);
        }
    }

    public void select(Calendar day, boolean isClick) {
        int k = key(day.getYear(), day.getMonth(), day.getDay());
        if (k < min || k > max) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, isClick);
            return;
        }
        selected = day;
        show(day.getYear(), day.getMonth());
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    /** Lays out the shown month's weeks again with the current schemes. */
    public void fill() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        int todayKey = key(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        java.util.Calendar cal = new GregorianCalendar(year, month - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH,
                java.util.Calendar.SUNDAY - cal.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        do {
            Calendar day = new Calendar();
            day.setYear(cal.get(java.util.Calendar.YEAR));
            day.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
            day.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = day.getMonth() == month;
            day.currentDay = key(day.getYear(), day.getMonth(), day.getDay()) == todayKey;
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.color);
            }
            days.add(day);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        } while (days.size() % 7 != 0 || cal.get(java.util.Calendar.MONTH) + 1 == month);
        monthView.days = days;
        monthView.requestLayout();
        monthView.invalidate();
    }

    public void update() {
        fill();
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<>() : map;
        fill();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Only the month grid is shown, so no week change is ever reported. */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }
}
