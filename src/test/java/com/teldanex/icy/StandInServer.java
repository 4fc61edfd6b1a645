package com.teldanex.icy;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;

import app.api.ApiController;
import app.core.AppStorage;
import app.media.ConfigManager;
import com.teldanex.icy.util.GraphqlUtils;
import shopserver.ShopServer;

/**
 * Test helper: starts the stand-in shop server on 127.0.0.1 and points the app at it through its own
 * override settings (customSSLServerUrl, customServerImageUrl, customGraphQlServerUrl), as the server
 * switcher does; then lets the main looper run until the app's requests have settled.
 */
public final class StandInServer extends org.junit.rules.ExternalResource {

    public final ShopServer server = new ShopServer();

    /** The stand-in of the running test. */
    public static StandInServer current;

    public StandInServer() {
        // Robolectric keeps static state between tests: an earlier test's activities, preferences
        // and user (whose session a new server does not know) are gone.
        app.core.ActivityStack.instance = null;
        AppStorage.preferences = null;
        ICYApplication.setUser(null);
        ICYApplication.getCartCount().setCount(0);
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        com.teldanex.icy.ui.page.login.LoginActivity.isActivityRunning = false;
        com.teldanex.icy.ui.page.login.LoginValidateActivity.isActive = false;
        com.teldanex.icy.ui.page.tab.me.MePresenter.accountStatus = 0;
        // the upload address is cached once per process: an earlier test's server is gone
        com.teldanex.icy.ui.page.community.QiNiuController.uploadBaseUrl = null;
        try {
            // a fresh default bus: an earlier test's screens stay registered on the old one
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // the application registers on the fresh bus, as at its start
            org.greenrobot.eventbus.EventBus.getDefault().register(ICYApplication.baseContext);
            // the count-down ticker is process-wide: an earlier test's tick went with its looper
            java.lang.reflect.Field running = app.common.core.util.countdown.CountDownManager.class.getDeclaredField("running");
            running.setAccessible(true);
            running.setBoolean(null, false);
            java.lang.reflect.Field items = app.common.core.util.countdown.CountDownManager.class.getDeclaredField("items");
            items.setAccessible(true);
            ((java.util.Collection<?>) items.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        current = this;
        String base;
        try {
            base = server.start();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        AppStorage storage = AppStorage.getInstance();
        storage.putString("customSSLServerUrl", base);
        storage.putString("customServerImageUrl", base);
        storage.putString("customGraphQlServerUrl", server.getGraphQlUrl());
        storage.putString("customVersionUrl", base + "internal.php");
        storage.putString("customUpdateApkUrl", base + "release/app-release.apk");
        storage.putString("customLogUploadUrl", base + "api/logfile");
        storage.putString("customGeocodingUrl", base + "reverse_geocoding/v3/");
        AppStorage.apiBaseUrl = ConfigManager.getApiUrl();
        AppStorage.backupBaseUrl = ConfigManager.getApiBaseUrl();
        AppStorage.shareBaseUrl = ConfigManager.getImageBaseUrl();
        AppStorage.apiUrl = AppStorage.apiBaseUrl + "api.php";
        ApiController.getInstance().resetApi();
        GraphqlUtils.graphQlUrl = ConfigManager.getGraphQlUrl();
    }

    /** Runs the main looper, in 100 ms steps of its clock, until the app's background work is done. */
    public static void settle(int steps) {
        ShadowLooper main = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < steps; i++) {
            main.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            main.idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Runs the main looper frame by frame (16 ms of its clock each, a bounded number of tasks per
     * frame), for views that animate by reposting themselves until their clock time passes, so the
     * looper never idles while they move (the pull-to-refresh header, a dragged list).
     */
    public static void frames(int n) {
        ShadowLooper main = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < n; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int k = 0; k < 50 && !main.isIdle(); k++) {
                main.runOneTask();
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** As a test's rule, stopped after each test, once the app's answers still under way have come in. */
    @Override
    protected void after() {
        drain();
        stop();
    }

    /**
     * Runs the main looper frame by frame until nothing has been due there for 100 ms (at most 2 s):
     * an answer the app's background work posts after its test ends would run in the next test's
     * start, before that test's application exists.
     */
    private static void drain() {
        ShadowLooper main = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0, quiet = 0; i < 100 && quiet < 5; i++) {
            frames(1);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            quiet = main.isIdle() ? quiet + 1 : 0;
        }
    }

    public void stop() {
        server.stop();
    }
}
