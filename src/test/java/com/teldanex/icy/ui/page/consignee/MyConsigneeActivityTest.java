/*
 * Tests the address list page and the edit page its rows open, with no user logged in. Each test
 * first stores one address through the server's address.set call, then launches
 * MyConsigneeActivity from a started host and follows to it. openRow reaches the edit page through
 * the first row's edit button. For an existing address, the edit page shows its delete button and
 * edit title. Its save and confirmed delete each end in a toast, and delete leaves the server's
 * list empty.
 */
package com.teldanex.icy.ui.page.consignee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyConsigneeActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void addressListShowsTheUsersAddresses() throws Exception {
        Screens.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        Activity host = Screens.started();
        MyConsigneeActivity.launch(host, false);
        Activity list = Screens.follow(host, 15);
        assertTrue(list instanceof MyConsigneeActivity);
        // The shown texts are printed to the test output, so they can be read when the assertion
        // below fails.
        System.out.println("TEXTS " + Screens.shown(list));
        assertTrue(Screens.shown(list).contains("Lin"));
    }

    @Test
    public void rowsEditButtonOpensTheAddressWithItsDeleteButton() throws Exception {
        Screens.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        Activity host = Screens.started();
        MyConsigneeActivity.launch(host, false);
        Activity list = Screens.follow(host, 15);
        Activity edit = openRow(list);
        assertTrue(edit instanceof EditConsigneeActivity);
        assertTrue(Screens.shown(edit).contains(edit.getString(R.string.cart_item_delete)));
        assertTrue(Screens.shown(edit).contains(edit.getString(R.string.cyzs_address_edit_title)));
        // saving the edit tells it is saved
        edit.findViewById(R.id.consignee_save).performClick();
        Screens.follow(edit, 15);
        assertEquals(edit.getString(R.string.cyzs_success), ShadowToast.getTextOfLatestToast());
        // deleting it, once confirmed, tells it is deleted
        edit = openRow(list);
        edit.findViewById(R.id.consignee_delete).performClick();
        // Delete first asks for confirmation in a dialog; the confirm button is found by its text
        // in the latest dialog's window and clicked before the edit page is followed.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.cyzs_destory)).performClick();
        Screens.follow(edit, 15);
        assertEquals(edit.getString(R.string.cyzs_address_delete_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.call("address.getList").getAsJsonObject("data").getAsJsonObject("addresses").size());
    }

    /** Taps the first row's edit button and returns the edit page it opens. */
    private static Activity openRow(Activity list) {
        // The list returned by Screens.shown is discarded; the call comes before the edit icon's
        // width is read and asserted to be above zero.
        Screens.shown(list);
        assertTrue(list.findViewById(R.id.iv_edit).getWidth() > 0);
        list.findViewById(R.id.iv_edit).performClick();
        return Screens.follow(list, 15);
    }
}
