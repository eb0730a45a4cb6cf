/*
 * Shows one day's shift from a SchedulingDataDB record and opens EditTimeActivity for that day
 * when tapped. update copies the record's date, shift label and time period into the views and
 * picks a background by shift kind. The click listener reads date at tap time, so it always uses
 * the latest update, or "" if update was never called.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.EditTimeActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

public class ManagerMomentView extends ConstraintLayout {

    public Context context;

    @BindView(R.id.tv_moment)
    public TextView tv_moment;
    @BindView(R.id.tv_time_period)
    public TextView tv_time_period;
    @BindView(R.id.csl_main)
    public ConstraintLayout csl_main;

    public ManagerMomentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_moment, this);
        this.context = context;
        ButterKnife.bind(this);
        csl_main.setOnClickListener(view -> {
            EditTimeActivity.startActivity(context, date);
        });
    }

    public String date = "";

    /**
     * Checks run in order, so a name containing several shift words gets the colour of the first
     * match; any other name gets grey.
     */
    public final int getShiftBackground(String sh) {
        if (sh.contains("白班")) {
            return R.drawable.bg_blue_3;
        } else if (sh.contains("中班")) {
            return R.drawable.bg_yellow_3;
        } else if (sh.contains("夜班")) {
            return R.drawable.bg_purple_3;
        } else return R.drawable.bg_grey_3;
    }

    public void update(SchedulingDataDB dataDB) {
        date = dataDB.getDayScheduleDate();
        tv_moment.setBackground(ContextCompat.getDrawable(context, getShiftBackground(dataDB.getDayScheduleState())));
        // Digits 1 and 2 are stripped only from the shown label, so "白班1" is shown as "白班" while
        // the background is chosen from the full value.
        tv_moment.setText(dataDB.getDayScheduleState().replace("1", "").replace("2", ""));
        tv_time_period.setText(dataDB.getTimePeriod());
    }
}
