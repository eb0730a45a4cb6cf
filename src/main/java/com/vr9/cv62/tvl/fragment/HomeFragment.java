package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.HomeScheduleView;
import com.vr9.cv62.tvl.view.HomeWeatherView;

/**
 * Home tab: the weather card and today's schedule card.
 */
public class HomeFragment extends Fragment {

    /**
     * Null until onCreateView runs.
     */
    public HomeWeatherView home_weather;
    public HomeScheduleView home_schedule;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        home_weather = view.findViewById(R.id.home_weather);
        home_schedule = view.findViewById(R.id.home_schedule);
        return view;
    }

    /**
     * Runs when the app comes back to this screen, e.g. after adding or editing a schedule.
     */
    @Override
    public void onResume() {
        super.onResume();
        // By onResume the view exists, so home_schedule is set.
        home_schedule.initDate();
    }

    /**
     * Runs when the home tab is shown again after another tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab switches hide and show the fragment without pausing it, so onResume alone would miss
        // them.
        if (!hidden) {
            home_schedule.initDate();
        }
    }

    /**
     * Called by MainActivity; does nothing until the view exists.
     */
    public void refreshWeather() {
        // The view may not exist yet when MainActivity calls this.
        if (home_weather != null) {
            home_weather.refreshCity();
        }
    }
}
