/*
 * Launches SplashActivity and follows each way out of it: agreeing to the privacy dialog, refusing
 * it, a later launch that skips it, and agreeing when a setting asks for permissions. setting
 * writes the "bfy_config" preferences the app reads, idle moves the main looper clock forward, and
 * next reads the activity a splash started. MainTest reuses these three helpers.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.common.AppVersionUtils;

/** SplashActivity, the privacy dialog and the way on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static void setting(String key, String value) {
        // commit writes synchronously, so the value is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("bfy_config", 0).edit().putString(key, value).commit();
    }

    static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs what was posted during setup, so the dialog has had its chance to show.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent next(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAgreeOpensMainOnHomeTab() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        idle(500);
        // Agreeing stores the current app version; a launch that finds it stored shows no dialog.
        assertEquals(AppVersionUtils.getVersion(), PreferenceUtil.getString("app_version", ""));
        Intent intent = next(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.rbt_main_home.isChecked());
        // MainActivity opens on the home tab, with homeFragment in the R.id.tb container.
        assertSame(main.homeFragment, main.getSupportFragmentManager().findFragmentById(R.id.tb));
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        idle(2000);
        assertTrue(splash.isFinishing());
        // No activity was started and no version was saved.
        assertNull(next(splash));
        assertEquals("", PreferenceUtil.getString("app_version", ""));
    }

    @Test
    public void laterLaunchSkipsDialogAndWaitsOneSecondWithoutAds() {
        PreferenceUtil.put("app_version", AppVersionUtils.getVersion());
        setting("isShowAd", "false");
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // With the version stored and ads off, MainActivity starts after a delay of between 900
        // and 1100 ms.
        idle(900);
        assertNull(next(splash));
        idle(200);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void agreeAsksForPermissionsWhenTheSettingSaysSo() {
        setting("isApplyInitPermission", "true");
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Agreeing requests permissions with code 1315, which Robolectric records as an
        // ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(splash).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(splash.permissions);
        // new int[3] holds three zeros, each equal to PackageManager.PERMISSION_GRANTED. After
        // this result, PhoneState is stored as true and MainActivity follows.
        splash.onRequestPermissionsResult(1315, splash.permissions, new int[3]);
        idle(500);
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
