package com.teldanex.icy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.media.DeepLinkRouter;

/**
 * Test helper: opens a link from a started activity through DeepLinkRouter, as the app's links do,
 * builds the activity the router started and lets it load from the stand-in server.
 */
public final class RouteOpener {

    private RouteOpener() {
    }

    public static Activity open(String link) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (!DeepLinkRouter.openUri(link, from)) {
            throw new AssertionError("no route for " + link);
        }
        return startNext(20);
    }

    /** Builds the next activity the app started and lets it settle. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(int settleSteps) {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("no activity started");
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            StandInServer.settle(settleSteps);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a visible TextView under view shows exactly text. */
    public static boolean hasText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
