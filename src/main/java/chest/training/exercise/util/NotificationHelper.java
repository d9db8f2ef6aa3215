/*
 * Builds notifications with custom RemoteViews layouts and posts them. On API 26 and above they go
 * through NotificationManager, after the channel is created; below that they go through
 * NotificationManagerCompat. showNotification and showTimeNotification both post under id 0, while
 * showNotificationWithType takes its id from the caller. cancelNotification clears ids
 * NOTIFICATION_ID and 0. Every notification uses the same channel id and is both ongoing and
 * auto-cancel, so a tap dismisses it but a swipe can't.
 */
package chest.training.exercise.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RemoteViews;

import chest.training.exercise.R;
import chest.training.exercise.ui.MainNavigator;

import java.util.Calendar;

public final class NotificationHelper {
    /**
     * The same id goes to each builder and to postNotification, so the channel created there is
     * the one each notification names.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "111";
    public static final int NOTIFICATION_ID = 1;
    public static final int NOTIFY_TYPE_COMMON = 1;
    /**
     * Any showType other than NOTIFY_TYPE_RESTORE, such as 0 or 5, gets the common layout.
     */
    public static final int NOTIFY_TYPE_RESTORE = 2;

    /**
     * Removes the notifications posted under NOTIFICATION_ID and under id 0, the id that
     * showNotification and showTimeNotification post with.
     */
    public static void cancelNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
                notificationManager.cancel(0);
            }
        } else {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
            NotificationManagerCompat.from(context).cancel(0);
        }
    }

    /**
     * Uses id 0, so this replaces any notification already posted under 0, including the one from
     * showTimeNotification.
     */
    public static void showNotification(Context context, PendingIntent notificationIntent, String title, String content) {
        showNotificationWithType(context, notificationIntent, title,
                content,
                NOTIFY_TYPE_COMMON,
                0);
    }

    public static void showNotificationWithType(Context context, PendingIntent notificationIntent, String title,
                                                String content, int showType, int id) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.base_notification);

        // Exactly one of the two type views is visible; the other is set to GONE so it takes no
        // space in the layout.
        if (showType == NOTIFY_TYPE_RESTORE) {
            remoteViews.setViewVisibility(R.id.notify_type_restore, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notify_type_common, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.notify_type_common, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notify_type_restore, View.GONE);
        }

        remoteViews.setTextViewText(R.id.notify_title, title);
        remoteViews.setTextViewText(R.id.notify_text, content);


        // setOngoing stops the user from swiping it away, while setAutoCancel removes it once the
        // content intent is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context,
                NOTIFICATION_CHANNEL_ID)
                .setContentIntent(notificationIntent)
                .setOngoing(true)
                .setContent(remoteViews)
                .setAutoCancel(true)
                .setDefaults(19)
                .setSmallIcon(R.mipmap.ic_notify_statusbar);

        Notification notification = notificationBuilder.build();
        postNotification(context, NOTIFICATION_CHANNEL_ID, id, notification);
    }

    /**
     * id is the channel id, and notificationId is the id that later notify or cancel calls must
     * match.
     */
    private static void postNotification(Context context, String id, int notificationId,
                                         Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager, the notification is dropped with no error.
            if (notificationManager == null) {
                return;
            }
            // On API 26 and above, a notification whose channel does not exist is not shown, so
            // the channel is created before every post; creating a channel that already exists
            // with the same values does nothing.
            NotificationChannel channel = new NotificationChannel(id, "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(notificationId, notification);
        } else {
            NotificationManagerCompat.from(context).notify(notificationId, notification);
        }
    }

    /**
     * Tapping opens the splash screen with the given action. Request code NOTIFICATION_ID with
     * FLAG_CANCEL_CURRENT cancels a matching earlier PendingIntent, so the newest action's extras
     * are the ones delivered.
     */
    public static void showTimeNotification(Context context, String title, String action) {
        Intent intent = MainNavigator.createSplashIntent(context, false, action);
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                NOTIFICATION_ID,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.base_simple_notification);

        remoteViews.setTextViewText(R.id.notify_title, title);

        // current time as HH:mm
        String nowHour;
        String nowMinute;
        Calendar calendar;
        calendar = Calendar.getInstance();
        int hour;
        int minute;
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        nowHour = String.valueOf(hour);
        nowMinute = String.valueOf(minute);
        // Zero-pads each part: at 9:05, hour "9" becomes "09" and minute "5" becomes "05", giving
        // "09:05".
        if (nowHour.length() < 2) {
            nowHour = "0" + nowHour;
        }
        if (nowMinute.length() < 2) {
            nowMinute = "0" + nowMinute;
        }
        remoteViews.setTextViewText(R.id.notify_time, nowHour + ":" + nowMinute);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context,
                NOTIFICATION_CHANNEL_ID)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setContent(remoteViews)
                .setAutoCancel(true)
                .setDefaults(19)
                .setSmallIcon(R.mipmap.ic_notify_statusbar);

        Notification notification = notificationBuilder.build();

        // Id 0 is shared with showNotification, so each one replaces the other.
        postNotification(context, NOTIFICATION_CHANNEL_ID, 0, notification);
    }
}
