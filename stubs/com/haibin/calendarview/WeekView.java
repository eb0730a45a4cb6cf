// Stand-in for the calendar library's week view: draws one row of days through the hooks a
// subclass overrides (selected, scheme, text) and calls g() once the cell size is known.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import h.h.a.b;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the selected day's background; false skips its scheme. */
    public abstract boolean a(Canvas canvas, b calendar, int x, boolean hasScheme);

    /** Draws a day's scheme mark. */
    public abstract void a(Canvas canvas, b calendar, int x);

    /** Draws a day's text. */
    public abstract void a(Canvas canvas, b calendar, int x, boolean hasScheme, boolean isSelected);

    public void g() {
    }

    @Override
    public void onCellSize() {
        g();
    }

    @Override
    public void drawDay(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean go = !isSelected || a(canvas, day, x, hasScheme);
        if (go && hasScheme) {
            a(canvas, day, x);
        }
        a(canvas, day, x, hasScheme, isSelected);
    }
}
