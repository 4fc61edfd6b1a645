/*
 * Sends analytics events to a logging SDK, tagged with the current user, channel, app version and
 * an environment name resolved once when the class loads; every call does nothing while enabled is
 * false.
 */
package app.core;

import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.logsdk.CYZSLogSDK;

import app.media.ConfigManager;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {

    public static String environment = "dev";
    public static Boolean enabled = false;

    static {
        // Map the build environment onto the environment names of the log backend
        environment = ConfigManager.getEnv();
        if ("outertest".equals(environment)) {
            environment = "test";
        } else if ("release".equals(environment)) {
            environment = "product";
        } else if ("apitest".equals(environment)) {
            environment = "dev";
        }
    }

    public static void log(Map<String, String> extras) {
        log("", "", "", "", extras);
    }

    public static void log(String producer, String event, String keyword) {
        log(producer, event, keyword, "", null);
    }

    public static void log(String producer, String event, String keyword, String eventtype, Map<String, String> extras) {
        if(!enabled){
            return;
        }
        String source = "icy";
        // Prefers the logged-in user's id and falls back to the stored user id when no user object
        // exists.
        String userId = ICYApplication.getUser() != null ? String.valueOf(ICYApplication.getUser().userId) : ICYApplication.getUserId();
        String channel = ICYApplication.getChannel();
        String version = ICYApplication.getVersion();
        if (extras == null) {
            extras = new HashMap<>();
        }
        // When the caller passes a map, this writes into that map, so the caller sees the added
        // app and eventtype keys.
        extras.put("app", source);

        if (!TextUtils.isEmpty(eventtype)) {
            extras.put("eventtype", eventtype);
        }

        CYZSLogSDK.log(userId, producer, event, keyword, channel, version, environment, extras);
    }
}
