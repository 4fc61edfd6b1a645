package com.teldanex.icy.ui.page.webview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ICYWebActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void httpLinkOpensTheInAppWebView() {
        String url = server.server.getBaseUrl() + "balanceAgreement";
        Activity screen = Screens.open(url, 20);
        assertTrue(screen.getClass().getName(), screen instanceof ICYWebActivity);
        Screens.dump(screen);
    }
}
