// Stand-in for the ad library: shows no ad and hands straight on (a splash ad skips to the next page,
// a full-screen video closes at once).
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    public static boolean initDone;

    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean isPro) {
        initDone = true;
    }

    public static boolean isNotInitAd() {
        return !initDone;
    }

    public static boolean isTTInit() {
        return initDone;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, boolean isShow, String mode, SplashAdCallBack callBack) {
        callBack.skipNextPager();
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.OnClose();
    }
}
