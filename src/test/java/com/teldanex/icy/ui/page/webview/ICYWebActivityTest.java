package com.teldanex.icy.ui.page.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.media.MediaActivity;

@RunWith(RobolectricTestRunner.class)
public class ICYWebActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    /**
     * The class name is the assertion message, so a URL routed to another screen fails with that
     * screen's name rather than a ClassCastException.
     */
    private ICYWebActivity open(String url) {
        Activity screen = Screens.open(url, 20);
        assertTrue(screen.getClass().getName(), screen instanceof ICYWebActivity);
        return (ICYWebActivity) screen;
    }

    @Test
    public void httpLinkOpensTheInAppWebViewOnThatPage() {
        String url = server.server.getBaseUrl() + "balanceAgreement";
        ICYWebActivity screen = open(url);
        WebView web = screen.findViewById(R.id.webView);
        String loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        // Uses startsWith rather than equals, so the check still passes when the loaded URL
        // carries text appended after the requested one.
        assertTrue(loaded, loaded.startsWith(url));
    }

    /** Links a page follows that are not web pages leave the web view: an app link opens its screen, tel: the dialer. */
    @Test
    public void nonWebLinksInThePageLeaveTheWebView() {
        ICYWebActivity screen = open(server.server.getBaseUrl() + "balanceAgreement");
        WebView web = screen.findViewById(R.id.webView);
        android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();

        // A true result means the web view does not load the link itself. The app link has started
        // a screen, which Screens.follow then returns.
        assertTrue(client.shouldOverrideUrlLoading(web, "ydicy://media_info?mediaId=m1"));
        Activity media = Screens.follow(screen, 20);
        assertTrue(media.getClass().getName(), media instanceof MediaActivity);

        // For tel: the started intent is read from the application shadow and must be ACTION_DIAL,
        // not a web load.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    /** Web links stay in the web view: a plain one is left to it, one carrying a session the app loads itself. */
    @Test
    public void webLinksInThePageStayInTheWebView() {
        ICYWebActivity screen = open(server.server.getBaseUrl() + "balanceAgreement");
        WebView web = screen.findViewById(R.id.webView);
        android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();

        // Without a session in the query the client returns false, leaving the load to the web
        // view.
        assertEquals(false, client.shouldOverrideUrlLoading(web, server.server.getBaseUrl() + "help"));
        String withSession = server.server.getBaseUrl() + "help?userId=1&session=old";
        // With a session parameter the client returns true yet loads the same URL itself, as the
        // next two checks show: it is the last loaded URL and no activity was started.
        assertTrue(client.shouldOverrideUrlLoading(web, withSession));
        assertEquals(withSession, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A page of another host that opens the login link while the user is signed in is not told the session. */
    @Test
    public void loginLinkOfAnotherHostsPageGetsNoSession() {
        WebView web = open("https://blog.example/looks").findViewById(R.id.webView);
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ydicy://login"));
        StandInServer.settle(2);
        // String.valueOf turns a null (no script evaluated) into "null", so the check passes
        // instead of throwing.
        assertFalse(String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).contains("onLoginSuccess"));
    }

    /** browserlink hands the page to the system browser instead. */
    @Test
    public void browserLinkOpensTheSystemBrowser() {
        Activity from = Screens.started();
        assertTrue(app.media.DeepLinkRouter.openUri("ydicy://browserlink?url=https%3A%2F%2Fshop.example%2Fhelp", from));
        Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/help", view.getDataString());
    }

    /** A page's biStatistic lines are logged to the statistics file, whose rolled archive is uploaded. */
    @Test
    public void pageStatisticsAreLoggedAndTheirLogUploaded() throws Exception {
        // the user agreed to the privacy terms (the login page's check box)
        app.core.AppStorage.getInstance().putBoolean("key_agree_privacy_dialog", true);
        ICYWebActivity screen = open(server.server.getBaseUrl() + "balanceAgreement");
        ICYWebActivity.JsBridge bridge = (ICYWebActivity.JsBridge) Shadows.shadowOf((WebView) screen.findViewById(R.id.webView))
                .getJavascriptInterface("cyzsNative");
        // Each event goes through the bridge as a biStatistic call whose list holds one entry.
        for (String event : new String[] {"first-view", "second-view"}) {
            bridge.invoke("{\"method\":\"biStatistic\",\"params\":{\"data\":{\"list\":[{\"event\":\"" + event + "\"}]}}}");
            // The condition never holds, so this call ends only at Screens.until's own limit and
            // not on any state the test checks.
            Screens.until(() -> false);
        }
        String uploaded = "";
        // Every recorded upload is decompressed and appended, and only first-view has to appear
        // somewhere in the result.
        for (byte[] body : server.server.getLogUploads()) {
            uploaded += gunzip(body);
        }
        assertTrue(uploaded, uploaded.contains("first-view"));
    }

    /** A page's calendarRemind puts the benefit in the calendar at its start, given in seconds. */
    @Test
    public void calendarRemindFromThePageAddsTheEventAtItsStart() {
        // Registers the test's calendar provider under CalendarContract.AUTHORITY, so the event
        // insert reaches a provider inside the test.
        Robolectric.setupContentProvider(app.media.CalendarReminderTest.DeviceCalendar.class, CalendarContract.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        ICYWebActivity screen = open(server.server.getBaseUrl() + "balanceAgreement");
        ICYWebActivity.JsBridge bridge = (ICYWebActivity.JsBridge) Shadows.shadowOf((WebView) screen.findViewById(R.id.webView))
                .getJavascriptInterface("cyzsNative");
        // startTime is given in seconds, 1900000000 here.
        bridge.invoke("{\"method\":\"calendarRemind\",\"params\":{\"name\":\"Gold card\",\"benefitId\":\"7\",\"startTime\":1900000000}}");
        StandInServer.settle(2);
        Long start = null;
        // Scans every insert and keeps DTSTART from the last one made into the Events table.
        for (ShadowContentResolver.InsertStatement insert : Shadows.shadowOf(screen.getContentResolver()).getInsertStatements()) {
            if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI)) {
                start = insert.getContentValues().getAsLong(CalendarContract.Events.DTSTART);
            }
        }
        // DTSTART is in milliseconds, so 1,900,000,000 s × 1000 = 1,900,000,000,000.
        assertEquals(Long.valueOf(1_900_000_000_000L), start);
    }

    /** The gzip archive inside an uploaded multipart body. */
    private static String gunzip(byte[] body) throws java.io.IOException {
        // Looks for the two gzip header bytes 0x1f 0x8b. The bound i + 1 < length keeps both bytes
        // of the pair inside the array.
        for (int i = 0; i + 1 < body.length; i++) {
            if ((body[i] & 0xff) == 0x1f && (body[i + 1] & 0xff) == 0x8b) {
                // Decompresses from the first header found to the end of the body and returns at
                // once, so only the first archive in a body is read.
                try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body, i, body.length - i))) {
                    return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        // A body with no gzip header adds nothing to the joined text.
        return "";
    }
}
