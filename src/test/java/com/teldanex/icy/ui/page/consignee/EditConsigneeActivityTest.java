/*
 * Drives the add-address form reached from the address list while no user is logged in. Each test
 * launches MyConsigneeActivity from a started host, taps its add button and follows to
 * EditConsigneeActivity. It then fills the form and taps save. The outcome is checked on screen
 * and through the server's address.getList call, which shows what was actually stored.
 */
package com.teldanex.icy.ui.page.consignee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import com.teldanex.icy.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EditConsigneeActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void addressFormWithoutANameIsRefusedAndNothingIsSaved() throws Exception {
        Activity host = Screens.started();
        MyConsigneeActivity.launch(host, false);
        Activity list = Screens.follow(host, 15);
        list.findViewById(R.id.btn_add_address).performClick();
        Activity edit = Screens.follow(list, 15);
        assertTrue(edit instanceof EditConsigneeActivity);
        ((EditText) edit.findViewById(R.id.phone_edit)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.address_edit)).setText("8 Huaihai Road");
        // The name field is never filled, so save must show the name hint as a toast and store
        // nothing; address.getList then returns an empty addresses object.
        edit.findViewById(R.id.consignee_save).performClick();
        Screens.follow(edit, 15);
        assertEquals(edit.getString(R.string.cyzs_address_edit_username_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.call("address.getList").getAsJsonObject("data").getAsJsonObject("addresses").size());
    }

    @Test
    public void chosenRegionIsSavedAndTheListShowsTheNewAddress() throws Exception {
        Activity host = Screens.started();
        MyConsigneeActivity.launch(host, false);
        Activity list = Screens.follow(host, 15);
        list.findViewById(R.id.btn_add_address).performClick();
        Activity edit = Screens.follow(list, 15);
        assertTrue(Screens.shown(edit).contains(edit.getString(R.string.cyzs_address_add_title)));
        ((EditText) edit.findViewById(R.id.name_edit)).setText("Lin");
        ((EditText) edit.findViewById(R.id.phone_edit)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.address_edit)).setText("8 Huaihai Road");
        // The three spinners are set in province, city, county order, each to position 1, with a
        // follow after each; the county chosen this way is stored as countyId 310101, checked
        // below.
        for (int spinner : new int[]{R.id.province_spinner, R.id.city_spinner, R.id.county_spinner}) {
            ((Spinner) edit.findViewById(spinner)).setSelection(1);
            Screens.follow(edit, 5);
        }
        edit.findViewById(R.id.consignee_save).performClick();
        Screens.follow(edit, 15);
        // the result the finished edit page hands back to the list, as the system delivers it
        Shadows.shadowOf(list).receiveResult(edit.getIntent(), Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        Screens.follow(list, 15);
        // The addresses value is a JSON object of entries, not an array, so the single stored
        // address is read as the value of its first entry.
        JsonObject saved = Screens.call("address.getList").getAsJsonObject("data").getAsJsonObject("addresses").entrySet()
                .iterator().next().getValue().getAsJsonObject();
        assertEquals(310101, saved.get("countyId").getAsInt());
        assertTrue(Screens.shown(list).toString(), Screens.shown(list).contains("Lin"));
    }
}
