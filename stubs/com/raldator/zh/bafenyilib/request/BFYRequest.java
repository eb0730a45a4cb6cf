// Stand-in for the maker's settings server: the time comes from the device clock and the settings are
// the ones kept on the device (BFYConfig); answers arrive later on the main thread.
package com.raldator.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

import com.raldator.zh.bafenyilib.config.BFYConfig;

public class BFYRequest {

    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(true, now));
    }

    /** Marks the settings as fetched at timestamp; those kept on the device stay as they are. */
    public static void getParams(String timestamp, String lastUpdateTime, BFYRequestListener.GetParamsResult listener) {
        BFYConfig.settings().edit().putString("lastUpdateTime", timestamp).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(true));
    }
}
