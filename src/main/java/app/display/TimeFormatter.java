package app.display;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Window measurements of an activity.
 */
public class TimeFormatter {

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The window height below the status bar.
     */
    public static int getAvailableHeight(Activity activity) {
        return getScreenHeight(activity) - getStatusBarHeight(activity);
    }

    /**
     * The height of the content view; before layout, the height below the status bar.
     */
    public static int getContentHeight(Activity activity) {
        int height = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getHeight();
        if (height > 0) {
            return height;
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height() > 0 ? frame.height() : getAvailableHeight(activity);
    }
}
