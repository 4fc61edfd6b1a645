package app.media;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.teldanex.icy.ui.page.PushMessageAgentActivity;

import org.json.JSONObject;

/**
 * This device as the server knows it (user.setDevice), and what to do with push messages.
 */
public class DeviceInfo {

    public static String device = Build.MANUFACTURER + " " + Build.MODEL;

    /**
     * The push service's registration id, once it has answered.
     */
    public static String pushRegId;

    /**
     * A push arrived; nothing is shown beyond the system notification.
     */
    public static void onPushMessage(String content) {
        Logger2.log("push message: " + content);
    }

    /**
     * A push notification was tapped: its link (the content's "link", or the content itself) is
     * opened through PushMessageAgentActivity.
     */
    public static void onPushMessageClicked(Context context, String content) {
        String link = content;
        try {
            link = new JSONObject(content).optString("link", content);
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(context, PushMessageAgentActivity.class);
        intent.putExtra("link", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
