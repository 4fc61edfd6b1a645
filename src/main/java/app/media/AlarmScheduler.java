/*
 * Schedules and cancels a repeating alarm that starts a given service class with a given intent
 * action through AlarmManager. Both methods build the same PendingIntent (same class, action and
 * request code 0), so cancelService matches and removes the alarm that startRepeatingService set.
 */
package app.media;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {

    /**
     * 定时启动一个服务
     */
    public static void startRepeatingService(Context context, int intervalSeconds, Class<?> serviceClass, String action) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // ELAPSED_REALTIME does not wake a sleeping device, and a trigger time of now makes the
        // first start fire at once. The interval is multiplied in int arithmetic, so 60 seconds
        // gives 60000 ms, but values above 2147483 seconds overflow.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), intervalSeconds * 1000, pendingIntent);
    }

    public static void cancelService(Context context, Class<?> serviceClass, String action) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        // This intent must match the one in startRepeatingService in class, action and request
        // code, or cancel finds no alarm to remove.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntent);

    }
}
