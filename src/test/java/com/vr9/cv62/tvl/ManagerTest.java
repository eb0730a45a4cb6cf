/*
 * Drives the Manager tab of the main screen against records written straight into the shared
 * AccountManager store, which setUp empties before each test. Records are dated in the current
 * month through date, then the tab is opened. cell finds days in the calendar's month grid, so tap
 * can touch them and stripe can read the colour drawn for them. The checks cover the stripe colour
 * per moment, the shift row shown for a tapped day, which screen a tap starts, month paging and
 * the reload of the store when the tab is shown again.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.MonthView;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;
import com.vr9.cv62.tvl.fragment.ManagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.scheduling.AccountManager;

/**
 * The Manager tab: month calendar marked from the store, a tapped day's shift, and where taps lead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagerTest {
    AccountManager store = AccountManager.getInstance();
    Calendar now = Calendar.getInstance();
    /**
     * Today's day of the month drives the choices below: if today is the 10th, dayShift becomes
     * 11, so no chosen day is today and all lie between the 1st and 28th that record sets as start
     * and end.
     */
    int today = now.get(Calendar.DAY_OF_MONTH);
    // two days with a shift and one without, none of them today
    int dayShift = today == 10 ? 11 : 10, middleShift = today == 20 ? 21 : 20, free = today == 15 ? 16 : 15;
    MainActivity activity;
    ManagerFragment fragment;

    @Before
    public void setUp() {
        // The store is a singleton shared by every test, so it is emptied here before each one
        // writes its own records.
        store.deleteAll();
    }

    /** The main screen, then its manager tab. */
    void open() {
        // setup() runs the activity through create, start and resume; the idle then lets work it
        // posted run before the tab is clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.rl_main_general.performClick();
        idle();
        // Takes the fragment the tab click produced, then the loop below drains every intent
        // queued during start-up, so later getNextStartedActivity checks see only what the test's
        // own taps started.
        fragment = activity.managerFragment;
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    String date(int day) {
        // Works on a clone so the shared now field keeps its day; the result uses the same
        // formatter as the stored records, so dates compare as equal strings.
        Calendar c = (Calendar) now.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return SchedulingDataDB.sdf.format(c.getTime());
    }

    SchedulingDataDB record(int day, int type, String state, int moment, String time) {
        SchedulingDataDB db = new SchedulingDataDB();
        db.setType(type);
        db.setDayScheduleDate(date(day));
        // Every record spans the 1st to the 28th of this month, days that exist in any month.
        db.setStartDate(date(1));
        db.setEndDate(date(28));
        db.setDayScheduleState(state);
        db.setMoment(moment);
        db.setTimePeriod(time);
        return db;
    }

    MonthView month() {
        return fragment.manger_calendar_view.calendarView.monthView;
    }

    int cell(int day) {
        List<com.haibin.calendarview.Calendar> days = month().days;
        for (int n = 0; n < days.size(); n++) {
            // The grid also holds days of the neighbouring months, so only a current-month cell
            // with that day number counts; the returned index runs row by row, seven cells per
            // row.
            if (days.get(n).isCurrentMonth() && days.get(n).getDay() == day) return n;
        }
        throw new AssertionError("day " + day + " not shown");
    }

    /** A finger down and up in the middle of the day's cell. */
    void tap(int day) {
        int n = cell(day);
        // Column is index mod 7 and row is index div 7: for index 9 with cells 100 px wide, x = 2
        // × 100 + 50 = 250.
        float x = n % 7 * month().mItemWidth + month().mItemWidth / 2f;
        float y = n / 7 * month().mItemHeight + month().mItemHeight / 2f;
        // A down and an up at the same point with no movement reach the month view as a tap; the
        // idle lets the handlers it posts run.
        month().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Colour of the stripe along the bottom of the day's cell, as SingleMonthView draws it. */
    int stripe(int day) {
        // The whole month view is drawn into a fresh bitmap on each call, so the colour reflects
        // the store as the view last loaded it.
        Bitmap bitmap = Bitmap.createBitmap(month().getWidth(), month().getHeight(), Bitmap.Config.ARGB_8888);
        month().draw(new Canvas(bitmap));
        int n = cell(day);
        // Samples the cell's centre column 6 dp above its bottom edge; for index 9 the row is 1,
        // so y = 2 × item height − dp2px(6).
        return bitmap.getPixel(n % 7 * month().mItemWidth + month().mItemWidth / 2,
                (n / 7 + 1) * month().mItemHeight - SizeUtils.dp2px(6));
    }

    String title() {
        return fragment.manger_calendar_view.tv_title.getText().toString();
    }

    static String title(Calendar c) {
        // Calendar.MONTH counts from 0, hence the + 1; the month number gets no leading zero.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void storedScheduleIsMarkedPagedAndPicked() {
        store.insert(java.util.Arrays.asList(record(1, SchedulingDataDB.TYPE_DATE_PERIOD, "", 0, null),
                record(dayShift, SchedulingDataDB.TYPE_ALONE_DATE, "白班1", 0, "08:00-16:00"),
                record(middleShift, SchedulingDataDB.TYPE_ALONE_DATE, "中班1", 1, "16:00-24:00")));
        open();
        View row = fragment.manager_moment_view;
        // On opening, the title shows the current month and the shift row stays hidden until a day
        // is tapped.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(now.getTime()), title());
        assertEquals(View.GONE, row.getVisibility());
        // Each moment is drawn with its own stripe colour, and a day with no record gets yet
        // another.
        assertEquals(0xFF0293E3, stripe(dayShift));
        assertEquals(0xFFEC890E, stripe(middleShift));
        assertEquals(0xFFEEEEEE, stripe(free));

        tap(middleShift);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The row shows the state without its trailing number: "中班1" is stored, "中班" is shown.
        assertEquals("中班", fragment.manager_moment_view.tv_moment.getText().toString());
        assertEquals("16:00-24:00", fragment.manager_moment_view.tv_time_period.getText().toString());
        fragment.manager_moment_view.csl_main.performClick();
        // Consumes the intent the row click started; its date extra carries the tapped day in the
        // stored format.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTimeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(date(middleShift), edit.getStringExtra("date"));
        // With records in the store, tapping a day without a shift only hides the row; the
        // assertNull below shows that neither this tap nor the paging started an activity.
        tap(free);
        assertEquals(View.GONE, row.getVisibility());

        Calendar other = (Calendar) now.clone();
        other.add(Calendar.MONTH, 1);
        fragment.manger_calendar_view.iv_next_month.performClick();
        assertEquals(title(other), title());
        // After one step forward, going back two steps lands on the month before the current one.
        other.add(Calendar.MONTH, -2);
        fragment.manger_calendar_view.iv_last_month.performClick();
        fragment.manger_calendar_view.iv_last_month.performClick();
        assertEquals(title(other), title());
        fragment.manger_calendar_view.tv_back_today.performClick();
        assertEquals(title(now), title());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a record added elsewhere shows when the tab is shown again
        store.insert(Collections.singletonList(record(free, SchedulingDataDB.TYPE_ALONE_DATE, "夜班1", 2, "00:00-08:00")));
        // Switching to Home and back is what makes the tab reload; the free day then takes the
        // colour of moment 2.
        activity.rl_main_home.performClick();
        idle();
        activity.rl_main_general.performClick();
        idle();
        assertEquals(0xFF7C72C1, stripe(free));
    }

    @Test
    public void withoutScheduleTapOpensAddButBackToTodayDoesNot() {
        open();
        // With an empty store a tap on a day starts AddScheduleActivity instead of showing a shift
        // row.
        tap(free);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddScheduleActivity.class.getName(), add.getComponent().getClassName());
        fragment.manger_calendar_view.tv_back_today.performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
