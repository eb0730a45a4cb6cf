/*
 * Stacks three children vertically: a grid of hourly weather icons, a canvas-drawn temperature
 * chart and an empty horizontal row for wind labels. The adapter's list, the chart's arrays and
 * isNight are public and set from outside. This class never notifies the adapter and never calls
 * the chart's refresh, so whoever fills them must trigger the redraw. LineChartView is static and
 * shares only dp() with the outer class, which lets the 15-day page reuse it on its own.
 */
package com.raldator.weather.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.weather.core.bean.WeatherModel;

import java.util.ArrayList;
import java.util.List;

import common.weather.core.utils.WeatherUtils;

/**
 * The 24-hour page's chart: a row of hourly icons, the temperature line with its hours, and the
 * wind speed labels (windLayout), one column pair per hour.
 */
public class CustomLineChart extends LinearLayout {

    public Context context;
    public boolean isNight;
    public RecyclerView hourlyView;
    public HourlyAdapter hourlyAdapter = new HourlyAdapter();
    public LineChartView lineChartView;
    public LinearLayout windLayout;

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        hourlyView = new RecyclerView(context);
        // A span count of 24 gives each item one twenty-fourth of the width, so 24 icons fill one
        // row and any extra items wrap onto a new row.
        hourlyView.setLayoutManager(new GridLayoutManager(context, 24));
        hourlyView.setAdapter(hourlyAdapter);
        addView(hourlyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lineChartView = new LineChartView(context, null);
        // The chart is a fixed 140dp tall; onDraw keeps 24dp above and below, leaving 92dp for the
        // temperature range.
        addView(lineChartView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(context, 140)));
        windLayout = new LinearLayout(context);
        addView(windLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels and truncates toward zero: 3dp at density 1.5 gives 4.5, which becomes
     * 4 px.
     */
    public static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** A run of consecutive hours with the same wind speed. */
    public class WindData {
        public String windSpeed;
        /**
         * Number of hours in the run; CustomTextView multiplies it by the hour width to size the
         * label.
         */
        public int repeat;

        public WindData(String windSpeed, int repeat) {
            this.windSpeed = windSpeed;
            this.repeat = repeat;
        }
    }

    /** One icon per hour, the 24 hours sharing the chart's width. */
    public class HourlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<WeatherModel.HourlyForecastBean> data = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView icon = new ImageView(parent.getContext());
            // Fixed 32dp height; the width fills the grid cell.
            icon.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dp(parent.getContext(), 32)));
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the icon.
            return new RecyclerView.ViewHolder(icon) {
            };
        }

        /**
         * Reads the outer isNight at bind time, so changing it only affects icons bound
         * afterwards.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(WeatherUtils.getWeatherIcon(data.get(position).getImg(), isNight));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Temperature line chart shared by the 24-hour and 15-day pages: tempDay as the upper line,
     * tempNight (if set) as the lower one, points spread evenly over the width; hourly data adds
     * the hour under each point.
     */
    public static class LineChartView extends View {
        /**
         * Starts empty so onDraw returns early and draws nothing until a day series is set.
         */
        public int[] tempDay = new int[0];
        /**
         * Null means a single line; onDraw then scans only tempDay for min and max.
         */
        public int[] tempNight;
        public List<WeatherModel.HourlyForecastBean> hourlyData;
        public boolean night;
        public int state;
        /**
         * One Paint serves lines, dots and labels; drawLine and the hour loop reset its colour
         * before use.
         */
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public LineChartView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Centre alignment places each label's middle on the point's x.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(context, 12));
        }

        public void setSelectBg(boolean isNight) {
            night = isNight;
        }

        /**
         * The setters only store the reference and do not redraw; call refresh() afterwards.
         */
        public void setTempDay(int[] temps) {
            tempDay = temps;
        }

        public void setTempNight(int[] temps) {
            tempNight = temps;
        }

        public void setHourlyData(List<WeatherModel.HourlyForecastBean> data) {
            hourlyData = data;
        }

        /**
         * invalidate() only schedules onDraw to run on the next frame.
         */
        public void refresh() {
            invalidate();
        }

        public void refresh(int state) {
            this.state = state;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int n = tempDay.length;
            // With no day values nothing is drawn, including the hour labels.
            if (n == 0) return;
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            // Both series feed one min and max so the two lines share a vertical scale; when
            // tempNight is null, tempDay is scanned twice, which leaves the result unchanged.
            for (int[] temps : new int[][]{tempDay, tempNight == null ? tempDay : tempNight}) {
                for (int t : temps) {
                    min = Math.min(min, t);
                    max = Math.max(max, t);
                }
            }
            // Each value gets an equal column and sits at its centre: a width of 960 px with 24
            // values gives 40 px columns, with the first point at x = 20.
            float column = getWidth() / (float) n;
            float top = dp(getContext(), 24);
            // Vertical room for the lines after the top and bottom margins.
            float span = getHeight() - 2 * top;
            // The day line's colour depends on night, and its labels go above the points.
            drawLine(canvas, tempDay, column, top, span, min, max, night ? Color.rgb(255, 213, 79) : Color.rgb(255, 167, 38), true);
            if (tempNight != null) {
                // The night line always uses light blue, and its labels go below the points so
                // they don't collide with the day labels.
                drawLine(canvas, tempNight, column, top, span, min, max, Color.rgb(129, 212, 250), false);
            }
            if (hourlyData != null) {
                paint.setColor(Color.WHITE);
                // Hour labels are drawn only for indices present in both the temperatures and
                // hourlyData, 4dp above the bottom edge.
                for (int i = 0; i < n && i < hourlyData.size(); i++) {
                    canvas.drawText(hourlyData.get(i).getHour(), column * (i + 0.5f), getHeight() - dp(getContext(), 4), paint);
                }
            }
        }

        public void drawLine(Canvas canvas, int[] temps, float column, float top, float span, int min, int max, int color, boolean labelAbove) {
            paint.setColor(color);
            paint.setStrokeWidth(dp(getContext(), 2));
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < temps.length; i++) {
                float x = column * (i + 0.5f);
                // The maximum maps to top and the minimum to top + span. For example, with top 48,
                // span 184, min 10 and max 30, a value of 20 gives y = 48 + 184 × 10 / 20 = 140.
                // Equal min and max put the line at mid-height instead of dividing by zero.
                float y = top + (max == min ? span / 2 : span * (max - temps[i]) / (max - min));
                // The first point has no predecessor, so segments start from the second point.
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
                canvas.drawCircle(x, y, dp(getContext(), 3), paint);
                // A label above sits 8dp over the point, while one below needs 18dp because text
                // is drawn upward from its baseline.
                canvas.drawText(temps[i] + "°", x, labelAbove ? y - dp(getContext(), 8) : y + dp(getContext(), 18), paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
