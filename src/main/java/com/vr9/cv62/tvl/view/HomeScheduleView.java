/*
 * Home screen card that shows today's shift and the current schedule period. initDate must be
 * called first. It loads the account store and today's date, then picks one of three states: today
 * has data, no data today but a period that starts later, or nothing, which shows only the add
 * buttons. updateDate fills the state, time period, colours, cycle length, frequency grid and date
 * range from the store, while updateTimePeriod refreshes only the period text. The edit link
 * doubles as a flag, since its text decides whether a click opens the edit screen.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.AddScheduleActivity;
import com.vr9.cv62.tvl.EditTimeActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.adapter.FrequencyAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import app.util.ui.density.DensityUtils;
import app.schedule.dialog.DateUtil;
import app.schedule.dialog.ShiftNames;
import app.schedule.core.common.dialog.SpaceItemDecoration;

import app.scheduling.AccountManager;

import java.util.Date;

public class HomeScheduleView extends ConstraintLayout {
    @BindView(R.id.tv_schedule_state)
    public TextView tv_schedule_state;
    @BindView(R.id.edit_time)
    public TextView edit_time;
    @BindView(R.id.llt_today_schedule_data)
    public LinearLayout llt_today_schedule_data;
    @BindView(R.id.tv_time_period)
    public TextView tv_time_period;
    @BindView(R.id.tv_add_schedule)
    public TextView tv_add_schedule;
    @BindView(R.id.tv_add_schedule_two)
    public TextView tv_add_schedule_two;
    @BindView(R.id.tv_periodicity)
    public LetterSpacingTextView tv_periodicity;
    @BindView(R.id.tv_start_and_end_time)
    public AdaptionSizeTextView tv_start_and_end_time;
    @BindView(R.id.rc_date)
    public RecyclerView rc_date;
    @BindView(R.id.csl_date)
    public ConstraintLayout csl_date;

    public FrequencyAdapter adapter = null;
    public Context context;
    /**
     * Date key passed to the edit screen; it holds "0" until initDate sets it to today's formatted
     * date.
     */
    public String selectedDate = "0";
    public AccountManager store;

    public HomeScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_home_scheduling_calendar, this);
        this.context = context;
        ButterKnife.bind(this);

        // Both add buttons open the same add-schedule screen, and fast repeated taps are dropped.
        tv_add_schedule.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) return;
            AddScheduleActivity.startActivity(context);
        });
        tv_add_schedule_two.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) return;
            AddScheduleActivity.startActivity(context);
        });
        edit_time.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) return;
            // The no-schedule text marks the link as inactive, so a click while it shows that text
            // does nothing.
            if (edit_time.getText().toString().equals(context.getString(R.string.no_schedule))) {
                return;
            }
            EditTimeActivity.startActivity(context, selectedDate);
        });
    }

    /**
     * Requires store and selectedDate from initDate, and a first period record, because dbData is
     * dereferenced without a null check.
     */
    public void updateDate() {
        Log.e("devtag1", "UpdateDate:14");
        SchedulingDataDB db = SchedulingDataDB.getTheMomentAloneDateData(store, selectedDate);
        SchedulingDataDB dbData = SchedulingDataDB.getTheFirstDatePeriodData(store);
        Log.e("devtag1", "UpdateDate:15 ");
        // A missing record or moment 3 is shown as a rest day: grey text, no state label, and the
        // edit link made invisible so that it still keeps its space.
        if (db == null || db.getMoment() == 3) {
            tv_time_period.setText(context.getString(R.string.today_rest));
            tv_time_period.setTextColor(ContextCompat.getColor(context, R.color.color_b3b3b3_100));
            tv_schedule_state.setVisibility(View.GONE);
            edit_time.setVisibility(View.INVISIBLE);
            Log.e("devtag1", "UpdateDate:13 ");
        } else {
            Log.e("devtag1", "UpdateDate:14");
            edit_time.setVisibility(View.VISIBLE);
            tv_schedule_state.setVisibility(View.VISIBLE);
            // Every '1' and '2' character is stripped from the stored state before it is shown.
            tv_schedule_state.setText(db.getDayScheduleState().replace("1", "").replace("2", ""));
            tv_time_period.setText(db.getTimePeriod());
            applyMomentColor(db.getMoment(), tv_schedule_state, tv_time_period);
        }
        // The cycle length shown is the number of shift names for the first period's cycle.
        tv_periodicity.setText(context.getString(R.string.periodicity, ShiftNames.getShiftNames(dbData.getSchedulingCycle()).length), TextView.BufferType.SPANNABLE);
        updateFrequency(dbData.getSchedulingCycle());
        // The first period's start and end dates are shown in one line, and the
        // AdaptionSizeTextView shrinks the font if they do not fit.
        tv_start_and_end_time.setText(context.getString(R.string.time_period_two, dbData.getStartDate(), dbData.getEndDate()));
    }

    public void updateTimePeriod() {
        SchedulingDataDB db = SchedulingDataDB.getTheMomentAloneDateData(store, selectedDate);
        // A rest day or a missing record leaves the period text as it was.
        if (db == null || db.getMoment() == 3) {
        } else {
            tv_time_period.setText(db.getTimePeriod());
        }
    }

    /**
     * Must run before updateDate or updateTimePeriod, since it sets store and today's date.
     */
    public void initDate() {
        // AccountManager.getInstance supplies the store that every SchedulingDataDB query in this
        // class uses.
        this.store = AccountManager.getInstance();
        selectedDate = SchedulingDataDB.sdf.format(new Date());
        // When today has data, updateDate runs first and sets the edit link's visibility; only
        // then does the link get its edit text and arrow icon.
        if (SchedulingDataDB.isTodayHaveData(store)) {
            Log.e("devtag1", "DateInit:12 ");
            Log.e("devtag1", "DateInit:13");
            tv_add_schedule.setVisibility(View.GONE);
            tv_add_schedule_two.setVisibility(View.GONE);
            llt_today_schedule_data.setVisibility(View.VISIBLE);
            csl_date.setVisibility(View.VISIBLE);
            Log.e("devtag1", "DateInit:17");
            updateDate();
            Log.e("devtag1", "DateInit:18 ");
            edit_time.setText(context.getString(R.string.edit_time));
            edit_time.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_next), null);
        } else {
            // The link is made visible before the branch below; if updateDate then finds no record
            // or a rest day for today, it turns the link invisible again.
            edit_time.setVisibility(View.VISIBLE);
            edit_time.setText(context.getString(R.string.no_schedule));
            edit_time.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            // No data today but a period that starts later: the schedule area is still shown,
            // while the edit link keeps the no-schedule text and stays inactive.
            if (SchedulingDataDB.isHaveData(store) && DateUtil.isAfter(SchedulingDataDB.getTheFirstDatePeriodData(store).getStartDate(), selectedDate)) {
                Log.e("devtag1", "DateInit: 2");
                tv_add_schedule.setVisibility(View.GONE);
                tv_add_schedule_two.setVisibility(View.GONE);
                llt_today_schedule_data.setVisibility(View.VISIBLE);
                csl_date.setVisibility(View.VISIBLE);
                updateDate();
            } else {
                Log.e("devtag1", "DateInit: 3");
                tv_add_schedule.setVisibility(View.VISIBLE);
                tv_add_schedule_two.setVisibility(View.VISIBLE);
                llt_today_schedule_data.setVisibility(View.GONE);
                csl_date.setVisibility(View.GONE);
            }
        }
    }

    public final void applyMomentColor(int moment, TextView tvState, TextView tvTime) {
        // Moments 0, 1 and 2 each get one colour for both views; any other value keeps the colours
        // they already had.
        switch (moment) {
            case 0:
                tvState.setTextColor(ContextCompat.getColor(context, R.color.color_0293e3_100));
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_0293e3_100));
                break;
            case 1:
                tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9023_100));
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_ff9023_100));
                break;
            case 2:
                tvState.setTextColor(ContextCompat.getColor(context, R.color.color_7c72c1_100));
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_7c72c1_100));
                break;
        }
    }

    public final void updateFrequency(int freq) {
        // The grid is built only once; later calls just change the adapter's type, which also
        // keeps the spacing decoration from being added again and stacking up.
        if (adapter == null) {
            // With no bound list, nothing is created, and the next call tries again.
            if (rc_date == null) {
                return;
            }
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rc_date.setLayoutManager(layoutManager);
            adapter = new FrequencyAdapter(context, freq);
            // The 10dp spacing is converted to pixels for the screen density.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(10f));
            rc_date.addItemDecoration(spaceItemDecoration);
            rc_date.setAdapter(adapter);
        } else {
            adapter.setFrequencyType(freq);
        }
    }
}
