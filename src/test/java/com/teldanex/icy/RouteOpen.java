package com.teldanex.icy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.media.DeepLinkRouter;

/** Test helper: opens a ydicy:// link the way the app does and builds the activity it starts. */
public final class RouteOpen {

    private RouteOpen() {
    }

    /** Makes the seed's user Mia (1001, session s1001) current, as a login does, and loads her init. */
    public static void loginAsMia() {
        com.teldanex.icy.domain.model.user.UserEntity user = new com.teldanex.icy.domain.model.user.UserEntity();
        user.userId = 1001;
        user.session = "s1001";
        user.isAnonymousUser = 0;
        ICYApplication.setUser(user);
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
    }

    /** A started plain activity to open links from. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** DeepLinkRouter.openUri from a started activity, then the started activity, set up and settled. */
    public static Activity open(String uri, int settleSteps) {
        Activity host = host();
        if (!DeepLinkRouter.openUri(uri, host)) {
            throw new AssertionError("route not taken: " + uri);
        }
        return started(settleSteps);
    }

    /** Builds the next activity the app started (fails if none) and settles. */
    @SuppressWarnings("unchecked")
    public static Activity started(int settleSteps) {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("no activity started");
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(type, next).setup().get();
            // item animations off, as for UI tests on a device: their end races the looper steps
            androidx.recyclerview.widget.RecyclerView list = first(a.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
            if (list != null) {
                list.setItemAnimator(null);
            }
            StandInServer.settle(settleSteps);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every visible text of the activity's window, joined by newlines. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The first visible TextView showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this class in the tree, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, or the nearest ancestor that takes taps. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + text(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
