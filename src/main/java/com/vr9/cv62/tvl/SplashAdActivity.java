/*
 * Shows a splash ad in the splash layout and closes itself when the ad reports a skip, without
 * opening any other screen. Unlike SplashActivity it always passes true for the ad flag.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.schedule.dialog.AdUiHelper;
import app.schedule.dialog.PagerSkipCallback;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If App initialization is not finished, the activity closes at once and no ad is
        // requested.
        if (!App.getInstance().initReady) {
            finish();
            return;
        }
        showAd();
    }

    public final void showAd() {
        SplashAdActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                AdUiHelper.showSplashAd(SplashAdActivity.this, container, true, new PagerSkipCallback() {
                    @Override
                    public void skipNextPager() {
                        // Finishing returns to whatever screen was beneath this one.
                        finish();
                    }
                });
            }
        });
    }

}
