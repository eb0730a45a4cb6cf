/*
 * Hosts the app's four bottom-tab fragments and ties launch handling, ads, notifications and
 * update hints to the main screen. initView commits the home fragment, handles how the app was
 * launched, and registers an event-bus listener that starts or stops a repeating notification
 * runnable on the activity's handler; onDestroy removes it. Tab clicks go through onViewClicked to
 * switchFragment, which hides the current fragment and shows or adds the target, tracked by
 * currentTab. initAnylayerShow and onResume decide whether the update icon or the viewTag dot is
 * visible, sharing the App.hasNewVersion flag.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.ManagerFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.StatisticsFragment;

import app.schedule.dialog.EventReporter;
import app.schedule.stats.StatHelper;
import app.schedule.dialog.NotifyHelper;
import app.schedule.dialog.ScheduleDialogs;
import app.schedule.dialog.DateUtil;
import app.schedule.dialog.event.EventMessage;

import app.scheduling.SchedulingDataList;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_general)
    public RadioButton rbt_main_general;
    @BindView(R.id.rbt_main_statistics)
    public RadioButton rbt_main_statistics;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.rl_main_general)
    public RelativeLayout rl_main_general;
    @BindView(R.id.rl_main_home)
    public RelativeLayout rl_main_home;
    @BindView(R.id.rl_main_setting)
    public RelativeLayout rl_main_setting;
    @BindView(R.id.rl_main_statistics)
    public RelativeLayout rl_main_statistics;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * Fragments are created once with the activity and reused, so switching tabs hides and shows
     * the same instances rather than recreating them.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final ManagerFragment managerFragment = new ManagerFragment();
    public final StatisticsFragment statisticsFragment = new StatisticsFragment();
    public final SettingFragment settingFragment = new SettingFragment();
    public FragmentManager fragmentManager;
    /**
     * Index order is home 0, manager 1, setting 2, statistics 3, as built by getFragments; the tab
     * click handler relies on this mapping.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Index into fragments of the fragment currently shown; switchFragment reads it to know which
     * fragment to hide.
     */
    public int currentTab = 0;

    /**
     * Millis of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Makes checkNotificationPermission do its work at most once per activity instance.
     */
    public boolean notifyChecked = false;
    /**
     * Created on the thread that builds the activity, so notifyRunnable runs there;
     * removeCallbacks on this handler is how the repeating notification stops.
     */
    public Handler handler = new Handler();

    /**
     * Event type 2 stops the repeating notification; type 3 first removes any pending post so only
     * one chain runs, then schedules the first notification 10 seconds later unless DateUtil
     * reports ad-free. Other types are ignored.
     */
    public final void initEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage eventMessage) {
                if (eventMessage.getType() == 2) {
                    if (handler != null)
                        handler.removeCallbacks(notifyRunnable);
                } else if (eventMessage.getType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!DateUtil.isAdFree())
                            handler.postDelayed(notifyRunnable, 10000L);
                    }
                }
            }
        });
    }

    /**
     * Sends a notification, then reposts itself every 40 seconds, so once started it repeats until
     * removeCallbacks is called by event type 2, type 3 or onDestroy. Example: started at 0 s by a
     * type 3 event, it fires at 10 s, 50 s, 90 s.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("qwt", "发送通知");
            NotifyHelper.sendNotification(MainActivity.this);
            handler.postDelayed(notifyRunnable, 40000L);
        }
    };

    /**
     * Builds a fresh list on each call; the order fixes tab indices, so setting sits at 2 and
     * statistics at 3.
     */
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(managerFragment);
        fragments.add(settingFragment);
        fragments.add(statisticsFragment);
        return fragments;
    }

    public final void initFragments() {
        fragments = getFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With currentTab at 0 this adds the home fragment, so a later switchFragment(0) finds it
        // added and only shows it.
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();
        setTabChecked(true, false, false, false);
    }

    /**
     * Launch type 1 opens the URL saved under notifyUrl, and the empty default opens nothing; type
     * 0 shows the full-screen ad. Resetting launchType to 0 afterwards means a later creation of
     * this activity is treated as a normal launch.
     */
    public final void handleLaunchType() {
        // 0: normal launch, 1: launched from a notification
        if(App.launchType == 0) {
            Log.e("qwt", "用户正常启动进入");
            showFullScreenAd();
        }else if(App.launchType == 1) {
            Log.e("qwt", "用户点击通知进入");
            openUrl(PreferenceUtil.getString("notifyUrl", ""));
        }
        App.launchType = 0;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // The permission check runs 300 ms later on a separate handler.
        new Handler().postDelayed(() -> {
            checkNotificationPermission();
        }, 300L);

        // Both config strings must parse as integers, or Integer.parseInt throws
        // NumberFormatException. Example: update "12" against app "11" shows the update tip; "11"
        // against "11" clears App.hasNewVersion.
        int updateNewVersion = Integer.parseInt(BFYConfig.getUpdateVersion());
        int versionCode = Integer.parseInt(BFYConfig.getAppVersionCode());
        if (updateNewVersion > versionCode) {
            showNewUpdateTip();
        } else {
            App.hasNewVersion = false;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化Fragments
        initFragments();
        // 处理启动类型
        handleLaunchType();

        initEventBus();

        // Reads every record from the activity's realm and logs each one; the list is not used
        // otherwise.
        SchedulingDataList<SchedulingDataDB> schedulingDataDBS = SchedulingDataDB.getAllAloneDateData(realm);
        if (schedulingDataDBS != null && schedulingDataDBS.size() != 0) {
            Iterator<SchedulingDataDB> iterator = schedulingDataDBS.iterator();
            while (iterator.hasNext()) {
                Log.e("mingyue", "initView: " + iterator.next().toString());
            }
        }

        //导航栏动画效果
        addScaleTouch(rl_main_general);
        addScaleTouch(rl_main_home);
        addScaleTouch(rl_main_setting);
        addScaleTouch(rl_main_statistics);
    }

    /**
     * The dialog appears only when the stored allowNotify preference (default true) still allows
     * it and the system reports notifications disabled. Storing false first means later launches
     * skip the dialog even if notifications stay off.
     */
    public final void checkNotificationPermission() {
        if (notifyChecked) return;
        notifyChecked = true;
        boolean allowNotify = PreferenceUtil.getBoolean("allowNotify", true);
        if (!allowNotify) return;
        boolean isNotifyOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isNotifyOpen) {
            PreferenceUtil.put("allowNotify", false);
            ScheduleDialogs.showUpdateDialog(this);
        }
    }

    /**
     * Skipped entirely when ad-free; logs one event before requesting the ad and another when
     * onRewardSuccessShow fires, while close and error callbacks do nothing.
     */
    public final void showFullScreenAd() {
        if(!DateUtil.isAdFree()) {
            StatHelper.onEvent("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void OnClose() {

                }

                @Override
                public void onRewardSuccessShow() {
                    StatHelper.onEvent("007-1.30600.0-new3");
                }

                @Override
                public void error(boolean isVideo, String msg, int code) {

                }
            });
        }
    }

    /**
     * While App.hasNewVersion is true, onResume leaves viewTag alone, so this choice of icon over
     * dot is not overridden.
     */
    public final void showNewUpdateTip() {
        App.hasNewVersion = true;
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacks(notifyRunnable);
    }

    /**
     * Does nothing if the activity is finishing or the url is empty; url must not be null since
     * equals is called on it. The URL is handed over through the myUrl preference, as the Intent
     * carries no extra.
     */
    public final void openUrl(String url) {
        if (isFinishing()) return;
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            startActivity(new Intent(MainActivity.this, UrlActivity.class));
        }
    }

    /**
     * 底部tab切换事件
     */
    @OnClick({R.id.rl_main_home, R.id.rl_main_general, R.id.rl_main_statistics, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        // Statistics maps to fragment 3 and setting to 2, following the order in getFragments
        // rather than the button order.
        switch (view.getId()) {
            case R.id.rl_main_home:
                switchFragment(0);
                setTabChecked(true, false, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_general:
                switchFragment(1);
                setTabChecked(false, true, false, false);
                currentTab = 1;
                break;
            case R.id.rl_main_statistics:
                switchFragment(3);
                setTabChecked(false, false, false, true);
                currentTab = 3;
                break;
            case R.id.rl_main_setting:
                switchFragment(2);
                setTabChecked(false, false, true, false);
                currentTab = 2;
                break;
        }
    }

    /**
     * Each radio button is set separately, so callers pass exactly one true. A call with
     * statistics true logs the statistics-tab event, repeat taps on that tab included.
     */
    public final void setTabChecked(boolean home, boolean general, boolean setting, boolean statistics) {
        rbt_main_home.setChecked(home);
        rbt_main_general.setChecked(general);
        rbt_main_setting.setChecked(setting);
        if (statistics) {
            StatHelper.onEvent("008-1.30700.0-function", "type", "点击当月统计tab");
        }
        rbt_main_statistics.setChecked(statistics);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * 切换Fragment
     *
     * @param position 目标位置
     */
    public final void switchFragment(int position) {
        // Hides the fragment at currentTab, then shows the target if already added or adds it to
        // container tb on its first visit. commitAllowingStateLoss lets the switch run even after
        // state has been saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment to = fragments.get(position);
        if (to.isAdded()) {
            transaction.hide(fragments.get(currentTab)).show(to);
        } else {
            transaction.hide(fragments.get(currentTab)).add(R.id.tb, to);
        }
        transaction.commitAllowingStateLoss();
        currentTab = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with last 0 shows the toast and stores 10000; a press
            // at 11500 is within 2000 ms and finishes; one at 12500 would show the toast again.
            // Returning true consumes the key so default back handling does not run.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventReporter.report(this, "finish");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no new version pending, viewTag is visible only when the remote PrivacyPolicy
        // string differs from the stored one; equal strings, both empty included, hide it.
        if (!App.hasNewVersion) {
            String newPrivacyPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
            String oldPrivacyPolicy = PreferenceUtil.getString("PrivacyPolicy", "");
            viewTag.setVisibility(newPrivacyPolicy.equals(oldPrivacyPolicy) ? View.GONE : View.VISIBLE);
        }
        if (homeFragment != null) {
            homeFragment.refreshWeather();
        }
    }
}
