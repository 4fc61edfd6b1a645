package app.transition;

import android.view.ViewGroup;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;

/** Starts delayed transitions through Transitions-Everywhere, which runs them on old platforms too. */
public final class TransitionManagerCompat {

    private TransitionManagerCompat() {
    }

    /** Animates the next layout change under sceneRoot with the given transition. */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
