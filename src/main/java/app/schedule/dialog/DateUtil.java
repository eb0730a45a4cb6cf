/*
 * Date-string helpers for the schedule, plus ad-state checks, a notification-settings launcher and
 * a remote parameter sync. Day dates are passed as "yyyy.MM.dd" strings and months as "yyyy年MM月".
 * Most helpers parse with a fresh SimpleDateFormat, move a Calendar and format the result back to
 * a string. syncParams chains two BFYRequest calls: it fetches a server timestamp, then fetches
 * parameters with it, and uses the device clock instead when the timestamp call fails.
 */
package app.schedule.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.SchedulingDataDB;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /**
     * Round-trips a date through parse and format, which zero-pads it, so a month written as 3
     * comes back as 03. Lenient parsing rolls overflow forward, so day 32 becomes a day of the
     * next month. A parse failure leaves beginTime null, and setTime then throws.
     */
    public static String normalizeDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date beginTime = null;
        try {
            beginTime = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(beginTime);
        return sdf.format(c.getTime());
    }

    /**
     * Ads show only when not in review state and when the ad switch is on.
     */
    public static boolean shouldShowAd() {
        return !BFYMethod.isReviewState()
                && BFYMethod.isShowAdState();
    }

    /**
     * Ad-free when ads are off by config or when the stored isPro flag is set; isPro defaults to
     * false.
     */
    public static boolean isAdFree() {
        return !shouldShowAd() || PreferenceUtil.getBoolean("isPro", false);
    }

    /**
     * Returns every day from startDate through endDate inclusive. Equal inputs return just that
     * string unchanged. A start after the end, or a parse failure, returns an empty list.
     */
    public static List<String> listDatesBetween(String startDate, String endDate) {
        List<String> dates = new ArrayList<>();
        if (startDate.equals(endDate)) {
            dates.add(startDate);
            return dates;
        }
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date bTime = df.parse(startDate);
            Date eTime = df.parse(endDate);
            Calendar bc = Calendar.getInstance();
            // 日历属性设置开始时间的年月日
            bc.setTime(bTime);
            Calendar ec = Calendar.getInstance();
            // 日历属性设置结束时间的年月日
            ec.setTime(eTime);
            // 结束时间增加1天，使结束日期也包含在结果里
            // 如果输入的开始时间和结束末尾一致的话，可以不用加
            if (!startDate.equals(endDate)) {
                ec.add(Calendar.DAY_OF_MONTH, 1);
            }
            // 循环遍历
            while (bc.before(ec)) {
                // 获取开始时间的天
                Log.e("zhenxiang3", "getDays: " + df.format(bc.getTime()));
                // For a start on day 1 and an end on day 3, ec is moved to day 4. The loop then
                // adds days 1, 2 and 3, because both calendars sit at midnight and bc stays before
                // ec until it reaches day 4.
                dates.add(df.format(bc.getTime()));
                // 天数加1
                bc.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * Turns a "yyyy年MM月" month into its first day as "yyyy.MM.dd", or into its last day when
     * before is set. Adding one month and then subtracting one day lands on the last day, so
     * February in a non-leap year gives the 28th.
     */
    public static String formatMonthDate(String date, boolean before) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date beginTime = null;
        try {
            beginTime = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(beginTime);
        c.set(Calendar.HOUR_OF_DAY, 1);
        if (before) {
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(c.getTime());
    }

    /**
     * Moves a "yyyy年MM月" month by y months, with negative y going back. The year rolls over, so
     * month 12 plus 1 gives month 01 of the next year.
     */
    public static String shiftMonth(String time, int y, boolean before) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date beginTime = null;
        try {
            beginTime = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(beginTime);
        c.add(Calendar.MONTH, y);
        return sdf.format(c.getTime());
    }

    /**
     * Adds sub days to a "yyyy.MM.dd" date, with negative sub going back, crossing month and year
     * ends.
     */
    public static String shiftDate(String time, int sub) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date beginTime = null;
        try {
            beginTime = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(beginTime);
        c.add(Calendar.DATE, sub);
        return sdf.format(c.getTime());
    }

    /**
     * Stores banAd as true, then opens the notification settings for this app. The screen that
     * opens depends on the API level, and if starting it throws, the general settings screen opens
     * instead.
     */
    public static void openNotificationSettings(Activity activity) {
        PreferenceUtil.put("banAd", true);
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The package and uid go under both the Settings extra keys and the plain
                // app_package and app_uid keys.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, 0);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package: URI picks this app's details page.
                intent.setData(Uri.parse("package:" + pkg));
                activity.startActivityForResult(intent, 0);
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivityForResult(intent, 0);
            }
        } catch (Exception e) {
            // Any failure, such as no activity handling the intent, falls back to the general
            // settings screen.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivityForResult(intent, 0);
        }

    }

    public static String getAdConfigJson() {
        String tt_id = "YOUR_TT_APP_ID";
        // JSON with an empty gdt_id and tt_id taken from the local value.
        return "{\"gdt_id\":\"\",\"tt_id\":\"" + tt_id + "\"}";
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd" in the device's default time zone.
     */
    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * True when dateStr1 is later than dateStr2, with both parsed by SchedulingDataDB.sdf. A
     * parse failure leaves a null date, which throws.
     */
    public static boolean isAfter(String dateStr1, String dateStr2) {
        Date date1 = null, date2 = null;
        try {
            date1 = SchedulingDataDB.sdf.parse(dateStr1);
            date2 = SchedulingDataDB.sdf.parse(dateStr2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        cal1.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        // Equal instants give false.
        return cal2.getTime().getTime() < cal1.getTime().getTime();
    }

    /**
     * Reports the parameter fetch result to callback, whichever timestamp was used. needAudit is
     * read once before any request. If update_version was empty at that point, isAudit is reset to
     * false after the fetch, whether or not the fetch succeeded.
     */
    public static void syncParams(SyncResultCallback callback) {
        boolean needAudit = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    BFYRequest.getParams(result, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean success) {
                            // Logs the isNeedAmend parameter as it stands after the fetch.
                            Log.e("asfafa0", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend", ""));
                            callback.onResult(success);
                            if (needAudit)
                                PreferenceUtil.put("isAudit", false);
                        }
                    });
                } else {
                    //客户端提供一个获取时间戳，如果服务器时间获取失败，用客户端时间提供
                    BFYRequest.getParams(String.valueOf(System.currentTimeMillis() / 1000), BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean success) {
                            callback.onResult(success);
                            if (needAudit)
                                PreferenceUtil.put("isAudit", false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives whether the parameter fetch succeeded.
     */
    public interface SyncResultCallback {
        void onResult(boolean success);
    }
}
