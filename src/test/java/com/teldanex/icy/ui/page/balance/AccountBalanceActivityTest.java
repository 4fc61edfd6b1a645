package com.teldanex.icy.ui.page.balance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog;

import app.media.DeepLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class AccountBalanceActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    /** A user without an account gets the agreement first; ticking it and confirming opens the account and the page. */
    @Test
    public void agreeingOpensTheAccountAndShowsTheBalancePage() {
        FragmentActivity from = (FragmentActivity) Screens.started();
        assertFalse(DeepLinkRouter.openUri("ydicy://account_balance", from));
        StandInServer.settle(3);
        AccountProtocolDialog dialog = (AccountProtocolDialog) from.getSupportFragmentManager().findFragmentByTag("protocol");
        dialog.onCheckBoxClick();
        dialog.onConfirmClick();
        Activity screen = Screens.follow(from, 30);
        assertTrue(screen.getClass().getName(), screen instanceof AccountBalanceActivity);
        String texts = Screens.texts(screen);
        // the new account's balance, as the stand-in keeps it
        assertTrue(texts, texts.contains("¥0.0"));
    }
}
