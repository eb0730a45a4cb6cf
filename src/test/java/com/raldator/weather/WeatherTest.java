/*
 * Tests the home weather card, the weather screen, city search and the request helper against a
 * local WeatherServer. startServer launches it before each test with canned answers for 北京 and 上海,
 * and stores the URL it returns under "weather_url". city builds each answer as JSON, with numbers
 * chosen so that the chart and range checks can be worked out by hand. Results arrive only after
 * real time passes, so waitFor sleeps and runs main-looper tasks until a condition holds.
 * locateInShanghai fakes the permission, a GPS fix and the geocoder answer; smallIconAt moves the
 * time zone of the shared WeatherUtils.timeFormat, and stopServer puts it back.
 */
package com.raldator.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raldator.weather.core.SearchListActivity;
import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.weather.server.WeatherServer;
import com.raldator.weather.ui.CustomLineChart;
import com.raldator.weather.ui.R;
import com.raldator.weather.ui.WeatherActivity;
import com.raldator.weather.ui.view.HalfAMonthWeather;
import com.raldator.weather.ui.view.WeatherView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.tencent.map.geolocation.TencentLocationManager;
import com.vr9.cv62.tvl.view.HomeWeatherView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import common.weather.core.utils.WeatherUtils;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Granted by locateInShanghai, and passed back as the request result when the screen asks for
     * location.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** A city's answer: yesterday, today and 14 days (highs base+i, lows base-5+i), 24 hours. */
    public static String city(String temp, String info, String img, int base) {
        StringBuilder days = new StringBuilder();
        StringBuilder hours = new StringBuilder();
        // Builds sixteen day entries. Entry i is dated 12/(i+1), with a day temperature of base+i
        // and a night temperature of base-5+i. For base 2, entry 1 gives 3 and -2, and entry 15
        // gives 17 and 12.
        for (int i = 0; i < 16; i++) {
            days.append(i > 0 ? "," : "").append(String.format("{\"date\":\"12/%d\",\"week\":\"周%d\",\"info\":{\"day\":[\"%s\",\"%s\",\"%d\",\"北风\",\"3级\",\"06:30\"],\"night\":[\"%s\",\"%s\",\"%d\",\"北风\",\"2级\",\"18:00\"]}}",
                    i + 1, i % 7 + 1, img, info, base + i, img, info, base - 5 + i));
        }
        // Hour i has temperature base + i % 6 and wind level i / 10 + 1. Hours 0 to 9 get level 1,
        // hours 10 to 19 get level 2 and hours 20 to 23 get level 3, so there are three distinct
        // levels. For base 2, hour 23 has 2 + 5 = 7.
        for (int i = 0; i < 24; i++) {
            hours.append(i > 0 ? "," : "").append(String.format("{\"hour\":\"%d\",\"img\":\"%s\",\"temperature\":\"%d\",\"wind_speed\":\"%d级\"}", i, img, base + i % 6, i / 10 + 1));
        }
        return String.format("{\"realtime\":{\"weather\":{\"img\":\"%s\",\"temperature\":\"%s\",\"info\":\"%s\"}},\"weather\":[%s],\"hourly_forecast\":[%s]}", img, temp, info, days, hours);
    }

    @Before
    public void startServer() throws Exception {
        Map<String, String> data = new HashMap<>();
        // 北京 answers temperature 3, 阴 and image 2 with base 2; 上海 answers 12, 小雨 and image 7 with
        // base 10. The server knows no other city.
        data.put("北京", city("3", "阴", "2", 2));
        data.put("上海", city("12", "小雨", "7", 10));
        // The address WeatherServer.start returns is what the client reads from this preference.
        PreferenceUtil.put("weather_url", WeatherServer.start(0, data));
    }

    @After
    public void stopServer() {
        WeatherServer.stop();
        // smallIconAt replaces this static formatter's zone; restoring it keeps that change from
        // reaching later tests.
        WeatherUtils.timeFormat.setTimeZone(TimeZone.getDefault());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 250 rounds of 20 ms, about five seconds. Each round runs pending
        // main-looper tasks, so callbacks posted to the main thread reach the views.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // If the condition never held in time, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Location granted, the device at a place its geocoder calls 上海市. */
    static void locateInShanghai(Context context) {
        // Sets all three shadows: the permission, an enabled GPS provider with a last fix at
        // 31.23, 121.47, and a geocoder answer whose locality is 上海市.
        shadowOf((android.app.Application) context.getApplicationContext()).grantPermissions(LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        shadowOf(TencentLocationManager.getInstance(context).geocoder).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void homeCardShowsDefaultThenLocatedCityAndOpensWeatherScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The card is built directly on a plain activity with no location permission granted, and
        // its first load shows 北京.
        HomeWeatherView card = new HomeWeatherView(activity, null);
        card.loadWeather();
        waitFor(() -> card.weatherModel != null);
        assertEquals("3", text(card, R.id.tv_temperature));
        assertEquals("阴", text(card, R.id.tv_weather));
        assertEquals("北京", text(card, R.id.tv_location));
        // Image code 2 shows the ic_2_yin_bai drawable; code 7 later shows ic_2_xiaoyu.
        assertEquals(R.mipmap.ic_2_yin_bai, shadowOf(card.iv_weather.getDrawable()).getCreatedFromResId());

        locateInShanghai(activity);
        card.loadWeather();
        // weatherModel is already set from the first load, so the wait is instead on the shown
        // temperature changing to Shanghai's 12.
        waitFor(() -> "12".equals(text(card, R.id.tv_temperature)));
        // The locality 上海市 is shown as 上海, and 上海 is the name the server is asked for, since its
        // answer of 12 arrives.
        assertEquals("上海", text(card, R.id.tv_location));
        assertEquals(R.mipmap.ic_2_xiaoyu, shadowOf(card.iv_weather.getDrawable()).getCreatedFromResId());

        card.tv_more_weather.performClick();
        // The more-weather link starts WeatherActivity from the card's activity.
        assertEquals(WeatherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherScreenKeepsLicenceErrorWhileRefuseCitySearchAndPagesWork() throws Exception {
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class,
                new Intent().putExtra("key", "YOUR_WEATHER_APP_KEY")).setup();
        WeatherView view = controller.get().weatherView;
        // With this key, the screen shows its error layout and hides the date layout. The location
        // prompt and the default place 北京 still show, and the 北京 answer still loads.
        assertEquals(View.VISIBLE, view.errorLayout.getVisibility());
        assertEquals(View.GONE, view.dateLayout.getVisibility());
        assertEquals(View.VISIBLE, view.permissionLayout.getVisibility());
        assertEquals("北京", view.placeView.getText().toString());
        waitFor(() -> view.weatherModel != null);

        // Refusing hides the prompt and stores is_first_into as false.
        view.refuseButton.performClick();
        assertEquals(View.GONE, view.permissionLayout.getVisibility());
        assertFalse(PreferenceUtil.getBoolean("is_first_into", true));

        // Banner pages are built through the factory: page 0 is today, page 1 the hourly chart and
        // page 2 the half-month view. Today's range comes from weather entry 1: low -2 and high 3
        // for base 2.
        View today = view.banner.factory.createView(controller.get(), 0, null);
        assertEquals("3", text(today, R.id.tv_temperature));
        assertEquals("-2°/3°", text(today, R.id.tv_temperature_range));
        CustomLineChart chart = view.banner.factory.createView(controller.get(), 1, null).findViewById(R.id.cc_chart);
        // All 24 hourly points are charted, the last being 7. The wind row has 3 children, as many
        // as there are distinct wind levels.
        assertEquals(24, chart.lineChartView.tempDay.length);
        assertEquals(7, chart.lineChartView.tempDay[23]);
        assertEquals(3, chart.windLayout.getChildCount());
        HalfAMonthWeather days = view.banner.factory.createView(controller.get(), 2, null).findViewById(R.id.half_a_month_weather);
        // All 16 day entries are charted, the last with 17 by day and 12 by night.
        assertEquals(16, days.lineChart.tempDay.length);
        assertEquals(17, days.lineChart.tempDay[15]);
        assertEquals(12, days.lineChart.tempNight[15]);

        // snow showers (13) show the day icon at noon and the night icon at 23:00
        view.weatherModel.getWeather().get(1).getInfo().getDay().set(0, "13");
        // smallIconAt rebuilds page 0 at a chosen clock time, so the same image code yields a day
        // drawable and a night drawable.
        assertEquals(R.mipmap.ic_2_zhenxue_bai, smallIconAt(view, 12 * 60));
        assertEquals(R.mipmap.ic_2_zhenxue_wanshang, smallIconAt(view, 23 * 60));

        view.placeView.performClick();
        // Tapping the place starts the search screen. Typing 上 leaves one city in the list, and
        // choosing it finishes the list and stores select_city.
        Intent search = shadowOf(controller.get()).getNextStartedActivity();
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, search).setup().get();
        ((EditText) list.findViewById(R.id.et_search)).setText("上");
        ListView cities = list.findViewById(R.id.lv_city);
        waitFor(() -> cities.getAdapter().getCount() == 1);
        shadowOf(cities).performItemClick(0);
        assertTrue(list.isFinishing());
        assertEquals("上海", PreferenceUtil.getString("select_city", ""));

        // Pausing and resuming makes the screen load the chosen city, which shows when Shanghai's
        // temperature of 12 arrives.
        controller.pause().resume();
        waitFor(() -> "12".equals(view.weatherModel.getRealtime().getWeather().getTemperature()));
        assertEquals("上海", view.placeView.getText().toString());
    }

    static int smallIconAt(WeatherView view, int minutesOfDay) {
        // Works out a fixed zone offset that makes the formatter read the current time as
        // minutesOfDay: offset = (minutesOfDay - utcMinutes + 1440) % 1440 minutes. At 10:00 UTC,
        // utcMinutes is 600. Asking for 12:00 gives (720 - 600 + 1440) % 1440 = 120, so UTC+2;
        // asking for 23:00 gives 780, so UTC+13. Adding 1440 keeps the value non-negative before
        // the modulo.
        long now = System.currentTimeMillis();
        int utcMinutes = (int) (now / 60000 % 1440);
        WeatherUtils.timeFormat.setTimeZone(new SimpleTimeZone(((minutesOfDay - utcMinutes + 1440) % 1440) * 60000, "test"));
        TextView info = view.banner.factory.createView(view.getContext(), 0, null).findViewById(R.id.tv_weather_two);
        // Page 0 is built anew so that it reads the formatter's new zone; the icon is the start
        // drawable of tv_weather_two.
        return shadowOf(info.getCompoundDrawablesRelative()[0]).getCreatedFromResId();
    }

    @Test
    public void knowAsksForLocationAndShowsTheLocatedCity() throws Exception {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class, new Intent().putExtra("key", "k")).setup().get();
        WeatherView view = activity.weatherView;
        // the screen first asks for 北京; its answer must be in before the located city's
        waitFor(() -> view.weatherModel != null);
        // The know button hides the prompt and requests location with request code 1015.
        view.knowButton.performClick();
        assertEquals(View.GONE, view.permissionLayout.getVisibility());
        assertEquals(1015, shadowOf(activity).getLastRequestedPermission().requestCode);

        locateInShanghai(activity);
        // Each result 0 is PackageManager.PERMISSION_GRANTED, so this reports both permissions
        // granted. The screen then locates, shows 上海 and loads its weather.
        activity.onRequestPermissionsResult(1015, LOCATION, new int[]{0, 0});
        waitFor(() -> "上海".equals(view.placeView.getText().toString()));
        waitFor(() -> view.weatherModel != null && "12".equals(view.weatherModel.getRealtime().getWeather().getTemperature()));
    }

    @Test
    public void unknownCityAndUnreachableServerAnswerErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener write the value. Success writes 1, and
        // failure writes the code the listener is given.
        int[] error = {0};
        ResultData.RequestResultListener<WeatherModel> listener = new ResultData.RequestResultListener<WeatherModel>() {
            public void getWeatherSucceed(WeatherModel model) {
                error[0] = 1;
            }

            public void getWeatherError(int what) {
                error[0] = what;
            }
        };
        ResultData.getCityWeather(activity, "广州", listener);
        // 广州 is not among the server's cities, so the error code is 404.
        waitFor(() -> error[0] == 404);
        WeatherServer.stop();
        ResultData.getCityWeather(activity, "北京", listener);
        // With the server stopped, the request gets no HTTP answer at all, and the code is -1.
        waitFor(() -> error[0] == -1);
    }
}
