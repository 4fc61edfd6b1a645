/*
 * Opens feedback from the settings screen and checks that sent feedback changes the submit button
 * to the check-result text, while blank feedback is refused with a toast and leaves the button as
 * it was.
 */
package com.teldanex.icy.ui.page.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** Feedback from settings, FeedbackActivity (icy.appFeedBack); empty feedback refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Logs in, opens settings by route, calls the view model's openFeedback directly, and follows
     * to the screen that call starts.
     */
    private FeedbackActivity openFromSettings() {
        Screens.login("13800000001");
        SettingActivity setting = Screens.open("ydicy://setting", 10);
        setting.viewModel.openFeedback();
        return Screens.follow(null, 5);
    }

    @Test
    public void sentFeedbackTurnsTheButtonIntoCheckResult() {
        FeedbackActivity feedback = openFromSettings();
        java.util.List<String> shown = Screens.shown(feedback);
        assertTrue(shown.toString(), shown.contains("意见反馈") && shown.contains("反馈内容") && shown.contains("提交"));
        feedback.binding.searchInput.setText("The size chart is hard to find");
        Screens.tap(feedback, "提交");
        // The reply is awaited by polling for the button text; the assert after it repeats the
        // check with both values in its message.
        Screens.until(() -> feedback.getString(R.string.bargain_button_check_result).equals(feedback.viewModel.getButtonText().get()));
        assertEquals(feedback.getString(R.string.bargain_button_check_result), feedback.viewModel.getButtonText().get());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity feedback = openFromSettings();
        // Spaces alone count as empty: the toast asks for content and the button keeps its launch
        // text.
        feedback.binding.searchInput.setText("   ");
        feedback.viewModel.submit();
        StandInServer.settle(3);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(feedback.getString(R.string.bargain_launch_button), feedback.viewModel.getButtonText().get());
    }
}
