package com.teldanex.icy;

import android.app.Activity;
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
import java.util.List;

import org.robolectric.Robolectric;

import app.api.UserApi;
import app.media.DeepLinkRouter;
import com.teldanex.icy.domain.model.user.UserEntity;

/**
 * Test helper of the order-area tests: a signed-in anonymous user, a started activity that opens a
 * link as the app does, and calls to the stand-in server as that user (to set up and read its store).
 */
public final class OrderAreaSupport {

    public final StandInServer stand;

    public OrderAreaSupport() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        stand = new StandInServer();
        ICYApplication.setUser(null);
        ICYApplication.setSession("");
        ICYApplication.baseContext.initUser();
        for (int i = 0; i < 50 && ICYApplication.getSession().isEmpty(); i++) {
            StandInServer.settle(2);
        }
        if (ICYApplication.getSession().isEmpty()) {
            throw new IllegalStateException("no user registered");
        }
    }

    /** Signs in as the seed user of this phone number through the app's register API with a validate code. */
    public void loginAs(String phone) throws Exception {
        call("mobile.getValidateCode", "phoneNumber", phone);
        UserEntity user = new UserEntity();
        user.phoneNumber = phone;
        user.userNickName = phone;
        user.validateCode = stand.server.getValidateCode(phone);
        UserApi.INSTANCE.register(user, null, false, null, null, UserEntity.class).subscribe(registered -> {
            registered.saveToLocal();
            ICYApplication.setUser(registered);
        }, Throwable::printStackTrace);
        StandInServer.settle(10);
    }

    /** A started activity for the app's screens to be opened from. */
    public Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the link from a started activity and builds the activities it starts; returns the last. */
    public Activity open(String uri) {
        Activity host = host();
        if (!DeepLinkRouter.openUri(uri, host)) {
            throw new IllegalStateException("not routed: " + uri);
        }
        return AppStart.follow(host, 15);
    }

    /** Builds the activities the current one has started; returns the last. */
    public Activity follow(Activity current) {
        return AppStart.follow(current, 15);
    }

    /** Calls an API method as the signed-in user; returns the answer (result, data, msg). */
    public JsonObject call(String method, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("method=").append(method)
                .append("&userId=").append(ICYApplication.getUserId())
                .append("&session=").append(URLEncoder.encode(ICYApplication.getSession(), "UTF-8"));
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(stand.server.getBaseUrl() + "icyapi.php").openConnection();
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

    /** The shown texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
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

    /** The shown texts of the activity, laid out on a 1080x1920 screen as AppStart does. */
    public static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        toTop(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        if (Boolean.getBoolean("log")) {
            AppStart.print(root, "");
        }
        return texts(root);
    }

    /** Lists are read from their first item, as a screen opens. */
    private static void toTop(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).scrollToPosition(0);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toTop(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void stop() {
        stand.stop();
    }
}
