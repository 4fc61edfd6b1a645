/*
 * Tests for the server switcher, run on Robolectric without a rule. Each test that needs a server
 * builds a StandInServer by hand and stops it itself. The first test stops it before launch, so
 * the app's register fails. It then follows launch into the switcher, picks a preset and checks
 * what apply stores, the base URL the app then uses and the user it is left with. The second picks
 * the preset that matches the base URL in use and expects the screen to close with the same user.
 * The third only taps the back icon.
 */
package com.teldanex.icy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.core.AppStorage;
import app.media.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A failed user register at launch opens the server switcher, which saves the picked server. */
@RunWith(RobolectricTestRunner.class)
public class SwitcherServiceActivityTest {

    @Test
    public void failedRegisterOpensTheSwitcherWhichSavesThePickedServer() throws Exception {
        // The constructor still resets the app's static state and writes the override addresses
        // for the local server, so stopping it next leaves the app pointing at an address that
        // does not answer.
        StandInServer server = new StandInServer();
        server.stop(); // the server the app points at does not answer
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class).setAction(Intent.ACTION_MAIN);
        ActivityController<LaunchActivity> launchController = Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        LaunchActivity launchActivity = launchController.get();
        // Thirty steps of 100 ms of looper time let the failed register come back before the skip
        // text and login tip are checked.
        StandInServer.settle(30);
        assertEquals(View.VISIBLE, launchActivity.skipText.getVisibility());
        assertEquals(View.VISIBLE, launchActivity.loginTipText.getVisibility());
        // getNextStartedActivity takes intents off the application's queue of started activities,
        // so this reads the one the failed register started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SwitcherServiceActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<SwitcherServiceActivity> controller = Robolectric.buildActivity(SwitcherServiceActivity.class, next).setup();
        SwitcherServiceActivity switcher = controller.get();
        // Checking the third radio button makes the group's listener fill both URL fields with
        // that preset, which the next two asserts read back.
        switcher.serverRadioGroup.check(R.id.server_url_third_radio_button);
        assertEquals("http://outertest.app.example/", switcher.serverUrlText.getText().toString());
        assertEquals("http://image.media.example/", switcher.imageUrlText.getText().toString());
        Screens.touch(switcher.getWindow().getDecorView(), switcher.applyButton); // the bar's apply icon, as a finger taps it
        StandInServer.settle(10); // the new register fails there too: the example hosts don't resolve

        AppStorage storage = AppStorage.getInstance();
        assertEquals("http://outertest.app.example/", storage.getString("customServerUrl"));
        // The stored SSL address is the picked http address with its scheme changed to https, as
        // these asserts require.
        assertEquals("https://outertest.app.example/", storage.getString("customSSLServerUrl"));
        assertEquals("http://image.media.example/", storage.getString("customServerImageUrl"));
        assertEquals("https://gatewayoutertest.app.example/client/graphql", storage.getString("customGraphQlServerUrl"));
        // the app now talks to the picked server and registers its user anew there
        assertEquals("https://outertest.app.example/", AppStorage.apiBaseUrl);
        // Ties apiBaseUrl to ConfigManager.getApiUrl, so the live base comes from the stored
        // overrides, as in StandInServer's constructor.
        assertEquals(ConfigManager.getApiUrl(), AppStorage.apiBaseUrl);
        assertEquals(1, ICYApplication.getUser().isAnonymousUser); // the anonymous user the logout leaves
        // The flag being set means a new register is pending for the picked server.
        assertTrue(ICYApplication.baseContext.isShouldRegister.get());
        // With no rule here, both activities are driven to destroy by hand before the test ends.
        controller.pause().stop().destroy();
        launchController.pause().stop().destroy();
    }

    @Test
    public void pickingTheServerInUseJustCloses() throws Exception {
        StandInServer server = new StandInServer();
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
        String userId = ICYApplication.getUserId();
        ActivityController<SwitcherServiceActivity> controller = Robolectric.buildActivity(SwitcherServiceActivity.class).setup();
        // Set after setup, so the fourth preset's address now equals the base in use and apply has
        // nothing to switch.
        AppStorage.apiBaseUrl = "https://api.app.example/";
        controller.get().serverRadioGroup.check(R.id.server_url_fourth_radio_button);
        Screens.touch(controller.get().getWindow().getDecorView(), controller.get().applyButton);
        assertTrue(controller.get().isFinishing());
        // The same user id shows that no logout or new register took place.
        assertEquals(userId, ICYApplication.getUserId());
        assertEquals("https://api.app.example/", AppStorage.getInstance().getString("customSSLServerUrl"));
        controller.pause().stop().destroy();
        // Stopped by hand because the server is not a rule in this class.
        server.stop();
    }

    @Test
    public void theBackIconClosesTheSwitcher() {
        // Needs no server: the back icon only finishes the screen.
        SwitcherServiceActivity switcher = Robolectric.buildActivity(SwitcherServiceActivity.class).setup().get();
        Screens.touch(switcher.getWindow().getDecorView(), switcher.backButton);
        assertTrue(switcher.isFinishing());
    }
}
