package app.icy.core.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * File path helpers for paths handed over by web pages and pickers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A "file://" URI becomes its plain path; any other string is returned as it is.
     */
    public static String getFilePath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }
}
