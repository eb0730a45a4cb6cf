package app.schedule.dialog;

import android.content.Context;
import android.util.Log;

/**
 * Records usage events (an event id, optionally with one key/value) in the log.
 */
public class EventReporter {

    public static void report(String eventId) {
        report(eventId, null, null);
    }

    public static void report(Context context, String eventId) {
        // The page value is the context's simple class name, such as "SplashActivity".
        report(eventId, "page", context.getClass().getSimpleName());
    }

    public static void reportEvent(String eventId) {
        report(eventId);
    }

    public static void report(String eventId, String key, String value) {
        // A null key logs the id alone. A key with a null value logs "key=null".
        Log.i("EventReporter", key == null ? eventId : eventId + " " + key + "=" + value);
    }
}
