package com.teldanex.icy.ui.page.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog;
import com.teldanex.icy.ui.page.webview.ICYWebActivity;

import app.common.ui.recycler.DebouncedClickListener;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class AccountBalanceActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    /**
     * A user without an account gets the agreement first; ticking it and confirming opens the account and the page,
     * with her gift card and red packet at their time and in the month's award sum; the month row opens its filter, the back arrow leaves.
     */
    @Test
    public void agreeingOpensTheAccountAndShowsTheBalancePage() throws Exception {
        int time = (int) (System.currentTimeMillis() / 1000);
        Screens.call("icy.redeemCard", "code", "GIFT100");
        Screens.call("icy.claimLottery");
        FragmentActivity from = (FragmentActivity) Screens.started();
        assertFalse(DeepLinkRouter.openUri("ydicy://account_balance", from));
        StandInServer.settle(3);
        AccountProtocolDialog dialog = (AccountProtocolDialog) from.getSupportFragmentManager().findFragmentByTag("protocol");
        // the tick box beside the agreement, then the open button, as a user taps them
        View panel = dialog.getDialog().getWindow().getDecorView();
        View agreement = Screens.find(panel, from.getString(R.string.account_protocol_already_and_agree));
        DebouncedClickListener.lastClickTime = 0;
        ((ViewGroup) agreement.getParent()).getChildAt(0).performClick();
        DebouncedClickListener.lastClickTime = 0;
        Screens.find(panel, from.getString(R.string.account_protocol_open_now)).performClick();
        StandInServer.settle(5);
        Activity screen = Screens.follow(from, 30);
        assertTrue(screen.getClass().getName(), screen instanceof AccountBalanceActivity);
        String texts = Screens.texts(screen);
        // the new account's balance, as the stand-in keeps it
        assertTrue(texts, texts.contains("¥105.0"));
        assertTrue(texts, texts.contains(DateUtils.formatTime(time)) || texts.contains(DateUtils.formatTime(time + 60)));
        assertTrue(texts, texts.contains(screen.getString(R.string.account_balance_award, "105")));
        // the month row's title opens the month filter
        DebouncedClickListener.lastClickTime = 0;
        Screens.tap(screen, screen.getString(R.string.account_balance_use_detail));
        StandInServer.settle(3);
        androidx.fragment.app.DialogFragment filter = (androidx.fragment.app.DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("filter");
        assertTrue(filter != null);
        // the filter closed, the title bar lies above the list (the list took every tap over it): a finger on its back arrow leaves the page
        filter.dismiss();
        DebouncedClickListener.lastClickTime = 0;
        Screens.touch(screen.getWindow().getDecorView(), screen.findViewById(R.id.imageViewLeft));
        assertTrue(screen.isFinishing());
    }

    /** The agreement's link opens the agreement before its box is ticked. */
    @Test
    public void theAgreementOpensBeforeItIsTicked() {
        FragmentActivity from = (FragmentActivity) Screens.started();
        DeepLinkRouter.openUri("ydicy://account_balance", from);
        StandInServer.settle(3);
        AccountProtocolDialog dialog = (AccountProtocolDialog) from.getSupportFragmentManager().findFragmentByTag("protocol");
        DebouncedClickListener.lastClickTime = 0;
        Screens.find(dialog.getDialog().getWindow().getDecorView(), from.getString(R.string.account_protocol_link)).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ICYWebActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
