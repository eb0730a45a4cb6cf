package com.raldator.weather.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldator.weather.ui.CustomLineChart;

/**
 * Wind speed label under the 24-hour chart, as wide as its run of hours (hourWidth each);
 * neighbouring runs (by index) are shaded differently.
 */
@SuppressLint("ViewConstructor")
public class CustomTextView extends TextView {

    public CustomTextView(Context context, CustomLineChart.WindData data, int hourWidth, int index) {
        super(context);
        // Width is hourWidth times repeat. For example, 3 hours at 40 px gives 120 px, matching
        // the hour columns above.
        setLayoutParams(new LinearLayout.LayoutParams(hourWidth * data.repeat, LinearLayout.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(Color.WHITE);
        // Even runs get white at about 20% alpha (0x33) and odd runs about 10% (0x1A).
        setBackgroundColor(index % 2 == 0 ? 0x33FFFFFF : 0x1AFFFFFF);
        setText(data.windSpeed);
    }
}
