package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar settings of one activity: icon colour and whether the bars show.
 */
public class StatusBarStyle {

    private final Activity activity;

    private StatusBarStyle(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarStyle with(Activity activity) {
        return new StatusBarStyle(activity);
    }

    /**
     * Dark icons (for a light bar) or light icons.
     */
    public StatusBarStyle statusBarDarkFont(boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return this;
    }

    /**
     * Hidden bars give a full-screen window (as for a full-screen video); shown bars restore it.
     */
    public StatusBarStyle setBarsVisible(boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return this;
    }
}
