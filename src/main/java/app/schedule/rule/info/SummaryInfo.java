package app.schedule.rule.info;

/**
 * A rule in words: date "yyyy.MM.dd", time "HH:mm", the multi-day flag and the shift count.
 */
public class SummaryInfo {
    /**
     * Month and day always have two digits, as summaryOf formats them.
     */
    public String date;
    public String time;
    public boolean isMultiDay;
    public int shiftCount;

    public SummaryInfo(String date, String time, boolean isMultiDay, int shiftCount) {
        this.date = date;
        this.time = time;
        this.isMultiDay = isMultiDay;
        this.shiftCount = shiftCount;
    }
}
