package com.raldator.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldator.weather.ui.view.WeatherView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Weather screen: hosts WeatherView, refreshed with the licence key it was started with. The SDK
 * base activity hands permission results on to the view's permissionsLinsten.
 */
public class WeatherActivity extends BFYBaseActivity {

    public WeatherView weatherView;

    /**
     * The key travels as the "key" extra, which onCreate reads back.
     */
    public static void startActivity(Context context, String key) {
        Intent intent = new Intent(context, WeatherActivity.class);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        weatherView = findViewById(R.id.weather_view);
        weatherView.showBackButton();
        // If the activity is started without that extra, the key passed here is null.
        weatherView.refreshWeather(getIntent().getStringExtra("key"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume so the view can react each time the screen returns.
        weatherView.onResume();
    }
}
