package com.teldanex.icy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import app.core.ImagePrefetcher;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;

/** The start, LaunchActivity to MainActivity and its tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private Activity start(Uri link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        intent.setData(link);
        return AppStart.follow(Robolectric.buildActivity(LaunchActivity.class, intent).setup().get(), 40);
    }

    @Test
    public void launchRegistersAnAnonymousUserAndOpensTheTabsWithTheHomeFeed() {
        Activity main = start(null);
        assertTrue(main instanceof MainActivity);
        assertEquals(1, ICYApplication.getUser().isAnonymousUser);
        assertNotNull(ICYApplication.getUserInit());
        assertEquals("STYLE", ((TextView) main.findViewById(R.id.mu_tab).findViewById(R.id.tab_text)).getText().toString());
        assertEquals("ME", ((TextView) main.findViewById(R.id.me_tab).findViewById(R.id.tab_text)).getText().toString());
        // the STYLE tab lists the modules of the stand-in's icy.getHome
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        assertTrue(feed.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aLinkGivenAtLaunchIsOpenedOnceMainIsUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        intent.setData(Uri.parse("ydicy://goods_info?goodsId=3001"));
        Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        Intent main = next(30);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent opened = next(5);
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(null, ICYApplication.startUrl);
    }

    /** A tab link from another screen lands in the one main screen, on the link's sub-tab. */
    @Test
    public void aTabLinkLandsInTheRunningMainScreen() {
        Activity main = start(null);
        assertTrue(app.media.DeepLinkRouter.openUri("ydicy://goods_info?goodsId=3001", main));
        Activity goods = AppStart.follow(main, 20);
        assertTrue(goods instanceof GoodsDetailActivity);

        assertTrue(app.media.DeepLinkRouter.openUri("ydicy://discovery_tab?tabId=2", goods));
        assertSame(main, AppStart.follow(goods, 20));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // the Calendar sub-tab (tabId 2) of the community tab
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.community_fragment2_pager)).getCurrentItem());
    }

    /** The device is told to the server for the registered user, and again when push registers it. */
    @Test
    public void theDeviceReachesTheServerAtStartAndOnPushRegistration() {
        start(null);
        assertEquals(1, server.server.getDevices().size());

        com.xiaomi.mipush.sdk.MiPushCommandMessage registered = new com.xiaomi.mipush.sdk.MiPushCommandMessage();
        org.robolectric.util.ReflectionHelpers.setField(registered, "command", "register");
        org.robolectric.util.ReflectionHelpers.setField(registered, "commandArguments", java.util.Collections.singletonList("reg-1"));
        new com.teldanex.icy.service.MiPushMessageReceiver().onCommandResult(RuntimeEnvironment.getApplication(), registered);
        Screens.until(() -> server.server.getDevices().size() == 2);
        assertEquals(String.valueOf(ICYApplication.getUser().userId), server.server.getDevices().get(1).getAsJsonObject().get("userId").getAsString());
    }

    /** An auth error logs the user out and opens login; the tabs still work with the anonymous user left. */
    @Test
    public void anAuthErrorLogsOutAndTheTabsStillWork() {
        Activity main = start(null);
        ICYApplication.setSession("expired"); // the server no longer knows the session
        ICYApplication.updateCartCount();
        Screens.until(() -> com.teldanex.icy.ui.page.login.LoginActivity.isActivityRunning);
        assertEquals(1, ICYApplication.getUser().isAnonymousUser);

        main.findViewById(R.id.mu_tab).performClick();
        StandInServer.frames(100); // a tap on the shown tab refreshes it: the pull-to-refresh header animates
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        org.junit.Assert.assertNotEquals("抱歉，请重新登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A startup image not yet in the cache is no splash: the start goes on to the tabs while it is fetched. */
    @Test
    public void aStartupImageNotYetCachedIsNoSplash() {
        long now = System.currentTimeMillis() / 1000;
        server.server.setStartupWindow(now - 60, now + 3600);
        Fresco.getImagePipeline().pause(); // the image is still on its way
        assertTrue(start(null) instanceof MainActivity);
    }

    /** The startup image fetched ahead at an earlier start is the splash, with its countdown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStartupImageFetchedAtAnEarlierStartIsTheSplash() {
        long now = System.currentTimeMillis() / 1000;
        server.server.setStartupWindow(now - 60, now + 3600);
        // Robolectric has none of Fresco's native code: fetched bytes are kept in Java buffers
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication()).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(RuntimeEnvironment.getApplication(), config.build());
        ICYApplication.baseContext.initUser();
        Screens.until(() -> ICYApplication.getUserInit() != null && ImagePrefetcher.getCachedImage(ICYApplication.getUserInit().getStartupImage()) != null);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Screens.until(() -> launch.countdownView.getText().toString().startsWith("跳过 "));
        assertEquals(View.VISIBLE, launch.countdownView.getVisibility());
    }

    private static Intent next(int steps) {
        for (int i = 0; i < steps; i++) {
            StandInServer.settle(1);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError("no activity started");
    }
}
