package com.teldanex.icy.ui.page.setting.feedback;

import static org.junit.Assert.assertEquals;

import com.teldanex.icy.OpenedScreens;
import com.teldanex.icy.R;
import com.teldanex.icy.SignIn;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 39: feedback from settings, FeedbackActivity (icy.appFeedBack); empty feedback refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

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

    private FeedbackActivity openFromSettings() {
        SignIn.asPhoneUser(server, "13800000001");
        SettingActivity setting = screens.open("ydicy://setting", 10);
        setting.viewModel.openFeedback();
        return screens.follow(5);
    }

    @Test
    public void sentFeedbackTurnsTheButtonIntoCheckResult() {
        FeedbackActivity feedback = openFromSettings();
        feedback.binding.searchInput.setText("The size chart is hard to find");
        feedback.viewModel.submit();
        SignIn.until(() -> feedback.getString(R.string.bargain_button_check_result).equals(feedback.viewModel.getButtonText().get()));
        assertEquals(feedback.getString(R.string.bargain_button_check_result), feedback.viewModel.getButtonText().get());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity feedback = openFromSettings();
        feedback.binding.searchInput.setText("   ");
        feedback.viewModel.submit();
        StandInServer.settle(3);
        assertEquals(feedback.getString(R.string.bargain_input_empty_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(feedback.getString(R.string.bargain_launch_button), feedback.viewModel.getButtonText().get());
    }
}
