package com.teldanex.icy.ui.page.consignee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.teldanex.icy.OrderAreaSupport;
import com.teldanex.icy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditConsigneeActivityTest {

    private OrderAreaSupport app;

    @Before
    public void setUp() throws Exception {
        app = new OrderAreaSupport();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void addressFormWithoutANameIsRefusedAndNothingIsSaved() throws Exception {
        Activity host = app.host();
        MyConsigneeActivity.launch(host, false);
        Activity list = app.follow(host);
        list.findViewById(R.id.btn_add_address).performClick();
        Activity edit = app.follow(list);
        assertTrue(edit instanceof EditConsigneeActivity);
        ((EditText) edit.findViewById(R.id.phone_edit)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.address_edit)).setText("8 Huaihai Road");
        edit.findViewById(R.id.consignee_save).performClick();
        app.follow(edit);
        assertEquals(edit.getString(R.string.cyzs_address_edit_username_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.call("address.getList").getAsJsonObject("data").getAsJsonObject("addresses").size());
    }
}
