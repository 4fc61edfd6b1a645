package com.teldanex.icy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric from LaunchActivity, with the stand-in
 * server, optionally with a link (-Dlink=ydicy://...), follows the activities it starts until the
 * start settles, prints the resumed activity and its view tree and writes target/start-screen.png.
 * Run with: mvn -o test -Dtest=AppStart [-Dlink=...]   (left out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        StandInServer server = new StandInServer();
        // animation frames run with the clock's steps (the fashion tab fades views without end)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        String link = System.getProperty("link");
        if (link != null && !link.isEmpty()) {
            intent.setData(Uri.parse(link));
        }
        Activity current = follow(Robolectric.buildActivity(LaunchActivity.class, intent).setup().get(), 60);
        System.out.println("resumed: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets the looper run and builds each activity the current one starts; returns the last one. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity current, int steps) {
        for (int i = 0; i < steps; i++) {
            StandInServer.settle(1);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                ActivityController<? extends Activity> running = running(next);
                if (running != null) {
                    // a single-task/top activity that runs already gets the intent in onNewIntent
                    running.newIntent(next).resume();
                    current = running.get();
                    continue;
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                CONTROLLERS.put(controller.get(), controller);
                current = controller.get();
                // item animations off, as for UI tests on a device: their end races the looper steps
                androidx.recyclerview.widget.RecyclerView list = Screens.first(current.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
                if (list != null) {
                    list.setItemAnimator(null);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.WeakHashMap<>();

    /** The controller of the live instance the intent goes to by its manifest launch mode, or null. */
    private static ActivityController<? extends Activity> running(Intent intent) {
        try {
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            if (mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK && mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
                return null;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
        for (Activity activity : app.core.ActivityStack.getInstance().getActivities()) {
            if (activity.getClass().getName().equals(intent.getComponent().getClassName())
                    && !activity.isFinishing() && CONTROLLERS.containsKey(activity)) {
                return CONTROLLERS.get(activity);
            }
        }
        return null;
    }

    static void print(View view, String indent) {
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            text = " items=" + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount())
                    + " " + view.getWidth() + "x" + view.getHeight() + (list.getLayoutManager() == null ? " no layout manager" : "");
        }
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text + (Boolean.getBoolean("sizes") ? " " + view.getWidth() + "x" + view.getHeight() : ""));
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
