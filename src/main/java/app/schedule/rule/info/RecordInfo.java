/*
 * Holds a rule's calendar fields. RuleConverter.recordOf builds it from settings, and toDayNumber
 * turns it into a UTC day count.
 */
package app.schedule.rule.info;

import app.schedule.rule.base.ScheduleBase;

/**
 * A rule's date and time (month 1..12).
 */
public class RecordInfo {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;

    public RecordInfo(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
    }

    /**
     * Days since 1970-01-01 00:00 UTC, the time of day as the fraction.
     */
    public double toDayNumber() {
        // Throws IllegalArgumentException for impossible fields. For example, 06:00 on the epoch
        // day gives 21,600,000 / 86,400,000 = 0.25, and times before the epoch give negative
        // numbers.
        return ScheduleBase.calendarOf(year, month, day, hour, minute, second, millisecond)
                .getTimeInMillis() / 86400000d;
    }
}
