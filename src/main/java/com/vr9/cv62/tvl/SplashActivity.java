/*
 * Runs the launch screen that leads to MainActivity. It waits until both DateUtil.syncParams and
 * BFYMethod.getTenseCity have called back, using the initDone and showDone flags, then shows the
 * privacy step. From there it may ask for permissions, waits up to 10 s for the App to finish
 * initializing, sets up the ad SDK, and either shows a splash ad or waits briefly. Every path ends
 * in goToMainActivity, which the hasJumped flag lets run only once. The shared handler also drives
 * a notification loop that arriving event-bus messages stop and restart.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import app.common.AppVersionUtils;
import app.schedule.stats.StatHelper;
import app.schedule.dialog.ActionCallback;
import app.schedule.dialog.AdUiHelper;
import app.schedule.dialog.DateUtil;
import app.schedule.dialog.EventReporter;
import app.schedule.dialog.NotifyHelper;
import app.schedule.dialog.PagerSkipCallback;
import app.schedule.dialog.PermissionHelper;
import app.schedule.dialog.event.EventMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public ViewGroup container;
    /**
     * Set by the first goToMainActivity call, so later calls from the ad skip, the ad timeout or
     * the delayed post do nothing.
     */
    public boolean hasJumped;
    public Handler handler = new Handler();
    /**
     * initDone and showDone hand off between the two startup callbacks: whichever returns second
     * triggers showPrivacyDialog. If getTenseCity returns first it sets showDone, and syncParams
     * then shows the dialog; if syncParams returns first, getTenseCity sees initDone and shows it.
     */
    public boolean initDone;
    public boolean showDone;
    /**
     * Requested together under code 1315. Only the READ_PHONE_STATE grant is recorded afterwards.
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    /**
     * Back presses are ignored, so the splash cannot be left before it jumps or finishes itself.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-back is turned off so the splash cannot be dismissed by gesture either.
        getSwipeBackLayout().setEnableGesture(false);
        handleNotifyIntent();
        DateUtil.syncParams(isSuccess -> {
            initDone = true;
            if (showDone) {
                runOnUiThread(this::showPrivacyDialog);
            }
        });
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_KEY", "huawei", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean isSuccess, boolean backgroundMode, String userCountry, String result) {
                if (initDone) {
                    runOnUiThread(SplashActivity.this::showPrivacyDialog);
                } else {
                    showDone = true;
                }
            }
        });
        listenForEvents();
    }

    /**
     * Polls App.initReady every 500 ms for up to 10 s. Whichever comes first, readiness or
     * timeout, starts startAdFlow. On timeout it first stores "error" under "oaid_" and calls
     * onInitTimeout.
     */
    public final void waitForAppInit() {
        recordFirstLaunch();
        if (App.getInstance().initReady) {
            startAdFlow();
        } else {
            initTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.getInstance().initReady) {
                        // The null check stops a tick that arrives after the timer was cancelled
                        // from starting the ad flow a second time. A cancelled CountDownTimer also
                        // skips onFinish.
                        if (initTimer != null) {
                            startAdFlow();
                            initTimer.cancel();
                        }
                        initTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    PreferenceUtil.put("oaid_", "error");
                    App.getInstance().onInitTimeout();
                    startAdFlow();
                }
            };
            initTimer.start();
        }
    }

    public CountDownTimer initTimer;
    public CountDownTimer adTimer;

    /**
     * Sends event type 1, pushes the stored PhoneState flag to BFYMethod, and initializes ads
     * under the app name plus "_android". It then either polls up to 10 s for the ad SDK before
     * showing a splash ad, or jumps to MainActivity after 1 s.
     */
    public final void startAdFlow() {

        //SDK初始化
        postEventBus(1, null);
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");

        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        if (DateUtil.shouldShowAd()) {
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Proceeds only once the ad SDK reports it is both initialized and
                    // TT-initialized; if that never happens, onFinish jumps straight on.
                    if (!BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit()) {
                        if (adTimer != null) {
                            // The ad is shown with this flag set when either the ad-free check or
                            // the tense-city config is true.
                            final boolean adFree = DateUtil.isAdFree() || BFYConfig.getTenseCity();
                            SplashActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    AdUiHelper.showSplashAd(SplashActivity.this, container, adFree, new PagerSkipCallback() {
                                        @Override
                                        public void skipNextPager() {
                                            goToMainActivity();
                                        }
                                    });
                                }
                            });
                            adTimer.cancel();
                        }
                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    goToMainActivity();
                }
            };
            adTimer.start();
        } else {
            handler.postDelayed(this::goToMainActivity, 1000);
        }
    }

    public final void goToMainActivity() {
        if (hasJumped) {
            return;
        }
        hasJumped = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timers, the delayed jump and the repeating notification loop so they do not
        // keep running against a destroyed activity.
        if (initTimer != null) {
            initTimer.cancel();
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns early if the view binding is gone. An empty permissions array counts as a cancelled
     * request and proceeds like a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns if the view binding is gone; an empty permissions array is a cancelled request,
        // which goes on like a refused one.
        if (container == null) {
            return;
        }
        if (permissions.length == 0) {
            waitForAppInit();
            return;
        }
        // Whatever the user chose, startup continues. A refused phone-state permission leaves the
        // stored PhoneState value unchanged.
        if (requestCode == 1315) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            waitForAppInit();
        }
    }

    /**
     * Event type 2 stops the notification loop. Type 3 restarts it 10 s later unless the user is
     * ad-free. Removing first keeps a single notifyRunnable queued.
     */
    public final void listenForEvents() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage message) {
                if (message.getType() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (message.getType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!DateUtil.isAdFree()) {
                            handler.postDelayed(notifyRunnable, 10 * 1000);
                        }
                    }

                }
            }
        });
    }

    /**
     * An intent that carries a "url" extra marks the launch as coming from a notification and
     * stores the url and title for later use.
     */
    public final void handleNotifyIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("url") != null) {
                App.launchType = 1;
                Log.e("hhc", "本地通知进入");
                PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
                if (getIntent().getStringExtra("title") != null) {
                    String title = getIntent().getStringExtra("title");
                    // Titles longer than four characters are cut to their first five: "ABCDEFG"
                    // becomes "ABCDE", and a four-character title is kept whole.
                    if (title != null && title.length() > 4) {
                        title = title.substring(0, 5);
                    }
                    PreferenceUtil.put("notifyTitle", title);
                }
            }
        }
    }

    /**
     * Parses the local notification JSON from remote config only when it is non-empty and no
     * NotifyContentDataBean exists yet, so it is parsed once per process.
     */
    public final void loadLocalNotify() {
        String jsonStr = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        if (!jsonStr.equals("") && NotifyContentDataBean.getInstance() == null) {
            NotifyHelper.parseLocalJson(jsonStr);
        }
    }

    /**
     * The first call ever stores today as firstDay and reports the new-user event. On each call,
     * newUser is true only when today's yyyy-MM-dd equals firstDay: a relaunch the same day is
     * true, the next day false.
     */
    public final void recordFirstLaunch() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", simpleDateFormat.format(new Date()));
            EventReporter.reportEvent("001-1.30600.0-new1");
        }
        if (simpleDateFormat.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
        }
    }

    /**
     * A null container means the views are no longer bound, so nothing is shown. If the stored
     * app_version equals the current version, the privacy step is skipped; otherwise the policy is
     * shown, and its onStart callback stores the version and continues.
     */
    public final void showPrivacyDialog() {
        if (container == null) {
            return;
        }
        App.getInstance().needInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        loadLocalNotify();
        StatHelper.track(this, "intoApp");
        String appVersion = PreferenceUtil.getString("app_version", "");
        if (!TextUtils.isEmpty(appVersion) && (appVersion.equals(AppVersionUtils.getVersion()))) {
            waitForAppInit();
        } else {
            PermissionHelper.showPrivacyPolicy(this, new ActionCallback() {
                        @Override
                        public void onStart() {
                            // onFirstInstall runs only when no version was ever stored, not after
                            // an upgrade.
                            if (PreferenceUtil.getString("app_version", "").equals("")) {
                                App.getInstance().onFirstInstall();
                            }
                            PreferenceUtil.put("app_version", AppVersionUtils.getVersion());
                            if (!App.getInstance().needInitPermission) {
                                PreferenceUtil.put("PhoneState", false);
                                waitForAppInit();
                            } else {
                                requestPermissions();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // The finish callback closes the splash without ever reaching
                            // MainActivity.
                            finish();
                        }
                    }
            );
        }
    }


    /**
     * If every permission is already held, it records PhoneState as true and continues at once.
     * Otherwise it continues in onRequestPermissionsResult with code 1315.
     */
    public final void requestPermissions() {
        if (!PermissionHelper.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            waitForAppInit();
        }
    }

    /**
     * Sends a notification and reposts itself every 40 s until an event removes it or onDestroy
     * clears the handler.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyHelper.sendNotification(SplashActivity.this);
            handler.postDelayed(this, 40 * 1000);
        }
    };


}
