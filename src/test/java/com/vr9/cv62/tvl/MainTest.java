/*
 * Checks MainActivity's four tabs, the double Back to exit, the privacy tag and the update badge.
 * It also checks reminders posted while the app is in the background and the hot-start splash
 * shown on return. freshProcess resets App's static hasNewVersion and launchType before each test,
 * so each test starts from the same values. LaunchTest's setting and idle helpers supply
 * remote-style settings and move the looper clock.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.LaunchTest.idle;
import static com.vr9.cv62.tvl.LaunchTest.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.AppVersionUtils;

/** MainActivity's tabs, Back, badges; reminders and the hot-start splash through App's foreground tracking. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void freshProcess() {
        App.hasNewVersion = false;
        App.launchType = 0;
    }

    static ActivityController<MainActivity> start() {
        // The half-second idle lets tasks that MainActivity posts during startup run before the
        // checks.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(500);
        return controller;
    }

    /**
     * Taps a tab, then requires that only the given button is checked and only the given fragment
     * is added and not hidden.
     */
    static void tap(MainActivity main, View tab, RadioButton checked, Fragment shown) {
        tab.performClick();
        idle(100);
        for (RadioButton button : new RadioButton[]{main.rbt_main_home, main.rbt_main_general, main.rbt_main_statistics, main.rbt_main_setting}) {
            assertEquals(button == checked, button.isChecked());
        }
        for (Fragment fragment : main.fragments) {
            assertEquals(fragment == shown, fragment.isAdded() && !fragment.isHidden());
        }
    }

    @Test
    public void fourTabsSwitch() {
        MainActivity main = start().get();
        tap(main, main.rl_main_general, main.rbt_main_general, main.managerFragment);
        tap(main, main.rl_main_statistics, main.rbt_main_statistics, main.statisticsFragment);
        tap(main, main.rl_main_setting, main.rbt_main_setting, main.settingFragment);
        tap(main, main.rl_main_home, main.rbt_main_home, main.homeFragment);
    }

    @Test
    public void backOnceWarnsTwiceExits() {
        MainActivity main = start().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second Back comes with no time passing, so it counts as the repeat and finishes the
        // activity.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyTagShowsUntilSeenAndGivesWayToTheUpdateBadge() {
        setting("PrivacyPolicy", "2");
        ActivityController<MainActivity> controller = start();
        // The tag shows while the local PrivacyPolicy has not been set to the remote "2"; storing
        // "2" locally and resuming hides it.
        assertEquals(View.VISIBLE, controller.get().viewTag.getVisibility());
        PreferenceUtil.put("PrivacyPolicy", "2");
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().viewTag.getVisibility());
        assertEquals(View.GONE, controller.get().iv_new_update.getVisibility());
        setting("update_version", "2");
        setting("PrivacyPolicy", "3");
        MainActivity main = start().get();
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
        // With update_version set, the update badge shows and the tag becomes INVISIBLE rather
        // than GONE, although PrivacyPolicy "3" is not stored locally.
        assertEquals(View.INVISIBLE, main.viewTag.getVisibility());
    }

    @Test
    public void inBackgroundRemindersRunAndTheirTapOpensTheUrl() {
        setting("notifyLocalJson", "{\"title\":\"排班提醒通知\",\"text\":\"明天白班\",\"url\":\"https://example.com/a\"}");
        // A stored current version skips the privacy dialog, so the splash goes straight on.
        PreferenceUtil.put("app_version", AppVersionUtils.getVersion());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(500);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, LaunchTest.next(splash.get())).setup();
        // The splash is destroyed and Main is stopped, leaving no activity in the foreground.
        splash.pause().stop().destroy();
        idle(500);
        controller.pause().stop();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        idle(9900);
        // There is no notification 9900 ms after Main stopped, and one by 10000 ms, titled from
        // notifyLocalJson.
        assertEquals(0, shadowOf(manager).size());
        idle(100);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals("排班提醒通知", shadowOf(posted.get(0)).getContentTitle());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();

        controller.start();
        // Starting Main again from the background opens SplashAdActivity.
        assertEquals(SplashAdActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        manager.cancelAll();
        idle(60000);
        // No further reminder is posted in the minute after the return.
        assertEquals(0, shadowOf(manager).size());

        SplashActivity fromTap = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        idle(500);
        // The tapped intent relaunches the splash, which stores notifyTitle as the first five
        // characters of the six-character title.
        assertEquals("排班提醒通", PreferenceUtil.getString("notifyTitle", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LaunchTest.next(fromTap)).setup().get();
        // Main then opens UrlActivity and stores the reminder's url under myUrl.
        assertEquals(UrlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://example.com/a", PreferenceUtil.getString("myUrl", ""));
    }
}
