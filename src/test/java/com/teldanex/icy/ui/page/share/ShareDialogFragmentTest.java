package com.teldanex.icy.ui.page.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.media.MediaActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        Screens.login("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The media page's share button opens the share dialog with the share info the stand-in gave the page. */
    @Test
    public void mediaShareOpensTheShareDialog() {
        Activity screen = Screens.open("ydicy://media_info?mediaId=m1", 30);
        MediaActivity media = (MediaActivity) screen;
        media.presenter.shareDefault(media);
        StandInServer.settle(5);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("share");
        assertTrue(dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
