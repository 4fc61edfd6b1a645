package com.teldanex.icy.ui.page.login.account;

import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

/** Job 37: account bindings, route account_manager, AccountManagerActivity (user.getUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountManagerShowsTheBoundPhoneMasked() {
        Screens.login("13800000001");
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        List<String> texts = Screens.shown(account.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(account.viewModel.maskPhoneNumber("13800000001")));
    }
}
