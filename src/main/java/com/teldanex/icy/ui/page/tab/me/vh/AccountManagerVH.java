/*
 * Binds the Me tab's account-management block: account binding, brand story, settings, feedback
 * and a customer-service row. findView resolves the sub-views and attaches every click listener
 * once. Those listeners read serviceVHModel when clicked, so setData must run before any click
 * that uses a link or phone number. setData fills the support phone and time texts and shows the
 * service row only when a phone number is present, and the service row picks between the dialer
 * and a leave-a-message dialog from the current hour.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.setting.SettingActivity;
import com.teldanex.icy.ui.page.setting.feedback.FeedbackActivity;
import com.teldanex.icy.ui.page.tab.me.model.AccountManagerVHModel;
import com.teldanex.icy.util.UIUtils;

import app.core.AppStorage;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.shop.core.ui.page.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountManagerVH extends BaseViewHolder<AccountManagerVHModel> {
    public View bindTipLayout;
    public View accountManagerLayout;
    public TextView accountManagerTextView;
    public TextView storyTitleTextView;
    public TextView bindTipView;
    public View toBindLayout;
    public View settingLayout;
    public View feedbackLayout;
    public View serviceLayout;
    /**
     * Last bound model; the click listeners read its account-manager link, brand link and support
     * phone from here.
     */
    public AccountManagerVHModel serviceVHModel;

    public AccountManagerVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_account_manager);
    }

    @Override
    public void findView(View view) {
        accountManagerLayout = view.findViewById(R.id.access_layout);
        accountManagerTextView = accountManagerLayout.findViewById(R.id.titleTextView);
        View logoLayout = view.findViewById(R.id.logo_layout);
        // The binding entry and the logo block both use a titleTextView id, so each is looked up
        // inside its own container to get the right instance.
        storyTitleTextView = logoLayout.findViewById(R.id.titleTextView);
        bindTipView = (TextView) findViewById(R.id.account_manager_tip);
        toBindLayout = view.findViewById(R.id.to_bind_layout);
        bindTipLayout = view.findViewById(R.id.account_manager);
        settingLayout = view.findViewById(R.id.setting_layout);
        feedbackLayout = view.findViewById(R.id.feedback_layout);
        serviceLayout = view.findViewById(R.id.service_layout);

        accountManagerLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Hides the binding tip at once and stores showAccountManagerTips as false in
                // AppStorage so the dismissal is kept; the to-bind button below does the same, but
                // only this entry logs an analytics click.
                bindTipLayout.setVisibility(View.INVISIBLE);
                AppStorage.getInstance().putBoolean("showAccountManagerTips", false);
                DeepLinkRouter.openUri(serviceVHModel.getAccountManagerLink(), mContext);
                Analytics.INSTANCE.trackMeClick("账号绑定");
            }
        });

        logoLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                DeepLinkRouter.openUri(serviceVHModel.getBrandLink(), mContext);
                Analytics.INSTANCE.trackMeClick("品牌故事");
            }
        });

        toBindLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                bindTipLayout.setVisibility(View.INVISIBLE);
                AppStorage.getInstance().putBoolean("showAccountManagerTips", false);
                DeepLinkRouter.openUri(serviceVHModel.getAccountManagerLink(), mContext);
            }
        });

        // Settings and feedback titles are fixed strings, set once here instead of in setData.
        TextView titleTextView = settingLayout.findViewById(R.id.titleTextView);
        titleTextView.setText(mContext.getString(R.string.me_setting));
        settingLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                SettingActivity.launcher.start(mContext);
                Analytics.INSTANCE.trackMeClick("设置");
            }
        });

        titleTextView = feedbackLayout.findViewById(R.id.titleTextView);
        titleTextView.setText(mContext.getString(R.string.me_feedback));
        feedbackLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                FeedbackActivity.launcher.start(mContext);
                Analytics.INSTANCE.trackMeClick("意见反馈");
            }
        });

        serviceLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The hour comes from the device's default time zone as 0 to 23; hours 9 through
                // 21 open the dialer, so 21:59 dials while 22:00 or 08:59 shows the dialog.
                Date date = new Date();
                SimpleDateFormat hourSdf = new SimpleDateFormat("HH");
                int curHour = Integer.parseInt(hourSdf.format(date));
                // 客服工作时间内直接拨号，否则弹窗引导留言
                if (curHour < 22 && curHour >= 9) {
                    // ACTION_DIAL only opens the dialer prefilled with the support number; the
                    // user still places the call.
                    Intent phoneIntent = new Intent(
                            "android.intent.action.DIAL", Uri
                            .parse("tel:" + serviceVHModel.getSupportPhone()));
                    // NEW_TASK lets startActivity succeed even when mContext is not an Activity
                    // context.
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(phoneIntent);
                } else {
                    UIUtils.showConfirmDialog(mContext, "", "当前不在客服工作时间，您有什么问题请直接给我们留言，客服上班后会第一时间给你答复。",
                            "取消", "联系客服", null, new ConfirmDialog.DialogClickListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    // With user-init data the confirm button opens its service
                                    // link, otherwise it sends the user to login; only this
                                    // confirm path records the analytics click, and the dialog is
                                    // dismissed in both cases.
                                    if (ICYApplication.getUserInit() != null) {
                                        DeepLinkRouter.openUri(
                                                ICYApplication.getUserInit().getIcyService(),
                                                mContext);
                                    } else {
                                        LoginActivity.start(mContext, true, false);
                                    }
                                    Analytics.INSTANCE.trackMeClick("客服电话");

                                    dialog.dismiss();
                                }
                            });
                }
            }
        });
    }

    @Override
    public void setData(AccountManagerVHModel data) {
        // Rebinding the same instance returns early, so changes made inside an already bound model
        // are not shown until a different instance is passed.
        if (serviceVHModel != data) {
            serviceVHModel = data;
        } else {
            return;
        }

        // The phone label and the support time go into the views with the confirmButton and
        // select_radio_button ids in this layout.
        setText("客服电话：" + data.getSupportPhone(), R.id.confirmButton);
        setText(data.getSupportTime(), R.id.select_radio_button);

        accountManagerTextView.setText("账号绑定");
        storyTitleTextView.setText("品牌故事");
        // TextUtils.isEmpty covers both null and empty, so a model without a phone removes the
        // service row with GONE.
        if (TextUtils.isEmpty(data.getSupportPhone())) {
            serviceLayout.setVisibility(View.GONE);
        } else {
            serviceLayout.setVisibility(View.VISIBLE);
        }
    }
}
