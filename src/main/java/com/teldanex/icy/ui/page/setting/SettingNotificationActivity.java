/*
 * Notification settings screen: an MVVM activity that pairs the setting_notification_activity
 * layout with a new NotificationSettingsViewModel. Callers open it either with goToPage or with
 * launcher.start, and both end in the same startActivity call.
 */
package com.teldanex.icy.ui.page.setting;

import android.content.Context;
import android.content.Intent;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;

import app.databinding.NavibarListBinding2;
import d.g.a.i0.f.view.LoadingView;
import app.settings.NotificationSettingsViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设置通知页面
 */

public final class SettingNotificationActivity
        extends MvvmActivity<NavibarListBinding2, NotificationSettingsViewModel> implements LoadingView {

    @Override
    public NotificationSettingsViewModel getViewModel()
    {
        return new NotificationSettingsViewModel();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.setting_notification_activity;
    }

    public static final Launcher launcher = new Launcher(null);

    public static final void goToPage(Context context) {
        launcher.start(context);
    }

    public static final class Launcher {
        public Launcher() {}

        public final void start(Context context)
        {
            // Throws at once on a null context, before any Intent is built.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, SettingNotificationActivity.class);
            context.startActivity(intent);
        }

        /**
         * The marker argument is ignored and this behaves like the no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
