package app.schedule.core.common.dialog.day.model;

/**
 * A link between days, as DayPickerView.setConnect takes a list of them.
 */
public class DayConnect {
}
