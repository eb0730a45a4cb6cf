/*
 * Builds a DayPickerView by hand with a list of November 2018 dates, lays it out at a fixed size
 * and checks the first row's text, the background of the row after it and the offset and listener
 * call a scroll produces.
 */
package com.vr9.cv62.tvl.utils.verticaMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.schedule.core.common.dialog.day.DayAdapter;
import app.schedule.core.common.dialog.day.DayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * application = Application.class runs the test on the platform Application class instead of the
 * one the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DayPickerViewTest {

    @Test
    public void listsItsDaysAndReportsAScroll() {
        Context context = RuntimeEnvironment.getApplication();
        DayPickerView picker = new DayPickerView(context, Robolectric.buildAttributeSet().build());
        // Adds 29 dates, 2018.11.02 to 2018.11.30, zero-padded by %02d.
        for (int i = 2; i <= 30; i++) {
            picker.dates.add(String.format("2018.11.%02d", i));
        }
        picker.dayAdapter = new DayAdapter(picker.dates);
        picker.setAdapter(picker.dayAdapter);
        picker.setClickBg("2018.11.02");
        picker.setIsToday(true);
        // Exact specs give a 400 × 300 px area; after layout the adapter's rows exist as children
        // to read.
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 400, 300);

        DayView first = (DayView) picker.getChildAt(0);
        // The loop starts at the 2nd, yet the first row is expected to read 2018.11.01.
        assertEquals("2018.11.01", first.getText().toString());
        assertEquals(context.getColor(com.vr9.cv62.tvl.R.color.color_7C72C1_100),
                ((ColorDrawable) picker.getChildAt(1).getBackground()).getColor());

        // Only slots 1 and 3, the new and old y, are filled by the listener.
        int[] reported = new int[4];
        picker.setScrollViewListener((view, x, y, oldx, oldy) -> {
            reported[1] = y;
            reported[3] = oldy;
        });
        picker.scrollBy(0, 50);
        assertEquals(50, picker.scrollOffset);
        // A 50 px scroll moves scrollOffset to 50 and reports y − oldy of 50 to the listener.
        assertEquals(50, reported[1] - reported[3]);
        assertTrue(((DayView) picker.getChildAt(0)).getText().toString().startsWith("2018.11."));
    }
}
