// Stand-in for ImmersionBar (com.gyf.immersionbar): status bar settings gathered per activity.
// The app never calls init(), so nothing is applied to the window.
package com.gyf.immersionbar;

import android.app.Activity;

public class ImmersionBar {
    private final Activity activity;
    private boolean statusBarDarkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }
}
