/*
 * Robolectric tests of WXEntryActivity.onReq given a WeChat ShowMessageFromWX request whose
 * WXAppExtendObject.extInfo holds an app link. With no task listed, the first test follows the
 * started intents one by one. WXEntryActivity starts NewsAgentActivity with the link in
 * "extra_link", and that activity, built from the same intent, starts LaunchActivity and leaves
 * the link in ICYApplication.startUrl. The second test first makes the app look running: initUser,
 * a MainActivity, and an ActivityManager task list based on MainActivity. It then expects the same
 * link to end on MediaActivity.
 */
package com.teldanex.icy.wxapi;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.LaunchActivity;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.NewsAgentActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** A link WeChat hands back goes through NewsAgentActivity; with the app not running it starts the app with the link kept. */
    @Test
    public void linkFromWeChatStartsTheAppWithTheLink() {
        String link = "ydicy://media_info?mediaId=m1";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXAppExtendObject app = new WXAppExtendObject();
        app.extInfo = link;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(app);
        entry.onReq(req);

        // The first started intent must target NewsAgentActivity and carry the unchanged link.
        Intent agent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsAgentActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals(link, agent.getStringExtra("extra_link"));
        // Built from the captured intent, so NewsAgentActivity's setup sees the extra_link that
        // WXEntryActivity put there.
        Robolectric.buildActivity(NewsAgentActivity.class, agent).setup();
        Intent launch = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        // The static startUrl holds the link while the app starts from LaunchActivity.
        assertEquals(link, ICYApplication.startUrl);
    }

    /** With the app running, the link WeChat hands back opens its screen over the running app. */
    @Test
    public void linkFromWeChatOpensItsScreenInTheRunningApp() {
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
        Robolectric.buildActivity(com.teldanex.icy.MainActivity.class).setup();
        StandInServer.settle(20);
        // the device lists the app's task, as it does while the app runs
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), com.teldanex.icy.MainActivity.class);
        // The shadow's task list is what tells the app apart as running. Its base activity is
        // MainActivity, as in a live task.
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.List.of(task));
        // Clears the intents queued by the startup above, so what follows comes from the WeChat
        // entry alone.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXAppExtendObject app = new WXAppExtendObject();
        app.extInfo = "ydicy://media_info?mediaId=m1";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(app);
        entry.onReq(req);
        // The route goes straight to MediaActivity, with no LaunchActivity between, since the app
        // counts as running.
        android.app.Activity screen = Screens.follow(entry, 20);
        assertEquals(com.teldanex.icy.ui.page.media.MediaActivity.class, screen.getClass());
    }
}
