/*
 * Gathers a date range from two date rows, plus a cycle and a start shift from four cycle rows.
 * Saving requires a chosen cycle. It then builds one period record and one record per date in the
 * range, assigning shift names that repeat from the chosen start shift. Each name's shift type
 * picks that day's default time period. The store is cleared and all records are inserted together
 * before the screen closes.
 */
package com.vr9.cv62.tvl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;
import com.vr9.cv62.tvl.view.AddScheduleTimeView;
import com.vr9.cv62.tvl.view.AddSelectOrderView;

import app.schedule.dialog.DateUtil;
import app.schedule.dialog.ShiftNames;
import app.scheduling.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets a schedule: a start and an end date, a cycle and the start day's shift in it. Saving
 * replaces any earlier schedule.
 */
public class AddScheduleActivity extends BaseActivity {

    /**
     * Default time period of each moment: day, middle, night; a rest day has none.
     */
    public static final String[] TIME_PERIODS = {"08:00-16:00", "16:00-00:00", "00:00-08:00", ""};

    @BindView(R.id.astv_start_time)
    public AddScheduleTimeView astv_start_time;
    @BindView(R.id.astv_end_time)
    public AddScheduleTimeView astv_end_time;
    /**
     * The four cycle rows, in id order.
     */
    @BindViews({R.id.asov_order_0, R.id.asov_order_1, R.id.asov_order_2, R.id.asov_order_3})
    public List<AddSelectOrderView> orderViews;

    // The chosen cycle type (-1 until a cycle is picked) and its start day's shift position.
    public int schedulingCycle = -1;
    /**
     * Index into the cycle's shift names that the first date takes.
     */
    public int startOrder;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddScheduleActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_schedule;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each date row bounds the other's dialog.
        astv_start_time.setSetTimeBack(date -> astv_end_time.setAnotherTime(date));
        // Each date row passes its chosen date to the other row through setAnotherTime.
        astv_end_time.setSetTimeBack(date -> astv_start_time.setAnotherTime(date));
        for (AddSelectOrderView orderView : orderViews) {
            // Records the picked start shift and cycle, then resets the other rows' icons to
            // unselected.
            orderView.setSaveDateBack((order, orderType) -> {
                startOrder = order;
                schedulingCycle = orderType;
                for (AddSelectOrderView other : orderViews) {
                    if (other != orderView) {
                        other.iv_select.setImageResource(R.mipmap.ic_order_unselect);
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        // Ignores rapid repeated taps.
        if (isFastClick()) return;
        // -1 means no cycle row has been picked yet, so the user gets a toast and nothing is
        // saved.
        if (schedulingCycle < 0) {
            ToastUtils.showShort(R.string.add_select_cycle_first);
            return;
        }
        String startDate = astv_start_time.startTime;
        String endDate = astv_end_time.endTime;
        List<SchedulingDataDB> records = new ArrayList<>();
        SchedulingDataDB period = new SchedulingDataDB();
        period.setType(SchedulingDataDB.TYPE_DATE_PERIOD);
        period.setCreate_date(System.currentTimeMillis());
        period.setStartDate(startDate);
        period.setEndDate(endDate);
        period.setSchedulingCycle(schedulingCycle);
        // schedulingCycle is used as an array index, so it must be a valid position in
        // shiftPairNames.
        period.setSchedulingCycleName(ShiftNames.shiftPairNames[schedulingCycle]);
        records.add(period);
        // The cycle's names repeat day by day from the picked start shift.
        String[] names = ShiftNames.getShiftNames(schedulingCycle);
        List<String> dates = DateUtil.listDatesBetween(startDate, endDate);
        for (int i = 0; i < dates.size(); i++) {
            // Names repeat from startOrder: with three names and startOrder 1, dates 0 to 3 get
            // names 1, 2, 0 and 1.
            String name = names[(startOrder + i) % names.length];
            // The name is checked for the day, middle and night shift markers in that order; the
            // first match wins, and a name with none of them counts as a rest day (3).
            int moment = name.contains("白班") ? 0 : name.contains("中班") ? 1 : name.contains("夜班") ? 2 : 3;
            SchedulingDataDB day = new SchedulingDataDB();
            day.setType(SchedulingDataDB.TYPE_ALONE_DATE);
            day.setCreate_date(System.currentTimeMillis());
            day.setDayScheduleDate(dates.get(i));
            day.setDayScheduleState(name);
            day.setMoment(moment);
            // A rest day takes TIME_PERIODS[3], the empty period.
            day.setTimePeriod(TIME_PERIODS[moment]);
            day.setSchedulingCycle(schedulingCycle);
            records.add(day);
        }
        AccountManager store = AccountManager.getInstance();
        // Clearing the store first leaves only the new schedule stored.
        store.deleteAll();
        store.insert(records);
        finish();
    }
}
