/*
 * Callback pair marking the start and the finish of an action.
 */
package app.schedule.dialog;

public interface ActionCallback {
    void onStart();
    void onFinish();
}
