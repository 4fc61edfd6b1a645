/*
 * Keeps three notification switches (push, mail and sms) in step with a bit field, switchState.
 * The field is held in an AntiDisturbSettings model, cached locally under switchKey and stored on
 * the server. attach starts a server fetch and, in the meantime, applies any positive cached
 * state; a fetched result replaces the model, is cached and drives the switches.
 * toggleNotificationBit flips one bit, and saveNotificationSettings writes the whole state to the
 * cache and then the server. Each switch is on when its bit is clear.
 */
package app.settings;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.yourdream.common.utils.StringUtils;

import app.core.AppStorage;
import app.api.ApiObserver;
import d.g.a.i0.f.view.LoadingView;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.navibar.NavibarListener;
import app.notify.api.NotifyApi;
import app.notify.model.AntiDisturbSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class NotificationSettingsViewModel extends BasePresenter<LoadingView> {
    public final ObservableField<Boolean> mailEnabled;
    public AntiDisturbSettings notificationModel;
    public final ObservableField<Boolean> pushEnabled;
    public final ObservableField<Boolean> smsEnabled;
    /**
     * The key under which switchState is cached in AppStorage.
     */
    public final String switchKey = "notification_switch";

    public final ObservableField<Boolean> getSmsEnabled() {
        return this.smsEnabled;
    }

    public final ObservableField<Boolean> getMailEnabled() {
        return this.mailEnabled;
    }

    public final ObservableField<Boolean> getPushEnabled() {
        return this.pushEnabled;
    }

    public final AntiDisturbSettings getNotificationModel() {
        return this.notificationModel;
    }

    public NotificationSettingsViewModel() {
        // Every channel starts on, which matches a state with no bits set.
        Boolean bool = true;
        this.pushEnabled = new ObservableField<>(bool);
        this.mailEnabled = new ObservableField<>(bool);
        this.smsEnabled = new ObservableField<>(bool);
        this.notificationModel = new AntiDisturbSettings();
    }

    public final NavibarListener createNavibarListener() {
        return new DefaultNavibarViewListener(getActivity()) {
        };
    }

    public final void observeNotificationSettings() {
        hideLoading();
        // The response replaces the whole model, so later toggles start from the server's state.
        NotifyApi.Companion.getAntiDisturb(AntiDisturbSettings.class).subscribeWith(new ApiObserver<AntiDisturbSettings>() {
            @Override
            public void onNext(AntiDisturbSettings settings) {
                super.onNext(settings);
                AppStorage.getInstance().putInt(NotificationSettingsViewModel.this.switchKey, settings.switchState);
                NotificationSettingsViewModel.this.notificationModel = settings;
                // Arguments 1, 2 and 4 pick the push, mail and sms bits, and a set bit turns that
                // switch off.
                NotificationSettingsViewModel.this.getPushEnabled().set(!StringUtils.isBitSet(settings.switchState, 1));
                NotificationSettingsViewModel.this.getMailEnabled().set(!StringUtils.isBitSet(settings.switchState, 2));
                NotificationSettingsViewModel.this.getSmsEnabled().set(!StringUtils.isBitSet(settings.switchState, 4));
                NotificationSettingsViewModel.this.notifyChange();
                NotificationSettingsViewModel.this.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the model and switches keep their previous values; only the loading
                // dialog is dismissed.
                NotificationSettingsViewModel.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Adds nothing to ApiObserver, so a save result gets only its default handling.
     */
    public static final class SaveCallback extends ApiObserver<SuccessModel> {
    }

    public final void saveNotificationSettings() {
        // The state is cached before the request is sent, so the local value holds the new state
        // whatever the request's outcome.
        AppStorage.getInstance().putInt(this.switchKey, this.notificationModel.switchState);
        NotifyApi.Companion.setAntiDisturb(this.notificationModel, SuccessModel.class).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SaveCallback());
    }

    @Override
    public void attach(LoadingView loadingView, Bundle bundle) {
        super.attach(loadingView, bundle);
        observeNotificationSettings();
        // -1 when nothing is cached.
        int savedState = AppStorage.getInstance().getInt(this.switchKey, -1);
        // A cached 0 is skipped. It would turn every channel on, which the defaults already show.
        if (savedState > 0) {
            AntiDisturbSettings antiDisturbSettings = this.notificationModel;
            antiDisturbSettings.switchState = savedState;
            // A set bit means the channel is switched off.
            this.pushEnabled.set(Boolean.valueOf(true ^ StringUtils.isBitSet(antiDisturbSettings.switchState, 1)));
            this.mailEnabled.set(Boolean.valueOf(true ^ StringUtils.isBitSet(this.notificationModel.switchState, 2)));
            this.smsEnabled.set(Boolean.valueOf(true ^ StringUtils.isBitSet(this.notificationModel.switchState, 4)));
            notifyChange();
        }
    }

    // Flips the switch bit of the given 1-based channel and saves the result.
    public final void toggleNotificationBit(int bit) {
        if (!StringUtils.isBitSet(this.notificationModel.switchState, bit)) {
            AntiDisturbSettings antiDisturbSettings = this.notificationModel;
            // Example: state 0 and bit 2 give 1 << 1 = 2, turning mail off.
            antiDisturbSettings.switchState = (1 << (bit - 1)) | antiDisturbSettings.switchState;
        } else {
            AntiDisturbSettings antiDisturbSettings = this.notificationModel;
            // XOR with a set bit clears it: state 6 and bit 2 give 4.
            antiDisturbSettings.switchState = antiDisturbSettings.switchState ^ (1 << (bit - 1));
        }
        // The observable switches are not changed here; only the model, the cache and the server
        // are updated.
        saveNotificationSettings();
    }
}
