// Stand-in for the calendar library's shared cell view: the paints and cell sizes the month and
// week views draw with, a row-by-row layout of 7 days, and a tap that selects the day under it.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import h.h.a.b;

public abstract class BaseView extends View {

    public Paint c = paint(15), d = paint(10), e = paint(10), f = paint(10), g = paint(10), h_3 = paint(15),
            i = paint(15), j = paint(15), k = paint(15), l = paint(15), m = paint(10);
    /** Cell height and width in px, and the day number's baseline inside a cell. */
    public int p, q;
    public float r;
    public CalendarView owner;
    public List<b> days = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
    }

    public static Paint paint(int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(SizeUtils.sp2px(sp));
        return paint;
    }

    /** Draws one day whose cell starts at x, y. */
    public abstract void drawDay(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected);

    /** Runs after the cell size is known. */
    public abstract void onCellSize();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        q = width / 7;
        p = SizeUtils.dp2px(56);
        onCellSize();
        r = p / 2f - (j.ascent() + j.descent()) / 2;
        setMeasuredDimension(width, Math.max(1, days.size() / 7) * p);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 0; n < days.size(); n++) {
            b day = days.get(n);
            boolean selected = owner != null && owner.selected != null && day.toString().equals(owner.selected.toString());
            drawDay(canvas, day, n % 7 * q, n / 7 * p, !TextUtils.isEmpty(day.f()), selected);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0 && p > 0) {
            int n = (int) (event.getY() / p) * 7 + (int) (event.getX() / q);
            if (n >= 0 && n < days.size() && event.getX() < q * 7 && owner != null) {
                owner.select(days.get(n), true);
            }
        }
        return true;
    }
}
