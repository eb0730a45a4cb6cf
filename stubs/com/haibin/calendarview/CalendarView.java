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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import h.h.a.b;

public class CalendarView extends FrameLayout {

    /** Month change: the year and month (1-12) now shown. */
    public interface l_2 {
        void a(int year, int month);
    }

    /** Week change: the days of the week now shown. */
    public interface n_2 {
        void a(List<b> list);
    }

    /** Intercept: a(b) true keeps a day from being selected, and a(b, isClick) is told instead. */
    public interface f_2 {
        boolean a(b calendar);

        void a(b calendar, boolean isClick);
    }

    /** Select: a(b, isClick) for a selected day, a(b) for a day outside the range. */
    public interface j_2 {
        void a(b calendar);

        void a(b calendar, boolean isClick);
    }

    public MonthView monthView;
    public Map<String, b> schemes = new HashMap<>();
    public int year, month, min = 0, max = Integer.MAX_VALUE;
    public b selected;
    public l_2 monthListener;
    public f_2 interceptListener;
    public j_2 selectListener;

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
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        fill();
    }

    public static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /** Limits paging and selection to the given first and last day. */
    public void a(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = key(minYear, minMonth, minDay);
        max = key(maxYear, maxMonth, maxDay);
    }

    /** Previous month. */
    public void d() {
        show(year, month - 1);
    }

    /** Next month. */
    public void c() {
        show(year, month + 1);
    }

    /** Back to today: shows its month and selects it. */
    public void b() {
        Calendar today = Calendar.getInstance();
        b day = new b();
        day.f(today.get(Calendar.YEAR));
        day.c(today.get(Calendar.MONTH) + 1);
        day.a(today.get(Calendar.DAY_OF_MONTH));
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
            monthListener.a(y, m);
        }
    }

    public void select(b day, boolean isClick) {
        int k = key(day.l(), day.e(), day.c());
        if (k < min || k > max) {
            if (selectListener != null) {
                selectListener.a(day);
            }
            return;
        }
        if (interceptListener != null && interceptListener.a(day)) {
            interceptListener.a(day, isClick);
            return;
        }
        selected = day;
        show(day.l(), day.e());
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.a(day, isClick);
        }
    }

    /** Lays out the shown month's weeks again with the current schemes. */
    public void fill() {
        Calendar today = Calendar.getInstance();
        int todayKey = key(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        Calendar cal = new GregorianCalendar(year, month - 1, 1);
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        List<b> days = new ArrayList<>();
        do {
            b day = new b();
            day.f(cal.get(Calendar.YEAR));
            day.c(cal.get(Calendar.MONTH) + 1);
            day.a(cal.get(Calendar.DAY_OF_MONTH));
            day.currentMonth = day.e() == month;
            day.currentDay = key(day.l(), day.e(), day.c()) == todayKey;
            b scheme = schemes.get(day.toString());
            if (scheme != null) {
                day.c(scheme.f());
                day.d(scheme.color);
            }
            days.add(day);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        } while (days.size() % 7 != 0 || cal.get(Calendar.MONTH) + 1 == month);
        monthView.days = days;
        monthView.requestLayout();
        monthView.invalidate();
    }

    public void update() {
        fill();
    }

    public void setSchemeDate(Map<String, b> map) {
        schemes = map == null ? new HashMap<>() : map;
        fill();
    }

    public void setOnMonthChangeListener(l_2 listener) {
        monthListener = listener;
    }

    /** Only the month grid is shown, so no week change is ever reported. */
    public void setOnWeekChangeListener(n_2 listener) {
    }

    public void setOnCalendarInterceptListener(f_2 listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(j_2 listener) {
        selectListener = listener;
    }
}
