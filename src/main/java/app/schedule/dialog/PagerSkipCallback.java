/*
 * Callback fired when the splash ad says to go to the next page.
 */
package app.schedule.dialog;

public interface PagerSkipCallback {
    void skipNextPager();
}
