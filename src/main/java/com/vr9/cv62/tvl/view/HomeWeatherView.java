/*
 * Shows the current weather for one city on a home card and opens a full weather screen on
 * request. loadWeather chooses the city from a saved "select_city" preference, from location
 * lookup through WeatherLocator when location permission is granted, or from the preference's 北京
 * fallback. Each path ends in ResultData.getCityWeather, whose success callback stores the model
 * and calls updateView. The city field records the city last requested, and refreshCity compares
 * it with the preference to decide whether to reload. The hosting context must be an Activity,
 * because it is cast to one before each request.
 */
package com.vr9.cv62.tvl.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.weather.ui.WeatherActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.schedule.dialog.EventReporter;
import app.schedule.dialog.PermissionHelper;
import app.schedule.common.support.util.WeatherIcons;
import app.schedule.dialog.WeatherLocator;

import java.util.List;

public class HomeWeatherView extends ConstraintLayout implements ResultData.RequestResultListener<WeatherModel>, WeatherLocator.LocationCallback {

    /**
     * Cast to Activity in loadWeather and onCityFound, so this view only works when it is inflated
     * inside an Activity.
     */
    public Context context;

    @BindView(R.id.iv_weather)
    public ImageView iv_weather;
    @BindView(R.id.tv_more_weather)
    public TextView tv_more_weather;
    @BindView(R.id.tv_temperature)
    public TextView tv_temperature;
    @BindView(R.id.tv_weather)
    public TextView tv_weather;
    @BindView(R.id.tv_location)
    public TextView tv_location;

    /**
     * Empty until a city is chosen or located, and shown as the location label when no city is
     * saved and permission is granted.
     */
    public String city = "";

    public HomeWeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_home_weather, this);
        this.context = context;
        ButterKnife.bind(this);
        // Rapid repeat taps are dropped before the "inter_weather" flag is stored, the event is
        // reported and the weather screen is opened.
        tv_more_weather.setOnClickListener(view -> {
            if (BaseActivity.isFastClick()) return;
            PreferenceUtil.put("inter_weather",true);
            EventReporter.report("008-1.30700.0-function","type","点击“更多天气“按钮");
            WeatherActivity.startActivity(context, "YOUR_WEATHER_APP_KEY");
        });
        BaseActivity.addScaleTouch(tv_more_weather);
    }

    /**
     * Holds the last successful result and stays null until the first one arrives, so updateView
     * does nothing before then.
     */
    public WeatherModel weatherModel = null;

    // 加载天气信息
    public void loadWeather() {
        // 判断是否已选择城市
        if (PreferenceUtil.getString("select_city", "").equals("")) {
            // 检查定位权限
            if (PermissionHelper.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                // 初始化定位并获取天气
                app.schedule.dialog.WeatherLocator.initLocation((Activity) context, this);
            } else {
                // 无权限时使用默认城市
                city = PreferenceUtil.getString("select_city", "");
                // In this branch no city is saved, so city gets the empty-default read while the
                // request uses 北京 as its default, and the two values can differ.
                ResultData.getCityWeather((Activity) context, PreferenceUtil.getString("select_city", "北京"), this);
            }
        } else {
            // 使用已选择的城市
            city = PreferenceUtil.getString("select_city", "北京");
            // city is given the same value that is requested, so refreshCity sees a match until
            // the saved selection changes.
            ResultData.getCityWeather((Activity) context, PreferenceUtil.getString("select_city", "北京"), this);
        }
    }

    // 刷新城市信息
    public void refreshCity() {
        // Reloads only when the saved selection differs from the last requested city, for example
        // after the user picks a new city elsewhere and this view is refreshed.
        if (!city.equals(PreferenceUtil.getString("select_city", "北京"))) {
            loadWeather();
        }
    }

    @Override
    public void onCityFound(String city) {
        // Stored so that updateView can show the located name and refreshCity can compare against
        // it.
        this.city = city;
        ResultData.getCityWeather((Activity) context, city, this);
    }

    /**
     * Location failures are ignored, so the card keeps whatever it last showed and no fallback
     * request is made.
     */
    @Override
    public void onLocationError(String error) {
    }

    @Override
    public void getWeatherSucceed(WeatherModel weatherModel) {
        // Stored before updateView, because updateView reads the field rather than a parameter.
        this.weatherModel = weatherModel;
        updateView();
    }

    @Override
    public void getWeatherError(int i) {}

    // 更新天气视图
    public final void updateView() {
        // Each guard returns without touching any view when the bindings, the model or its
        // realtime part are missing.
        if (iv_weather == null) return;
        if (this.weatherModel == null) return;
        WeatherModel.RealtimeBean realtime = this.weatherModel.getRealtime();
        if (realtime == null) return;

        // get(1) and get(2) need a list of at least three entries, because a shorter list throws
        // IndexOutOfBoundsException.
        List<WeatherModel.WeatherBeanX> weather_list = this.weatherModel.getWeather();
        // 获取明天和后天的天气信息
        WeatherModel.WeatherBeanX weatherTomorrow = weather_list.get(1);
        // Entry 5 of tomorrow's day and night lists feeds WeatherLocator.isOutsideTimeRange, which
        // decides whether the night variant of the icon is chosen.
        WeatherModel.WeatherBeanX.InfoBeanX info_tomorrow = weatherTomorrow.getInfo();

        WeatherModel.WeatherBeanX weatherAfterTomorrow = weather_list.get(2);
        WeatherModel.WeatherBeanX.InfoBeanX info_afterTomorrow = weatherAfterTomorrow.getInfo();

        // 判断当前时间是否在白天/夜晚时间段内
        boolean isNight = WeatherLocator.isOutsideTimeRange(info_tomorrow.getDay().get(5), info_tomorrow.getNight().get(5));

        // 设置天气图标
        iv_weather.setImageResource(WeatherIcons.getIconResource(realtime.getWeather().getImg(), isNight));

        // 设置温度和天气描述
        tv_temperature.setText(realtime.getWeather().getTemperature());
        // Temperature and description text come from the realtime block as given, with no
        // formatting.
        tv_weather.setText(realtime.getWeather().getInfo());

        // 显示当前城市名称
        if (PreferenceUtil.getString("select_city", "").equals("")) {
            // The label follows the same branches as loadWeather: the located city with
            // permission, otherwise the preference with its 北京 default.
            if (PermissionHelper.hasPermissions(this.context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                tv_location.setText(city);
            } else {
                tv_location.setText(PreferenceUtil.getString("select_city", "北京"));
            }
        } else {
            tv_location.setText(PreferenceUtil.getString("select_city", "北京"));
        }
    }
}
