package com.teldanex.icy;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.common.ui.recycler.DebouncedClickListener;
import app.core.AppStorage;
import app.media.DeepLinkRouter;

/**
 * Test helper: opens a route as the app does (DeepLinkRouter.openUri from a started activity),
 * builds every activity the app then starts (as AppStart.follow, whose method tests outside this
 * package can't call) and destroys them all at the end, so the screens' static "running" flags
 * the app's cached preferences and the click debounce time don't leak into the next test.
 */
public final class OpenedScreens {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public final Activity host;

    public OpenedScreens() {
        // the preferences of an earlier test's application would otherwise stay cached
        AppStorage.preferences = null;
        // static too, and the looper clock starts over in each test
        DebouncedClickListener.lastClickTime = 0;
        host = track(Robolectric.buildActivity(Activity.class).setup());
    }

    /** DeepLinkRouter.openUri(uri, host), then the activities it starts; returns the last one. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(String uri, int steps) {
        if (!DeepLinkRouter.openUri(uri, host)) {
            throw new IllegalStateException("no route: " + uri);
        }
        return (T) follow(steps);
    }

    /** Lets the looper run and builds each activity started meanwhile; returns the last one. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(int steps) {
        Activity current = null;
        for (int i = 0; i < steps; i++) {
            StandInServer.settle(1);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = track(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return (T) current;
    }

    private Activity track(ActivityController<? extends Activity> controller) {
        controllers.add(controller);
        return controller.get();
    }

    /** Destroys the opened activities, newest first. */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                controllers.get(i).destroy();
            }
        }
        controllers.clear();
    }
}
