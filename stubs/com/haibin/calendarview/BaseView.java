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

public abstract class BaseView extends View {

    public Paint mOtherMonthTextPaint = paint(15), mCurMonthLunarTextPaint = paint(10),
            mSelectedLunarTextPaint = paint(10), mOtherMonthLunarTextPaint = paint(10),
            mSchemeLunarTextPaint = paint(10), mSchemePaint = paint(15), mSelectedPaint = paint(15),
            mSchemeTextPaint = paint(15), mSelectTextPaint = paint(15), mCurDayTextPaint = paint(15),
            mCurDayLunarTextPaint = paint(10);
    /** Cell height and width in px, and the day number's baseline inside a cell. */
    public int mItemHeight, mItemWidth;
    public float mTextBaseLine;
    public CalendarView owner;
    public List<Calendar> days = new ArrayList<>();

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
    public abstract void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    /** Runs after the cell size is known. */
    public abstract void onCellSize();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        // Fixed at 56 dp here; the library takes it from the layout's calendar_height.
        mItemHeight = SizeUtils.dp2px(56);
        onCellSize();
        mTextBaseLine = mItemHeight / 2f - (mSchemeTextPaint.ascent() + mSchemeTextPaint.descent()) / 2;
        setMeasuredDimension(width, Math.max(1, days.size() / 7) * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 0; n < days.size(); n++) {
            Calendar day = days.get(n);
            boolean selected = owner != null && owner.selected != null && day.toString().equals(owner.selected.toString());
            drawDay(canvas, day, n % 7 * mItemWidth, n / 7 * mItemHeight,
                    !TextUtils.isEmpty(day.getScheme()), selected);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int n = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (n >= 0 && n < days.size() && event.getX() < mItemWidth * 7 && owner != null) {
                owner.select(days.get(n), true);
            }
        }
        return true;
    }
}
