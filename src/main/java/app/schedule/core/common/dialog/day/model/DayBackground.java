package app.schedule.core.common.dialog.day.model;

/**
 * A day's background entry, as DayPickerView.setBg takes a list of them.
 */
public class DayBackground {
}
