/*
 * Declares a getter and a setter for each of the fourteen stored SchedulingDataDB fields, using
 * the names exactly as written, including the "$".
 */
package app.scheduling;

/**
 * The stored fields of SchedulingDataDB, read and written through its proxy when it is bound to a row.
 */
public interface SchedulingDataDBRealmInterface {
    int realmGet$type();

    void realmSet$type(int value);

    /**
     * create_date is the only boxed Long, so it alone can carry null. The other numeric fields are
     * primitive int or long.
     */
    Long realmGet$create_date();

    void realmSet$create_date(Long value);

    /**
     * Start and end dates, like dayScheduleDate, appear both as a String and as a long field. Each
     * accessor pair covers only its own field.
     */
    String realmGet$startDate();

    void realmSet$startDate(String value);

    String realmGet$endDate();

    void realmSet$endDate(String value);

    long realmGet$startDateLong();

    void realmSet$startDateLong(long value);

    long realmGet$endDateLong();

    void realmSet$endDateLong(long value);

    String realmGet$schedulingCycleName();

    void realmSet$schedulingCycleName(String value);

    int realmGet$schedulingCycle();

    void realmSet$schedulingCycle(int value);

    String realmGet$dayScheduleDate();

    void realmSet$dayScheduleDate(String value);

    long realmGet$dayScheduleDateLong();

    void realmSet$dayScheduleDateLong(long value);

    String realmGet$dayScheduleState();

    void realmSet$dayScheduleState(String value);

    String realmGet$timePeriod();

    void realmSet$timePeriod(String value);

    /**
     * moment and type are ints, while the period fields are strings.
     */
    int realmGet$moment();

    void realmSet$moment(int value);

    String realmGet$datePeriod();

    void realmSet$datePeriod(String value);
}
