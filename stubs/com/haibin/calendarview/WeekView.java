// Stand-in for the calendar library's week view: draws one row of days through the hooks a
// subclass overrides (selected, scheme, text) and calls
// onPreviewHook() once the cell size is known.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the selected day's background; false skips its scheme. */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws a day's scheme mark. */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws a day's text. */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    public void onPreviewHook() {
    }

    @Override
    public void onCellSize() {
        onPreviewHook();
    }

    @Override
    public void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean go = !isSelected || onDrawSelected(canvas, day, x, hasScheme);
        if (go && hasScheme) {
            onDrawScheme(canvas, day, x);
        }
        onDrawText(canvas, day, x, hasScheme, isSelected);
    }
}
