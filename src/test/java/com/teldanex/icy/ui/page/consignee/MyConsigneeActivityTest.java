package com.teldanex.icy.ui.page.consignee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Screens.shown(list);
        assertTrue(list.findViewById(R.id.iv_edit).getWidth() > 0);
        list.findViewById(R.id.iv_edit).performClick();
        Activity edit = Screens.follow(list, 15);
        assertTrue(edit instanceof EditConsigneeActivity);
        assertTrue(Screens.shown(edit).contains(edit.getString(R.string.cart_item_delete)));
    }
}
