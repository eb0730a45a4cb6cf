package common.weather.core.utils;

import java.text.SimpleDateFormat;

import app.schedule.common.support.util.WeatherIcons;
import app.schedule.dialog.WeatherLocator;

/** The weather module's names for the app's icon table and time format. */
public class WeatherUtils {

    /**
     * The same object as WeatherLocator.timeFormat and LocationUtils.timeFormat.
     */
    public static SimpleDateFormat timeFormat = WeatherLocator.timeFormat;

    /**
     * The icon table and its day and night choice live entirely in WeatherIcons.
     */
    public static int getWeatherIcon(String img, boolean isNight) {
        return WeatherIcons.getIconResource(img, isNight);
    }
}
