/*
 * Returns a device identifier: the first call creates a random UUID and saves it in AppStorage,
 * and later calls return that saved value.
 */
package app.media;

import android.text.TextUtils;

import app.core.AppStorage;

public class DeviceIdentity {

    public static String UUID_KEY = "device-UUID";

    public static String getDeviceUuid() {
        String uuid = AppStorage.getInstance().getString(UUID_KEY);
        if (TextUtils.isEmpty(uuid)) {
            uuid = java.util.UUID.randomUUID().toString();
            AppStorage.getInstance().putString(UUID_KEY, uuid);
        }
        return uuid;
    }
}
