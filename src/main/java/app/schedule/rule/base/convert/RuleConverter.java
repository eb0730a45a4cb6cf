/*
 * Converts a rule between three forms: a fractional UTC day count, SettingsInfo fields, and a
 * display SummaryInfo. Both directions use UTC calendars, so a day number read back from
 * RecordInfo.toDayNumber gets no time-zone shift.
 */
package app.schedule.rule.base.convert;

import app.schedule.rule.base.ScheduleBase;
import app.schedule.rule.info.RecordInfo;
import app.schedule.rule.info.SettingsInfo;
import app.schedule.rule.info.SummaryInfo;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Converts between a rule's day number, settings, record and summary.
 */
public class RuleConverter {

    /**
     * The settings at a day number (see RecordInfo.toDayNumber): single-day, no shifts.
     */
    public static SettingsInfo settingsOf(double dayNumber) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The day number is rounded to the nearest millisecond. For example, 1.5 gives 129,600,000
        // ms, which is 12:00 on the second day.
        c.setTimeInMillis(Math.round(dayNumber * 86400000d));
        // Calendar months are 0-based, so adding 1 restores 1..12. The day number carries neither
        // the multi-day flag nor the shift count.
        return new SettingsInfo(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND), false, 0);
    }

    public static RecordInfo recordOf(SettingsInfo s) {
        return new RecordInfo(s.year, s.month, s.day, s.hour, s.minute, s.second, s.millisecond);
    }

    /**
     * The strict calendar throws IllegalArgumentException for impossible fields. %tm, %td, %tH and
     * %tM zero-pad, so month 3, day 5 at 9:07 formats as "…03.05" and "09:07".
     */
    public static SummaryInfo summaryOf(SettingsInfo s) {
        Calendar c = ScheduleBase.calendarOf(s.year, s.month, s.day, s.hour, s.minute, s.second,
                s.millisecond);
        return new SummaryInfo(String.format("%1$tY.%1$tm.%1$td", c), String.format("%1$tH:%1$tM", c),
                s.isMultiDay, s.shiftCount);
    }
}
