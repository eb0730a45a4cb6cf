/*
 * Holds one scheduling rule as an array of values indexed by Calendar field numbers plus slots 21
 * and 22, tagged with mode 1 or mode 2. The factory methods check the seven date-time values with
 * validate, fill the array and set the mode; the shorter helpers chain down to createMode1 or
 * createMode2 with zero time parts. toSettings and toRecord each build their own form straight
 * from the array and reach the other form through RuleConverter, and toSummary goes through
 * toSettings.
 */
package app.schedule.rule;

import app.schedule.rule.base.ScheduleBase;
import app.schedule.rule.base.convert.RuleConverter;
import app.schedule.rule.info.RecordInfo;
import app.schedule.rule.info.SettingsInfo;
import app.schedule.rule.info.SummaryInfo;

import java.util.Calendar;

/**
 * 排班规则实体类，按模式 1 或模式 2 保存同一组日期时间字段。
 */
public class ScheduleRule extends ScheduleBase {

    // =========================================================================
    // 工厂方法（Factory）
    // =========================================================================

    /**
     * 创建一个模式 2 规则，时、分、秒、毫秒均为 0。
     *
     * @param year         年
     * @param startMonth   月
     * @param startDay     日
     */
    public static ScheduleRule createDefault(int year, int startMonth, int startDay) {
        return createWithOffsets(year, startMonth, startDay, 0, 0, 0, 0);
    }

    /**
     * 创建一个模式 2 规则，附加标记为 false，计数为 0。
     *
     * @param year         年
     * @param startMonth   月
     * @param startDay     日
     * @param startHour    时
     * @param startMin     分
     * @param startSec     秒
     * @param startMs      毫秒
     */
    public static ScheduleRule createWithOffsets(int year, int startMonth, int startDay,
                                                 int startHour, int startMin,
                                                 int startSec, int startMs) {
        return createMode2(year, startMonth, startDay, startHour, startMin, startSec, startMs, false, 0);
    }

    /**
     * Stores the seven values in the same slots that mode 2 uses but leaves slots 21 and 22
     * untouched, and tags the rule as mode 1 so that it is read back as a record.
     */
    public static ScheduleRule createMode1(int year, int startMonth, int startDay,
                                           int startHour, int startMin,
                                           int startSec, int startMs) {
        validate(year, startMonth, startDay, startHour, startMin, startSec, startMs);
        ScheduleRule rule = new ScheduleRule();
        rule.setValue(Calendar.YEAR, year);
        rule.setValue(Calendar.MONTH, startMonth);
        rule.setValue(Calendar.DAY_OF_MONTH, startDay);
        rule.setValue(Calendar.HOUR_OF_DAY, startHour);
        rule.setValue(Calendar.MINUTE, startMin);
        rule.setValue(Calendar.SECOND, startSec);
        rule.setValue(Calendar.MILLISECOND, startMs);
        rule.setMode(1);
        return rule;
    }

    public static ScheduleRule createMode2(int year, int startMonth, int startDay,
                                            int startHour, int startMin,
                                            int startSec, int startMs,
                                            boolean isMultiDay, int shiftCount) {
        validate(year, startMonth, startDay, startHour, startMin, startSec, startMs);
        ScheduleRule rule = new ScheduleRule();
        rule.setValue(Calendar.YEAR, year);
        rule.setValue(Calendar.MONTH, startMonth);
        rule.setValue(Calendar.DAY_OF_MONTH, startDay);
        rule.setValue(Calendar.HOUR_OF_DAY, startHour);
        rule.setValue(Calendar.MINUTE, startMin);
        rule.setValue(Calendar.SECOND, startSec);
        rule.setValue(Calendar.MILLISECOND, startMs);
        // Slot 21 keeps the multi-day flag as 1 or 0, which toSettings turns back into a boolean
        // by comparing it with 1; slot 22 keeps the shift count as given.
        rule.setValue(21, isMultiDay ? 1 : 0);
        rule.setValue(22, shiftCount);
        rule.setMode(2);
        return rule;
    }

    /**
     * Mode 1 counterpart of createDefault: the values are validated, then every time part is set
     * to 0.
     */
    public static ScheduleRule createDefaultMode1(int year, int startMonth, int startDay) {
        return createMode1(year, startMonth, startDay, 0, 0, 0, 0);
    }

    // 转换为其他表示形式

    public SettingsInfo toSettings() {
        // A mode 1 rule goes from record to day number to settings through RuleConverter. Every
        // other mode builds its settings straight from the array, which ends the mutual call with
        // toRecord after one step.
        return mode == 1
                ? RuleConverter.settingsOf(toRecord().toDayNumber())
                : new SettingsInfo(
                        values[Calendar.YEAR],
                        values[Calendar.MONTH],
                        values[Calendar.DAY_OF_MONTH],
                        values[Calendar.HOUR_OF_DAY],
                        values[Calendar.MINUTE],
                        values[Calendar.SECOND],
                        values[Calendar.MILLISECOND],
                        values[21] == 1,
                        values[22]
                );
    }

    public RecordInfo toRecord() {
        // Mirrors toSettings: only mode 1 builds the record from the array, and other modes
        // convert their settings, so neither method calls back into the other in a loop.
        return mode == 1
                ? new RecordInfo(
                values[Calendar.YEAR],
                values[Calendar.MONTH],
                values[Calendar.DAY_OF_MONTH],
                values[Calendar.HOUR_OF_DAY],
                values[Calendar.MINUTE],
                values[Calendar.SECOND],
                values[Calendar.MILLISECOND]
        )
                : RuleConverter.recordOf(toSettings());
    }

    /**
     * Summaries are always derived from the settings form, so a mode 1 rule first passes through
     * the record-to-day-number conversion.
     */
    public SummaryInfo toSummary() {
        return RuleConverter.summaryOf(toSettings());
    }
}
