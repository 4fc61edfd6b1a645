/*
 * Checks the bank account screen against the server rule for a user logged in by setUp: a complete
 * card saves and shows, a missing bank is refused, and the contact-service line opens the bank
 * service dialog, both when the screen is opened directly and when it is reached from the profile
 * with a card already stored. The form is driven through the screen's BindBankPresenter view model
 * instead of by typing, and results are read from toasts, the presenter's bank info and the shown
 * texts.
 */
package com.teldanex.icy.ui.page.personal.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.BindBankServersDialog;
import com.teldanex.icy.ui.page.personal.PersonalActivity;

import app.bank.bind.BindBankPresenter;
import app.common.ui.recycler.DebouncedClickListener;

@RunWith(RobolectricTestRunner.class)
public class BankAccountActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    /**
     * Starts the screen from whichever activity is current, with null as its second argument, and
     * returns the activity that the start leads to.
     */
    private BankAccountActivity open() {
        Activity from = Screens.started();
        BankAccountActivity.Companion.start(from, null);
        return (BankAccountActivity) Screens.follow(from, 10);
    }

    @Test
    public void savedCardIsKeptByTheServerAndShownInTheForm() {
        BankAccountActivity screen = open();
        BindBankPresenter form = screen.viewModel;
        form.setCardholder("Mia");
        form.setBank("ICBC");
        form.setBankBranch("Nanjing Road");
        form.setCardNumber("6222 0000 1111 2222");
        form.submit();
        StandInServer.settle(15);
        assertEquals(screen.getString(R.string.personal_bank_save_success), ShadowToast.getTextOfLatestToast());
        // The card number was entered with spaces and the stored one has none, so 6222 0000 1111
        // 2222 comes back as 6222000011112222.
        assertEquals("6222000011112222", form.getBankInfo().getCardNumber());
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("ICBC"));
    }

    /** The bank service line under the form opens the bank service dialog. */
    @Test
    public void bankServiceLineOpensItsDialog() {
        BankAccountActivity screen = open();
        DebouncedClickListener.lastClickTime = 0;
        Screens.tap(screen, screen.getString(R.string.contact_service));
        StandInServer.settle(5);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("BindBankServersDialog").isAdded());
    }

    /** From the profile, a user with a saved card asks the bank service: its dialog names the service WeChat id. */
    @Test
    public void bankServiceDialogNamesTheServiceWeChat() throws Exception {
        // Stores a card for the user on the server first, as name and value pairs, so that the
        // profile's bank row opens on a saved card.
        Screens.call("user.setBankInfo", "cardholder", "Mia", "bank", "ICBC", "bankBranch", "Nanjing Road", "cardNumber", "6222000011112222");
        PersonalActivity personal = Screens.open("ydicy://edit_profile", 15);
        DebouncedClickListener.lastClickTime = 0;
        personal.findViewById(R.id.activity_personal_bank_layout).performClick();
        BankAccountActivity screen = (BankAccountActivity) Screens.follow(personal, 10);
        DebouncedClickListener.lastClickTime = 0;
        Screens.tap(screen, screen.getString(R.string.contact_service));
        StandInServer.settle(5);
        BindBankServersDialog dialog = (BindBankServersDialog) screen.getSupportFragmentManager().findFragmentByTag("BindBankServersDialog");
        String shown = Screens.shown(dialog.getDialog().getWindow().getDecorView()).toString();
        // The expected text is the my_bank_servers string formatted with the service id, so it
        // matches whatever the resource holds.
        assertTrue(shown, shown.contains(screen.getString(R.string.my_bank_servers, "icy_service")));
    }

    @Test
    public void aMissingBankIsRefusedBeforeAnyRequest() {
        BankAccountActivity screen = open();
        BindBankPresenter form = screen.viewModel;
        form.setCardholder("Mia");
        form.setBankBranch("Nanjing Road");
        form.setCardNumber("6222000011112222");
        form.submit();
        StandInServer.settle(15);
        assertEquals(screen.getString(R.string.personal_bank_edit_bank_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        // Only the bank is left out; after the refusal the presenter's bank info is still null, so
        // nothing was saved.
        assertEquals(null, form.getBankInfo());
    }
}
