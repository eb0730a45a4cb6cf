package com.raldator.weather.core.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the weather server for a city's weather. The server's address is the "weather_url"
 * setting; the answer comes back on the UI thread.
 */
public class ResultData {

    public interface RequestResultListener<T> {
        void getWeatherSucceed(T t);

        void getWeatherError(int what);
    }

    /**
     * GET weather_url?city=..., parsed into a WeatherModel. what is the HTTP status of a refused
     * request, or -1 when the server cannot be reached or its answer cannot be read.
     */
    public static void getCityWeather(Activity activity, String city, RequestResultListener<WeatherModel> listener) {
        // Read once before the thread starts; a later change affects only later requests.
        String url = PreferenceUtil.getString("weather_url", "");
        new Thread(() -> {
            WeatherModel model = null;
            int what = -1;
            try {
                // The city is URL-encoded as UTF-8, so spaces and non-ASCII names reach the server
                // intact.
                HttpURLConnection connection = (HttpURLConnection) new URL(url + "?city=" + URLEncoder.encode(city, "UTF-8")).openConnection();
                // Each timeout is 10 s, one to connect and one to read; either one ending the
                // request gives -1.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // A status other than 200 is passed on as what. A 200 whose body Gson cannot parse
                // throws and ends as -1.
                what = connection.getResponseCode();
                if (what == HttpURLConnection.HTTP_OK) {
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        model = new Gson().fromJson(reader, WeatherModel.class);
                    }
                }
                connection.disconnect();
            } catch (Exception e) {
                what = -1;
            }
            // Copied into final locals because the lambda cannot capture model and what, which are
            // reassigned.
            WeatherModel result = model;
            int error = what;
            activity.runOnUiThread(() -> {
                if (result != null) {
                    listener.getWeatherSucceed(result);
                } else {
                    listener.getWeatherError(error);
                }
            });
        }).start();
    }
}
