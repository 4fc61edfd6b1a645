/*
 * Reads app settings from the config.properties asset into a shared static Properties and exposes
 * getters with built-in defaults. Each getter first calls loadConfig with the application base
 * context, so the file is read once, on first use, under double-checked locking. Several URL
 * getters let a non-empty string saved in AppStorage under a custom key replace the configured
 * value.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppStorage;

import com.teldanex.icy.ICYApplication;

import app.main.core.media.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 统一读取Assets配置文件
 * 使用统一的管理方式
 */
public class ConfigManager {

    /**
     * When non-empty it replaces the config's api.img.url in getImageBaseUrl, but a stored
     * customServerImageUrl still takes precedence over it.
     */
    public static String imageBaseUrl;

    private static Properties properties;

    /**
     * Set only after a successful load. On an IOException it stays false, so the next getter call
     * tries the asset again.
     */
    private static boolean loaded = false;

    private static final Object lock = new Object();

    static {
        properties = new Properties();
    }

    public static void loadConfig(Context context) {

        if (loaded) {
            return;
        }

        // The second check inside the lock keeps two threads that both passed the first check from
        // loading the file twice.
        synchronized (lock) {

            if (loaded) {
                return;
            }

            try (InputStream is = context.getAssets().open("config.properties")) {
                properties.load(is);

                loaded = true;

                Logger.info("load config.properties successfully!");
            } catch (IOException e) {
                // After a failure the getters return their hard-coded defaults.
                Logger.error("load config.properties error!", e);
            }
        }
    }

    public static String getApiUrl() {
        return getApiBaseUrl();
    }

    /**
     * Precedence, highest first: stored customServerImageUrl, imageBaseUrl, api.img.url from the
     * file, then the built-in default.
     */
    public static String getImageBaseUrl() {

        loadConfig(ICYApplication.baseContext);

        String url = TextUtils.isEmpty(imageBaseUrl)
                ? properties.getProperty("api.img.url", "http://image.photo.example/")
                : imageBaseUrl;

        //允许设置图片的Base Url
        String customUrl = AppStorage.getInstance().getString("customServerImageUrl", "");
        if (!TextUtils.isEmpty(customUrl)) {
            url = customUrl;
        }

        return url;
    }

    public static String getEnv() {
        loadConfig(ICYApplication.baseContext);

        return properties.getProperty("env", "apitest");
    }

    public static String getGraphQlUrl() {
        loadConfig(ICYApplication.baseContext);

        String graphQlUrl = properties.getProperty("api.graph.ql.url", "https://gateway.app.example/graphql");
        //允许设置GraphQl Server
        String customUrl = AppStorage.getInstance().getString("customGraphQlServerUrl", "");
        if (!TextUtils.isEmpty(customUrl)) {
            graphQlUrl = customUrl;
        }

        return graphQlUrl;
    }

    public static String getMiPushAppId() {

        loadConfig(ICYApplication.baseContext);

        return properties.getProperty("miPush.appId", "1");
    }

    public static String getMiPushAppKey() {

        loadConfig(ICYApplication.baseContext);

        return properties.getProperty("miPush.appKey", "1");
    }

    public static String getUppayMode() {

        loadConfig(ICYApplication.baseContext);

        return properties.getProperty("uppay.tmode", "00");
    }

    public static String getCacheWebUrl() {

        loadConfig(ICYApplication.baseContext);

        return properties.getProperty("cache.web.url", "http://app.example/m/page/blank_cache/");
    }

    public static boolean isDebugOpen() {

        loadConfig(ICYApplication.baseContext);

        // Only the exact string "true" enables debug; a missing key counts as true, and "TRUE" or
        // "1" count as false.
        String debugOpen = properties.getProperty("debug.open", "true");

        return debugOpen.equals("true");
    }

    public static String getApiBaseUrl() {

        loadConfig(ICYApplication.baseContext);

        String url = properties.getProperty("api.base.https.url", "https://api.app.example/");
        String customUrl = AppStorage.getInstance().getString("customSSLServerUrl", "");
        if (!TextUtils.isEmpty(customUrl)) {
            url = customUrl;
        }

        return url;
    }

    public static String getVersionUrl() {
        return getUrl("api.version.url", "https://api.service.example/internal.php", "customVersionUrl");
    }

    public static String getUpdateApkUrl() {
        return getUrl("update.apk.url", "http://203.0.113.100:8090/release/app-release.apk", "customUpdateApkUrl");
    }

    public static String getLogUploadUrl() {
        return getUrl("log.upload.url", "https://logs.example/api/logfile", "customLogUploadUrl");
    }

    public static String getGeocodingUrl() {
        return getUrl("map.geocoding.url", "http://api.map.baidu.com/reverse_geocoding/v3/", "customGeocodingUrl");
    }

    /** The config value of key, overridden by a non-empty stored customKey, as in getApiBaseUrl. */
    private static String getUrl(String key, String defaultUrl, String customKey) {

        loadConfig(ICYApplication.baseContext);

        String customUrl = AppStorage.getInstance().getString(customKey, "");
        // Gives the same precedence as getApiBaseUrl: a non-empty stored value, then the file's
        // key, then defaultUrl.
        return TextUtils.isEmpty(customUrl) ? properties.getProperty(key, defaultUrl) : customUrl;
    }
}
