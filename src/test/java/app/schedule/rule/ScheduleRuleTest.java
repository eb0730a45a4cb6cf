/*
 * Unit tests for ScheduleRule. Two valid rules are built and read back through their record,
 * settings and summary forms. A table of impossible values checks that both factory methods refuse
 * them with IllegalArgumentException.
 */
package app.schedule.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.schedule.rule.info.RecordInfo;
import app.schedule.rule.info.SettingsInfo;
import app.schedule.rule.info.SummaryInfo;

import org.junit.Test;

public class ScheduleRuleTest {

    /**
     * The values of v are year, month, day, hour, minute, second and millisecond, in that order,
     * so v must hold at least seven values.
     */
    private static void assertRecord(RecordInfo r, int... v) {
        assertEquals(v[0], r.year);
        assertEquals(v[1], r.month);
        assertEquals(v[2], r.day);
        assertEquals(v[3], r.hour);
        assertEquals(v[4], r.minute);
        assertEquals(v[5], r.second);
        assertEquals(v[6], r.millisecond);
    }

    @Test
    public void mode1RuleGivesItsDateBackThroughTheDayNumber() {
        // 29 February of a leap year and a time one millisecond short of 23:59:59 probe the edges
        // of the date and time checks.
        ScheduleRule rule = ScheduleRule.createMode1(2024, 2, 29, 23, 59, 58, 999);
        assertRecord(rule.toRecord(), 2024, 2, 29, 23, 59, 58, 999);
        SettingsInfo s = rule.toSettings();
        assertRecord(new RecordInfo(s.year, s.month, s.day, s.hour, s.minute, s.second, s.millisecond),
                2024, 2, 29, 23, 59, 58, 999);
        assertFalse(s.isMultiDay);
        assertEquals(0, s.shiftCount);
        SummaryInfo summary = rule.toSummary();
        assertEquals("2024.02.29", summary.date);
        // The summary time keeps hours and minutes only, so seconds and milliseconds are dropped.
        assertEquals("23:59", summary.time);
        // A year before 1970 checks that dates before the epoch still format correctly.
        assertEquals("1969.12.31", ScheduleRule.createDefaultMode1(1969, 12, 31).toSummary().date);
    }

    @Test
    public void mode2RuleKeepsFlagAndCount() {
        ScheduleRule rule = ScheduleRule.createMode2(2026, 12, 12, 8, 30, 0, 0, true, 4);
        SettingsInfo s = rule.toSettings();
        assertTrue(s.isMultiDay);
        assertEquals(4, s.shiftCount);
        assertRecord(rule.toRecord(), 2026, 12, 12, 8, 30, 0, 0);
        SummaryInfo summary = rule.toSummary();
        assertEquals("2026.12.12", summary.date);
        // Single-digit hours are zero-padded to two digits.
        assertEquals("08:30", summary.time);
        assertTrue(summary.isMultiDay);
        assertEquals(4, summary.shiftCount);
        // createDefault gives a rule that is not multi-day.
        assertFalse(ScheduleRule.createDefault(2026, 1, 31).toSummary().isMultiDay);
    }

    @Test
    public void impossibleDatesAndTimesAreRefused() {
        // Each row breaks one rule: 2027 is not a leap year, there is no month 13, April has 30
        // days, and hour 24, minute 60 and millisecond 1000 are out of range.
        int[][] bad = {{2027, 2, 29, 0, 0, 0, 0}, {2026, 13, 1, 0, 0, 0, 0}, {2026, 4, 31, 0, 0, 0, 0},
                {2026, 1, 1, 24, 0, 0, 0}, {2026, 1, 1, 0, 60, 0, 0}, {2026, 1, 1, 0, 0, 0, 1000}};
        for (int[] v : bad) {
            try {
                ScheduleRule.createMode1(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
                // fail throws AssertionError, which the IllegalArgumentException catch does not
                // catch, so an accepted value fails the test.
                fail("accepted " + java.util.Arrays.toString(v));
            } catch (IllegalArgumentException expected) {
            }
            try {
                // Mode 2, with a false flag and a zero count, must refuse the same values.
                ScheduleRule.createMode2(v[0], v[1], v[2], v[3], v[4], v[5], v[6], false, 0);
                fail("accepted " + java.util.Arrays.toString(v));
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
