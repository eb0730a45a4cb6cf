package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.itheima.wheelpicker.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels holding one date, read and written as "yyyy年M月d日". Mode 0 allows
 * any date of the ten years around today, mode 1 only days up to today, mode 2 only days from today.
 */
public class SelectTimeView extends LinearLayout {

    /**
     * Not zero-padded, e.g. "2024年3月5日".
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
    public WheelPicker wp_year;
    public WheelPicker wp_month;
    public WheelPicker wp_day;
    public Calendar time = Calendar.getInstance();
    public int firstYear;
    public int mode;

    public SelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar today = today();
        time = today;
        // The year wheel spans 21 years: in 2025 it offers 2015 to 2035.
        firstYear = today.get(Calendar.YEAR) - 10;
        wp_year = addWheel(labels(firstYear, 21, "年"));
        wp_month = addWheel(labels(1, 12, "月"));
        wp_day = addWheel(labels(1, 31, "日"));
        wp_year.setOnItemSelectedListener((picker, data, position) -> select(Calendar.YEAR, firstYear + position));
        // The wheel position is 0-based like Calendar.MONTH: position 0 is January.
        wp_month.setOnItemSelectedListener((picker, data, position) -> select(Calendar.MONTH, position));
        // The day wheel is 0-based, while days start at 1.
        wp_day.setOnItemSelectedListener((picker, data, position) -> select(Calendar.DAY_OF_MONTH, position + 1));
        refresh();
    }

    public void setMode(int mode) {
        this.mode = mode;
        refresh();
    }

    /**
     * A text that does not parse keeps the date shown.
     */
    public void setTime(String text) {
        try {
            time.setTime(sdf.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        refresh();
    }

    public String getTime() {
        return sdf.format(time.getTime());
    }

    public final WheelPicker addWheel(List<String> data) {
        WheelPicker wheel = new WheelPicker(getContext(), null);
        wheel.setData(data);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public final List<String> labels(int first, int count, String unit) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            labels.add((first + i) + unit);
        }
        return labels;
    }

    public final Calendar today() {
        Calendar today = Calendar.getInstance();
        // Set to midnight, so today itself is neither before min in mode 2 nor after max in mode
        // 1.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /**
     * A month or year change keeps the day where the new month has it, else takes its last day.
     */
    public final void select(int field, int value) {
        int day = field == Calendar.DAY_OF_MONTH ? value : time.get(Calendar.DAY_OF_MONTH);
        // Setting day 1 first stops an overflow: Jan 31 moved to February would otherwise roll
        // into March. With the clamp, Jan 31 to Feb 2024 gives Feb 29.
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.set(field, value);
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    /**
     * Brings the date into the mode's range and turns the wheels to it.
     */
    public final void refresh() {
        Calendar min = today();
        Calendar max = today();
        if (mode != 2) {
            // Mode 2 keeps min at today; the other modes reach back to Jan 1 of firstYear.
            min.set(firstYear, Calendar.JANUARY, 1);
        }
        if (mode != 1) {
            // Mode 1 keeps max at today; the other modes reach Dec 31 of the last year on the
            // wheel.
            max.set(firstYear + 20, Calendar.DECEMBER, 31);
        }
        if (time.before(min)) {
            time = min;
        } else if (time.after(max)) {
            time = max;
        }
        // The day wheel is rebuilt to the month's length, e.g. 28 for Feb 2023, before positions
        // are set, so the day position is always in range.
        wp_day.setData(labels(1, time.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
        wp_year.setSelectedItemPosition(time.get(Calendar.YEAR) - firstYear);
        wp_month.setSelectedItemPosition(time.get(Calendar.MONTH));
        wp_day.setSelectedItemPosition(time.get(Calendar.DAY_OF_MONTH) - 1);
    }
}
