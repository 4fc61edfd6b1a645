/*
 * Logs a user in and opens the redeem_card route to check GiftCardRedeemActivity against the
 * server's redeemCard. A known code goes through the form's button and ends in a dialog that shows
 * the amount. An unknown code ends in a toast and no dialog.
 */
package com.teldanex.icy.ui.page.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** Redeem a gift card, route redeem_card, GiftCardRedeemActivity (icy.redeemCard); unknown code refused. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardRedeemActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void aGiftCardCodeIsRedeemedAndItsAmountShown() {
        GiftCardRedeemActivity redeem = Screens.open("ydicy://redeem_card", 10);
        // the form names what to type and what to tap
        assertEquals(redeem.getString(com.teldanex.icy.R.string.gift_card_input_hint), redeem.binding.input.getHint().toString());
        assertTrue(Screens.texts(redeem).contains(redeem.getString(com.teldanex.icy.R.string.gift_card_input)));
        // The code is typed into the bound input, then the button is found by its shown label and
        // tapped the way a user would.
        redeem.binding.input.setText("GIFT100");
        Screens.tap(redeem, redeem.getString(com.teldanex.icy.R.string.redeem_gift_card));
        Screens.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        List<String> texts = Screens.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The expected line is the amount string formatted with "100"; on failure the message
        // lists every text the dialog shows.
        assertTrue(texts.toString(), texts.contains(redeem.getString(com.teldanex.icy.R.string.gift_card_redeem_amount, "100")));
    }

    @Test
    public void anUnknownCodeIsRefused() {
        GiftCardRedeemActivity redeem = Screens.open("ydicy://redeem_card", 10);
        redeem.binding.input.setText("NOSUCHCARD");
        // The test calls the view model's redeem directly and skips the button, since only the
        // server's answer is checked here.
        redeem.viewModel.redeem();
        Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("礼品卡无效", ShadowToast.getTextOfLatestToast());
        // A refused code must open no dialog at all, only the toast.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
