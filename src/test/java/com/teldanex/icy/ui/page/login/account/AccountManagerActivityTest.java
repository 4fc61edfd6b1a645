package com.teldanex.icy.ui.page.login.account;

import static org.junit.Assert.assertTrue;

import com.teldanex.icy.OpenedScreens;
import com.teldanex.icy.SignIn;
import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: account bindings, route account_manager, AccountManagerActivity (user.getUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    private StandInServer server;
    private OpenedScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new OpenedScreens();
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        screens.close();
        server.stop();
    }

    @Test
    public void accountManagerShowsTheBoundPhoneMasked() {
        SignIn.asPhoneUser(server, "13800000001");
        AccountManagerActivity account = screens.open("ydicy://account_manager", 15);
        List<String> texts = SignIn.texts(account.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(account.viewModel.maskPhoneNumber("13800000001")));
    }
}
