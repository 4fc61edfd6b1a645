/*
 * A Robolectric test of the balance page's month filter, run against the test server rule. It logs
 * in, redeems a card so the current month has a record, and opens the balance page through its
 * route. It then sets the year and month wheels of the filter dialog to their first items,
 * confirms, and checks that only the picked month's records are listed.
 */
package app.balance.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.balance.AccountBalanceActivity;
import com.teldanex.icy.ui.page.balance.BalanceFilterDialog;
import com.teldanex.icy.ui.page.gift.GiftCardRedeemActivity;
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog;

import app.media.DateUtils;
import app.media.DeepLinkRouter;

/** The balance filter: the year and month picked in the filter dialog select the records shown. */
@RunWith(RobolectricTestRunner.class)
public class BalanceFilterViewModelTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in.
        Screens.login("13800000001");
    }

    @Test
    public void anEarlierMonthShowsItsOwnRecordsOnly() {
        // Gives the current month a record, which the earlier month must not show.
        GiftCardRedeemActivity redeem = (GiftCardRedeemActivity) Screens.open("ydicy://redeem_card", 10);
        redeem.binding.input.setText("GIFT100");
        redeem.viewModel.redeem();
        StandInServer.settle(10);
        AccountBalanceActivity balance = open();
        String thisMonth = Screens.texts(balance);
        assertTrue(thisMonth, thisMonth.contains("礼品卡充值"));

        // The test expects the year wheel's first item to be four years before the current one.
        int year = DateUtils.getCurrentYear() - 4;
        // The filter button's text: the current year and a two-digit month, so March becomes "03".
        String now = balance.getString(R.string.account_balance_date_filter, DateUtils.getCurrentYear(),
                String.format("%02d", DateUtils.getCurrentMonth()));
        java.util.ArrayList<View> filter = new java.util.ArrayList<>();
        // The button is found by its text and tapped.
        balance.getWindow().getDecorView().findViewsWithText(filter, now, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(thisMonth, filter.isEmpty());
        filter.get(0).performClick();
        StandInServer.settle(3);
        BalanceFilterDialog dialog = (BalanceFilterDialog) balance.getSupportFragmentManager().findFragmentByTag("filter");
        // Sets the wheels directly without a touch; `setCurrentItem` still calls their listeners.
        dialog.binding.yearWheelView.setCurrentItem(0);
        dialog.binding.monthWheelView.setCurrentItem(0);
        // Zeroed so the confirm click is not dropped after the recent tap on the filter button.
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        Screens.find(dialog.getDialog().getWindow().getDecorView(), balance.getString(R.string.confirm)).performClick();
        StandInServer.settle(10);
        String earlier = Screens.texts(balance);
        assertTrue(earlier, earlier.contains(balance.getString(R.string.account_balance_date_filter, year, "01")));
        // The redeemed record belongs to the current month, so it must be gone.
        assertFalse(earlier, earlier.contains("礼品卡充值"));
    }

    /** The balance page through its route: a user without an account agrees to the protocol first. */
    private static AccountBalanceActivity open() {
        // The screen shown after login, used to open the route.
        FragmentActivity from = (FragmentActivity) Screens.started();
        DeepLinkRouter.openUri("ydicy://account_balance", from);
        StandInServer.settle(3);
        AccountProtocolDialog dialog = (AccountProtocolDialog) from.getSupportFragmentManager().findFragmentByTag("protocol");
        // Agrees to the protocol and confirms. `follow` then returns the screen that opens next.
        dialog.onCheckBoxClick();
        dialog.onConfirmClick();
        Activity screen = Screens.follow(from, 30);
        return (AccountBalanceActivity) screen;
    }
}
