package com.teldanex.icy.ui.page.goods;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldanex.icy.AppStart;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.api.PhoneApi;
import app.api.UserApi;
import app.media.DeepLinkRouter;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.domain.model.user.UserEntity;

/** Test helpers of the goods area: open a route as the app does, find shown text, ask the stand-in's store. */
public final class GoodsTestSupport {

    private GoodsTestSupport() {
    }

    /** Starts the stand-in server and registers a new anonymous user at it (the app's bootstrap). */
    public static StandInServer startWithNewUser() throws Exception {
        StandInServer server = new StandInServer();
        // the app's user survives in static state from an earlier test: ask for a new one
        ICYApplication.baseContext.isShouldRegister.set(true);
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
        return server;
    }

    /** Logs in by phone code through the app's own login API (mobile.getValidateCode, user.register). */
    public static void logIn(StandInServer server, String phone) {
        PhoneApi.getValidateCode(phone, 1, null, SuccessModel.class).subscribe(ok -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);
        UserEntity login = new UserEntity();
        login.userNickName = "buyer" + phone;
        login.phoneNumber = phone;
        login.validateCode = server.server.getValidateCode(phone);
        UserApi.INSTANCE.register(login, null, false, null, null, UserEntity.class).subscribe(user -> {
            user.saveToLocal();
            ICYApplication.setUser(user);
        }, Throwable::printStackTrace);
        StandInServer.settle(10);
    }

    /** Opens a route from a started activity and follows the activities it starts. */
    public static Activity open(String uri) throws Exception {
        return openFrom(Robolectric.buildActivity(Activity.class).setup().get(), uri);
    }

    /** Opens a route from the given screen and follows the activities it starts. */
    public static Activity openFrom(Activity from, String uri) throws Exception {
        assertTrue(DeepLinkRouter.openUri(uri, from));
        return follow(from, 30);
    }

    public static Activity follow(Activity from, int steps) throws Exception {
        Method follow = AppStart.class.getDeclaredMethod("follow", Activity.class, int.class);
        follow.setAccessible(true);
        return (Activity) follow.invoke(null, from, steps);
    }

    /** True when a visible TextView under view contains text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the activity shows text; else prints its view tree (to see what it shows). */
    public static boolean shows(Activity activity, String text) throws Exception {
        if (shows(activity.getWindow().getDecorView(), text)) {
            return true;
        }
        System.out.println(activity.getClass().getName() + " does not show \"" + text + "\"; last toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Method print = AppStart.class.getDeclaredMethod("print", View.class, String.class);
        print.setAccessible(true);
        print.invoke(null, activity.getWindow().getDecorView(), "");
        return false;
    }

    /** Calls a method of the stand-in server as the app's current user; returns the answer's data. */
    public static JsonObject ask(StandInServer server, String method, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder("method=" + method
                + "&userId=" + ICYApplication.getUserId() + "&session=" + URLEncoder.encode(ICYApplication.getSession(), "UTF-8"));
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.server.getBaseUrl() + "icyapi.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        JsonObject answer = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }
}
