package com.vr9.cv62.tvl.view.weekAndMonth;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.MonthView;
import com.vr9.cv62.tvl.R;

import h.h.a.b;

import java.text.SimpleDateFormat;

/**
 * Month cell renderer for the calendar library; each cell is tinted by the value of f() and shows
 * a two-digit day number above the text from d().
 */
public class SingleMonthView extends MonthView {

    public Paint strokePaint = new Paint();    // 实线
    public Paint fillPaint = new Paint();

    public Paint thickStrokePaint = new Paint();   // 粗实线
    public Paint smallTextPaint = new Paint();


    public Paint darkTextPaint;

    public SingleMonthView(Context context) {
        super(context);
        new SimpleDateFormat("yyyy.M.d");

        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_calendar_select);

        // Software layers are set on these paints' view so that shadow or blur effects on them can
        // render, which hardware layers may not support.
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        setLayerType(View.LAYER_TYPE_SOFTWARE, h_3);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(h_3.getColor());
        strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is converted from dp, so it stays visually 2dp on any screen density.
        strokePaint.setStrokeWidth(dpToPx(context, 2));

        thickStrokePaint.setAntiAlias(true);
        thickStrokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        thickStrokePaint.setStyle(Paint.Style.STROKE);
        thickStrokePaint.setStrokeWidth(dpToPx(context, 4));

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);


        fillPaint.setTypeface(Typeface.DEFAULT_BOLD);

        j.setTypeface(Typeface.DEFAULT_BOLD);
        c.setTypeface(Typeface.DEFAULT_BOLD);
        l.setTypeface(Typeface.DEFAULT_BOLD);


        darkTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The color is parsed once here so draw calls do not parse strings each frame.
        darkTextPaint.setColor(Color.parseColor("#4D4D4D"));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#4D4D4D"));
        // This paint is shared by every cell background and stripe; its color and style are
        // changed on each draw, so any caller must set both before use.
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(1));

        smallTextPaint.setColor(0xFF489DFF);       //蓝色
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setTextSize(SizeUtils.sp2px(11));
        smallTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public Paint backgroundPaint;


    @Override
    public boolean a(Canvas canvas, b calendar, int x, int y, boolean hasScheme) {
        String time = calendar.l() + "-" + calendar.e() + "-" + calendar.c();
        // x is the cell's left edge, so the horizontal centre adds half the cell width q.
        int cx = x + q / 2;
        int cy = p / 2;
        j.setColor(Color.WHITE);
        // Pulls the baseline 1dp above r + y, nudging the day number up within the cell.
        float baselineY = r + y - dpToPx(getContext(), 1);
        canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, j);


        return true;
    }


    @Override
    public void h() {
        int d = Math.min(q, p);
        int m = Math.min(q, p);
        int n = Math.min(q, p);
        // This is recomputed on every layout pass, so this 17dp size overrides any size set
        // earlier on k.
        k.setTextSize(dpToPx(getContext(), 17));
    }


    @Override
    public void a(Canvas canvas, b calendar, int x, int y) {
        String time = calendar.l() + "-" + calendar.e() + "-" + calendar.c();
        int cx = q / 2;
        int cy = p / 2;
    }


    @Override
    public void a(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // A 0dp padding rounds to 0 px at any density; it stays zero unless the dp value is
        // changed.
        final int cutPadding = dpToPx(getContext(), 0);
        int cx = q / 2 + x;
        int cy = p / 2;
        String time = calendar.l() + "." + calendar.e() + "." + calendar.c();

        // 按 f() 的取值 "0"/"1"/"2" 选择格子背景色和底部色条
        if (!"0".equals(calendar.f())&&!"1".equals(calendar.f())&&!"2".equals(calendar.f())){
            backgroundPaint.setColor(Color.parseColor("#ffffff"));

            // The background starts 4dp below the cell top, leaving a gap between rows; the stripe
            // below spans y+p-9 to y+p-3, which is 6 units tall and inset 3 on each side.
            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + q,
                    y + p),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + p -SizeUtils.dp2px(9),
                    x + q-SizeUtils.dp2px(3),
                    y + p -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        }else if ("0".equals(calendar.f())){
            backgroundPaint.setColor(Color.parseColor("#F3FBFF"));

            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + q,
                    y + p),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#0293E3"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + p -SizeUtils.dp2px(9),
                    x + q-SizeUtils.dp2px(3),
                    y + p -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        } else if ("1".equals(calendar.f())){
            backgroundPaint.setColor(Color.parseColor("#FFFAF5"));

            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + q,
                    y + p),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#EC890E"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + p -SizeUtils.dp2px(9),
                    x + q-SizeUtils.dp2px(3),
                    y + p -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        } else if ("2".equals(calendar.f())){
            backgroundPaint.setColor(Color.parseColor("#F6F4FF"));

            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + q,
                    y + p),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#7C72C1"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + p -SizeUtils.dp2px(9),
                    x + q-SizeUtils.dp2px(3),
                    y + p -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        }

        // Text colors are reset on every cell because these paints are shared and earlier cells
        // may have changed them.
        j.setColor(Color.BLACK);

        smallTextPaint.setColor(Color.LTGRAY);
        d.setColor(Color.LTGRAY);
        f.setColor(Color.LTGRAY);
        m.setColor(Color.LTGRAY);
        e.setColor(Color.LTGRAY);
        g.setColor(Color.LTGRAY);


        if (isSelected) {
            backgroundPaint.setColor(Color.parseColor("#EC890E"));
            // The style is switched to STROKE only for the selection outline and restored to FILL
            // right after; skipping the restore would draw later backgrounds as outlines.
            backgroundPaint.setStyle(Paint.Style.STROKE);

            canvas.drawRoundRect(new RectF(SizeUtils.dp2px(1)+x,
                    y + dpToPx(getContext(), 4),
                    x + q-SizeUtils.dp2px(1),
                    y + p),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setStyle(Paint.Style.FILL);
            String date = String.valueOf(calendar.c());
            // Pads days 1 to 9 to two digits, for example 5 becomes "05", so every cell's number
            // has the same width.
            if (calendar.c()<10){
                date = "0" + String.valueOf(calendar.c());
            }
            // The day number's baseline sits at 45% of the cell height and the text from d() at
            // 75%; for p = 100 these are y+45 and y+75.
            canvas.drawText(date, cx, y + (p * 9 / 20), j);
            canvas.drawText(calendar.d(), cx, y + (p * 3 / 4), e);


        } else if (hasScheme) {
            String date = String.valueOf(calendar.c());
            if (calendar.c()<10){
                date = "0" + String.valueOf(calendar.c());
            }
            canvas.drawText(date, cx, y + (p * 9 / 20), j);
            canvas.drawText(calendar.d(), cx, y + (p * 3 / 4), !TextUtils.isEmpty(calendar.i()) ? smallTextPaint : g);
        } else {
            String month = String.valueOf(calendar.e());
            String monthFlag = String.valueOf(calendar.p());

            String date = String.valueOf(calendar.c());
            if (calendar.c()<10){
                date = "0" + String.valueOf(calendar.c());
            }
            canvas.drawText(date, cx, y + (p * 9 / 20), j);
            // The current day uses m, and days outside the shown month use f. Other days use
            // smallTextPaint when i() is non-empty, or d otherwise.
            canvas.drawText(calendar.d(), cx, y + (p * 3 / 4), calendar.o() ? m : (calendar.p() ? (!TextUtils.isEmpty(calendar.i()) ? smallTextPaint : d) : f));

        }


    }


    /**
     * Rounds to the nearest pixel; for example, 2dp at density 2.75 gives (int)(5.5 + 0.5) = 6.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp *
                context.getResources().getDisplayMetrics().density + 0.5f
        );
    }

}
