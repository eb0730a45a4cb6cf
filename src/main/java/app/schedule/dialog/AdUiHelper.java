/*
 * Shows a splash ad through the ad library and a modal loading layer with a spinning icon. The
 * splash call reads its ad server, ad JSON and splash mode from BFYConfig. It passes only the skip
 * event on to the caller's PagerSkipCallback. The loading layer is kept in a static field, so
 * dismissLoadingDialog closes whichever layer showLoadingDialog last created.
 */
package app.schedule.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.vr9.cv62.tvl.R;

import per.goweii.anylayer.AnyLayer;

public class AdUiHelper {

    /**
     * Holds only the most recently shown layer. A second show call overwrites it, so dismiss then
     * reaches only the newest one.
     */
    public static AnyLayer loadingLayer;

    public static void showSplashAd(Activity activity, ViewGroup fl_ad, boolean isShow, PagerSkipCallback callback) {
        // A finishing activity gets no ad and no event report.
        if (activity.isFinishing()) return;
        EventReporter.report("004-1.30600.0-new4");
        // When the config lacks these keys, the ad JSON defaults to empty and the splash mode
        // defaults to "one".
        BFYAdMethod.showSplashAd(activity, fl_ad, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), isShow, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
            @Override
            public void OnShow(boolean isTimeOut) {
                EventReporter.report("005-1.30600.0-new5");
            }

            @Override
            public void OnClick() {

            }

            @Override
            public void OnError(boolean isTimeOut, String message, int code) {

            }

            @Override
            public void skipNextPager() {
                // Only the skip event reaches the caller. Show is just reported, and click and
                // error are ignored.
                callback.skipNextPager();
            }

        });
    }

    public static void showLoadingDialog(Context context, String msg) {
        // Neither an outside tap nor the back key closes this layer, so it stays until
        // dismissLoadingDialog is called.
        loadingLayer = AnyLayer.with(context)
                .contentView(R.layout.dialog_loading_ad)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.dialog_bg))
                .bindData(layer -> {
                    TextView tv_text = layer.getView(R.id.tv_text);
                    // An empty msg keeps the text already set in the layout.
                    if (!msg.equals("")) {
                        tv_text.setText(msg);
                    }
                    ImageView ivLoading = layer.getView(R.id.ivLoading);
                    // Pivots at half the view's width and height, so the icon spins in place, one
                    // linear turn per second, repeating forever.
                    RotateAnimation rotateAnim = new RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(1000); // 1秒转一圈
                    rotateAnim.setInterpolator(new LinearInterpolator()); // 匀速
                    rotateAnim.setRepeatCount(Animation.INFINITE);
                    rotateAnim.setRepeatMode(Animation.RESTART);
                    ivLoading.startAnimation(rotateAnim);
                });
        loadingLayer.show();
    }

    public static void dismissLoadingDialog() {
        // Covers a call made before any loading layer was shown.
        if (loadingLayer != null) {
            loadingLayer.dismiss();
        }
    }
}
