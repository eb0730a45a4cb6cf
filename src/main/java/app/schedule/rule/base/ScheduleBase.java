package app.schedule.rule.base;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Base of a schedule rule: values indexed by slot, where slots 1, 2, 5 and 11..14 are
 * java.util.Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND
 * (the month is kept as 1..12), slot 21 the multi-day flag and slot 22 the shift count.
 */
public class ScheduleBase {
    /**
     * The array has 23 entries so that slot 22, the highest one used, is in range.
     */
    public int[] values = new int[23];
    public int mode;

    public void setValue(int slot, int value) {
        // A slot outside 0..22 throws ArrayIndexOutOfBoundsException.
        values[slot] = value;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A strict UTC calendar at the given date and time, month 1..12; reading it throws
     * IllegalArgumentException for an impossible date or time.
     */
    public static Calendar calendarOf(int year, int month, int day, int hour, int min, int sec, int ms) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the current time that getInstance filled in, so every field not set below
        // stays zero.
        c.clear();
        // With lenient mode off, February 30 throws when the time is computed instead of rolling
        // over into March.
        c.setLenient(false);
        // Calendar months start at 0, so month 1 becomes JANUARY.
        c.set(year, month - 1, day, hour, min, sec);
        c.set(Calendar.MILLISECOND, ms);
        return c;
    }

    /**
     * Throws IllegalArgumentException when the date or time does not exist (e.g. February 30,
     * month 13, hour 24).
     */
    public static void validate(int year, int month, int day, int hour, int min, int sec, int ms) {
        calendarOf(year, month, day, hour, min, sec, ms).getTimeInMillis();
    }
}
