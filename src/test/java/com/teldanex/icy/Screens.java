package com.teldanex.icy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.Robolectric;

import app.api.UserApi;
import app.media.DeepLinkRouter;
import com.teldanex.icy.domain.model.user.UserEntity;

/** Test helper: opens a route the way the app does, from a started activity, and builds what it starts. */
public final class Screens {

    private Screens() {
    }

    /** A started activity to open routes from. */
    public static Activity started() {
        return Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    }

    /** DeepLinkRouter.openUri(uri) from a started activity; returns the activity it led to after steps. */
    public static Activity open(String uri, int steps) {
        Activity from = started();
        assertTrue(uri, DeepLinkRouter.openUri(uri, from));
        return AppStart.follow(from, steps);
    }

    public static Activity follow(Activity from, int steps) {
        return AppStart.follow(from, steps);
    }

    /**
     * Logs the seed user with this phone number in through the app's own register call (phone and the
     * app's default password), keeps it as the current user, and settles.
     */
    public static UserEntity login(String phoneNumber) {
        UserEntity user = new UserEntity();
        user.userEmail = ICYApplication.baseContext.generateAnoyUserEmail();
        user.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
        user.phoneNumber = phoneNumber;
        UserEntity[] out = new UserEntity[1];
        Throwable[] error = new Throwable[1];
        UserApi.autoRegister(user, false, UserEntity.class).subscribe(registered -> {
            registered.saveToLocal();
            ICYApplication.setUser(registered);
            out[0] = registered;
        }, e -> error[0] = e);
        for (int i = 0; i < 50 && out[0] == null && error[0] == null; i++) {
            StandInServer.settle(1);
        }
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        assertTrue("logged in " + phoneNumber, out[0] != null);
        return out[0];
    }

    /** Every text the activity's window shows, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(android.view.View view, StringBuilder out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
