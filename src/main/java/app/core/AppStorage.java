/*
 * Holds the app's storage directories and service base URLs as static fields, built once in the
 * static initializer from MediaFileUtils and ConfigManager. It also wraps one private
 * SharedPreferences file in typed get and put methods. The preferences are opened lazily from
 * ICYApplication.baseContext on first use, so that context must be set before any read or write.
 * refreshPaths rebuilds only the directory fields, and every put or get ignores a null or empty
 * key.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.ui.page.tab.goods.fragment.search.model.HotSearchEntity;

import app.media.ConfigManager;
import app.media.MediaFileUtils;

import java.util.HashSet;
import java.util.Set;

public class AppStorage {

  public static AppStorage instance;
  public static SharedPreferences preferences;
  public static String rootDir;
  public static String prefsName;
  public static String privacyUrl = "https://app.example/privacy";
  public static String shareBaseUrl;
  public static String apiBaseUrl;
  public static String backupBaseUrl;
  public static String baseDir;
  public static String imageDir;
  public static String icyDir;
  public static String cacheDir;
  public static String fileDir;
  public static String apiUrl;

  public static HotSearchEntity hotSearchEntity;

  public static String staticUrl;

  public static AppStorage getInstance() {
    if (instance == null) {
      instance = new AppStorage();
    }
    return instance;
  }

  public static SharedPreferences getPreferences() {
    if (preferences == null) {
      prefsName = "cyzs_config";
      preferences = ICYApplication.baseContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
    return preferences;
  }

  static {
    rootDir = MediaFileUtils.getStorageDir().getAbsolutePath();
    // Each directory extends the one before it, ending in a slash: a root of /storage gives
    // /storage/icy/, then /storage/icy/images/, /storage/icy/cache/ and so on.
    baseDir = rootDir + "/icy/";
    imageDir = baseDir + "images/";
    icyDir = baseDir + "icy/";
    cacheDir = baseDir + "cache/";
    String logsDir = baseDir + "logs/";
    fileDir = baseDir + "files/";

    staticUrl = ConfigManager.getCacheWebUrl();
    apiBaseUrl = ConfigManager.getApiUrl();
    backupBaseUrl = ConfigManager.getApiBaseUrl();
    shareBaseUrl = ConfigManager.getImageBaseUrl();
    // The base URL is joined by plain concatenation, so it must already end with a path separator
    // for api.php to be appended correctly.
    apiUrl = apiBaseUrl + "api.php";
    String backupApiUrl = backupBaseUrl + "api.php";
    String oAuthLoginUrl = apiUrl + "?method=user.oAuthLogin&platform=";
    String goOAuthUrl = apiUrl + "?method=user.goOAuth&platform=";
    hotSearchEntity = new HotSearchEntity();
    prefsName = "cyzs_config";
  }

  /**
   * Repeats the directory part of the static initializer, so both must change together; the URL
   * fields keep their values.
   */
  public static void refreshPaths() {
    rootDir = MediaFileUtils.getStorageDir().getAbsolutePath();
    baseDir = rootDir + "/icy/";
    imageDir = baseDir + "images/";
    icyDir = baseDir + "icy/";
    cacheDir = baseDir + "cache/";
    String logsDir = baseDir + "logs/";
    fileDir = baseDir + "files/";
  }

  public void putInt(String key, int value) {
    if (TextUtils.isEmpty(key)) return;

    // apply() updates the in-memory values at once and writes the file in the background, so a
    // following get sees the new value.
    getPreferences().edit().putInt(key, value).apply();
  }

  public int getInt(String key, int defVal) {
    if (TextUtils.isEmpty(key)) {
      return defVal;
    }
    return getPreferences().getInt(key, defVal);
  }

  public int getInt(String key) {
    if (TextUtils.isEmpty(key)) {
      return 0;
    }
    return getPreferences().getInt(key, 0);
  }

  public void putLong(String key, long value) {
    if (TextUtils.isEmpty(key)) return;

    getPreferences().edit().putLong(key, value).apply();
  }

  public long getLong(String key) {
    if (TextUtils.isEmpty(key)) return 0;
    return getPreferences().getLong(key, 0);
  }

  public void putBoolean(String key, boolean value) {
    if (TextUtils.isEmpty(key)) return;

    getPreferences().edit().putBoolean(key, value).apply();
  }

  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    if (TextUtils.isEmpty(key)) return defaultValue;
    return getPreferences().getBoolean(key, defaultValue);
  }

  public void putStringSet(String key, Set<String> value) {
    if (TextUtils.isEmpty(key)) return;
    getPreferences().edit().putStringSet(key, value).apply();
  }

  public Set<String> getStringSet(String key) {
    // An empty key returns a new empty set, as does a key with nothing stored.
    if (TextUtils.isEmpty(key)) return new HashSet<>();
    return getPreferences().getStringSet(key, new HashSet<>());
  }

  public void putString(String key, String value) {
    if (TextUtils.isEmpty(key)) return;

    getPreferences().edit().putString(key, value).apply();
  }

  public String getString(String key) {
    return getString(key, "");
  }

  public String getString(String key, String defVal) {
    // A null or empty key returns the empty string, not defVal; a key with nothing stored returns
    // defVal.
    if (TextUtils.isEmpty(key)) return "";

    return getPreferences().getString(key, defVal);
  }

  public void remove(String key) {
    // Unlike the other methods, this one passes the key on without an empty check.
    getPreferences().edit().remove(key).apply();
  }
}
