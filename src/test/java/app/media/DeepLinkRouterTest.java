/*
 * Drives DeepLinkRouter.openUri against a started MainActivity and observes the results through
 * Robolectric's record of started activities, through toasts, and through a follow-up API call.
 * Setup creates the user at StandInServer, starts the main screen, and clears the intents that
 * startup fired, so nextStarted returns only what a link started. Each test tears the screen down
 * afterwards. Depending on the link, openUri starts a screen with extras, switches a tab of the
 * running main screen, sends an action request, or returns false and starts nothing.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.ui.page.webview.ICYWebActivity;

import app.api.ApiObserver;
import app.api.collect.CollectApi;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Links opened from the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * Kept as a controller rather than just the activity, so tests can deliver new intents and
     * drive its lifecycle to the end.
     */
    private ActivityController<MainActivity> main;

    /** The user is set up at the stand-in; links are opened from the running main screen. */
    @Before
    public void startApp() throws Exception {
        // The user must exist at the server before the main screen loads its data.
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(20);
        // Drops the intents fired during startup, so later checks see only what a link started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        // Drives the main screen through pause, stop and destroy after each test.
        main.pause().stop().destroy();
    }

    /**
     * Removes and returns the oldest started intent not yet read, or null when none was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void goodsLinkOpensGoodsDetailWithItsGoods() {
        // The query parameters become extras; fromPage arrives as the int 2 and is read with a
        // fallback of 0.
        assertTrue(DeepLinkRouter.openUri("ydicy://goods_info?goodsId=3001&currentColor=Black&fromPage=2", main.get()));
        Intent next = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("extra_goods_id"));
        assertEquals("Black", next.getStringExtra("extra_goods_current_color"));
        assertEquals(2, next.getIntExtra("extra_from_page", 0));
    }

    @Test
    public void webLinksOpenTheWebView() {
        // A plain https link goes to the web screen with the URL unchanged in cyzs_web_url.
        assertTrue(DeepLinkRouter.openUri("https://shop.example/help", main.get()));
        Intent next = nextStarted();
        assertEquals(ICYWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://shop.example/help", next.getStringExtra("cyzs_web_url"));
        // webviewlink carries the page encoded in its url parameter
        assertTrue(DeepLinkRouter.openUri("ydicy://webviewlink?url=https%3A%2F%2Fshop.example%2Fa%3Fb%3D1", main.get()));
        // The url parameter is percent-decoded once: %3A, %2F, %3F and %3D become :, /, ? and =.
        assertEquals("https://shop.example/a?b=1", nextStarted().getStringExtra("cyzs_web_url"));
    }

    @Test
    public void linksTheRouterCannotOpenReturnFalse() {
        // Each of these is refused: an unknown host, a host with no screen of its own, an
        // unhandled scheme, an action link without a method, and the empty string; none of them
        // may start anything.
        assertFalse(DeepLinkRouter.openUri("ydicy://no_such_screen?goodsId=1", main.get()));
        // registered host without a screen of its own
        assertFalse(DeepLinkRouter.openUri("icydesign://products_detail", main.get()));
        assertFalse(DeepLinkRouter.openUri("ftp://shop.example/file", main.get()));
        assertFalse(DeepLinkRouter.openUri("ydicy://request_action?designerId=2001", main.get()));
        assertFalse(DeepLinkRouter.openUri("", main.get()));
        assertNull(nextStarted());
    }

    @Test
    public void requestActionLinkSendsItsMethodToTheServer() {
        // the link of the home hotspot in the stand-in's data
        assertTrue(DeepLinkRouter.openUri("ydicy://request_action?method=designer.follow&type=1&designerId=2001", main.get()));
        // The follow request is asynchronous, so the toast and the server state are read only
        // after the settle.
        StandInServer.settle(10);
        assertEquals("已关注 Atelier Nord", ShadowToast.getTextOfLatestToast());
        // The follow is confirmed through the collected-designers API: page 1 with size 20 must
        // list exactly that one designer.
        AtomicReference<JsonObject> followed = new AtomicReference<>();
        CollectApi.fetchCollectedDesigners(1, 20, JsonObject.class).subscribe(new ApiObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject page) {
                followed.set(page);
            }
        });
        StandInServer.settle(10);
        assertEquals(1, followed.get().getAsJsonArray("list").size());
        assertEquals("Atelier Nord", followed.get().getAsJsonArray("list").get(0).getAsJsonObject().get("username").getAsString());
        assertNull(nextStarted());
    }

    /** request_action fires only the link actions, not any server method a link names. */
    @Test
    public void requestActionLinkWithAnotherMethodIsNotSent() {
        // Only the return value is checked: the router reports the link as not handled.
        assertFalse(DeepLinkRouter.openUri("ydicy://request_action?method=user.getUserInfo", main.get()));
    }

    @Test
    public void tabLinksSwitchTheRunningMainScreensTab() {
        MainActivity activity = main.get();
        assertTrue(DeepLinkRouter.openUri("ydicy://goods_tab", activity));
        // The intent the router fired is handed to the running screen as a new intent, instead of
        // starting a second instance, and the tab switch is then allowed to settle.
        main.newIntent(nextStarted());
        StandInServer.settle(3);
        assertEquals(MainActivity.goodsTabIndex, activity.viewPager.getCurrentItem());

        assertTrue(DeepLinkRouter.openUri("ydicy://discovery_tab?tabId=7", activity));
        main.newIntent(nextStarted());
        StandInServer.settle(3);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The tabId 7 of the discovery link reaches the screen's intent as a long extra; -1 is
        // only the fallback for when it is absent.
        assertEquals(7L, activity.getIntent().getLongExtra("discovery_type_extra", -1));

        assertTrue(DeepLinkRouter.openUri("ydicy://designer_tab", activity));
        main.newIntent(nextStarted());
        StandInServer.settle(3);
        // designer_tab selects page 0.
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void aLinkWithAStatThatIsNotJsonStillOpensItsScreen() {
        // A stat parameter that is not valid JSON is tolerated, and the goods screen still starts.
        assertTrue(DeepLinkRouter.openUri("ydicy://goods_info?goodsId=3001&stat=not-json", main.get()));
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void iconDetailLinkWithoutANumericIdOpensNothing() {
        // collocationId must parse as a number; "abc" makes the call return false with no intent
        // started.
        assertFalse(DeepLinkRouter.openUri("ydicy://icon_detail?collocationId=abc", main.get()));
        assertNull(nextStarted());
    }
}
