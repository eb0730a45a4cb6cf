/*
 * A plain field holder that RuleConverter fills from a day number and reads back to build a
 * RecordInfo or a SummaryInfo.
 */
package app.schedule.rule.info;

/**
 * A rule's date and time (month 1..12) with the multi-day flag and the shift count.
 */
public class SettingsInfo {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;
    /**
     * RecordInfo has no place for this flag or for shiftCount, so recordOf drops both and
     * summaryOf passes them through.
     */
    public boolean isMultiDay;
    public int shiftCount;

    public SettingsInfo(int year, int month, int day, int hour, int minute, int second,
                        int millisecond, boolean isMultiDay, int shiftCount) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
        this.isMultiDay = isMultiDay;
        this.shiftCount = shiftCount;
    }
}
