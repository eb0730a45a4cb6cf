/*
 * Finds the current city through the Tencent location SDK and converts clock strings to minutes
 * since midnight for time-window checks. initLocation stores the caller's callback and the manager
 * in static fields, then requests updates. The shared listener sends a city or an error to that
 * callback and unregisters itself, so each request yields at most one answer. Because the callback
 * field is static, a second initLocation before the first answer replaces who receives it.
 */
package app.schedule.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherLocator {

    /**
     * Current time as minutes since midnight, read from the "HH-mm" format, so 14:30 gives
     * 14*60+30 = 870.
     */
    public static int getCurrentMinutes() {
        String strTime = timeFormat.format(new Date());
        String[] split = strTime.split("-");
        return Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
    }

    public interface LocationCallback {
        void onCityFound(String city);
        void onLocationError(String message);
    }

    /**
     * Gives the hour and minute split by "-", which getCurrentMinutes relies on.
     */
    public static SimpleDateFormat timeFormat;

    static {
        new SimpleDateFormat("HH");
        new SimpleDateFormat("MM月dd日");
        new SimpleDateFormat("yyyy/MM/dd HH:mm");
        new SimpleDateFormat("MM.dd");
        timeFormat = new SimpleDateFormat("HH-mm");
        new SimpleDateFormat("HH:mm");
    }

    public static LocationCallback callback;

    public static LocationCallback getCallback() {
        return callback;
    }

    public static TencentLocationListener locationListener = new TencentLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            Log.d("---------------------" + error, " ----- " + reason);
            switch (error) {
                case TencentLocation.ERROR_OK:
                    Log.e("WeatherUtil", "onLocationChanged: 1");
                    if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                        Log.e("WeatherUtil", "onLocationChanged:5 ");
                        // Takes the last character of the city name. A trailing 市 is dropped, so
                        // the city is reported without it.
                        String substring = tencentLocation.getCity().substring(tencentLocation.getCity().length() - 1, tencentLocation.getCity().length());
                        String city;
                        if (substring.equals("市")) {
                            city = tencentLocation.getCity().substring(0, tencentLocation.getCity().length() - 1);
                        } else {
                            city = tencentLocation.getCity();
                        }
                        Log.e("WeatherUtil", "onLocationChanged: " + city);
                        // Goes to the callback from the latest initLocation.
                        getCallback().onCityFound(city);
                    }else{
                        getCallback().onLocationError("未找到当前城市天气");
                    }
                    break;
                case TencentLocation.ERROR_NETWORK:
                    Log.e("WeatherUtil", "onLocationChanged: 2");
                    getCallback().onLocationError("请检查网络状态");
                    break;
                // Codes 2 and 404 are both reported as a missing location permission.
                case 2:
                case 404:
                    Log.e("WeatherUtil", "onLocationChanged: " + error + reason);
                    getCallback().onLocationError("此功能需要定位权限");
                    break;
                // Other codes send nothing to the callback but still unregister below.
                default:
                    break;
            }
            // Runs after every outcome, so the listener stops after its first result.
            getLocationManager().removeUpdates(locationListener);
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    public static TencentLocationManager getLocationManager() {
        return locationManager;
    }

    public static TencentLocationManager locationManager;


    /**
     * Must run before any location result, since it sets both the callback and the manager the
     * listener uses.
     */
    public static void initLocation(Activity activity, LocationCallback cb) {

        Log.e("WeatherUtil", "initLocation: 0");
        callback = cb;
        TencentLocationRequest locationRequest = TencentLocationRequest.create();
        locationManager = TencentLocationManager.getInstance(activity);
        locationRequest.setRequestLevel(4);
        locationManager.requestLocationUpdates(locationRequest, locationListener);
        Log.e("WeatherUtil", "initLocation: 1");
    }

    /**
     * Parses "HH:mm" into minutes since midnight, so "08:15" gives 8*60+15 = 495. A string without
     * a colon throws.
     */
    public static int parseTimeToMinutes(String eTime) {
        String[] split = eTime.split(":");
        return Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
    }

    /**
     * True when the current minute is at or before startTime or at or after endTime. With 09:00 to
     * 17:00 (540 to 1020) and a current time of 12:00 (720), neither holds, so it returns false.
     */
    public static boolean isOutsideTimeRange(String startTime, String endTime) {
        int currentMinutes = getCurrentMinutes();
        return currentMinutes <= parseMinutes(startTime) || currentMinutes >= parseTimeToMinutes(endTime);
    }

    /**
     * Parses in the same way as parseTimeToMinutes and is used for the start bound.
     */
    public static int parseMinutes(String startTime) {
        String[] split = startTime.split(":");
        return Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
    }
}
