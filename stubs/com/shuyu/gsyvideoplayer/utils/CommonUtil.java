// Stand-in for CommonUtil of GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java): time text and the
// status bar height.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

import java.util.Locale;

public class CommonUtil {
    /** 65000 gives "01:05", 3723000 gives "1:02:03"; out of range (<= 0 or a day or more) "00:00". */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
