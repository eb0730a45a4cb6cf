/*
 * Row for picking a schedule date, used as either the start-date row or the end-date row depending
 * on the timeType attribute. The constructor inflates the layout, binds its views and reads the
 * attributes. Those set default dates of today and a date shifted by 30 from it, and restyle the
 * row for the end type. A click opens the time limit dialog with both bounds, then stores the
 * picked value in this row's own field, shows it and reports it to the optional
 * TimeSelectListener. setAnotherTime lets the caller keep the other row's value in step.
 */
package com.vr9.cv62.tvl.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import app.schedule.dialog.DateUtil;
import app.schedule.dialog.ScheduleDialogs;

import java.util.Date;

public class AddScheduleTimeView extends ConstraintLayout {
    public String startTime="";
    public String endTime="";
    public interface TimeSelectListener {
        void onTimeSelected(String date);
    }

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.lstv_time)
    public LetterSpacingTextView lstv_time;
    @BindView(R.id.rtl_start_time)
    public RelativeLayout rtl_start_time;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;

    public TimeSelectListener callback;
    public int timeType;



    /**
     * Stores the value of the opposite row: on the end row (type 1) it updates startTime, and on
     * any other type it updates endTime, so the dialog limits stay current.
     */
    public void setAnotherTime(String time){
        if(timeType==1){
            startTime=time;
        }else{
            endTime=time;
        }
    }

    public AddScheduleTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_add_schedule_time, this);
        ButterKnife.bind(this);
        applyAttributes(context, attrs);

        rtl_start_time.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) return;
            // The context is cast to Activity, so this view must be created from an Activity
            // context; both startTime and endTime are passed so the dialog can limit the choice.
            ScheduleDialogs.showTimeLimitDialog(  (Activity)context, timeType,startTime,endTime, new ScheduleDialogs.TimeCallback() {
                @Override
                public void onResult(String time) {
                    // Skips the result once unbind has cleared the bound views.
                    if (tv_start_time == null) {
                        return;
                    }
                    tv_start_time.setText(time);
                    if (timeType == 0) {
                        startTime = time;
                    } else {
                        endTime = time;
                    }
                    if (callback != null) {
                        callback.onTimeSelected(time);
                    }
                }
            });


        });
    }

    public void setSetTimeBack(TimeSelectListener callback) {
        this.callback = callback;
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddScheduleTimeView);
        // The time type attribute; a missing attribute gives 0, the start-date row.
        timeType = typedArray.getInt(R.styleable.AddScheduleTimeView_timeType, 0);
        // Both rows first hold today's date; the end row then shows endTime instead.
        tv_start_time.setText(SchedulingDataDB.sdf.format(new Date()));
        startTime=SchedulingDataDB.sdf.format(new Date());
        endTime=DateUtil.shiftDate(startTime,30);
        if (timeType == 1) {
            tv_start_time.setText(endTime);
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_purper));
            rtl_start_time.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_light_purple_6));
            lstv_time.setText(context.getString(R.string.end_date), TextView.BufferType.SPANNABLE);
        }
        typedArray.recycle();
    }
}
