/*
 * Draws each day cell of a month grid for the calendar library. Nearly all visible drawing happens
 * in onDrawText. It picks a background and a bottom stripe colour from getScheme(), outlines the
 * cell when isSelected is true, then draws a zero-padded day number and the getLunar() text at
 * fixed fractions of the cell height. The Paint objects are configured once in the constructor and
 * reused for every cell, and backgroundPaint's colour and style change on each call.
 * onDrawSelected draws only an unpadded white day number, and onDrawScheme draws nothing.
 */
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
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.vr9.cv62.tvl.R;

import java.text.SimpleDateFormat;

/**
 * Month cell renderer for the calendar library; each cell is tinted by the value of getScheme()
 * and shows a two-digit day number above the text from getLunar().
 */
public class SingleMonthView extends MonthView {

    /**
     * Copies mSchemePaint's colour as an int when the view is built, so later colour changes on
     * mSchemePaint don't reach this paint.
     */
    public Paint strokePaint = new Paint();    // 实线
    public Paint fillPaint = new Paint();

    public Paint thickStrokePaint = new Paint();   // 粗实线
    public Paint smallTextPaint = new Paint();


    public Paint darkTextPaint;

    public SingleMonthView(Context context) {
        super(context);
        new SimpleDateFormat("yyyy.M.d");

        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_calendar_select);

        // Switches this view to a software-rendered layer before any of the paints below are
        // configured.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(mSchemePaint.getColor());
        strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        strokePaint.setStyle(Paint.Style.STROKE);
        // dpToPx rounds to the nearest pixel, so this 2dp stroke becomes 5px at density 2.625
        // (5.25 + 0.5 = 5.75, truncated to 5).
        strokePaint.setStrokeWidth(dpToPx(context, 2));

        thickStrokePaint.setAntiAlias(true);
        thickStrokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        thickStrokePaint.setStyle(Paint.Style.STROKE);
        thickStrokePaint.setStrokeWidth(dpToPx(context, 4));

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);


        fillPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mSchemeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mOtherMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mCurDayTextPaint.setTypeface(Typeface.DEFAULT_BOLD);


        // Used for neither background nor stripe; it only carries a fixed text colour, set just
        // after this line.
        darkTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkTextPaint.setColor(Color.parseColor("#4D4D4D"));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#4D4D4D"));
        // This 1dp width only matters while the style is STROKE, which is the selection outline
        // drawn in onDrawText.
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(1));

        smallTextPaint.setColor(0xFF489DFF);       //蓝色
        smallTextPaint.setAntiAlias(true);
        // Centre alignment makes the cx passed to drawText the midpoint of the text rather than
        // its left edge.
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        // sp2px scales with the user's font-size setting, unlike the dp-based sizes above.
        smallTextPaint.setTextSize(SizeUtils.sp2px(11));
        smallTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * One instance is shared by every cell. onDrawText recolours it before each rectangle, so
     * whatever colour and style the previous cell left behind must be overwritten before use.
     */
    public Paint backgroundPaint;


    /**
     * Draws the unpadded day number in white with mSchemeTextPaint and returns true. The white
     * stays on the paint until onDrawText resets it to black before drawing any text.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        String time = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        // x is the cell's left edge, so the horizontal centre adds half the cell width.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        mSchemeTextPaint.setColor(Color.WHITE);
        // Pulls the baseline 1dp above mTextBaseLine + y, nudging the day number up within the cell.
        float baselineY = mTextBaseLine + y - dpToPx(getContext(), 1);
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);


        return true;
    }


    @Override
    public void onPreviewHook() {
        int d = Math.min(mItemWidth, mItemHeight);
        int m = Math.min(mItemWidth, mItemHeight);
        int n = Math.min(mItemWidth, mItemHeight);
        // This is recomputed on every layout pass, so this 17dp size overrides any size set
        // earlier on mSelectTextPaint.
        mSelectTextPaint.setTextSize(dpToPx(getContext(), 17));
    }


    /**
     * Draws nothing; all scheme colouring for month cells is done in onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        String time = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
    }


    /**
     * Paints the cell background and stripe first, then the selection outline if any, then the
     * text, so the text always lies on top. Only one of the three text branches runs, chosen in
     * the order isSelected, hasScheme, then neither.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cutPadding = dpToPx(getContext(), 0);
        // Adds x because cells are laid side by side, and drawText needs an absolute horizontal
        // centre.
        int cx = mItemWidth / 2 + x;
        int cy = mItemHeight / 2;
        String time = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();

        // 按 getScheme() 的取值 "0"/"1"/"2" 选择格子背景色和底部色条
        if (!"0".equals(calendar.getScheme())&&!"1".equals(calendar.getScheme())&&!"2".equals(calendar.getScheme())){
            // Any other scheme value falls here, null included, because "0".equals(null) is false.
            backgroundPaint.setColor(Color.parseColor("#ffffff"));

            // The background starts 4dp below the cell top, leaving a gap between rows; the stripe
            // below spans y+mItemHeight-9 to y+mItemHeight-3, which is 6 units tall and inset 3 on
            // each side.
            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + mItemWidth,
                    y + mItemHeight),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + mItemHeight -SizeUtils.dp2px(9),
                    x + mItemWidth-SizeUtils.dp2px(3),
                    y + mItemHeight -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        }else if ("0".equals(calendar.getScheme())){
            // Each scheme branch draws the same two rectangles as the default branch; only the
            // fill colour and the stripe colour differ.
            backgroundPaint.setColor(Color.parseColor("#F3FBFF"));

            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + mItemWidth,
                    y + mItemHeight),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#0293E3"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + mItemHeight -SizeUtils.dp2px(9),
                    x + mItemWidth-SizeUtils.dp2px(3),
                    y + mItemHeight -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        } else if ("1".equals(calendar.getScheme())){
            backgroundPaint.setColor(Color.parseColor("#FFFAF5"));

            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + mItemWidth,
                    y + mItemHeight),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#EC890E"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + mItemHeight -SizeUtils.dp2px(9),
                    x + mItemWidth-SizeUtils.dp2px(3),
                    y + mItemHeight -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        } else if ("2".equals(calendar.getScheme())){
            backgroundPaint.setColor(Color.parseColor("#F6F4FF"));

            canvas.drawRoundRect(new RectF(x,
                    y + dpToPx(getContext(), 4),
                    x + mItemWidth,
                    y + mItemHeight),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            backgroundPaint.setColor(Color.parseColor("#7C72C1"));
            canvas.drawRoundRect(new RectF(
                    SizeUtils.dp2px(3)+x,
                    y + mItemHeight -SizeUtils.dp2px(9),
                    x + mItemWidth-SizeUtils.dp2px(3),
                    y + mItemHeight -SizeUtils.dp2px(3)),
                    SizeUtils.dp2px(1),
                    SizeUtils.dp2px(1),
                    backgroundPaint);
        }

        // Reset on every call because onDrawSelected leaves this shared paint white, and every
        // branch below draws the day number with it.
        mSchemeTextPaint.setColor(Color.BLACK);

        // Runs on each call and overwrites the constructor's colour, so from the first onDrawText
        // on, solar-term text in smallTextPaint is drawn in the same grey as the other lunar text.
        smallTextPaint.setColor(Color.LTGRAY);
        mCurMonthLunarTextPaint.setColor(Color.LTGRAY);
        mOtherMonthLunarTextPaint.setColor(Color.LTGRAY);
        mCurDayLunarTextPaint.setColor(Color.LTGRAY);
        mSelectedLunarTextPaint.setColor(Color.LTGRAY);
        mSchemeLunarTextPaint.setColor(Color.LTGRAY);


        // The outline is inset 1dp on the left and right and shares the background's 4dp top
        // offset, so it traces the filled cell just inside its edges.
        if (isSelected) {
            backgroundPaint.setColor(Color.parseColor("#EC890E"));
            backgroundPaint.setStyle(Paint.Style.STROKE);

            canvas.drawRoundRect(new RectF(SizeUtils.dp2px(1)+x,
                    y + dpToPx(getContext(), 4),
                    x + mItemWidth-SizeUtils.dp2px(1),
                    y + mItemHeight),
                    SizeUtils.dp2px(2),
                    SizeUtils.dp2px(2),
                    backgroundPaint);
            // Must go back to FILL, or the next cell's background and stripe would be drawn as 1dp
            // outlines only.
            backgroundPaint.setStyle(Paint.Style.FILL);
            String date = String.valueOf(calendar.getDay());
            // Pads single-digit days so every cell shows two digits; day 7 becomes "07", while day
            // 12 stays "12".
            if (calendar.getDay()<10){
                date = "0" + String.valueOf(calendar.getDay());
            }
            // The day number's baseline sits at 45% of the cell height and the text from getLunar()
            // at 75%; for mItemHeight = 100 these are y+45 and y+75.
            canvas.drawText(date, cx, y + (mItemHeight * 9 / 20), mSchemeTextPaint);
            // The selected branch always uses mSelectedLunarTextPaint, even when the day has a
            // solar term.
            canvas.drawText(calendar.getLunar(), cx, y + (mItemHeight * 3 / 4), mSelectedLunarTextPaint);


        } else if (hasScheme) {
            String date = String.valueOf(calendar.getDay());
            if (calendar.getDay()<10){
                date = "0" + String.valueOf(calendar.getDay());
            }
            canvas.drawText(date, cx, y + (mItemHeight * 9 / 20), mSchemeTextPaint);
            // A non-empty getSolarTerm() switches the lunar line to smallTextPaint; otherwise
            // mSchemeLunarTextPaint is used.
            canvas.drawText(calendar.getLunar(), cx, y + (mItemHeight * 3 / 4), !TextUtils.isEmpty(calendar.getSolarTerm()) ? smallTextPaint : mSchemeLunarTextPaint);
        } else {
            String month = String.valueOf(calendar.getMonth());
            String monthFlag = String.valueOf(calendar.isCurrentMonth());

            String date = String.valueOf(calendar.getDay());
            if (calendar.getDay()<10){
                date = "0" + String.valueOf(calendar.getDay());
            }
            canvas.drawText(date, cx, y + (mItemHeight * 9 / 20), mSchemeTextPaint);
            // The current day uses mCurDayLunarTextPaint, and days outside the shown month use
            // mOtherMonthLunarTextPaint. Other days use smallTextPaint when getSolarTerm() is
            // non-empty, or mCurMonthLunarTextPaint otherwise.
            canvas.drawText(calendar.getLunar(), cx, y + (mItemHeight * 3 / 4), calendar.isCurrentDay() ? mCurDayLunarTextPaint : (calendar.isCurrentMonth() ? (!TextUtils.isEmpty(calendar.getSolarTerm()) ? smallTextPaint : mCurMonthLunarTextPaint) : mOtherMonthLunarTextPaint));

        }


    }


    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, which rounds positive
     * values to the nearest pixel. For example, 4dp at density 2.625 gives 10.5 + 0.5 = 11, and
     * 0dp gives 0.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp *
                context.getResources().getDisplayMetrics().density + 0.5f
        );
    }

}
