/*
 * Posts a single local notification from JSON content. parseLocalJson stores the parsed bean in
 * NotifyContentDataBean.instance, and sendNotification reads it back through getInstance. On
 * Android 8 and later it creates the channel first, then posts a notification whose tap opens
 * SplashActivity.
 */
package app.schedule.dialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

public class NotifyHelper {
    /**
     * The same id is used to create the channel and to build the notification. On Android 8 and
     * later, a notification posted to a channel that does not exist is not shown.
     */
    public static final String CHANNEL_ID = "notify";

    /**
     * Each call replaces the previous content. Malformed JSON makes Gson throw instead of leaving
     * the old content in place.
     */
    public static void parseLocalJson(String json) {
        NotifyContentDataBean.instance = new Gson().fromJson(json, NotifyContentDataBean.class);
    }

    /**
     * Posts the parsed notification; tapping it starts SplashActivity with extras url and title.
     * Nothing is posted before the content is parsed.
     */
    public static void sendNotification(Context context) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        if (bean == null) return;
        // Notification channels exist only from API 26. Creating one that already exists with this
        // id does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed because the context may not be an Activity, and CLEAR_TASK starts the
        // splash in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("url", bean.url);
        intent.putExtra("title", bean.title);
        // With request code 0 and FLAG_UPDATE_CURRENT the same PendingIntent is reused, and its
        // extras are replaced by the latest url and title. FLAG_IMMUTABLE is required on API 31
        // and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(bean.title)
                .setContentText(bean.text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Because the id is fixed at 1, each post replaces the previous notification instead of
        // adding another.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
