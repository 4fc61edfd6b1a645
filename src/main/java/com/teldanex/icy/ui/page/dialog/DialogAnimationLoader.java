package com.teldanex.icy.ui.page.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the enter and exit animations of CYZSAlertDialog.
 */
public class DialogAnimationLoader {

    public static Animation load(Context context, int animRes) {
        return AnimationUtils.loadAnimation(context, animRes);
    }
}
