/*
 * Stores single-day records for this and next month in the AccountManager store, opens the
 * Statistics tab of the main screen and checks its counts, titles and pie against figures computed
 * here. assertShown derives the expected rest count from the month's length and the slices from
 * the counts, so the same check serves any month. The test also pages forward and back, and checks
 * that a record stored while another tab is shown is counted when the tab returns.
 */
package com.vr9.cv62.tvl.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.data.PieEntry;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.scheduling.AccountManager;

/**
 * The Statistics tab counts a month's stored shifts, pages months and draws the counts as a pie.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest {
    AccountManager store = AccountManager.getInstance();
    List<SchedulingDataDB> records = new ArrayList<>();
    StatisticsView view;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Calendar month(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Moving to day 1 before adding months keeps the result in the target month: from 31
        // January, adding one month would otherwise clamp to the end of February.
        c.add(Calendar.MONTH, offset);
        return c;
    }

    /** Day records of one moment on the given days of a month (0 this month, 1 the next). */
    void add(int offset, int moment, int... days) {
        for (int day : days) {
            Calendar c = month(offset);
            c.set(Calendar.DAY_OF_MONTH, day);
            SchedulingDataDB db = new SchedulingDataDB();
            // Only type, date and moment are set on each record.
            db.setType(SchedulingDataDB.TYPE_ALONE_DATE);
            db.setDayScheduleDate(SchedulingDataDB.sdf.format(c.getTime()));
            db.setMoment(moment);
            records.add(db);
        }
    }

    /** Title, then day, middle, night and rest counts; the pie holds one slice per non-zero count. */
    void assertShown(int offset, int bai, int zhong, int ye) {
        Calendar c = month(offset);
        // The month's real length, 28 to 31 days, is the base for the rest count and the slice
        // sizes.
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        String title = new SimpleDateFormat("yyyy年MM月").format(c.getTime());
        assertEquals(title, view.tv_title.getText().toString());
        assertEquals(title, view.tv_title_two.getText().toString());
        assertEquals(bai + "", view.tv_bai.getText().toString());
        assertEquals(zhong + "", view.tv_zhong.getText().toString());
        assertEquals(ye + "", view.tv_ye.getText().toString());
        // Rest is whatever the three shifts leave: in a 30-day month with 3, 2 and 1 that is 24.
        int xiu = days - bai - zhong - ye;
        assertEquals(xiu + "", view.tv_xiu.getText().toString());
        List<Integer> counts = new ArrayList<>();
        for (int n : new int[]{xiu, zhong, ye, bai}) {
            // Slices follow the order rest, middle, night, day, and zero counts are dropped except
            // the first, which is kept when nothing precedes it; for next month's 2, 0 and 1 that
            // gives rest, night, day.
            if (n != 0 || counts.isEmpty()) counts.add(n);
        }
        List<PieEntry> slices = view.pie_chart1.data.dataSet.entries;
        assertEquals(counts.size(), slices.size());
        for (int i = 0; i < counts.size(); i++) {
            // A slice's value is its share of the month in percent, 3 days of 30 giving 10, and
            // the formatter turns that value back into "3天".
            assertEquals(counts.get(i) * 100f / days, slices.get(i).value, 0.001f);
            assertEquals(counts.get(i) + "天", view.pie_chart1.data.formatter.getFormattedValue(slices.get(i).value));
        }
    }

    void screenshot(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A fresh bitmap is transparent, so it is filled white before the view draws; the PNG goes
        // to target/.
        canvas.drawColor(0xFFFFFFFF);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void statisticsTabCountsPagesAndRecounts() throws Exception {
        store.deleteAll();
        // This month: moment 0 on days 1–3, moment 1 on 4–5, moment 2 on 6 and moment 3 on 7; next
        // month: moment 0 on 1–2 and moment 2 on 3.
        add(0, 0, 1, 2, 3);
        add(0, 1, 4, 5);
        add(0, 2, 6);
        add(0, 3, 7);
        add(1, 0, 1, 2);
        add(1, 2, 3);
        store.insert(records);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.rl_main_statistics).performClick();
        idle();
        view = activity.statisticsFragment.statisticsView;
        assertEquals(View.VISIBLE, view.getVisibility());
        // The moment-3 day adds to none of the three shown counts; it falls into the rest figure,
        // which comes from the month's length.
        assertShown(0, 3, 2, 1);
        screenshot("statistics-this-month.png");

        view.iv_next_month.performClick();
        assertShown(1, 2, 0, 1);
        screenshot("statistics-next-month.png");
        view.iv_last_month.performClick();
        view.iv_last_month.performClick();
        // The month before the current one has no records, so all shift counts are 0 and only the
        // rest slice remains.
        assertShown(-1, 0, 0, 0);
        // One step forward returns to the current month before the next record is added.
        view.iv_next_month.performClick();

        // A day added while another tab is shown is counted when the tab comes back.
        records.clear();
        // The list was cleared first so only the new day-8 record is inserted, not the earlier
        // ones a second time.
        add(0, 2, 8);
        activity.findViewById(R.id.rl_main_home).performClick();
        idle();
        // The insert happens while Home is shown; switching back makes the tab recount, raising
        // the moment-2 count from 1 to 2.
        store.insert(records);
        activity.findViewById(R.id.rl_main_statistics).performClick();
        idle();
        assertShown(0, 3, 2, 2);
    }
}
