/*
 * Shows a weather screen whose three swipeable pages are today's conditions, a 24-hour chart and a
 * multi-day chart. refreshWeather picks the city: a device location fix when there is no saved
 * "select_city" and location permission is granted, otherwise the saved city or the fixed default
 * name. Both routes end in ResultData.getCityWeather. Its success callback stores weatherModel and
 * rebuilds the banner, and WeatherPageFactory then fills each page from that shared model. A
 * permission prompt, the city search screen and the host's onResume calls feed back into the same
 * fetch path. The context must be an Activity, and a BFYBaseActivity when permission is requested.
 */
package com.raldator.weather.ui.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.raldator.security.SecurityVerify;
import com.raldator.weather.core.SearchListActivity;
import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.weather.ui.CustomLineChart;
import com.raldator.weather.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ms.banner.Banner;

import common.weather.core.utils.WeatherUtils;
import common.weather.core.utils.LocationUtils;
import common.banner.core.holder.BannerViewFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A ConstraintLayout that is also the listener for both weather results and location results. The
 * host Activity must call refreshWeather to start loading and onResume whenever it resumes.
 */
public class WeatherView extends ConstraintLayout implements ResultData.RequestResultListener, LocationUtils.LocationCallback {

    public Context context;
    public ImageView screenBg;
    public ImageView backButton;
    public ConstraintLayout dateLayout;
    public ConstraintLayout errorLayout;
    public TextView knowButton;
    public TextView refuseButton;
    public ImageView errorCloseButton;
    public RelativeLayout permissionLayout;
    public TextView placeView;

    public Banner banner;
    /**
     * The latest fetched forecast. It stays null until the first success, and while it is null the
     * factory inflates empty page layouts.
     */
    public WeatherModel weatherModel = null;
    /**
     * Whether the system location service was on at the last check in refreshWeather. It decides
     * if a loading indicator is shown after permission is granted.
     */
    public boolean locationEnabled = true;
    /**
     * Holds the same weatherModel reference three times, so the banner always shows three pages.
     */
    public List<WeatherModel> bannerData = new ArrayList<>();

    /**
     * Inflates item_weather and looks up every child view before any listener or banner setup,
     * because those steps use the fields. The banner is built at once with a null model and
     * auto-play off, and the "isSelectBack" flag is cleared so onResume does not refetch for a
     * stale selection.
     */
    @SuppressLint("ClickableViewAccessibility")
    public WeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new Handler();
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_weather, this);
        screenBg = findViewById(R.id.iv_screen);
        backButton = findViewById(R.id.iv_back);
        dateLayout = findViewById(R.id.csl_date);
        errorLayout = findViewById(R.id.csl_error);
        knowButton = findViewById(R.id.tvKnow);
        refuseButton = findViewById(R.id.tvRefuse);
        errorCloseButton = findViewById(R.id.iv_data_error_close);
        permissionLayout = findViewById(R.id.rtl_permission);
        placeView = findViewById(R.id.tv_place);
        banner = findViewById(R.id.banner);

        // Each button casts the constructor context to Activity, so this view must be inflated
        // with an Activity context.
        refuseButton.setOnClickListener(this::onRefuseClick);
        knowButton.setOnClickListener(view -> {
            requestLocationPermission(context, view);
        });
        placeView.setOnClickListener(view -> {
            openCitySearch(context, view);
        });
        errorCloseButton.setOnClickListener(view -> {
            ((Activity) context).finish();
        });
        backButton.setOnClickListener(view -> ((Activity) context).finish());
        setupBanner(false);
        PreferenceUtil.put("isSelectBack", false);
    }

    /**
     * Declining the prompt still clears "is_first_into", so later refreshWeather calls skip the
     * prompt. The banner is rebuilt with auto-play on.
     */
    private void onRefuseClick(View v) {
        PreferenceUtil.put("is_first_into", false);
        if (permissionLayout != null) {
            permissionLayout.setVisibility(View.GONE);
        }
        setupBanner(true);
    }

    /**
     * Opens the city search screen. The view itself does not get the chosen city; onResume picks
     * it up from preferences.
     */
    private void openCitySearch(Context context, View view) {
        SearchListActivity.starThis(((Activity) context), 0);
    }

    /**
     * The string s is checked against the package name by SecurityVerify, and the result toggles
     * the data layout and the error layout as opposites. After that, an empty "select_city" with
     * granted permission and the location service on leads to a location fix. In every other case
     * the saved city, or the default name when none is saved, is shown and fetched.
     */
    public void refreshWeather(String s) {
        LocationUtils.setScreenImage(((Activity) context),screenBg);
        dateLayout.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), s) ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), s) ? View.GONE : View.VISIBLE);
        // The empty-string default means this branch runs both when the key is absent and when it
        // is stored as empty.
        if (PreferenceUtil.getString("select_city", "").equals("")) {
            // Both fine and coarse location are passed, and this branch is taken only when
            // LocationUtils reports them granted.
            if (LocationUtils.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                if (LocationUtils.isLocationServiceEnabled(context)) {
                    locationEnabled = true;
                    LocationUtils.showLoading(context);
                    // No fetch is made here; onLocationSuccess makes it once a city name arrives.
                    LocationUtils.startLocation(((Activity) context), this);
                } else {
                    // The service is off, so the default city is fetched at once and a toast says
                    // location is not enabled.
                    locationEnabled = false;
                    placeView.setText(PreferenceUtil.getString("select_city", "北京"));
                    ResultData.getCityWeather(((Activity) context), PreferenceUtil.getString("select_city", "北京"), this);
                    ToastUtils.showShort("未开启定位服务！");
                }
            } else {
                // Without permission, locationEnabled is still recorded so that a later grant
                // knows whether to show the loading indicator.
                if (LocationUtils.isLocationServiceEnabled(context)) {
                    locationEnabled = true;
                } else {
                    locationEnabled = false;
                }
                // On the first visit the permission prompt is shown instead of a spinner. In both
                // cases the default city is fetched right away, so the screen fills even if the
                // prompt is ignored.
                if (PreferenceUtil.getBoolean("is_first_into", true)) {
                    permissionLayout.setVisibility(View.VISIBLE);
                } else {
                    LocationUtils.showLoading(context);
                }
                placeView.setText(PreferenceUtil.getString("select_city", "北京"));
                ResultData.getCityWeather(((Activity) context), PreferenceUtil.getString("select_city", "北京"), this);
            }
        } else {
            // A city is already saved, so it is always fetched. Location is only prepared here:
            // the prompt on the first visit, or a spinner when the service is on.
            if (PreferenceUtil.getBoolean("is_first_into", true)) {
                permissionLayout.setVisibility(View.VISIBLE);
                if (LocationUtils.isLocationServiceEnabled(context)) {
                    locationEnabled = true;
                } else {
                    locationEnabled = false;
                }
            } else {
                if (LocationUtils.isLocationServiceEnabled(context)) {
                    locationEnabled = true;
                    LocationUtils.showLoading(context);
                } else {
                    locationEnabled = false;
                }
            }
            placeView.setText(PreferenceUtil.getString("select_city", "北京"));
            ResultData.getCityWeather(((Activity) context), PreferenceUtil.getString("select_city", "北京"), this);
        }
    }

    /**
     * Only hides the loading indicator. The banner keeps whatever pages it was last built with,
     * and the error code is not used.
     */
    @Override
    public void getWeatherError(int what) {
        LocationUtils.hideLoading();
        Log.d("WeatherView", "getWeatherError() returned: ");
    }


    /**
     * The result is cast to WeatherModel, so ResultData must deliver that type. Rebuilding the
     * banner with refresh true makes all three pages inflate again from the new model, and
     * auto-play starts unless "banner_auto_play" is already set.
     */
    @Override
    public void getWeatherSucceed(Object object) {
        weatherModel = (WeatherModel) object;
        setupBanner(true);
        LocationUtils.hideLoading();
        Log.e("WeatherView", "getWeatherSucceed: " +new Gson().toJson(weatherModel).toString());
    }


    /**
     * Hidden by default in the layout and shown only when the host asks, for example when this
     * screen is opened on top of another.
     */
    public void showBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the located city name and fetches its weather. The loading indicator stays up until
     * getWeatherSucceed or getWeatherError hides it.
     */
    @Override
    public void onLocationSuccess(String city) {
        Log.e("WeatherView", "OnLocationSuccess: ");
        if (placeView != null) {
            placeView.setText(city);
        }
        ResultData.getCityWeather(((Activity) context), city, this);
    }

    /**
     * Ends the spinner only. No fallback fetch is made here, so the screen keeps any data already
     * fetched for the saved or default city.
     */
    @Override
    public void onLocationError(String message) {
        Log.e("WeatherView", "OnLocationError: ");
        LocationUtils.hideLoading();

    }


    /**
     * An inner class, so each page reads the outer weatherModel and banner when it is created, not
     * when the factory is built. Positions map to pages by position % 3: 0 is today, 1 is 24
     * hours, 2 is the multi-day chart.
     */
    public class WeatherPageFactory implements BannerViewFactory {
        @SuppressLint("ClickableViewAccessibility")
        public View createPage(Context context, int position) {
            // With no model yet, bare layouts are inflated so the banner still has three pages to
            // swipe.
            if (weatherModel == null) {
                if (position % 3 == 0) {
                    return LayoutInflater.from(context).inflate(R.layout.item_today_weather, null);
                } else if (position % 3 == 1) {
                    return LayoutInflater.from(context).inflate(R.layout.item_24hours_weather, null);
                } else if (position % 3 == 2) {
                    return LayoutInflater.from(context).inflate(R.layout.item_15days_weather, null);
                }
                return null;
            } else {
                // The indexes used below are fixed: weather.get(1) is treated as today. In its day
                // and night lists, index 0 is the condition code, index 2 is the temperature and
                // index 5 is the sunrise or sunset time as "HH:mm". The weather list therefore
                // needs at least three entries.
                WeatherModel.RealtimeBean realtime = weatherModel.getRealtime();
                List<WeatherModel.WeatherBeanX> weather = weatherModel.getWeather();
                WeatherModel.WeatherBeanX.InfoBeanX info = weather.get(1).getInfo();
                WeatherModel.WeatherBeanX.InfoBeanX info_sunRise_sunSet = weather.get(2).getInfo();
                String sunRise = info.getDay().get(5);
                String sunSet = info.getNight().get(5);
                // The current time is formatted with LocationUtils.timeFormat and split on "-", so
                // that format must yield hour-dash-minute. The result is turned into minutes since
                // midnight.
                Date currentTime = new Date();
                String dateString = LocationUtils.timeFormat.format(currentTime);
                String[] split = dateString.split("-");
                int hour = Integer.parseInt(split[0]);
                int minute = Integer.parseInt(split[1]);
                int total = 60 * hour + minute;
                String[] split1 = sunRise.split(":");
                int hour1 = Integer.parseInt(split1[0]);
                int minute1 = Integer.parseInt(split1[1]);
                int totalSunRise = 60 * hour1 + minute1;
                // true before sunrise or after sunset
                boolean isNight;
                // Example: now 19:30 gives 1170 minutes, sunrise "05:40" gives 340 and sunset
                // "18:50" gives 1130. 1170 > 340 but not < 1130, so isNight is true. At 12:00
                // (720) it would be false. Exactly at sunrise counts as night.
                if (total > totalSunRise) {
                    String[] split2 = sunSet.split(":");
                    int hour2 = Integer.parseInt(split2[0]);
                    int minute2 = Integer.parseInt(split2[1]);
                    int totalSunSet = 60 * hour2 + minute2;
                    if (total < totalSunSet) {
                        isNight = false;
                    } else {
                        isNight = true;
                    }
                } else {
                    isNight = true;
                }
                // The today page shows the realtime icon, temperature and text, plus a small icon
                // for today's forecast code with the night/day temperature range.
                if (position % 3 == 0) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_today_weather, null);
                    ImageView weatherImageView = view.findViewById(R.id.iv_weather);
                    TextView weatherInfo = view.findViewById(R.id.tv_weather);
                    TextView weatherInfo2 = view.findViewById(R.id.tv_weather_two);
                    TextView temperature = view.findViewById(R.id.tv_temperature);
                    TextView temperatureRange = view.findViewById(R.id.tv_temperature_range);
                    // The realtime icon uses the sunrise and sunset based isNight, while forecast
                    // code 13 below uses a fixed 06:00 to 18:00 window.
                    weatherImageView.setImageResource(WeatherUtils.getWeatherIcon(
                            realtime.getWeather().getImg(), isNight));
                    temperature.setText(realtime.getWeather().getTemperature());
                    weatherInfo.setText(realtime.getWeather().getInfo());
                    weatherInfo2.setText(realtime.getWeather().getInfo());
                    Resources res = context.getResources();
                    // The day condition code must be an integer string, or parseInt throws. Codes
                    // without a case, such as 32, fall to the default icon.
                    int index = Integer.parseInt(info.getDay().get(0));
                    int resourceId ;
                    switch (index) {
                        case 0:
                            resourceId = R.mipmap.ic_2_qing_bai;
                            break;
                        case 1:
                            resourceId = R.mipmap.ic_2_duoyun_bai;
                            break;
                        case 2:
                            resourceId = R.mipmap.ic_2_yin_bai;
                            break;
                        case 3:
                            resourceId = R.mipmap.ic_2_zhenyu_bai;
                            break;
                        case 4:
                            resourceId = R.mipmap.ic_2_leizhenyu;
                            break;
                        case 5:
                            resourceId = R.mipmap.ic_2_bingbao;
                            break;
                        case 6:
                        case 19:
                            resourceId = R.mipmap.ic_2_yujiaxue;
                            break;
                        case 7:
                        case 21:
                            resourceId = R.mipmap.ic_2_xiaoyu;
                            break;
                        case 8:
                        case 22:
                            resourceId = R.mipmap.ic_2_zhongyu;
                            break;
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 23:
                        case 24:
                        case 25:
                            resourceId = R.mipmap.ic_2_dayu;
                            break;
                        case 13:
                            // Uses WeatherUtils.timeFormat rather than LocationUtils.timeFormat,
                            // so that format must also split on "-" into hour and minute.
                            String dateString2 = WeatherUtils.timeFormat.format(new Date());
                            String[] split2 = dateString2.split("-");
                            int hour2 = Integer.parseInt(split2[0]);
                            int minute2 = Integer.parseInt(split2[1]);
                            // total2 is in minutes, so 6:00 and 18:00 are compared in minutes too.
                            int total2 = 60 * hour2 + minute2;
                            // Both ends are exclusive. Example: 06:00 gives 360, which is not >
                            // 360, so the evening icon is used; 06:01 gives 361 and the day icon
                            // is used.
                            resourceId = total2 > 6 * 60 && total2 < 18 * 60 ? R.mipmap.ic_2_zhenxue_bai : R.mipmap.ic_2_zhenxue_wanshang;
                            break;
                        case 14:
                        case 26:
                            resourceId = R.mipmap.ic_2_xiaoxue;
                            break;
                        case 15:
                        case 27:
                            resourceId = R.mipmap.ic_2_zhongxue;
                            break;
                        case 16:
                        case 17:
                        case 28:
                            resourceId = R.mipmap.ic_2_daxue;
                            break;
                        case 18:
                            resourceId = R.mipmap.ic_2_wu;
                            break;
                        case 20:
                        case 31:
                            resourceId = R.mipmap.ic_2_longjuanfeng;
                            break;
                        case 29:
                        case 30:
                            resourceId = R.mipmap.ic_2_huichen;
                            break;
                        default:
                            resourceId = R.mipmap.ic_2_mai;
                    }
                    weatherInfo2.setCompoundDrawablesRelativeWithIntrinsicBounds(res.getDrawable(resourceId), null, null, null);
                    // Shown as night temperature, then day temperature, each with a degree sign.
                    // Example: "12°/24°".
                    temperatureRange.setText(info.getNight().get(2) + "°" + "/" + info.getDay().get(2) + "°");
                    return view;
                } else if (position % 3 == 1) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_24hours_weather, null);
                    CustomLineChart customLineChart = view.findViewById(R.id.cc_chart);
                    TextView sunRiseTime = view.findViewById(R.id.tv_sunrise_time);
                    TextView sunSetTime = view.findViewById(R.id.tv_sunset_time);
                    MyScrollview horizontalScrollView = view.findViewById(R.id.line_chart_scrollerView);
                    // Sunrise and sunset come from the same today entry and index 5 that the
                    // isNight check uses.
                    sunSetTime.setText(weatherModel.getWeather().get(1).getInfo().getNight().get(5));
                    sunRiseTime.setText(weatherModel.getWeather().get(1).getInfo().getDay().get(5));
                    //常规写法，实际LayoutParams最好是应该与LinearLayout的LayoutParams一致
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) customLineChart.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The chart width is 48 sixteenths of the screen, three screens wide. Example:
                    // a 1080 px display gives 1080 / 16 = 67 by integer division, then 67 * 48 =
                    // 3216 px. The same 67 px unit later sets the wind row padding and the group
                    // widths.
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    width = width / 16;
                    params.width = width * 48;
                    customLineChart.setLayoutParams(params);
                    customLineChart.isNight = isNight;
                    List<WeatherModel.HourlyForecastBean> hourly_forecast = weatherModel.getHourly_forecast();
                    // Fixed at 24 slots, so hourly_forecast must hold at most 24 entries and each
                    // temperature must be an integer string.
                    int[] hourlyTemps = new int[24];
                    List<CustomLineChart.WindData> allData = new ArrayList<>();
                    int repeat = 0;
                    String currentKey = "";
                    // group consecutive hours that share the same wind speed
                    for (int i = 0; i < hourly_forecast.size(); i++) {
                        hourlyTemps[i] = Integer.parseInt(hourly_forecast.get(i).getTemperature());
                        String windSpeed = hourly_forecast.get(i).getWind_speed();
                        // Example: speeds A, A, B, B, B, C. A group is closed when the speed
                        // changes, giving (A,2) at i=2. The last index adds both the open group
                        // and the new one, giving (B,3) and (C,1). With a single hour no group is
                        // added, because the loop only flushes at indexes after 0.
                        if (i == 0) {
                            currentKey = windSpeed;
                            repeat = 1;
                        } else {
                            if (currentKey.equals(windSpeed)) {
                                repeat++;
                                if (i == hourly_forecast.size() - 1) {
                                    allData.add(customLineChart.new WindData(windSpeed, repeat));
                                }
                                currentKey = windSpeed;
                            } else {
                                if (i == hourly_forecast.size() - 1) {
                                    CustomLineChart.WindData data = customLineChart.new WindData(currentKey, repeat);
                                    allData.add(data);
                                    CustomLineChart.WindData data1 = customLineChart.new WindData(windSpeed, 1);
                                    allData.add(data1);
                                } else {
                                    CustomLineChart.WindData data = customLineChart.new WindData(currentKey, repeat);
                                    allData.add(data);
                                }
                                currentKey = windSpeed;
                                repeat = 1;
                            }
                        }
                    }
                    // The line chart and the hourly adapter get the same list, so the chart points
                    // and the hourly labels line up by index.
                    customLineChart.lineChartView.setSelectBg(isNight);
                    customLineChart.lineChartView.setTempDay(hourlyTemps);
                    customLineChart.lineChartView.setHourlyData(hourly_forecast);
                    customLineChart.lineChartView.refresh();
                    customLineChart.hourlyAdapter.data = hourly_forecast;
                    customLineChart.hourlyAdapter.notifyDataSetChanged();
                    // Old wind labels are removed first, since the page may be built again. Each
                    // group gets its index and twice the per-hour width unit.
                    customLineChart.windLayout.removeAllViews();
                    customLineChart.windLayout.setPadding(width, 0, 0, 0);
                    for (int i = 0; i < allData.size(); i++) {
                        customLineChart.windLayout.addView(new CustomTextView(customLineChart.context, allData.get(i), width * 2, i));
                    }
                    customLineChart.invalidate();
                    // Returning false keeps the scroll view's own scrolling. The disallow call
                    // stops the banner from taking the horizontal drag as a page swipe.
                    horizontalScrollView.setOnTouchListener((v, event) -> {
                        banner.requestDisallowInterceptTouchEvent(true);
                        Log.e("2313123", "触摸了第二个");
                        return false;
                    });
                    return view;
                } else if (position % 3 == 2) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_15days_weather, null);
                    HalfAMonthWeather fifthDay = view.findViewById(R.id.half_a_month_weather);
                    WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    MyScrollview fifthDayScrollView = view.findViewById(R.id.fifth_day_scrollerView);
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) fifthDay.getLayoutParams();
                    params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    int width2 = wm1.getDefaultDisplay().getWidth();
                    width2 = width2 / 6;
                    params2.width = width2 * 16;
                    fifthDay.setLayoutParams(params2);
                    // weatherModel is already non-null in this branch, so this check always passes
                    // here.
                    if (weatherModel != null) {
                        List<WeatherModel.WeatherBeanX> weather1 = weatherModel.getWeather();
                        int[] heightDay = new int[weather1.size()];
                        int[] heightNight = new int[weather1.size()];
                        // One day and one night temperature per forecast entry, read from index 2
                        // of each list. Each must be an integer string.
                        for (int i = 0; i < weather1.size(); i++) {
                            heightDay[i] = Integer.parseInt(weatherModel.getWeather().get(i).getInfo().getDay().get(2));
                            heightNight[i] = Integer.parseInt(weatherModel.getWeather().get(i).getInfo().getNight().get(2));
                        }
                        // The chart is refreshed with its own current state, so redrawing does not
                        // change the mode it is in.
                        if (fifthDay.lineChart != null) {
                            fifthDay.lineChart.setSelectBg(isNight);
                            fifthDay.lineChart.setTempDay(heightDay);
                            fifthDay.lineChart.setTempNight(heightNight);
                            fifthDay.lineChart.refresh(fifthDay.lineChart.state);
                        }
                        fifthDay.dayAdapter.data = weather1;
                        fifthDay.dayAdapter.itemWidth = width2;
                        fifthDay.dayAdapter.notifyDataSetChanged();

                    }
                    // Same touch hand-off as the 24-hour page, so dragging the multi-day list does
                    // not flip banner pages.
                    fifthDayScrollView.setOnTouchListener((v, event) -> {
                        banner.requestDisallowInterceptTouchEvent(true);
                        Log.e("2313123", "触摸了第三个");
                        return false;
                    });
                    return view;
                }
                return null;
            }
        }

        /**
         * The banner's data item is ignored. Pages depend only on position and the shared
         * weatherModel.
         */
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public View createView(Context context, int position, Object data) {
            return createPage(context, position);
        }
    }

    /**
     * Not a View lifecycle method; the host Activity must call it. When "isSelectBack" is set, it
     * is cleared once and the saved city is refetched and shown. If permission is granted and no
     * city is saved, a new location fix is also started.
     */
    public void onResume() {
        if (PreferenceUtil.getBoolean("isSelectBack", false)) {
            PreferenceUtil.put("isSelectBack", false);
            if (!PreferenceUtil.getString("select_city", "").equals("")) {
                ResultData.getCityWeather(((Activity) context), PreferenceUtil.getString("select_city", ""), this);
                placeView.setText(PreferenceUtil.getString("select_city", ""));
            }
        }
        if (LocationUtils.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            if (PreferenceUtil.getString("select_city", "").equals("")) {
                LocationUtils.startLocation((Activity) context, WeatherView.this);
            }
        }
    }

    /**
     * Builds a new three-item list and restarts the banner at page 0 each call. refresh true turns
     * auto-play on, but a stored "banner_auto_play" of true always turns it back off.
     */
    public void setupBanner(boolean refresh) {
        bannerData = new ArrayList<>();
        bannerData.add(weatherModel);
        bannerData.add(weatherModel);
        bannerData.add(weatherModel);
        banner.setPages(bannerData, new WeatherPageFactory()).setPageCount(bannerData.size())
                .setCurrentPage(0).start();
        if (refresh) {
            banner.startAutoPlay();
            banner.setAutoPlay(true);
        } else {
            banner.stopAutoPlay();
            banner.setAutoPlay(false);
        }
        // Checked after the refresh branch, so this flag wins over the refresh argument.
        if (PreferenceUtil.getBoolean("banner_auto_play", false)) {
            banner.stopAutoPlay();
            banner.setAutoPlay(false);
        }
        // The listener is set again on every rebuild. Only reaching page index 2 does anything.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The first time the last page is shown, the flag is saved and a very long delay
                // is set. Later rebuilds then keep auto-play off.
                if (position == 2) {
                    if (!PreferenceUtil.getBoolean("banner_auto_play", false)) {
                        PreferenceUtil.put("banner_auto_play", true);
                        if (banner != null) {
                            banner.setDelayTime(10000000);
                        }
                    }
                }
            }
        });
    }

    /**
     * 申请地理位置权限
     *
     * @param view 按钮
     */
    private void requestLocationPermission(Context context, View view) {
        // The prompt is marked as seen and hidden before the system dialog appears, so it is not
        // shown again whatever the user answers.
        PreferenceUtil.put("is_first_into", false);
        if (permissionLayout != null) {
            permissionLayout.setVisibility(View.GONE);
        }
        // The request code 1015 must match the check in onLocationPermissionResult. The context
        // must be a BFYBaseActivity, because the result is delivered through its
        // permissionsLinsten field. That field is replaced on each request.
        ActivityCompat.requestPermissions(((Activity) context),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                1015);
        ((BFYBaseActivity) context).permissionsLinsten = (requestCode, permissions, grantResults) ->
                onLocationPermissionResult(context, requestCode, permissions, grantResults);
    }

    /**
     * 申请地理位置权限后的回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 状态结果
     */
    private void onLocationPermissionResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored. Permission is checked again with
        // hasPermissions rather than by reading grantResults.
        if (requestCode == 1015) {
            Log.e("WeatherView", "WeatherView: 1111" + LocationUtils.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}));
            if (LocationUtils.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                // The spinner is shown only if the location service was on at the last
                // refreshWeather. A location fix is attempted either way.
                if (locationEnabled) {
                    LocationUtils.showLoading(context);
                }
                LocationUtils.startLocation(((Activity) context), WeatherView.this);
            } else {
                ToastUtils.showShort("未授予权限不能进行定位！");
                //权限被拒绝时
                boolean needPremissionTips = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        ((Activity) context).shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) : false;

                PreferenceUtil.getBoolean("needPermissionTipsandroid.permission.ACCESS_FINE_LOCATION", false);
                // When the system will not show a rationale, which includes a denial with "don't
                // ask again", a preference keyed by the fine-location permission name is set to
                // true.
                if (!needPremissionTips) {
                    PreferenceUtil.put("needPermissionTipsandroid.permission.ACCESS_FINE_LOCATION", true);
                }
            }
        }
    }
}
