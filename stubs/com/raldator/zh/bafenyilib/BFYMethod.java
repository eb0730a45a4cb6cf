// Stand-in for the maker's SDK entry points: review/ad states and the region check read the settings
// kept on the device (BFYConfig); reports go to the log. Callbacks arrive later on the main thread.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raldator.zh.bafenyilib.config.BFYConfig;

import java.util.Locale;

public class BFYMethod {
    /** Whether the SDK may read the phone state (set after the permission request). */
    public static boolean phoneState;

    public static void getTenseCity(String appId, String appKey, String channel, BFYMethodListener.ITenseCityCallback callback) {
        boolean tense = BFYConfig.getTenseCity();
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onShowResult(true, false, Locale.getDefault().getCountry(), String.valueOf(tense)));
    }

    public static boolean isReviewState() {
        return BFYConfig.getOtherParamsForKey("isReview", "false").equals("true");
    }

    public static boolean isShowAdState() {
        return BFYConfig.getOtherParamsForKey("isShowAd", "true").equals("true");
    }

    public static void setPhoneState(boolean phoneState) {
        BFYMethod.phoneState = phoneState;
    }

    public static void report(Activity activity, String message) {
        Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + " " + message);
    }
}
