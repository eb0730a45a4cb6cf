/*
 * Record model for the schedule store, plus static queries over it. Each query walks
 * realm.findAll() in full and filters by type in Java, so its cost grows with the number of stored
 * records. getAllAloneDateData feeds the queries that look at day records. Each public getter and
 * setter passes through a realmGet$/realmSet$ pair, so a subclass that overrides a pair changes
 * what that getter and setter touch.
 */
package com.vr9.cv62.tvl.bean;

import app.scheduling.Database;
import app.scheduling.ModelObject;
import app.scheduling.SchedulingDataDBRealmInterface;
import app.scheduling.SchedulingDataList;
import app.scheduling.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A stored schedule record. A record of TYPE_DATE_PERIOD holds the schedule period (startDate,
 * endDate, their Long values, schedulingCycle 0..3 for ShiftNames.getShiftNames); a record of
 * TYPE_ALONE_DATE holds one day (dayScheduleDate in sdf's form, dayScheduleState, moment 0 day /
 * 1 middle / 2 night / 3 rest, timePeriod "HH:mm-HH:mm").
 */
public class SchedulingDataDB extends ModelObject implements SchedulingDataDBRealmInterface {
    /**
     * The zero-padded yyyy.MM.dd form makes string order match date order, and
     * getDataAloneDateBetweenTwoDate relies on this. Example: "2024.01.09" sorts before
     * "2024.01.10".
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Stored in type. The static queries tell day records from the period record by this value
     * alone.
     */
    public static final int TYPE_ALONE_DATE = 0;
    public static final int TYPE_DATE_PERIOD = 1;

    private int type;
    /**
     * Boxed, so it is null when never set, unlike the primitive long fields, which default to 0.
     */
    private Long create_date;
    private String startDate;
    private String endDate;
    /**
     * Long forms of startDate and endDate. Nothing here keeps them in step with the strings, so
     * callers set each form.
     */
    private long startDateLong;
    private long endDateLong;
    private String schedulingCycleName;
    private int schedulingCycle;
    private String dayScheduleDate;
    private long dayScheduleDateLong;
    private String dayScheduleState;
    private String timePeriod;
    private int moment;
    private String datePeriod;

    /**
     * Instances built with new are not proxies, so the branch is skipped and they hold their
     * values only in their own fields.
     */
    public SchedulingDataDB() {
        // A proxy takes its store and row from BaseDatabase.proxyContext here, before its own
        // constructor body runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectContext();
        }
    }

    /** Every day record. */
    public static SchedulingDataList<SchedulingDataDB> getAllAloneDateData(Database realm) {
        SchedulingDataList<SchedulingDataDB> list = new SchedulingDataList<>();
        // Walks every record, including period records, and keeps only day records.
        for (SchedulingDataDB db : realm.findAll()) {
            if (db.getType() == TYPE_ALONE_DATE) {
                list.add(db);
            }
        }
        return list;
    }

    /** True when a schedule period is stored. */
    public static boolean isHaveData(Database realm) {
        // Relies on getTheFirstDatePeriodData returning null when no period record exists.
        return getTheFirstDatePeriodData(realm) != null;
    }

    public static boolean isTodayHaveData(Database realm) {
        // Formats today with sdf so the key matches the stored dayScheduleDate form, e.g.
        // "2024.03.05".
        return getTheMomentAloneDateData(realm, sdf.format(new Date())) != null;
    }

    /** The day record of the date (sdf's form), or null. */
    public static SchedulingDataDB getTheMomentAloneDateData(Database realm, String date) {
        // Returns the first match, so if two day records share a date, the later ones are never
        // returned. date must not be null, since equals is called on it.
        for (SchedulingDataDB db : getAllAloneDateData(realm)) {
            if (date.equals(db.getDayScheduleDate())) {
                return db;
            }
        }
        return null;
    }

    /** The first period record, or null. */
    public static SchedulingDataDB getTheFirstDatePeriodData(Database realm) {
        // Order follows findAll. When several period records exist, only the first one found
        // counts.
        for (SchedulingDataDB db : realm.findAll()) {
            if (db.getType() == TYPE_DATE_PERIOD) {
                return db;
            }
        }
        return null;
    }

    /** The day records of the moment from startDate to endDate, both included (sdf's form). */
    public static SchedulingDataList<SchedulingDataDB> getDataAloneDateBetweenTwoDate(Database realm, String startDate,
                                                                                      String endDate, int moment) {
        SchedulingDataList<SchedulingDataDB> list = new SchedulingDataList<>();
        for (SchedulingDataDB db : getAllAloneDateData(realm)) {
            String day = db.getDayScheduleDate();
            // Compares strings in sdf's padded form, so startDate and endDate must use that same
            // form. Records with a null date are skipped. Example: with 2024.03.01 to 2024.03.31
            // and moment 2, a night record on 2024.03.31 is kept and one on 2024.04.01 is not.
            if (db.getMoment() == moment && day != null && day.compareTo(startDate) >= 0 && day.compareTo(endDate) <= 0) {
                list.add(db);
            }
        }
        return list;
    }

    /**
     * The realmGet$/realmSet$ pairs hold the raw field access. The public getter and setter of
     * each field call them rather than touching the field.
     */
    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int value) {
        this.type = value;
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int value) {
        realmSet$type(value);
    }

    public Long realmGet$create_date() {
        return create_date;
    }

    public void realmSet$create_date(Long value) {
        this.create_date = value;
    }

    public Long getCreate_date() {
        return realmGet$create_date();
    }

    public void setCreate_date(Long value) {
        realmSet$create_date(value);
    }

    public String realmGet$startDate() {
        return startDate;
    }

    public void realmSet$startDate(String value) {
        this.startDate = value;
    }

    public String getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(String value) {
        realmSet$startDate(value);
    }

    public String realmGet$endDate() {
        return endDate;
    }

    public void realmSet$endDate(String value) {
        this.endDate = value;
    }

    public String getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(String value) {
        realmSet$endDate(value);
    }

    public long realmGet$startDateLong() {
        return startDateLong;
    }

    public void realmSet$startDateLong(long value) {
        this.startDateLong = value;
    }

    public long getStartDateLong() {
        return realmGet$startDateLong();
    }

    public void setStartDateLong(long value) {
        realmSet$startDateLong(value);
    }

    public long realmGet$endDateLong() {
        return endDateLong;
    }

    public void realmSet$endDateLong(long value) {
        this.endDateLong = value;
    }

    public long getEndDateLong() {
        return realmGet$endDateLong();
    }

    public void setEndDateLong(long value) {
        realmSet$endDateLong(value);
    }

    public String realmGet$schedulingCycleName() {
        return schedulingCycleName;
    }

    public void realmSet$schedulingCycleName(String value) {
        this.schedulingCycleName = value;
    }

    public String getSchedulingCycleName() {
        return realmGet$schedulingCycleName();
    }

    public void setSchedulingCycleName(String value) {
        realmSet$schedulingCycleName(value);
    }

    public int realmGet$schedulingCycle() {
        return schedulingCycle;
    }

    public void realmSet$schedulingCycle(int value) {
        this.schedulingCycle = value;
    }

    /**
     * Not range-checked here. A value outside 0..3 is stored as given.
     */
    public int getSchedulingCycle() {
        return realmGet$schedulingCycle();
    }

    public void setSchedulingCycle(int value) {
        realmSet$schedulingCycle(value);
    }

    public String realmGet$dayScheduleDate() {
        return dayScheduleDate;
    }

    public void realmSet$dayScheduleDate(String value) {
        this.dayScheduleDate = value;
    }

    public String getDayScheduleDate() {
        return realmGet$dayScheduleDate();
    }

    public void setDayScheduleDate(String value) {
        realmSet$dayScheduleDate(value);
    }

    public long realmGet$dayScheduleDateLong() {
        return dayScheduleDateLong;
    }

    public void realmSet$dayScheduleDateLong(long value) {
        this.dayScheduleDateLong = value;
    }

    public long getDayScheduleDateLong() {
        return realmGet$dayScheduleDateLong();
    }

    /**
     * The date queries above match only the string form. None of them read this long value.
     */
    public void setDayScheduleDateLong(long value) {
        realmSet$dayScheduleDateLong(value);
    }

    public String realmGet$dayScheduleState() {
        return dayScheduleState;
    }

    public void realmSet$dayScheduleState(String value) {
        this.dayScheduleState = value;
    }

    public String getDayScheduleState() {
        return realmGet$dayScheduleState();
    }

    public void setDayScheduleState(String value) {
        realmSet$dayScheduleState(value);
    }

    public String realmGet$timePeriod() {
        return timePeriod;
    }

    public void realmSet$timePeriod(String value) {
        this.timePeriod = value;
    }

    public String getTimePeriod() {
        return realmGet$timePeriod();
    }

    public void setTimePeriod(String value) {
        realmSet$timePeriod(value);
    }

    public int realmGet$moment() {
        return moment;
    }

    public void realmSet$moment(int value) {
        this.moment = value;
    }

    /**
     * Compared with ==, so the moment argument of getDataAloneDateBetweenTwoDate must use the same
     * 0..3 codes.
     */
    public int getMoment() {
        return realmGet$moment();
    }

    /**
     * Changing moment moves the record between the result sets that getDataAloneDateBetweenTwoDate
     * returns for each moment.
     */
    public void setMoment(int value) {
        realmSet$moment(value);
    }

    public String realmGet$datePeriod() {
        return datePeriod;
    }

    public void realmSet$datePeriod(String value) {
        this.datePeriod = value;
    }

    public String getDatePeriod() {
        return realmGet$datePeriod();
    }

    public void setDatePeriod(String value) {
        realmSet$datePeriod(value);
    }
}
