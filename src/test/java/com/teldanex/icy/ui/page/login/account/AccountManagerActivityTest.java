package com.teldanex.icy.ui.page.login.account;

import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

/** Job 37: account bindings, route account_manager, AccountManagerActivity (user.getUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void accountManagerShowsTheBoundPhoneMasked() {
        Screens.login("13800000001");
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        List<String> texts = Screens.shown(account.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(account.viewModel.maskPhoneNumber("13800000001")));
    }
}
