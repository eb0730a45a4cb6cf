package app.common;

import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.application.App;

public class AppVersionUtils {

    /**
     * The installed versionName, e.g. "1.0.0"; empty if the package cannot be read.
     */
    public static String getVersion() {
        // Callers get an empty string instead of an exception when this app's own package cannot
        // be looked up.
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
