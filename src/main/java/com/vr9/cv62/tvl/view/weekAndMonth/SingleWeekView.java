/*
 * Draws each day cell of a single-week row for the calendar library, and all drawing happens in
 * onDrawText. That method puts a small dot below the cell centre according to getScheme(), then
 * draws the day number. The day whose year.month.day string matches the value stored under
 * "choose_day" gets a filled circle and a white number. If nothing is stored, the match is against
 * today's date in the same yyyy.M.d form. After that, the current day, when it is not selected,
 * also gets a ring and its number drawn again in a dark colour. onDrawSelected and onDrawScheme
 * draw nothing.
 */
package com.vr9.cv62.tvl.view.weekAndMonth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SingleWeekView extends WeekView {

    public Paint strokePaint = new Paint();    // 实线
    public Paint fillPaint = new Paint();

    public Paint thickStrokePaint = new Paint();   // 粗实线


    /**
     * Fills the circle behind the day that matches "choose_day".
     */
    public Paint todayPaint;
    /**
     * Keeps Paint's default FILL style, so the 3dp stroke width set below doesn't change the dots
     * drawn with it.
     */
    public Paint markerPaint;

    /**
     * Produces unpadded fields, so month 3 and day 5 follow the year as "3.5". That is the same
     * form onDrawText builds from getMonth() and getDay(), and the string comparison depends on
     * it.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.M.d");
    public SingleWeekView(Context context) {
        super(context);


        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(mSchemePaint.getColor());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(context, 2));

        thickStrokePaint.setAntiAlias(true);
        thickStrokePaint.setStyle(Paint.Style.STROKE);
        thickStrokePaint.setStrokeWidth(dpToPx(context, 4));

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);



        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.parseColor("#369ed2"));
        markerPaint.setStrokeWidth(SizeUtils.dp2px(3));

        todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayPaint.setColor(Color.parseColor("#13D3A8"));

        mSchemeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

    }



    /**
     * Logs a message and returns true without drawing; the chosen day is instead highlighted in
     * onDrawText by comparing against "choose_day".
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        Log.e("1904","onDrawSelected: ");
        String time = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;


        return true;
    }


    @Override
    public void onPreviewHook() {
        int d = Math.min(mItemWidth, mItemHeight);
        int m = Math.min(mItemWidth, mItemHeight);
        int n = Math.min(mItemWidth, mItemHeight);
        mSelectTextPaint.setTextSize(dpToPx(getContext(), 17));
    }


    /**
     * Draws nothing; the scheme dots are drawn in onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        String time = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;


    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Week cells have no y offset, so the baseline is taken from mTextBaseLine alone, then raised 1dp.
        float baselineY = mTextBaseLine - dpToPx(getContext(), 1);
        // Adds x so each cell's number and dots are centred within that cell, not within the first
        // one.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        String time = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();

        // 按 getScheme() 的取值 "0"/"1"/"2" 在日期下方画不同透明度的圆点
        if ("0".equals(calendar.getScheme())){
            markerPaint.setColor(Color.parseColor("#0013D3A8"));
            mSchemeTextPaint.setColor(Color.parseColor("#4d17504D"));
            // The dot sits below the cell centre by 10/9 of the text size; with a 36px text size
            // that is 40px down, with a 2dp radius.
            canvas.drawCircle(cx, cy + mSchemeTextPaint.getTextSize()*10/9, SizeUtils.dp2px(2), markerPaint);
        }else if ("1".equals(calendar.getScheme())){
            markerPaint.setColor(Color.parseColor("#4d13D3A8"));
            mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            canvas.drawCircle(cx, cy + mSchemeTextPaint.getTextSize()*10/9, SizeUtils.dp2px(2), markerPaint);
        } else if ("2".equals(calendar.getScheme())){
            markerPaint.setColor(Color.parseColor("#13D3A8"));
            mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            canvas.drawCircle(cx, cy + mSchemeTextPaint.getTextSize()*10/9, SizeUtils.dp2px(2), markerPaint);
        }

        // Reads the preference on every cell draw. Because the fallback is today's date in the
        // same format, today is highlighted when "choose_day" holds nothing.
        if (time.equals(PreferenceUtil.getString("choose_day", simpleDateFormat.format(new Date())))) {

            mSchemeTextPaint.setColor(Color.WHITE);
            // Centres the circle half a text size above the baseline, with a radius of one full
            // text size; for a 40px size that is 20px above the baseline with a radius of 40px.
            canvas.drawCircle(cx, baselineY - mSchemeTextPaint.getTextSize() / 2, mSchemeTextPaint.getTextSize(), todayPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else if (hasScheme) {
            if (time.equals(PreferenceUtil.getString("choose_day", simpleDateFormat.format(new Date())))){
                mSchemeTextPaint.setColor(Color.WHITE);
            }else {
                mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else {
            String month = String.valueOf(calendar.getMonth());
            String monthFlag = String.valueOf(calendar.isCurrentMonth());
            if (time.equals(PreferenceUtil.getString("choose_day", simpleDateFormat.format(new Date())))){
                mSchemeTextPaint.setColor(Color.WHITE);
            }else {
                mSchemeTextPaint.setColor(Color.parseColor("#4d17504D"));
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        }


        // Runs after the branches above, so the ring and the dark number are drawn on top of
        // whatever those branches already drew in this cell.
        if (calendar.isCurrentDay() && !isSelected) {
            mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            Paint mRingPaint = new Paint();
            mRingPaint.setAntiAlias(true);
            mRingPaint.setTextAlign(Paint.Align.CENTER);
            mRingPaint.setStyle(Paint.Style.STROKE);
            // A raw 5px width, not converted from dp, so the ring looks thinner on denser screens.
            mRingPaint.setStrokeWidth(5);
            mRingPaint.setColor(Color.parseColor("#13D3A8"));

            canvas.drawCircle(cx, baselineY - mSchemeTextPaint.getTextSize() / 2, mSchemeTextPaint.getTextSize(), mRingPaint);

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        }

    }

    /**
     * Uses the same round-to-nearest conversion as SingleMonthView.dpToPx.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp *
                context.getResources().getDisplayMetrics().density + 0.5f
        );
    }

}
