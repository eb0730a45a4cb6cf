/*
 * Checks the schedule store through SchedulingDataDB's static queries against the AccountManager
 * singleton. addSchedule inserts one period record and seven single-day records in one insert
 * call. The tests then query existence, today's record, the first period, a day by date, all days
 * and per-moment counts over a date range. Records read back are SchedulingDataDBProxy objects
 * whose setters change the stored row, and MainActivity writes one log line per stored day. clear
 * runs before and after every test, so each test starts on an empty store.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import com.vr9.cv62.tvl.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * The singleton is shared by every test in the run, so its rows persist between tests unless
     * deleted.
     */
    public AccountManager store = AccountManager.getInstance();

    @Before
    @After
    public void clear() {
        // Running this both before and after keeps counts such as 7 days exact even when another
        // test class that uses the same singleton left rows behind.
        store.deleteAll();
    }

    /**
     * Builds one single-day record. Moment 3 gets a null time period and every other moment gets
     * 08:00-16:00, so the queries are checked on a null string as well as a set one.
     */
    public static SchedulingDataDB day(String date, String state, int moment) {
        SchedulingDataDB db = new SchedulingDataDB();
        db.setType(SchedulingDataDB.TYPE_ALONE_DATE);
        db.setDayScheduleDate(date);
        db.setDayScheduleState(state);
        db.setMoment(moment);
        db.setTimePeriod(moment == 3 ? null : "08:00-16:00");
        return db;
    }

    /** A period and its days, as adding a schedule writes them. */
    public void addSchedule() {
        List<SchedulingDataDB> records = new ArrayList<>();
        SchedulingDataDB period = new SchedulingDataDB();
        period.setType(SchedulingDataDB.TYPE_DATE_PERIOD);
        period.setStartDate("2024.01.01");
        period.setEndDate("2024.02.01");
        period.setSchedulingCycle(1);
        records.add(period);
        records.add(day("2024.01.01", "白班1", 0));
        records.add(day("2024.01.15", "中班1", 1));
        records.add(day("2024.01.16", "白班2", 0));
        records.add(day("2024.01.20", "夜班1", 2));
        records.add(day("2024.01.31", "白班1", 0));
        records.add(day("2024.02.01", "白班2", 0));
        // Dated with the same sdf the queries use, so this record matches today's date string on
        // any run day. Its moment 3 keeps it out of the moment 0, 1 and 2 counts below.
        records.add(day(SchedulingDataDB.sdf.format(new Date()), "休息1", 3));
        store.insert(records);
    }

    @Test
    public void emptyStoreAnswersNone() {
        // The current account is passed here while the other checks pass the store; both must
        // answer that there is no data.
        assertFalse(SchedulingDataDB.isHaveData(AccountManager.getCurrentAccount()));
        assertFalse(SchedulingDataDB.isTodayHaveData(store));
        assertNull(SchedulingDataDB.getTheFirstDatePeriodData(store));
        assertNull(SchedulingDataDB.getTheMomentAloneDateData(store, "2024.01.01"));
        // An empty store gives empty lists rather than null, since size() is called on them.
        assertEquals(0, SchedulingDataDB.getAllAloneDateData(store).size());
        assertEquals(0, SchedulingDataDB.getDataAloneDateBetweenTwoDate(store, "2024.01.01", "2024.01.31", 0).size());
    }

    @Test
    public void storedScheduleAnswersEachQuery() {
        addSchedule();
        assertTrue(SchedulingDataDB.isHaveData(store));
        assertTrue(SchedulingDataDB.isTodayHaveData(store));

        SchedulingDataDB period = SchedulingDataDB.getTheFirstDatePeriodData(store);
        assertEquals("2024.01.01", period.getStartDate());
        assertEquals("2024.02.01", period.getEndDate());
        assertEquals(1, period.getSchedulingCycle());

        SchedulingDataDB db = SchedulingDataDB.getTheMomentAloneDateData(store, "2024.01.15");
        assertEquals("中班1", db.getDayScheduleState());
        assertEquals(1, db.getMoment());
        assertEquals("08:00-16:00", db.getTimePeriod());
        assertNull(SchedulingDataDB.getTheMomentAloneDateData(store, "2024.01.02"));

        // the period record is not a day; null strings stay null
        assertEquals(7, SchedulingDataDB.getAllAloneDateData(store).size());
        assertNull(SchedulingDataDB.getTheMomentAloneDateData(store, SchedulingDataDB.sdf.format(new Date())).getTimePeriod());

        // a month's count per moment, first and last day included, the next month's day left out
        assertEquals(3, SchedulingDataDB.getDataAloneDateBetweenTwoDate(store, "2024.01.01", "2024.01.31", 0).size());
        // Moment 1 matches only 01.15, and moment 2 only 01.20.
        assertEquals(1, SchedulingDataDB.getDataAloneDateBetweenTwoDate(store, "2024.01.01", "2024.01.31", 1).size());
        assertEquals(1, SchedulingDataDB.getDataAloneDateBetweenTwoDate(store, "2024.01.01", "2024.01.31", 2).size());
        assertEquals(3, SchedulingDataDB.getDataAloneDateBetweenTwoDate(store, "2024.01.16", "2024.02.01", 0).size());
    }

    @Test
    public void setterOnReadRecordChangesStoredRow() {
        addSchedule();
        SchedulingDataDB db = SchedulingDataDB.getTheMomentAloneDateData(store, "2024.01.20");
        // The record comes back as a proxy, and a plain setter call on it is enough to change what
        // the next query returns.
        assertTrue(db instanceof SchedulingDataDBProxy);
        db.setTimePeriod("22:00-06:00");
        assertEquals("22:00-06:00", SchedulingDataDB.getTheMomentAloneDateData(store, "2024.01.20").getTimePeriod());
        // The neighbouring day keeps its old period, so the write reached only the 01.20 row.
        assertEquals("08:00-16:00", SchedulingDataDB.getTheMomentAloneDateData(store, "2024.01.16").getTimePeriod());
        // The proxy's toString lists fields as {name:value} pairs.
        assertTrue(db.toString().contains("{timePeriod:22:00-06:00}"));

        // a proxy read from the store is not written a second time
        List<SchedulingDataDB> again = new ArrayList<>();
        again.add(db);
        store.insert(again);
        // Still 7 days after the re-insert, so the row was not duplicated.
        assertEquals(7, SchedulingDataDB.getAllAloneDateData(store).size());
    }

    @Test
    public void mainActivityLogsEveryStoredDay() {
        addSchedule();
        // setup takes the activity through create, start and resume; its logging under the tag
        // "mingyue" is then read back from ShadowLog.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("mingyue");
        // Seven entries match the seven day records.
        assertEquals(7, logs.size());
        // Entry 1 is the 01.15 day, the second day inserted. Its type prints as 0, and
        // dayScheduleDateLong, which day never sets, prints 0.
        assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("initView: SchedulingDataDB = proxy[{type:0}"));
        assertTrue(logs.get(1).msg, logs.get(1).msg.contains("{dayScheduleDate:2024.01.15},{dayScheduleDateLong:0},{dayScheduleState:中班1},{timePeriod:08:00-16:00},{moment:1}"));
    }
}
