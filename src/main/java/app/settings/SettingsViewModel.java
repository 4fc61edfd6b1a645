/*
 * Handles actions on the settings screen, each routing to another screen or system page. The
 * account manager and the privacy page open through deep links; the consignee, feedback,
 * notification settings and personal pages open through their activities. Logout sits behind a
 * confirmation dialog.
 */
package app.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.consignee.MyConsigneeActivity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.personal.PersonalActivity;
import com.teldanex.icy.ui.page.setting.SettingNotificationActivity;
import com.teldanex.icy.ui.page.setting.feedback.FeedbackActivity;
import com.teldanex.icy.util.UIUtils;

import app.core.AppStorage;
import d.g.a.i0.f.view.LoadingView;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.navibar.NavibarListener;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.NotificationUtils;

public class SettingsViewModel extends BasePresenter<LoadingView> {
    /**
     * Its initial value is the negation of whether notifications are enabled, read once at
     * construction. Nothing in this class changes it later.
     */
    public ObservableField<Boolean> isLoggedIn = new ObservableField<>(Boolean.valueOf(!NotificationUtils.Companion.areNotificationsEnabled()));

    @Override
    public void attach(LoadingView loadingView, @Nullable Bundle bundle) {
        super.attach(loadingView, bundle);
    }

    public void openAccountManager() {
        DeepLinkRouter.openUri("ydicy://account_manager", getActivity());
    }

    public void logout() {
        // Calling logout only shows the dialog; the logout steps run inside the dialog callback.
        UIUtils.showConfirmDialogByResId(getActivity(), Integer.valueOf(R.string.account_manager_exit_message), null, Integer.valueOf(R.string.cancel), Integer.valueOf(R.string.confirm), null, dialog -> {
            ICYApplication.logout();
            // The login screen opens before this activity is finished, and this activity then
            // closes without a transition animation.
            LoginActivity.start(getActivity(), false, false, false, Integer.valueOf(11));
            dialog.dismiss();
            // The null check guards only the finishing steps; the analytics event is sent either
            // way.
            if (getActivity() != null) {
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
            }
            Analytics.EventBuilder builder = Analytics.newEvent();
            builder.setEventId("lOGOUT_COUNT");
            builder.send();
        });
    }

    public NavibarListener createNavibarListener() {
        return new DefaultNavibarViewListener(getActivity()) {
        };
    }

    public void openConsignee() {
        MyConsigneeActivity.launch(getActivity(), false);
    }

    public void openFeedback() {
        FeedbackActivity.launcher.start(getActivity());
    }

    public void openNotificationSettings() {
        SettingNotificationActivity.goToPage(getActivity());
    }

    public void openPersonal() {
        PersonalActivity.goToPage(getActivity());
    }

    public void openRegisterPage() {
        // Opens the privacy URL held in AppStorage through the deep link router.
        DeepLinkRouter.openUri(AppStorage.privacyUrl, getActivity());
    }

    public void startLogin() {
        // Opens the system notification settings page through NotificationUtils.
        NotificationUtils.Companion.openNotificationSettings(getActivity());
    }
}
