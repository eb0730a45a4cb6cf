/*
 * Shows a month calendar with previous, next and back-to-today controls, marks days that have
 * stored schedule data, and reports the day the user picks. The constructor inflates the layout,
 * binds the views, wires the buttons and then calls initCalendar, which stores today as choose_day
 * and installs the calendar listeners. update reloads all single-day records from SchedulingDataDB
 * and turns each into a marked Calendar. A changed selection is written to choose_day and passed
 * as a dotted string to the listener set through setSelectListen, while the shared todayClicked
 * flag keeps the back-to-today button from opening the add-schedule screen.
 */
package com.vr9.cv62.tvl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.AddScheduleActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import app.schedule.dialog.ScheduleDialogs;

import app.scheduling.SchedulingDataList;
import app.scheduling.AccountManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MangerCalendarView extends ConstraintLayout  {

    @BindView(R.id.iv_last_month)
    public ImageView iv_last_month;
    @BindView(R.id.iv_next_month)
    public ImageView iv_next_month;
    @BindView(R.id.tv_back_today)
    public TextView tv_back_today;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Receives the dotted day string when the selection changes; while it is null, selections are
     * only stored in choose_day.
     */
    public ScheduleDialogs.TimeCallback selectListener;
    /**
     * Set before scrollToCurrent so the next select callback skips opening AddScheduleActivity;
     * that callback resets it after every selection.
     */
    public boolean todayClicked = false; // 标志：是否是点击今天按钮

    public MangerCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_manager_calendar, this);
        this.context = context;
        ButterKnife.bind(this);
        iv_last_month.setOnClickListener(view -> {
            calendarView.scrollToPre();
        });
        iv_next_month.setOnClickListener(view -> {
            calendarView.scrollToNext();
        });
        tv_back_today.setOnClickListener(view -> {
            todayClicked = true; // 标记是点击了今天按钮
            calendarView.scrollToCurrent();
        });
        BaseActivity.addScaleTouch(iv_last_month);
        BaseActivity.addScaleTouch(iv_next_month);
        BaseActivity.addScaleTouch(tv_back_today);

        // Runs after the views are bound and context is set, because its listeners use both.
        initCalendar();
    }

    public void setSelectListen(ScheduleDialogs.TimeCallback selectListener) {
        this.selectListener = selectListener;
    }

    public void update() {
        SchedulingDataList<SchedulingDataDB> alldata = SchedulingDataDB.getAllAloneDateData(AccountManager.getInstance());
        // A fresh map is built on every call, and it is handed to the calendar even when there are
        // no records.
        Map<String, Calendar> map = new HashMap<>();

        if (alldata == null || alldata.size() == 0) {
            //没有数据的情况下
        } else {
            for (SchedulingDataDB temp :alldata){

                    if (temp == null){
                        continue;
                    }
                    // The record's date is split on dots into year, month and day; records with
                    // fewer than three parts are skipped, and a part that is not a number makes
                    // Integer.parseInt throw out of this method.
                    String[] daySteps = temp.getDayScheduleDate().split("\\.");
                    if(daySteps == null || daySteps.length <3 )continue;
                        // The key is the string form of the same marked Calendar, so records whose
                        // calendars give the same string leave only the later one in the map; the
                        // mark text is the record's moment value.
                        map.put(createScheme(Integer.parseInt(daySteps[0]),Integer.parseInt(daySteps[1]),Integer.parseInt(daySteps[2]),0xFF40db25 ,temp.getMoment() + "").toString()
                                ,createScheme(Integer.parseInt(daySteps[0]),Integer.parseInt(daySteps[1]),Integer.parseInt(daySteps[2]),0xFF40db25 ,temp.getMoment() + ""));
            }
        }
        calendarView.setSchemeDate(map);
        calendarView.update();
    }

    /**
     * Kept from the constructor so the select callback can start AddScheduleActivity.
     */
    public Context context;

    public final Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @SuppressLint("SetTextI18n")
    public final void initCalendar() {
        // Seeds choose_day with today, so a later selection of today counts as unchanged and is
        // not reported.
        PreferenceUtil.put("choose_day", SchedulingDataDB.sdf.format(new Date()));
        String[] moth = SchedulingDataDB.sdf.format(new Date()).split("\\.");
        // With fewer than two dotted parts this returns before any listener is registered.
        if (moth == null || moth.length<2)return;
        tv_title.setText(moth[0]+"年" +moth[1] +"月");
        // The lower bound is January 1 of the current year minus 100, and the upper bound is the
        // last day of 2099.
        calendarView.setRange(Integer.parseInt(moth[0]) -100, 1, 1, 2099, 12, 31);
        calendarView.update();
        calendarView.scrollToCurrent();

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tv_title.setText(year +"年" +month +"月");
            }
        });

        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {

            }
        });

        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }

            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                return false;
            }
        });
        AccountManager accountManager = AccountManager.getInstance();
        SchedulingDataDB.sdf.format(new Date());
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Zero-pads month and day so the string matches the dotted form used elsewhere:
                // month 3 and day 12 become 03 and 12, and month 11 stays 11.
                String dayFormat = calendar.getYear() + "."
                        + (calendar.getMonth() > 9 ? calendar.getMonth() : "0" + calendar.getMonth()) + "."
                        + (calendar.getDay() > 9 ? calendar.getDay() : "0" + calendar.getDay());
                Log.e("23`13`21", "onCalendarSelect: "+dayFormat);
                // Opens the add-schedule screen only when the account has no schedule data and the
                // selection did not come from the back-to-today button.
                if (!SchedulingDataDB.isHaveData(accountManager) && !todayClicked) {
                    AddScheduleActivity.startActivity(context);
                }
                // 重置标志
                todayClicked = false;
                // When the stored day equals the new one the method stops here, so the refresh,
                // the listener call and the title update run only when the day changes.
                if (PreferenceUtil.getString("choose_day", dayFormat).equals(dayFormat)){
                    return;
                }
                PreferenceUtil.put("choose_day", dayFormat);
                calendarView.update();
                if (selectListener != null){
                    selectListener.onResult(dayFormat);
                }
                tv_title.setText(calendar.getYear() +"年" +calendar.getMonth() +"月");
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
    }

}
