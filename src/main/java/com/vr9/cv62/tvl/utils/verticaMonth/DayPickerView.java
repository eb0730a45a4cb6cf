/*
 * Vertical list view, built on RecyclerView with a linear layout manager, that holds day-picker
 * settings and passes scroll events on. The three-argument constructor does the setup: it sets
 * full-size layout params and calls init, which seeds the dates list, builds the internal scroll
 * listener and registers it through configureScrolling. The internal listener records the latest
 * vertical step, while onScrollChanged forwards raw scroll positions to an optional
 * ScrollViewListener. The click background and today flag are handed to dayAdapter, which must be
 * assigned before those setters are used.
 */
package com.vr9.cv62.tvl.utils.verticaMonth;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import app.schedule.core.common.dialog.day.DayAdapter;
import app.schedule.core.common.dialog.day.DayView;
import app.schedule.core.common.dialog.day.model.DayBackground;
import app.schedule.core.common.dialog.day.model.DayConnect;

import java.util.ArrayList;
import java.util.List;

public class DayPickerView extends RecyclerView {
    public String clickBg = "";
    public List<String> dates = new ArrayList<>();

    public void setBg(List<DayBackground> arrayList) {
    }

    public void setConnect(List<DayConnect> arrayList) {
    }

    public DayAdapter dayAdapter;

    public long scrollOffset;
    public int lastScrollPosition;
    public OnScrollListener scrollListener;
    public int scrollPosition = 0;

    public ScrollViewListener scrollViewListener = null;

    public DayPickerView(Context context) {
        this(context, null);
        // Only the one-argument constructor sets this background, and it runs after the whole
        // constructor chain, including init, has finished.
        setBackgroundResource(R.color.color_ffffff_0);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The styled attributes are read but not used here, and go back to the pool at once.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
        typedArray.recycle();
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        init(context);
    }

    public void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));

        addInitialDates();
        // The listener is assigned before configureScrolling registers it.
        scrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible child is cast to DayView, so every item this list shows must
                // be a DayView; an empty list returns early and leaves the fields as they were.
                DayView view = (DayView) recyclerView.getChildAt(0);
                if (view == null) {
                    return;
                }
                // Holds only the last step, not a running total: scrolling by 5 and then by 3
                // leaves 3.
                scrollOffset = dy;
                lastScrollPosition = scrollPosition;
            }
        };
        configureScrolling();
    }

    public void configureScrolling() {
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(scrollListener);
        setFadingEdgeLength(0);
    }

    public void addInitialDates() {
        dates.add("2018.11.01");
    }

    public void setClickBg(String clickBg) {
        this.clickBg = clickBg;
        // An empty string means no click background, so the adapter is left alone; a non-empty one
        // needs dayAdapter set, since it is dereferenced directly.
        if (!this.clickBg.equals("")) {
            dayAdapter.setClickBackground(this.clickBg);
        }
    }

    public void setIsToday(boolean isToday) {
        this.dayAdapter.setToday(isToday);
    }

    public interface ScrollViewListener {
        void onPickerScrolled(DayPickerView view, int x, int y,
                              int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onPickerScrolled(this, l, t, oldl, oldt);
        }
    }


}
