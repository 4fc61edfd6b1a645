package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon helpers.
 */
public class StatusBarUtils {

    /**
     * The colour with the given opacity (0 transparent, 255 opaque).
     */
    private static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Dark icons over a light, mostly opaque bar; light icons otherwise.
     */
    private static void applyIcons(Window window, int color) {
        boolean light = Color.alpha(color) > 127
                && (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) > 160;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * A solid status bar: the colour darkened by alpha (0 keeps the colour, 255 is black).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        float keep = 1 - alpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(shaded);
        applyIcons(window, shaded);
    }

    /**
     * Lets the page draw under the status bar, tinted with the colour at opacity alpha, and moves
     * offsetView (the page's top bar) down by the status bar height.
     */
    public static void setStatusBarColorForView(Activity activity, int color, int alpha, View offsetView) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(withAlpha(color, alpha));
        if (offsetView != null && offsetView.getTag(offsetView.getId()) == null
                && offsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            params.topMargin += ScreenUtils.getStatusBarHeight();
            offsetView.setLayoutParams(params);
            // Marked so a second call does not move it again.
            offsetView.setTag(offsetView.getId(), Boolean.TRUE);
        }
    }

    /**
     * Tints an already translucent status bar with the colour at opacity alpha, as a gradient
     * top bar fades in.
     */
    public static void setStatusBarColorLegacy(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        int tinted = withAlpha(color, alpha);
        window.setStatusBarColor(tinted);
        applyIcons(window, tinted);
    }

    public static void clearDarkStatusBarIcons(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
