/*
 * Drives the bargain detail screen under Robolectric against a local StandInServer. It opens the
 * screen through its ydicy deep link, much as the app's router would, then checks what the user
 * sees and where taps lead. Each test builds its own server, sets the session with Screens.login
 * or Screens.anonymous before opening the link, and stops the server at the end. The outcome
 * depends on who is logged in: a new user gets a fresh bargain, a seed account an ended one, and
 * no user is sent to login. The last test checks the goods model's parcel round trip without any
 * screen.
 */
package com.teldanex.icy.ui.page.bargain.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class BargainDetailActivityTest {

    /**
     * For a logged-in user, opening the detail starts that user's bargain on the goods, so the
     * chop dialog is already showing with no tap. The test then checks the list, the goods name,
     * the first chop's amount and the running countdown.
     */
    @Test
    public void bargainDetailStartsTheUsersBargainOnTheGoods() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Screens.login("13800000072");
        Activity page = Screens.open("ydicy://bargain_detail?activityId=901&goodsId=3003", 20);
        assertTrue(page instanceof BargainDetailActivity);
        RecyclerView list = page.findViewById(R.id.fullscreen_content);
        // Only checks that the list is not empty; the goods name is then searched for across the
        // whole decor view rather than in a given row.
        assertTrue(list.getAdapter().getItemCount() >= 1);
        assertTrue(Screens.find(page.getWindow().getDecorView(), "Canvas bag") != null);
        // the new bargain's first chop shows in its dialog: 30% of 259 - 199
        androidx.fragment.app.DialogFragment chop = (androidx.fragment.app.DialogFragment) ((BargainDetailActivity) page)
                .getSupportFragmentManager().findFragmentByTag("BargainChopDialog");
        // findFragmentByTag gives null when no dialog was added under that tag, so the null check
        // must come before getDialog is read.
        assertTrue(chop != null && chop.getDialog().isShowing());
        String shown = Screens.shown(chop.getDialog().getWindow().getDecorView()).toString();
        // The expected 18 comes from 259 - 199 = 60 and 60 x 0.3 = 18. It is formatted with the
        // same resource the app uses, so the test does not depend on that resource's currency
        // text.
        assertTrue(shown, shown.contains(page.getString(R.string.bargain_price_symbol, "18")));
        // the running countdown reads as the time left, then 后结束
        String texts = Screens.texts(page);
        // Passing the full screen text as the failure message shows what was rendered if the check
        // fails; the absent ended text proves the bargain is still running.
        assertTrue(texts, texts.contains(page.getString(R.string.bargain_countdown_left_text)) && texts.contains("后结束") && !texts.contains("砍价已结束"));
        server.stop();
    }

    /** Chop opens the goods at the bargain's price; buying it confirms the order at that price, not the goods' 259. */
    @Test
    public void chopThenBuyConfirmsTheOrderAtTheBargainPrice() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Screens.login("13800000072");
        Activity page = Screens.open("ydicy://bargain_detail?activityId=901&goodsId=3003", 20);
        // Tapping the first bargain button opens the goods dialog; settle lets queued work and
        // server replies finish before the dialog is read.
        Screens.tap(page, page.getString(R.string.bargain_button_one));
        StandInServer.settle(5);
        // getLatestDialog returns the most recently shown dialog, which here is the goods dialog
        // the tap opened.
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Colour, then size, then the buy button, settling after each click before the next lookup
        // in the dialog.
        for (String text : new String[]{"Beige", "One size", page.getString(R.string.bargain_buy_now)}) {
            Screens.find(dialog, text).performClick();
            StandInServer.settle(3);
        }
        Activity confirm = Screens.follow(page, 20);
        assertEquals(com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity.class, confirm.getClass());
        String texts = Screens.texts(confirm);
        // the goods line keeps the goods' price; the amount to pay is the bargain's
        assertTrue(texts, texts.contains(confirm.getString(R.string.payment_confirm) + confirm.getString(R.string.rmb, 241f)));
        // and the bargain rows below say what the chops took off: 259 - 241
        RecyclerView lines = Screens.first(confirm.getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView binds only rows near the visible area, and the bargain rows sit at the
        // end, so the test scrolls to the last position and settles before reading the text again.
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        StandInServer.settle(3);
        texts = Screens.texts(confirm);
        // The discount reads "18.0" here but "18" in the chop dialog, so each check uses the form
        // that screen produces.
        assertTrue(texts, texts.contains(confirm.getString(R.string.bargain_discount_hint) + "\n" + confirm.getString(R.string.bargain_price_negative_symbol, "18.0")));
        server.stop();
    }

    /** 砍价规则说明 on the detail opens the bargain rules page, as the list's 砍价规则 does. */
    @Test
    public void theRulesLinkOpensTheRulesPage() throws Exception {
        StandInServer server = new StandInServer();
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_detail?activityId=901&goodsId=3003", 10);
        // Empties the queue of started intents left over from opening the detail, so the next one
        // read is the one the link started.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.touch(page.getWindow().getDecorView(), page.getString(R.string.bargain_protocol_description));
        StandInServer.settle(2);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The null check inside the comparison makes a missing intent fail as a mismatch instead
        // of throwing a NullPointerException.
        assertEquals(com.teldanex.icy.ui.page.webview.ICYWebActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // Only the end of the URL extra is matched, so the server's host and port do not matter.
        assertTrue(next.getStringExtra("cyzs_web_url"), next.getStringExtra("cyzs_web_url").endsWith("/bargain/explain"));
        server.stop();
    }

    /**
     * With no session, routing the detail link still reports it as handled, but the screen started
     * is login.
     */
    @Test
    public void anAnonymousUserIsSentToLogin() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        // Calls the router directly with a freshly set-up host activity, so the started intent can
        // be read from the application's queue without following it.
        assertTrue(app.media.DeepLinkRouter.openUri("ydicy://bargain_detail?activityId=901&goodsId=3003",
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()));
        assertEquals(com.teldanex.icy.ui.page.login.LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }

    /**
     * The seed account's bargain on these goods has already ended. Its row therefore hides chop
     * and help, relabels the detail button, and still shows the earlier chop amount.
     */
    @Test
    public void aFinishedBargainCanNoLongerBeChopped() throws Exception {
        StandInServer server = new StandInServer();
        // Mia's seed bargain on the canvas bag ran out long ago
        com.teldanex.icy.Screens.login("13800000001");
        Activity page = com.teldanex.icy.Screens.open("ydicy://bargain_detail?activityId=901&goodsId=3003", 10);
        RecyclerView list = page.findViewById(R.id.fullscreen_content);
        // getChildAt(0) needs the first row to be laid out already; getBinding then reads the
        // binding attached to that row's view.
        app.databinding.ActivityBargainBinding row = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
        // INVISIBLE rather than GONE, so the buttons still take their space in the row.
        assertEquals(android.view.View.INVISIBLE, row.chopButton.getVisibility());
        assertEquals(android.view.View.INVISIBLE, row.helpButton.getVisibility());
        assertEquals(page.getString(R.string.bargain_button_my), row.detailButton.getText().toString());
        assertTrue(com.teldanex.icy.Screens.texts(page).contains(page.getString(R.string.bargain_chop_price, "18")));
        server.stop();
    }

    /** The goods dialog's model, kept in the saved state when the system recreates the screen, reads back from its parcel. */
    @Test
    public void theBargainModelReadsBackFromItsParcel() {
        com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel model = new com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel();
        model.setName("Canvas bag");
        model.setPrice(149.0);
        model.setIcyService("ydicy://service");
        android.os.Parcel parcel = android.os.Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // writeToParcel leaves the position at the end of what it wrote, and createFromParcel
        // reads from the current position, so the position must be reset to 0 first.
        parcel.setDataPosition(0);
        com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel back =
                com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has read from it.
        parcel.recycle();
        assertEquals("Canvas bag", back.getName());
        // A delta of 0 demands the exact double back.
        assertEquals(149.0, back.getPrice(), 0);
        assertEquals("ydicy://service", back.getIcyService());
    }
}
