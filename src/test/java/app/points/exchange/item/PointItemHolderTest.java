/*
 * Drives the point-exchange rows of the membership centre, opened by link. exchange finds a row by
 * its status text, scrolling the list until some view shows that text. It taps the row and
 * confirms the PointExchangeAlertDialog with its secondary button. The first test uses a logged-in
 * user with enough points and checks the success toast, the row's new status, and the value shown
 * after reopening. The second uses a newly created user whose row shows the lacking status, and
 * checks the server's refusal message.
 */
package app.points.exchange.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.PointExchangeAlertDialog;

/** The exchange from the membership centre's point rows (vip.doExchangeCoupon), confirmed in its dialog. */
@RunWith(RobolectricTestRunner.class)
public class PointItemHolderTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aConfirmedExchangeMarksTheRowExchanged() {
        // In the server's data, this login has enough points for the exchange to succeed.
        Screens.login("13800000001");
        Activity vip = Screens.open("ydicy://vip_home", 20);
        exchange(vip, vip.getString(R.string.exchange_immediate));
        assertEquals(vip.getString(R.string.point_exchange_success), ShadowToast.getTextOfLatestToast());
        String texts = Screens.texts(vip);
        assertTrue(texts, texts.contains(vip.getString(R.string.had_exchanged)));
        // No shown text may hold the literal entity text, so the row's text is rendered rather
        // than printed raw.
        assertFalse(texts, texts.contains("&#160;"));
        String again = Screens.texts(Screens.open("ydicy://vip_home", 20));
        // A newly opened screen loads again from the server and must show 200.
        assertTrue(again, again.contains("200"));
    }

    /** The server refuses an exchange the points do not cover; its message is shown and the row stays lacking. */
    @Test
    public void tooFewPointsAreRefused() {
        // initUser gives a new user who lacks the points this exchange needs.
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        Activity vip = Screens.open("ydicy://vip_home", 20);
        exchange(vip, vip.getString(R.string.point_lack));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(vip).contains(vip.getString(R.string.point_lack)));
    }

    /** Taps the status of the point row that shows this text and confirms the dialog. */
    private static void exchange(Activity vip, String status) {
        // the point rows come below the member card
        RecyclerView list = vip.findViewById(R.id.fullscreen_content);
        ArrayList<View> rows = new ArrayList<>();
        // Stops at the first position where the text is found; scrolling one position at a time
        // makes the recycler bind rows further down.
        for (int i = 0; rows.isEmpty() && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StandInServer.settle(1);
            // Searches the whole window, so the match can be any view showing the status text, not
            // only views inside the list.
            vip.getWindow().getDecorView().findViewsWithText(rows, status, View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(Screens.texts(vip), !rows.isEmpty());
        rows.get(0).performClick();
        StandInServer.settle(3);
        // The tap opens the confirmation dialog, and its secondary button sends the exchange.
        PointExchangeAlertDialog dialog = (PointExchangeAlertDialog) ShadowDialog.getLatestDialog();
        dialog.secondaryButton.performClick();
        StandInServer.settle(10);
    }
}
