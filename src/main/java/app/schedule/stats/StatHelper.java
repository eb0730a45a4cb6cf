/*
 * A thin statistics facade whose entry points forward unchanged to the matching
 * EventReporter.report overloads.
 */
package app.schedule.stats;

import android.content.Context;

import app.schedule.dialog.EventReporter;

/**
 * Statistics events, recorded through EventReporter.
 */
public class StatHelper {

    public static void onEvent(String eventId) {
        EventReporter.report(eventId);
    }

    public static void onEvent(String eventId, String key, String value) {
        EventReporter.report(eventId, key, value);
    }

    /**
     * The event is logged with key "page" and the context's simple class name as the value.
     */
    public static void track(Context context, String eventId) {
        EventReporter.report(context, eventId);
    }
}
