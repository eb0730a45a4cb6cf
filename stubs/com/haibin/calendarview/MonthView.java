// Stand-in for the calendar library's month view: draws each day of the month grid through the
// hooks a subclass overrides (selected, scheme, text) and calls h() once the cell size is known.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import h.h.a.b;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selected day's background; false skips its scheme. */
    public abstract boolean a(Canvas canvas, b calendar, int x, int y, boolean hasScheme);

    /** Draws a day's scheme mark. */
    public abstract void a(Canvas canvas, b calendar, int x, int y);

    /** Draws a day's text. */
    public abstract void a(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected);

    public void h() {
    }

    @Override
    public void onCellSize() {
        h();
    }

    @Override
    public void drawDay(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean go = !isSelected || a(canvas, day, x, y, hasScheme);
        if (go && hasScheme) {
            a(canvas, day, x, y);
        }
        a(canvas, day, x, y, hasScheme, isSelected);
    }
}
