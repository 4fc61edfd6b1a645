/*
 * Builds the ongoing APK-download notification and posts and cancels notifications through one
 * cached NotificationManager. On Android O and later, createChannel registers the channel before a
 * builder uses its id. Tapping the notification opens MainActivity; dismissing it sends a stop
 * request to ICYService. Every method except createBuilder works from the application's base
 * context, so callers need not pass one.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.service.ICYService;
import com.teldanex.icy.R;

public class NotificationHelper {

    /**
     * Filled lazily by getManager from the first context it receives, then shared by every static
     * method here.
     */
    private static NotificationManager notificationManager;


    /**
     * The text starts at "0%", and setOnlyAlertOnce keeps later progress updates on the same
     * notification from sounding again.
     */
    public static NotificationCompat.Builder createBuilder(Context context) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, createIntent(context, false), 0);

        PendingIntent pendingIntentStop = PendingIntent.getService(context, 0, createIntent(context, true), 0);

        // Returns null below Android O, where NotificationCompat ignores the channel id.
        String channelId = createChannel("icy_download_apk_channel");

        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.drawable_01a0)
                .setTicker(context.getString(R.string.download_apk_ticker))
                .setContentTitle(context.getString(R.string.download_apk_content_title))
                .setWhen(System.currentTimeMillis())
                .setContentText("0%")
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntentStop)
                .setOnlyAlertOnce(true);
    }

    private static NotificationManager getManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * The two known ids get their own name and description. Any other id falls back to the company
     * name and the app name. The channel is registered with default importance each time this is
     * called.
     */
    public static String createChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = ICYApplication.baseContext.getString(R.string.company_name);
            String channelDescription = ICYApplication.baseContext.getString(R.string.app_name);
            switch (channelId) {
                case "icy_download_apk_channel":
                    channelName = ICYApplication.baseContext.getString(R.string.icy_download_notification_channel_name);
                    channelDescription = ICYApplication.baseContext.getString(R.string.icy_download_notification_channel_description);
                    break;
                case "icy_service_chat_channel":
                    channelName = ICYApplication.baseContext.getString(R.string.icy_chat_notification_channel_name);
                    channelDescription = ICYApplication.baseContext.getString(R.string.icy_chat_notification_channel_description);
                    break;
                default:
                    break;
            }

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            getManager(ICYApplication.baseContext).createNotificationChannel(channel);
            return channelId;
        }
        // Below Android O there are no channels, so callers receive null.
        return null;
    }

    public static void detachService(Service service) {
        // 空实现
    }

    /**
     * With isStop false the intent opens MainActivity on tab 0. With isStop true it targets
     * ICYService with the download action and extra_is_stop set to true.
     */
    private static Intent createIntent(Context context, boolean isStop) {
        Intent intent;
        if (!isStop) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("init_tab_extras", 0);
        } else {
            intent = new Intent(context, ICYService.class);
            intent.setAction("com.teldanex.icy.service.DOWNLOAD_APK");
            intent.putExtra("extra_is_stop", isStop);
        }
        return intent;
    }


    /**
     * The manager comes from the application context, so this can be called without any Activity
     * or Service at hand.
     */
    public static void showNotification(int notificationId, Notification notification) {
        getManager(ICYApplication.baseContext).notify(notificationId, notification);
    }

    public static void cancelNotification(int notificationId) {
        getManager(ICYApplication.baseContext).cancel(notificationId);
    }
}
