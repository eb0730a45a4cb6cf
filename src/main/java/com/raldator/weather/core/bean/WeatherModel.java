/*
 * The Gson target for the weather server's JSON. Field names mirror the JSON keys exactly,
 * including hourly_forecast and wind_speed, so renaming a field leaves it null with no error. Any
 * key missing from the answer also leaves its field null. Values, temperatures included, stay
 * strings as received, and the nested classes add no logic beyond getters.
 */
package com.raldator.weather.core.bean;

import java.util.List;

/**
 * Weather of one city as the weather server answers it: the current weather, one entry per day
 * (day and night lists: 0 condition code, 1 text, 2 temperature, 3 wind direction, 4 wind
 * power, 5 sunrise or sunset "H:mm") and the coming 24 hours.
 */
public class WeatherModel {

    /**
     * Null when the answer has no realtime object. Callers must check it before reading weather.
     */
    public RealtimeBean realtime;
    /**
     * One entry per day, in the order the server sends.
     */
    public List<WeatherBeanX> weather;
    public List<HourlyForecastBean> hourly_forecast;

    public RealtimeBean getRealtime() {
        return realtime;
    }

    public List<WeatherBeanX> getWeather() {
        return weather;
    }

    public List<HourlyForecastBean> getHourly_forecast() {
        return hourly_forecast;
    }

    public static class RealtimeBean {
        public WeatherBean weather;

        public WeatherBean getWeather() {
            return weather;
        }

        public static class WeatherBean {
            /**
             * A condition code string, the form that WeatherIcons.getIconResource parses.
             */
            public String img;
            public String temperature;
            public String info;

            public String getImg() {
                return img;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getInfo() {
                return info;
            }
        }
    }

    public static class WeatherBeanX {
        public String date;
        public String week;
        public InfoBeanX info;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public InfoBeanX getInfo() {
            return info;
        }

        public static class InfoBeanX {
            /**
             * The values are read by position. A list shorter than six entries makes get(5), the
             * sunrise or sunset time, throw IndexOutOfBoundsException. Index 0 is a condition code
             * string.
             */
            public List<String> day;
            public List<String> night;

            public List<String> getDay() {
                return day;
            }

            public List<String> getNight() {
                return night;
            }
        }
    }

    public static class HourlyForecastBean {
        /**
         * Kept as the server sends it. Nothing here parses it into a number.
         */
        public String hour;
        public String img;
        public String temperature;
        /**
         * A string like the other hourly values. Any unit is whatever the server puts in the text.
         */
        public String wind_speed;

        public String getHour() {
            return hour;
        }

        public String getImg() {
            return img;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWind_speed() {
            return wind_speed;
        }
    }
}
