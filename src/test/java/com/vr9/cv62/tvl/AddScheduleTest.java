/*
 * Adds schedules through AddScheduleActivity's own rows and dialogs, then checks the period and
 * day records written to the AccountManager store, which setUp empties before each test. click
 * idles the main looper for a second on each side of a tap and clears the fast-click mark. layer
 * takes the decor view's last child as the open dialog; pickDate and pickOrder open a row's
 * dialog, set it and save. Dates are computed from today, so the results hold on any run day.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.view.SelectTimeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.scheduling.AccountManager;

/**
 * Adding a schedule through the screen's own rows and dialogs, read back from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class AddScheduleTest {
    /**
     * layer, pickDate and pickOrder all read this field, so each test sets it before calling them.
     */
    AddScheduleActivity activity;
    AccountManager store = AccountManager.getInstance();

    @Before
    public void setUp() {
        store.deleteAll();
    }

    void idle() {
        // Runs tasks posted up to one second ahead, so a dialog opened or closed by a tap has
        // settled before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap after a pause: the fast-click guard reads the real clock, so its mark is cleared. */
    void click(View view) {
        idle();
        BaseActivity.lastClickTime = 0;
        view.performClick();
        idle();
    }

    /** The top layer over the activity's window. */
    ViewGroup layer() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
    }

    static String toastText() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        // Offset -2 with yyyy.MM.dd gives the store's form of two days ago; yyyy年M月d日 gives the
        // form the date wheels take.
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** Opens a date row's dialog, turns the wheels to the day and saves. */
    void pickDate(int rowId, int offset) {
        // The dialog is opened from rtl_start_time inside the given row, for start and end rows
        // alike.
        click(activity.findViewById(rowId).findViewById(R.id.rtl_start_time));
        SelectTimeView stv = layer().findViewById(R.id.stv_time_select);
        stv.setTime(day(offset, "yyyy年M月d日"));
        click(layer().findViewById(R.id.tv_save));
    }

    /** Opens a cycle row's dialog, taps the shift at position (none when negative) and saves. */
    void pickOrder(int rowId, int position) {
        click(activity.findViewById(rowId).findViewById(R.id.csl_main));
        RecyclerView rc = layer().findViewById(R.id.rc_select_order);
        if (position >= 0) {
            click(rc.findViewHolderForAdapterPosition(position).itemView);
        }
        click(layer().findViewById(R.id.tv_save));
        // After saving, the shift list must no longer be found from the activity.
        assertNull(activity.findViewById(R.id.rc_select_order));
    }

    @Test
    public void addedFromHomeSavesThePeriodAndOneDayPerDateFollowingTheCycle() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        click(host.get().findViewById(R.id.tv_add_schedule));
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AddScheduleActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(AddScheduleActivity.class, next).setup().get();

        // Saving with no cycle chosen shows add_select_cycle_first and leaves the screen open.
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.add_select_cycle_first), toastText());
        assertFalse(activity.isFinishing());

        // A start after the default end (today + 30) is refused; the close icon leaves it unset.
        pickDate(R.id.astv_start_time, 31);
        assertEquals("开始日期不能大于结束日期！", toastText());
        click(layer().findViewById(R.id.iv_data_error_close));
        // The close icon has removed the date dialog.
        assertNull(activity.findViewById(R.id.stv_time_select));
        pickDate(R.id.astv_start_time, -2);
        // The start row now shows two days ago in the store's format.
        assertEquals(day(-2, "yyyy.MM.dd"), ((TextView) activity.findViewById(R.id.astv_start_time).findViewById(R.id.tv_start_time)).getText().toString());
        // An end before the start is refused and the dialog stays.
        pickDate(R.id.astv_end_time, -3);
        assertEquals("结束日期不能小于开始日期！", toastText());
        SelectTimeView stv = layer().findViewById(R.id.stv_time_select);
        assertNotNull(stv);
        stv.setTime(day(7, "yyyy年M月d日"));
        click(layer().findViewById(R.id.tv_save));
        assertNull(activity.findViewById(R.id.stv_time_select));

        // Cycle 0 (白班1, 夜班1, 休息1) starting from 夜班1.
        pickOrder(R.id.asov_order_0, 1);
        // With start, end and cycle set, saving finishes the screen.
        click(activity.findViewById(R.id.tv_save));
        assertTrue(activity.isFinishing());

        SchedulingDataDB period = SchedulingDataDB.getTheFirstDatePeriodData(store);
        assertEquals(day(-2, "yyyy.MM.dd"), period.getStartDate());
        assertEquals(day(7, "yyyy.MM.dd"), period.getEndDate());
        assertEquals(0, period.getSchedulingCycle());
        List<SchedulingDataDB> days = SchedulingDataDB.getAllAloneDateData(store);
        // From two days ago to seven days ahead, counting both ends, gives 10 days.
        assertEquals(10, days.size());
        String[] names = {"夜班1", "休息1", "白班1"};
        int[] moments = {2, 3, 0};
        // Day i falls i - 2 days from today. The cycle starting at 夜班1 runs 夜班1, 休息1, 白班1 and
        // repeats, so today (i = 2) is 白班1 with moment 0.
        for (int i = 0; i < 10; i++) {
            SchedulingDataDB db = SchedulingDataDB.getTheMomentAloneDateData(store, day(i - 2, "yyyy.MM.dd"));
            assertEquals(names[i % 3], db.getDayScheduleState());
            assertEquals(moments[i % 3], db.getMoment());
        }
        // The start day is a 夜班, stored with the period 00:00-08:00.
        assertEquals("00:00-08:00", SchedulingDataDB.getTheMomentAloneDateData(store, day(-2, "yyyy.MM.dd")).getTimePeriod());

        // Back on Home, today's shift shows.
        host.pause().resume();
        idle();
        // Home shows the shift name without its number, together with today's period.
        assertEquals("白班", ((TextView) host.get().findViewById(R.id.tv_schedule_state)).getText().toString());
        assertEquals("08:00-16:00", ((TextView) host.get().findViewById(R.id.tv_time_period)).getText().toString());
    }

    @Test
    public void orderSavedWithoutATapStartsAtTheFirstShiftAndSavingReplacesTheEarlierSchedule() {
        activity = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        // The shift tapped in cycle 1 is not kept. The later cycle 2 row, saved with no tap, is
        // the one written, and today gets its first shift, 白班1.
        pickOrder(R.id.asov_order_1, 3);
        pickOrder(R.id.asov_order_2, -1);
        click(activity.findViewById(R.id.tv_save));
        assertEquals("白班1", SchedulingDataDB.getTheMomentAloneDateData(store, day(0, "yyyy.MM.dd")).getDayScheduleState());
        assertEquals(2, SchedulingDataDB.getTheFirstDatePeriodData(store).getSchedulingCycle());

        activity = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        pickOrder(R.id.asov_order_3, 4);
        click(activity.findViewById(R.id.tv_save));
        // The default period runs from today through today + 30, which is 31 days. The count is 31
        // and not 62, so the second save replaced the first schedule's days.
        assertEquals(31, SchedulingDataDB.getAllAloneDateData(store).size());
        assertEquals(3, SchedulingDataDB.getTheFirstDatePeriodData(store).getSchedulingCycle());
        // Position 4 of cycle 3 puts 休息1 on today, the start day.
        assertEquals("休息1", SchedulingDataDB.getTheMomentAloneDateData(store, day(0, "yyyy.MM.dd")).getDayScheduleState());
    }
}
