package com.teldanex.icy.ui.page.consignee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.teldanex.icy.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        edit.findViewById(R.id.consignee_save).performClick();
        Screens.follow(edit, 15);
        assertEquals(edit.getString(R.string.cyzs_address_edit_username_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.call("address.getList").getAsJsonObject("data").getAsJsonObject("addresses").size());
    }
}
