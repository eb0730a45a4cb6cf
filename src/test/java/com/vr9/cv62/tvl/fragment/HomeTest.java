/*
 * Drives the Home tab's schedule card on a freshly built main screen with an emptied
 * AccountManager store: schedules are added through the add screen's cycle picker, then the card,
 * the edit screen and the store are checked against each other. Popups shown over an activity are
 * reached through layer, the topmost child of its decor view, and wheel pickers are set through
 * their text field. Every tap goes through click, which idles before and after and clears the
 * fast-click mark, so quick successive taps are not dropped.
 */
package com.vr9.cv62.tvl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.itheima.wheelpicker.WheelPicker;
import com.vr9.cv62.tvl.AddScheduleActivity;
import com.vr9.cv62.tvl.EditTimeActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;
import com.vr9.cv62.tvl.view.HomeScheduleView;
import com.vr9.cv62.tvl.view.LetterSpacingTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;

import app.scheduling.AccountManager;

/**
 * The Home tab's schedule card on the main screen, fed by the add screen, and editing today's
 * time period from it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Singleton store shared with the app; setUp empties it so each test starts with no schedule.
     */
    AccountManager store = AccountManager.getInstance();
    ActivityController<MainActivity> main;
    HomeScheduleView home;
    /**
     * Today in the stored date format, used to look up and compare today's record.
     */
    String today = SchedulingDataDB.sdf.format(new Date());

    @Before
    public void setUp() {
        store.deleteAll();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // setup() runs create, start and resume; after the 2 s idle the card has been filled from
        // the empty store.
        home = main.get().findViewById(R.id.home_schedule);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A tap after a pause: the fast-click guard reads the real clock, so its mark is cleared. */
    static void click(View view) {
        idle();
        BaseActivity.lastClickTime = 0;
        view.performClick();
        idle();
    }

    static ViewGroup layer(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The last child added to the decor is the topmost layer, where a popup opened by the
        // previous click sits.
        return (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
    }

    <T extends Activity> T next(Class<T> type) {
        // Fails on the class check if the intent is for another screen, and with a
        // NullPointerException if nothing was started.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** On the add screen: cycle 0 (白班1, 夜班1, 休息1) with today at position, then save. */
    static void saveCycleZero(AddScheduleActivity add, int position) {
        // Opens the order picker for the first cycle row; layer is read after the click so it
        // returns the picker just shown.
        click(add.findViewById(R.id.asov_order_0).findViewById(R.id.csl_main));
        RecyclerView rc = layer(add).findViewById(R.id.rc_select_order);
        // The position chooses which of the cycle's three shifts falls on today: 0 gives the
        // first, 2 the third.
        click(rc.findViewHolderForAdapterPosition(position).itemView);
        click(layer(add).findViewById(R.id.tv_save));
        // The first save closes the picker layer, the second saves the add screen itself.
        click(add.findViewById(R.id.tv_save));
    }

    /** Turns a wheel to the item as typed into it, then leaves it. */
    static void turn(WheelPicker wheel, String item) {
        // The wheel's last child is the text field that takes a typed item; a ClassCastException
        // follows if it is not an EditText.
        EditText input = (EditText) wheel.getChildAt(wheel.getChildCount() - 1);
        input.setText(item);
        // Calling the focus listener with false directly is what commits the text, since no real
        // focus change happens here.
        input.getOnFocusChangeListener().onFocusChange(input, false);
    }

    int color(int id) {
        // Resolved against the main activity so it matches the colours the card applies.
        return ContextCompat.getColor(main.get(), id);
    }

    @Test
    public void homeShowsTodaysShiftAndAnEditedEndTime() {
        // No schedule: only the add buttons, and the edit link does nothing.
        assertEquals(View.VISIBLE, home.tv_add_schedule.getVisibility());
        assertEquals(View.VISIBLE, home.tv_add_schedule_two.getVisibility());
        assertEquals(View.GONE, home.llt_today_schedule_data.getVisibility());
        assertEquals(View.GONE, home.csl_date.getVisibility());
        // With no schedule the edit link starts nothing.
        click(home.edit_time);
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        click(home.tv_add_schedule_two);
        saveCycleZero(next(AddScheduleActivity.class), 0);
        // Pausing and resuming main makes the card read the store again after the add screen
        // saved.
        main.pause().resume();
        idle();

        assertEquals(View.GONE, home.tv_add_schedule.getVisibility());
        // Cycle 0 with position 0 puts the first shift on today; the card shows "白班" with its
        // period, and both texts take the same colour.
        assertEquals("白班", home.tv_schedule_state.getText().toString());
        assertEquals("08:00-16:00", home.tv_time_period.getText().toString());
        assertEquals(color(R.color.color_0293e3_100), home.tv_time_period.getCurrentTextColor());
        assertEquals(color(R.color.color_0293e3_100), home.tv_schedule_state.getCurrentTextColor());
        // Three shifts in the cycle give three date entries and the "3天一周期" label.
        assertEquals(3, home.rc_date.getAdapter().getItemCount());
        assertEquals("3天一周期", home.tv_periodicity.getText().toString());
        SchedulingDataDB period = SchedulingDataDB.getTheFirstDatePeriodData(store);
        // The range line joins the first date-period record's start and end with " - ".
        assertEquals(period.getStartDate() + " - " + period.getEndDate(), home.tv_start_and_end_time.getText().toString());

        click(home.edit_time);
        EditTimeActivity edit = next(EditTimeActivity.class);
        // The edit screen is opened for today and shows the stored shift and start time.
        assertEquals(today, edit.tv_date.getText().toString());
        assertEquals("白班", edit.tv_moment.getText().toString());
        assertEquals("08:00", edit.tv_start_time.getText().toString());
        click(edit.tv_end_time);
        // The end-time picker's two wheels take 18 and 30, which the screen shows as "18:30" once
        // the picker is saved.
        turn(layer(edit).findViewById(R.id.whellpicker_one), "18");
        turn(layer(edit).findViewById(R.id.whellpicker_two), "30");
        click(layer(edit).findViewById(R.id.tv_save));
        assertEquals("18:30", edit.tv_end_time.getText().toString());
        click(edit.findViewById(R.id.tv_save_time));
        assertTrue(edit.isFinishing());

        main.pause().resume();
        idle();
        // After the edit screen saves and finishes, a resume shows the new end time, and the
        // store's record for today holds the same period.
        assertEquals("08:00-18:30", home.tv_time_period.getText().toString());
        assertEquals("08:00-18:30", SchedulingDataDB.getTheMomentAloneDateData(store, today).getTimePeriod());
    }

    @Test
    public void spacedTextGivenByTheStandardAttributeIsReadBack() {
        // android:text is passed as a plain attribute, with no layout file, to check the view
        // keeps it.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "3天一周期").build();
        assertEquals("3天一周期", new LetterSpacingTextView(main.get(), attrs).getText().toString());
    }

    @Test
    public void restDayShowsGreyRestTextWhenTheTabIsShownAgain() {
        // Here the Home tab is left first and AddScheduleActivity is built without an intent;
        // clicking Home again is what makes the card read the store.
        click(main.get().findViewById(R.id.rl_main_general));
        AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        // Position 2 puts the third shift, "休息1", on today.
        saveCycleZero(add, 2);
        click(main.get().findViewById(R.id.rl_main_home));

        assertEquals(View.GONE, home.tv_add_schedule.getVisibility());
        assertEquals(View.VISIBLE, home.llt_today_schedule_data.getVisibility());
        // A rest day hides the state, shows the today_rest string in grey, and makes the edit link
        // INVISIBLE, so it keeps its space.
        assertEquals(main.get().getString(R.string.today_rest), home.tv_time_period.getText().toString());
        assertEquals(color(R.color.color_b3b3b3_100), home.tv_time_period.getCurrentTextColor());
        assertEquals(View.GONE, home.tv_schedule_state.getVisibility());
        assertEquals(View.INVISIBLE, home.edit_time.getVisibility());

        // A rest day opened for editing shows its shift without the time rows.
        EditTimeActivity.startActivity(main.get(), today);
        // The starter above queues its intent on main, so next builds the edit screen with today's
        // date.
        EditTimeActivity edit = next(EditTimeActivity.class);
        assertEquals("休息", edit.tv_moment.getText().toString());
        assertEquals(View.GONE, edit.llt_time.getVisibility());
    }
}
