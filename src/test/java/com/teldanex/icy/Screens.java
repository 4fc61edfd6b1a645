package com.teldanex.icy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.api.PhoneApi;
import app.api.UserApi;
import app.common.ui.recycler.DebouncedClickListener;
import app.media.DeepLinkRouter;
import com.teldanex.icy.domain.model.user.UserEntity;
import io.reactivex.Observable;

/**
 * Test helper: opens a route the way the app does, from a started activity, and builds what it starts;
 * signs users in through the app's own calls; reads what a screen shows; asks the stand-in's store.
 */
public final class Screens {

    private Screens() {
    }

    /** A started activity to open routes from. */
    public static Activity started() {
        return Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    }

    /** Starts the app from LaunchActivity, as the launcher does, and follows it to the screen it settles on. */
    public static <T extends Activity> T launch() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), LaunchActivity.class);
        return follow(Robolectric.buildActivity(LaunchActivity.class, intent).setup().get(), 40);
    }

    /** DeepLinkRouter.openUri(uri) from a started activity; returns the activity it led to after steps. */
    public static <T extends Activity> T open(String uri, int steps) {
        Activity from = started();
        assertTrue(uri, DeepLinkRouter.openUri(uri, from));
        return follow(from, steps);
    }

    /** Builds each activity the app starts within steps; returns the last one (from if none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, int steps) {
        return (T) AppStart.follow(from, steps);
    }

    /** Starts the app's user afresh at this stand-in: an anonymous user registered by ICYApplication.initUser. */
    public static void anonymous() {
        ICYApplication.setUser(null);
        ICYApplication.setSession("");
        ICYApplication.baseContext.initUser();
        until(() -> !ICYApplication.getSession().isEmpty());
        assertTrue("anonymous user registered", !ICYApplication.getSession().isEmpty());
    }

    /**
     * Signs in as the user of this phone number as the phone-code login page does: mobile.getValidateCode,
     * then user.register with the code the stand-in issued; keeps the user as the app's current one.
     */
    public static UserEntity login(String phone) {
        await(PhoneApi.getValidateCode(phone, 1, null, HashMap.class));
        UserEntity login = new UserEntity();
        login.userEmail = ICYApplication.baseContext.generateAnoyUserEmail();
        login.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
        login.phoneNumber = phone;
        login.type = 1;
        login.validateCode = StandInServer.current.server.getValidateCode(phone);
        UserEntity user = await(UserApi.registerMerge(login, 0, "", "", UserEntity.class));
        assertTrue("logged in " + phone, user != null);
        user.saveToLocal();
        ICYApplication.setUser(user);
        return user;
    }

    /** Makes the seed's user Mia (1001, session s1001) current, as a login does, and loads her init. */
    public static void loginAsMia() {
        UserEntity user = new UserEntity();
        user.userId = 1001;
        user.session = "s1001";
        user.isAnonymousUser = 0;
        ICYApplication.setUser(user);
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
    }

    /** Subscribes and runs the main looper until the first value arrives (null if none). */
    public static <T> T await(Observable<T> observable) {
        AtomicReference<T> value = new AtomicReference<>();
        observable.subscribe(value::set, Throwable::printStackTrace);
        until(() -> value.get() != null);
        return value.get();
    }

    /** Runs the main looper (StandInServer.settle) until the condition holds, at most 5 s. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            StandInServer.settle(1);
        }
    }

    /** Calls an API method of the stand-in as the app's current user; returns the answer (result, data, msg). */
    public static JsonObject call(String method, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder("method=").append(method)
                .append("&userId=").append(ICYApplication.getUserId())
                .append("&session=").append(URLEncoder.encode(ICYApplication.getSession(), "UTF-8"));
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.current.server.getBaseUrl() + "icyapi.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    /** Every text the activity's window shows as it is laid out, one per line. */
    public static String texts(Activity activity) {
        return String.join("\n", shown(activity.getWindow().getDecorView())) + "\n";
    }

    /** The shown texts of the activity laid out on a 1080x1920 screen as AppStart does, in layout order. */
    public static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        if (Boolean.getBoolean("log")) {
            AppStart.print(root, "");
        }
        return shown(root);
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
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

    /** Fails unless these views, the window under root laid out at 1080x1920, each have a size and none lies on another. */
    public static void apart(View root, View... views) {
        lay(root);
        android.graphics.Rect[] at = new android.graphics.Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            int[] xy = new int[2];
            views[i].getLocationInWindow(xy);
            at[i] = new android.graphics.Rect(xy[0], xy[1], xy[0] + views[i].getWidth(), xy[1] + views[i].getHeight());
            assertTrue(views[i] + " " + at[i], !at[i].isEmpty());
            for (int j = 0; j < i; j++) {
                assertTrue(views[i] + " " + at[i] + " lies on " + views[j] + " " + at[j], !android.graphics.Rect.intersects(at[i], at[j]));
            }
        }
    }

    /** Taps the view showing this text, or the nearest ancestor that takes taps. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + texts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * A finger's tap (down, up) at the middle of the view showing this text, the window under root laid
     * out at 1080x1920: it goes to whichever view is on top there, as on a device.
     */
    public static void touch(View root, String text) {
        lay(root);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + String.join("\n", shown(root)));
        }
        touch(root, view);
    }

    /**
     * A finger's tap at the middle of this view, the window under root laid out at 1080x1920. A user's tap comes
     * well after the one before, so the app's 300 ms click debounce (wall clock) is cleared first.
     */
    public static void touch(View root, View view) {
        DebouncedClickListener.lastClickTime = 0;
        lay(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the window under root out at 1080x1920, as a device does before the user sees it. */
    public static void lay(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Fails unless the shown texts under group, the window under root laid out at 1080x1920, each have a size and
     * lie apart from each other and from bar (the title bar over them; null for none).
     */
    public static void textsApart(View root, View bar, View group) {
        List<View> views = new ArrayList<>();
        if (bar != null) {
            views.add(bar);
        }
        texts(group, views);
        apart(root, views.toArray(new View[0]));
    }

    private static void texts(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
