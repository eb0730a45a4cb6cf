/*
 * Inflates the statistics layout and keeps its StatisticsView so that onHiddenChanged can reach it
 * later.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.StatisticsView;

/**
 * Statistics tab: holds StatisticsView and recounts it each time the tab is shown again.
 */
public class StatisticsFragment extends Fragment {
    public StatisticsView statisticsView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        statisticsView = view.findViewById(R.id.statistics_view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only when a show or hide changes the state, not on first display.
        // The null check skips the case where the view was not built yet.
        if (!hidden && statisticsView != null) {
            statisticsView.updateStatistics();
        }
    }
}
