/*
 * Every helper reads through resources(), which uses what init stored and otherwise the system
 * resources. Calls made before init still return screen sizes but cannot resolve the app's own
 * dimension ids.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit conversions from the display metrics. Dimension resources need the
 * application's resources, handed over once by init().
 */
public class ScreenUtils {

    private static Resources appResources;

    /**
     * Keeping the application's resources rather than the caller's leaves no activity referenced
     * from this static field.
     */
    public static void init(Context context) {
        appResources = context.getApplicationContext().getResources();
    }

    private static Resources resources() {
        return appResources != null ? appResources : Resources.getSystem();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, which becomes
     * 5.
     */
    public static int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5F);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int spToPx(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5F);
    }

    /**
     * The pixel size of a dimension resource.
     */
    public static int dimenToDp(int dimenId) {
        // getDimensionPixelSize rounds to whole pixels, and a nonzero size gives at least 1.
        return resources().getDimensionPixelSize(dimenId);
    }

    /**
     * A dp value in pixels.
     */
    public static int dimenToDp(float dp) {
        return dpToPx(dp);
    }

    public static int getStatusBarHeight() {
        Resources res = resources();
        // Looks up the platform's status bar dimension by name. An id of 0 means it was not found,
        // and 0 is returned.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
