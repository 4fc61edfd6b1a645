package app.shop.core.ui.page.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads an animation resource for the custom dialogs.
 */
public class AnimationLoader {

    public static Animation load(Context context, int animRes) {
        return AnimationUtils.loadAnimation(context, animRes);
    }
}
