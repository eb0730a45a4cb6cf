package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;
import com.vr9.cv62.tvl.view.ManagerMomentView;
import com.vr9.cv62.tvl.view.MangerCalendarView;

import java.util.Date;

import app.scheduling.AccountManager;

/**
 * Manager tab: the month calendar of shifts and the chosen day's shift.
 */
public class ManagerFragment extends Fragment {

    /**
     * Null until onCreateView runs.
     */
    public MangerCalendarView manger_calendar_view;
    public ManagerMomentView manager_moment_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        manger_calendar_view = view.findViewById(R.id.manger_calendar_view);
        manager_moment_view = view.findViewById(R.id.manager_moment_view);
        // Every day the calendar selects is shown through showDay.
        manger_calendar_view.setSelectListen(this::showDay);
        return view;
    }

    /**
     * Shows the day's record in the moment row, or hides the row when the day has none.
     */
    public void showDay(String date) {
        // date must be in SchedulingDataDB.sdf's form, or no record matches.
        SchedulingDataDB db = SchedulingDataDB.getTheMomentAloneDateData(AccountManager.getInstance(), date);
        if (db == null) {
            manager_moment_view.setVisibility(View.GONE);
        } else {
            manager_moment_view.setVisibility(View.VISIBLE);
            manager_moment_view.update(db);
        }
    }

    /**
     * Re-reads the calendar's marks and the chosen day's record.
     */
    public void refresh() {
        manger_calendar_view.update();
        // With no saved choice, today is used. The stored "choose_day" must use the same
        // yyyy.MM.dd form as the records.
        showDay(PreferenceUtil.getString("choose_day", SchedulingDataDB.sdf.format(new Date())));
    }

    /**
     * Runs when the app comes back to this screen, e.g. after adding or editing a schedule.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Runs when the manager tab is shown again after another tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not pass through onResume, so a return to the tab refreshes here.
        if (!hidden) {
            refresh();
        }
    }
}
