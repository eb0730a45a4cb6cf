// Stand-in for the maker's SDK remote configuration: the settings its server would send are kept on
// the device in the SharedPreferences file "bfy_config" (tests and the start command write them there).
package com.raldator.zh.bafenyilib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class BFYConfig {
    public static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static SharedPreferences settings() {
        return context.getSharedPreferences("bfy_config", Context.MODE_PRIVATE);
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return settings().getString(key, defValue);
    }

    /** The installed app's versionCode, as a number string. */
    public static String getAppVersionCode() {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** The newest published versionCode ("update_version" setting); the installed one when none is set. */
    public static String getUpdateVersion() {
        String version = getOtherParamsForKey("update_version", "");
        return version.equals("") ? getAppVersionCode() : version;
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    /** Seconds timestamp of the last settings fetch (see BFYRequest.getParams). */
    public static String getLastUpdateTime() {
        return getOtherParamsForKey("lastUpdateTime", "0");
    }

    /** Whether the user is in a restricted region ("tenseCity" setting). */
    public static boolean getTenseCity() {
        return getOtherParamsForKey("tenseCity", "false").equals("true");
    }
}
