/*
 * Settings screen: an MVVM activity that pairs the setting_activity layout with a new
 * SettingsViewModel and is opened through the static Launcher. Each onResume writes the negation
 * of NotificationUtils.areNotificationsEnabled into the view model's isLoggedIn field, so that
 * field is true exactly when notifications are off.
 */
package com.teldanex.icy.ui.page.setting;

import android.content.Context;
import android.content.Intent;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;

import app.databinding.TabBarBinding;
import d.g.a.i0.f.view.LoadingView;
import app.settings.SettingsViewModel;
import app.media.NotificationUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设置页面
 */
public final class SettingActivity
        extends MvvmActivity<TabBarBinding, SettingsViewModel> implements LoadingView {
    @Override
    public SettingsViewModel getViewModel()
    {
        return new SettingsViewModel();
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.setting_activity;
    }

    public static final Launcher launcher = new Launcher(null);
    /**
     * Companion is the same Launcher object as launcher, so callers can use either name.
     */
    public static final Launcher Companion = launcher;

    public static final class Launcher {
        public Launcher() {}

        /**
         * launch only forwards to start; both open the screen the same way.
         */
        public final void launch(Context context) {
            start(context);
        }

        public final void start(Context context){
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so a change made in the system notification settings shows
        // here when the user comes back.
        viewModel.isLoggedIn.set(!NotificationUtils.Companion.areNotificationsEnabled());
    }
}
