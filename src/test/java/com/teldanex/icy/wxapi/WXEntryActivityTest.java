package com.teldanex.icy.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.LaunchActivity;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.NewsAgentActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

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

        Intent agent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsAgentActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals(link, agent.getStringExtra("extra_link"));
        Robolectric.buildActivity(NewsAgentActivity.class, agent).setup();
        Intent launch = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(link, ICYApplication.startUrl);
    }
}
