package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.SplashAdActivity;

import org.greenrobot.eventbus.EventBus;

import app.schedule.dialog.EventReporter;
import app.schedule.dialog.event.EventMessage;

/**
 * Process-wide state shared by the screens; instance is set in onCreate and is null before it
 * runs.
 */
public class App extends Application {
    public static App instance;
    /**
     * 0: normal launch, 1: launched from a notification (set by SplashActivity, read and reset by
     * MainActivity).
     */
    public static int launchType;
    public static boolean hasNewVersion;

    public boolean initReady;
    public boolean needInitPermission;
    /**
     * Activities started and not stopped; 0 means the app is in the background.
     */
    public int startedCount;
    /**
     * True from the moment the last activity stops for a real leave until the next activity
     * starts.
     */
    public boolean wentBackground;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtil.init(this);
        BFYConfig.init(this);
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        // Set only after PreferenceUtil and BFYConfig are initialised, so the
        // return-from-background ad never opens before them.
        initReady = true;
    }

    /**
     * SplashActivity gave up waiting for init: the app goes on as initialised.
     */
    public void onInitTimeout() {
        initReady = true;
    }

    public void onFirstInstall() {
        EventReporter.reportEvent("install");
    }

    /**
     * Posts EventMessage 3 when the last activity stops (background) and 2 when one starts again;
     * after init, coming back opens the splash ad unless the user just left for the notification
     * settings ("banAd").
     */
    public class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // A rotation never sets wentBackground, so recreating an activity does not count as a
            // return.
            if (startedCount == 1 && wentBackground) {
                wentBackground = false;
                EventBus.getDefault().post(new EventMessage(2, null));
                // One-shot flag: it is cleared here, so only the next return skips the ad.
                if (PreferenceUtil.getBoolean("banAd", false)) {
                    PreferenceUtil.put("banAd", false);
                } else if (initReady && !(activity instanceof SplashActivity) && !(activity instanceof SplashAdActivity)) {
                    activity.startActivity(new Intent(activity, SplashAdActivity.class));
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // During a configuration change the count drops to 0 briefly before the new activity
            // starts; that is not a trip to the background.
            if (startedCount == 0 && !activity.isChangingConfigurations()) {
                wentBackground = true;
                EventBus.getDefault().post(new EventMessage(3, null));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
