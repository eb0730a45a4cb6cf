/*
 * Static adapter from the weather module's calls to the app's own helpers. Apart from the shared
 * time format, it holds no state.
 */
package common.weather.core.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.widget.ImageView;

import com.raldator.weather.ui.R;

import java.text.SimpleDateFormat;

import app.schedule.dialog.AdUiHelper;
import app.schedule.dialog.PermissionHelper;
import app.schedule.dialog.WeatherLocator;

/**
 * The weather module's location helpers: locating hands on to WeatherLocator, the permission
 * check to PermissionHelper and the loading indicator to AdUiHelper's loading dialog.
 */
public class LocationUtils {

    public interface LocationCallback {
        void onLocationSuccess(String city);

        void onLocationError(String message);
    }

    /**
     * A reference to WeatherLocator's SimpleDateFormat, not a copy, so a change to it affects
     * both.
     */
    public static SimpleDateFormat timeFormat = WeatherLocator.timeFormat;

    public static void startLocation(Activity activity, LocationCallback callback) {
        // Adapts WeatherLocator's callback to this interface, passing onCityFound on as
        // onLocationSuccess. callback must not be null, since each result goes straight to it.
        WeatherLocator.initLocation(activity, new WeatherLocator.LocationCallback() {
            @Override
            public void onCityFound(String city) {
                callback.onLocationSuccess(city);
            }

            @Override
            public void onLocationError(String message) {
                callback.onLocationError(message);
            }
        });
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionHelper.hasPermissions(context, permissions);
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough. Both off returns false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void showLoading(Context context) {
        AdUiHelper.showLoadingDialog(context, "");
    }

    public static void hideLoading() {
        AdUiHelper.dismissLoadingDialog();
    }

    /** Day or night background of the weather screen, by the time between 6:00 and 18:00. */
    public static void setScreenImage(Activity activity, ImageView imageView) {
        int minutes = WeatherLocator.getCurrentMinutes();
        // Minutes since midnight. Example: 6:00 is 360 and counts as day, 17:59 is 1079 and is
        // still day, and 18:00 is 1080 and counts as night.
        imageView.setImageResource(minutes >= 6 * 60 && minutes < 18 * 60 ? R.drawable.weather_bg_day : R.drawable.weather_bg_night);
    }
}
