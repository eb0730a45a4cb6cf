/*
 * Exercises the main screen's settings tab and the app's behaviour around it: rows that open other
 * screens, the privacy-policy page and its tag, reminders posted as notifications in the
 * background, the splash ad on return and the notification dialog. open clicks a view and builds
 * the target activity from the intent that click queued, so each screen runs with the extras the
 * app gave it. Static fields in App, NotifyContentDataBean and BaseActivity are reset around every
 * test because they outlive a single activity.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.LaunchTest.idle;
import static com.vr9.cv62.tvl.LaunchTest.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import app.common.AppVersionUtils;

/** Settings rows, reminders while in the background, the hot-start splash and the notification dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The parsed reminder is kept for the process; each test parses its own setting. */
    @Before
    public void freshProcess() {
        App.hasNewVersion = false;
        App.launchType = 0;
        NotifyContentDataBean.instance = null;
    }

    /** Also lets ButterKnife's click debounce re-enable itself and clears the fast-click time, so no dead clicks are left behind. */
    @After
    public void settle() {
        idle(100);
        NotifyContentDataBean.instance = null;
        BaseActivity.lastClickTime = 0;
    }

    static ActivityController<MainActivity> main() {
        // setup() takes the activity through create, start and resume; the 500 ms idle runs what
        // it posts, such as a dialog, before the caller looks at it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(500);
        return controller;
    }

    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        // Clearing first makes sure the intent read below was queued by this click and not left
        // from start-up; if the click starts nothing, the intent is null and the test fails on
        // getComponent.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands its extras, such as a page URL, to the new
        // activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity settingsTab(ActivityController<MainActivity> controller) {
        controller.get().rl_main_setting.performClick();
        idle(100);
        return controller.get();
    }

    @Test
    public void rowsOpenTheirScreensAndBackClosesThem() {
        MainActivity main = settingsTab(main());
        PrecautionsActivity precautions = open(main, R.id.tv_precautions, PrecautionsActivity.class);
        precautions.findViewById(R.id.iv_back).performClick();
        assertTrue(precautions.isFinishing());
        idle(100);

        RenameActivity rename = open(main, R.id.tv_rename, RenameActivity.class);
        // A click time of now makes the fast-click guard in BaseActivity drop the next click, so
        // the back arrow does nothing; once it is cleared to 0 the same click finishes the screen.
        BaseActivity.lastClickTime = System.currentTimeMillis();
        rename.findViewById(R.id.iv_back).performClick();
        assertFalse(rename.isFinishing());
        idle(100);
        BaseActivity.lastClickTime = 0;
        rename.findViewById(R.id.iv_back).performClick();
        assertTrue(rename.isFinishing());
    }

    @Test
    public void privacyRowShowsThePolicyAndClearsTheTag() {
        String policy = "https://example.org/privacy-3.html";
        // The policy URL is set before main() so the main screen is built with it, and the row's
        // tag is then visible.
        setting("PrivacyPolicy", policy);
        ActivityController<MainActivity> controller = main();
        MainActivity main = settingsTab(controller);
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());
        UrlActivity page = open(main, R.id.tv_privacy_policy, UrlActivity.class);
        // The page loads exactly the configured URL into its WebView.
        assertEquals(policy, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        // Pausing and resuming main stands for coming back from the page; the tag is hidden
        // afterwards.
        controller.pause().resume();
        assertEquals(View.GONE, main.viewTag.getVisibility());
    }

    @Test
    public void remindersRepeatInTheBackgroundAndComingBackShowsTheSplashAd() {
        setting("notifyLocalJson", "{\"title\":\"交班提醒\",\"text\":\"看看明天的班次\",\"url\":\"https://example.org/n\"}");
        PreferenceUtil.put("app_version", AppVersionUtils.getVersion());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1500);
        // The main screen is built from the intent the splash queued within its 1.5 s, and the
        // splash is then destroyed so only main remains.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        idle(500);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);

        // Pausing and stopping main puts the app in the background; within 10 s the first reminder
        // carries the title given in notifyLocalJson.
        controller.pause().stop();
        idle(10000);
        assertEquals("交班提醒", shadowOf(shadow.getAllNotifications().get(0)).getContentTitle());
        manager.cancelAll();
        idle(39900);
        // Counted from the stop, no new reminder appears by 49.9 s and one has appeared by 50 s,
        // so the repeat falls in that last 100 ms.
        assertEquals(0, shadow.size());
        idle(100);
        assertEquals(1, shadow.size());

        // Started again, main posts no reminder over 100 s, and it has queued the splash ad
        // screen, which finishes as soon as it is set up.
        controller.start();
        manager.cancelAll();
        idle(100000);
        assertEquals(0, shadow.size());
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        assertTrue(ad.isFinishing());

        // With isPro set, a stop leaves the app silent for a further 60 s.
        PreferenceUtil.put("isPro", true);
        controller.stop();
        idle(60000);
        assertEquals(0, shadow.size());
    }

    @Test
    public void notificationsOffShowsTheDialogOnceAndItsButtonOpensTheSettings() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's notification manager now reports notifications as turned off, which is
        // what makes main show the dialog with btn_update.
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity main = main().get();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_update).performClick();
        // The button opens the system's per-app notification settings and closes the dialog, so
        // its view can no longer be found.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(main.findViewById(R.id.btn_update));

        // A second main screen, built while notifications are still off, shows no dialog.
        MainActivity again = main().get();
        assertNull(again.findViewById(R.id.btn_update));
    }
}
