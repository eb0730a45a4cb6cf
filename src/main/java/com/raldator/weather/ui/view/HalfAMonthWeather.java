/*
 * Stacks a horizontal strip of day cells over a 160dp LineChartView that draws the highs and lows.
 * Each cell's width comes from dayAdapter.itemWidth, which is set from outside. The chart spreads
 * its points over its own full width, so a cell sits over its point only when itemWidth equals the
 * chart width divided by the number of values.
 */
package com.raldator.weather.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.ui.CustomLineChart;

import java.util.ArrayList;
import java.util.List;

import common.weather.core.utils.WeatherUtils;

/** The 15-day page: one column per day (week, date, day icon) over the high and low lines. */
public class HalfAMonthWeather extends LinearLayout {

    public DayAdapter dayAdapter = new DayAdapter();
    public CustomLineChart.LineChartView lineChart;

    public HalfAMonthWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView days = new RecyclerView(context);
        // Horizontal and not reversed, so day 0 sits at the left, as does the chart's first point.
        days.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        days.setAdapter(dayAdapter);
        addView(days, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lineChart = new CustomLineChart.LineChartView(context, null);
        addView(lineChart, new LayoutParams(LayoutParams.MATCH_PARENT, CustomLineChart.dp(context, 160)));
    }

    public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<WeatherModel.WeatherBeanX> data = new ArrayList<>();
        /**
         * Starts at 0, so cells created before it is set have no width.
         */
        public int itemWidth;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView day = new TextView(parent.getContext());
            day.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            day.setGravity(Gravity.CENTER);
            day.setTextColor(Color.WHITE);
            return new RecyclerView.ViewHolder(day) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WeatherModel.WeatherBeanX weather = data.get(position);
            TextView day = (TextView) holder.itemView;
            // Reapplied on every bind because a recycled holder may have been created with an
            // older itemWidth.
            day.getLayoutParams().width = itemWidth;
            day.setText(weather.getWeek() + "\n" + weather.getDate());
            // Puts the icon under the text, taken from the first entry of the day's list and
            // always in day style.
            day.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,
                    WeatherUtils.getWeatherIcon(weather.getInfo().getDay().get(0), false));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
