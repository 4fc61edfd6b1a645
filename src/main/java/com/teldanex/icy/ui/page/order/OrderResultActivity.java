/*
 * Shows the outcome of a payment and, when the payment was reported successful, confirms it with
 * the server. onCreate reads the launch extras and posts a pay success or failure event, and the
 * first onStart calls loadPayResult. A failed payment shows the failure state at once and uses the
 * server reply only for its banner. A successful one is polled: pending replies and errors send
 * message 1 to OrderResultHandler one second later, which requests again and shows the waiting
 * state, until a paid reply shows the paid state, or a failed reply or too many retries show the
 * failure state. onDestroy disposes the request and drops queued messages.
 */
package com.teldanex.icy.ui.page.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.dialog.NotificationDialog;
import com.teldanex.icy.ui.page.evaluate.EvaluateDialogFragment;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.order.model.PayResultBannerModel;
import com.teldanex.icy.ui.page.order.model.PayResultModel;
import com.teldanex.icy.ui.page.talent.center.TalentCenterActivity;
import com.teldanex.icy.ui.page.webview.ICYWebActivity;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.core.ActivityStack;
import app.core.AppStorage;
import app.event.TextDataEvent;
import app.common.ui.recycler.DebouncedClickListener;
import app.api.ApiObserver;
import app.api.OrderApi;
import app.binding.adapters.BindingAdapters;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.Disposables;
import app.media.NotificationUtils;
import app.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果界面
 */
public class OrderResultActivity extends BaseActivity {
    /**
     * Counts polls that came back pending or failed. It is never reset.
     */
    public int pollCount = 0;
    /**
     * Holds the activity weakly, so queued retries do not keep it alive; message codes other than
     * 1 are passed straight to showState as state numbers.
     */
    public OrderResultHandler handler = new OrderResultHandler(this);

    public NavibarGradientView navibar;

    public View waitingView;
    public View resultView;
    public TextView resultText;

    public View paidView;
    public ICYDraweeView bannerImage;

    public View placeholderView;
    public View placeholderFooterView;

    /**
     * The latest pay-result request; each poll replaces it, and onDestroy disposes whichever one
     * is current.
     */
    public Disposable subscription;

    public String orderId;
    public double price;
    public boolean paySuccess;
    public String orderUrl;
    /**
     * A value of 1 switches the order buttons to the talent center and shows the extra content
     * views; any other value keeps the normal order flow.
     */
    public int talent;
    public PayResultModel payResult;
    public NotificationDialog notificationDialog;
    public String resultContent;
    public ArrayList<GoodsSKUModel> skuList;

    /**
     * The talent value travels under the key isTalent, and the SKU list goes in as a Serializable
     * extra that onCreate reads back with getSerializableExtra.
     */
    public static void launch(Context context, String orderId, double price, String resultContent, boolean paySuccess, String orderUrl, ArrayList<GoodsSKUModel> skuList, int talent) {
        Intent intent = new Intent(context, OrderResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("paySuccess", paySuccess);
        intent.putExtra("orderUrl", orderUrl);
        intent.putExtra("skuList", skuList);
        intent.putExtra("resultContent", resultContent);
        intent.putExtra("isTalent", talent);
        context.startActivity(intent);
    }

    public static void launchWithDefaultPrice(Context context, String orderId,
                                              String resultContent,
                                              boolean paySuccess,
                                              String orderUrl, int talent) {
        // Passes price 0 and a null SKU list, so a paid reply later reports a zero amount to
        // analytics.
        launch(context, orderId, 0, resultContent, paySuccess, orderUrl, null, talent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_result_activity);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        price = intent.getDoubleExtra("price", 0);
        paySuccess = intent.getBooleanExtra("paySuccess", false);
        orderUrl = intent.getStringExtra("orderUrl");
        resultContent = getIntent().getStringExtra("resultContent");
        talent = getIntent().getIntExtra("isTalent", 0);
        // Unchecked cast; null when the launch passed no list, as launchWithDefaultPrice does.
        skuList = (ArrayList<GoodsSKUModel>) intent.getSerializableExtra("skuList");
        initView();

        // post支付结果数据
        Bundle bundle = new Bundle();
        // Listeners get the order id and SKU list under the same keys as the launch extras.
        bundle.putString("orderId", orderId);
        bundle.putSerializable("skuList", skuList);
        EventBus.getDefault().post(new TextDataEvent(paySuccess ? EventID.PAY_SUCCESS : EventID.PAY_FAIL, "", bundle));


        if (paySuccess) {
            // The rating prompt is only considered after a successful payment.
            maybeShowEvaluate();
        }
    }

    public final void loadPayResult() {
        // A failed payment shows the failure state before the request is made; its reply is used
        // only for the banner and is never polled.
        if (!paySuccess) {
            showState(6);
        }
        Observable<PayResultModel> request = OrderApi.getPayResult(orderId, PayResultModel.class);
        ApiObserver<PayResultModel> observer = new ApiObserver<PayResultModel>() {
            @Override
            public void onError(Throwable e) {
                // Default error handling runs only for a failed payment or while no pending or
                // failed poll has been counted, so repeated errors during polling stay quiet.
                if (pollCount == 0 || !paySuccess) {
                    super.onError(e);
                }
                if (paySuccess) {
                    pollCount++;
                    // Errors and pending replies share pollCount. For example, with ten already
                    // counted the next one makes it 11, which is above 10, so message 6 shows the
                    // failure state instead of scheduling message 1 a second later.
                    if (pollCount > 10) {
                        handler.sendEmptyMessage(6);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }

            @Override
            public void onNext(PayResultModel info) {
                payResult = info;
                if (!paySuccess) {
                    bindBanner(info.getBannerAdv());
                    return;
                }
                // 0 retries, 1 runs the paid flow, 2 shows failure; any other value schedules
                // nothing, so polling stops there.
                int result = info.getPayResult();
                switch (result) {
                    case 0:
                        pollCount++;
                        if (pollCount > 10) {
                            handler.sendEmptyMessage(6);
                        } else {
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                    case 1:
                        // Payment screens below this one are closed before the paid state is
                        // shown.
                        closePaymentFlow();
                        handler.sendEmptyMessage(2);
                        if (NotificationUtils.Companion.shouldRemindEnableNotifications()) {
                            showNotificationDialog();
                        }
                        // track
                        Analytics.INSTANCE.trackSale("未付款", -StringUtils.toInt((Object) StringUtils.format(price)));
                        // Together with the call above, this moves the same integer price,
                        // produced by StringUtils.format and toInt, from the unpaid total to the
                        // paid total.
                        Analytics.INSTANCE.trackSale("已付款", StringUtils.toInt((Object) StringUtils.format(price)));

                        // Payment-finished event carrying the user, the order and the price passed
                        // through formatDecimal with 2 places; item is left empty.
                        Analytics.EventBuilder event = Analytics.newEvent();
                        event.setEventId("__finish_payment");
                        event.putParam("userid", ICYApplication.getUserId());
                        event.putParam("orderid", orderId);
                        event.putParam("item", "");
                        event.putParam("amount", StringUtils.formatDecimal(price, 2));
                        event.send();
                        break;
                    case 2:
                        handler.sendEmptyMessage(6);
                        break;
                }
            }

        };

        request.subscribeWith(observer);
        // Keeps the observer itself as the handle that onDestroy disposes; the cast requires
        // ApiObserver to be a Disposable.
        subscription = (Disposable) observer;
    }

    public final void closePaymentFlow() {
        // Finishes the payment picker if it is directly below this screen, then asks ActivityStack
        // again, so the web page check sees the stack after that finish.
        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        if (activity instanceof SelectPaymentTypeActivity) {
            ActivityStack.getInstance().finishActivity(activity);
        }

        activity = ActivityStack.getInstance().getPreviousActivity();
        if (activity instanceof ICYWebActivity) {
            ActivityStack.getInstance().finishActivity(activity);
        }
    }

    public final void setupNavibar() {
        navibar.setStyle(2);
        navibar.setTitle("支付结果");
        navibar.setRightStyle(0);
        navibar.setRight2Style(0);
        navibar.setNavibarViewListener(new DefaultNavibarViewListener(this) {
            @Override
            public void onBackClick() {
                OrderResultActivity.this.goBack(null);
            }
        });
    }

    public final void maybeShowEvaluate() {
        boolean hasEvaluated = AppStorage.getInstance().getBoolean(ICYApplication.getUserId() + "_has_evaluate", false);
        int showedEvaluate = AppStorage.getInstance().getInt(ICYApplication.getUserId() + "_showed_evaluate_count", 0);
        int startCount = AppStorage.getInstance().getInt(ICYApplication.getUserId() + "_start_count", 0);
        long lastShowTime = AppStorage.getInstance().getLong(ICYApplication.getUserId() + "_last_show_time");
        // Every counter is stored per user id. The prompt shows only when the user has never
        // evaluated, the start count is more than 20 per earlier showing plus 10, and more than 15
        // days have passed since the last showing. Example: after one showing, 31 starts are
        // needed. The 15-day constant is 1,296,000,000 ms, which still fits in an int.
        if (!hasEvaluated && showedEvaluate * 20 + 10 < startCount && System.currentTimeMillis() - lastShowTime > 15 * 24 * 60 * 60 * 1000) {
            EvaluateDialogFragment.newInstance().show(getSupportFragmentManager(), "EvaluateDialogFragment");
            // Each showing raises the required start count by 20 and restarts the 15-day wait.
            AppStorage.getInstance().putInt(ICYApplication.getUserId() + "_showed_evaluate_count", showedEvaluate + 1);
            AppStorage.getInstance().putLong(ICYApplication.getUserId() + "_last_show_time", System.currentTimeMillis());
        }
    }

    public final void showNotificationDialog() {
        // Created once and reused; the message is set only at creation.
        if (notificationDialog == null) {
            notificationDialog = new NotificationDialog();
            String message = getString(R.string.notify_content_tips);
            notificationDialog.setMessage(message);
        }
        // Skips a dialog that is already shown or on its way out, so a second call cannot add it
        // again.
        if (notificationDialog.isAdded() || notificationDialog.isVisible() || notificationDialog.isRemoving()) {
            return;
        }
        // Records the time of this reminder under key_notification_period before the dialog is
        // shown.
        AppStorage.getInstance().putLong("key_notification_period", System.currentTimeMillis());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        notificationDialog.show(fragmentTransaction, "NotificationDialog");
    }

    public final void initView() {
        navibar = (NavibarGradientView) findViewById(R.id.navibar_view);
        setupNavibar();

        waitingView = findViewById(R.id.order_waiting_lay);
        View compentView = findViewById(R.id.waiting_go_to_order_lay);
        resultView = findViewById(R.id.order_fail_lay);
        resultText = (TextView) findViewById(R.id.result_content);
        View payingViewBackMain = findViewById(R.id.fail_back_to_pay_lay);
        View payingViewBackDetail = findViewById(R.id.fail_go_to_order_lay);
        TextView payFailedAddress = (TextView) findViewById(R.id.failure_right_button);
        // Talent orders label this button for the talent center and show the failure content; the
        // paid layout below follows the same rule.
        payFailedAddress.setText(talent == 1 ? getString(R.string.return_taltent_center) : getString(R.string.check_order));
        findViewById(R.id.failure_content).setVisibility(
                talent == 1 ? View.VISIBLE : View.GONE);

        paidView = findViewById(R.id.order_success_lay);
        View backToMainTV = findViewById(R.id.success_go_on_buy_lay);
        // success_go_on_buy_lay is hidden for talent orders.
        backToMainTV.setVisibility(talent == 1 ? View.GONE : View.VISIBLE);
        View paidViewComponent = findViewById(R.id.success_go_to_order_lay);
        TextView checkOrderDetail = (TextView) findViewById(R.id.success_right_button);
        checkOrderDetail.setText(talent == 1 ? getString(R.string.return_taltent_center) : getString(R.string.check_order));
        View checkView = findViewById(R.id.success_content);
        checkView.setVisibility(talent == 1 ? View.VISIBLE : View.GONE);

        bannerImage = (ICYDraweeView) findViewById(R.id.bannerImageView);
        placeholderView = findViewById(R.id.placeHolderView2);
        placeholderFooterView = findViewById(R.id.placeHolderView3);

        // Shared by the three order buttons: talent orders open the talent center, others open
        // orderUrl through DeepLinkRouter, and an empty orderUrl makes the tap do nothing.
        View.OnClickListener orderDetailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (talent == 1) {
                    TalentCenterActivity.companion.start(OrderResultActivity.this);
                } else {
                    if (!TextUtils.isEmpty(orderUrl)) {
                        DeepLinkRouter.openUri(orderUrl, OrderResultActivity.this);
                    }
                }

            }
        };
        compentView.setOnClickListener(orderDetailListener);
        payingViewBackDetail.setOnClickListener(orderDetailListener);
        paidViewComponent.setOnClickListener(orderDetailListener);

        payingViewBackMain.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        backToMainTV.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ArrayList<Activity> activities = ActivityStack.getInstance().getActivities();
                // Walks the ActivityStack list up to but not including its last entry, finishing
                // each one, and stops as soon as topActivity reports a GoodsDetailActivity.
                for (int i = 0; i < activities.size() - 1; i++) {
                    Activity activity = ActivityStack.getInstance().topActivity();
                    if (activity.getClass().equals(GoodsDetailActivity.class)) {
                        break;
                    } else {
                        activities.get(i).finish();
                    }
                }
            }
        });
    }

    /**
     * 1 shows waiting, 2 shows paid, and 6 shows failure with resultContent; any other number
     * leaves the views as they are. Every call rebinds the banner from the last server reply, or
     * uses the no-banner layout if no reply has arrived.
     */
    public final void showState(int state) {
        switch (state) {
            case 1:
                waitingView.setVisibility(View.VISIBLE);
                paidView.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                break;
            case 2:
                waitingView.setVisibility(View.GONE);
                paidView.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.GONE);
                break;
            case 6:
                waitingView.setVisibility(View.GONE);
                paidView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                resultText.setText(resultContent);
                break;
        }
        bindBanner(payResult == null ? null : payResult.getBannerAdv());
    }

    @Override
    public String getPageName() {
        return "支付结果页";
    }

    @Override
    public void onDestroy() {
        Disposables.disposeQuietly(subscription);
        // Drops queued retries, so no poll starts after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on the first start only; the polling chain continues on its own.
        if (subscription == null) {
            loadPayResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the reminder once notifications are on, for example when the user comes back from
        // system settings with them enabled.
        if (NotificationUtils.Companion.areNotificationsEnabled()) {
            if (notificationDialog != null && notificationDialog.isAdded()) {
                notificationDialog.startAnimOut();
            }
        }
    }

    public static class OrderResultHandler extends Handler {
        public WeakReference<OrderResultActivity> activityRef;

        public OrderResultHandler(OrderResultActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A delayed message can arrive after the activity is collected; it is then ignored.
            OrderResultActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Message 1 is a retry: it starts the next request and shows the waiting
                    // state.
                    activity.loadPayResult();
                    activity.showState(1);
                    break;
                default:
                    activity.showState(msg.what);
                    break;
            }
        }
    }

    public final void bindBanner(PayResultBannerModel banner) {
        // Without a banner image, both state views fill the screen, the placeholders show, and
        // loadImage is called with an empty URL.
        if (banner == null || banner.getImage() == null || TextUtils.isEmpty(banner.getImage().getImage())) {
            BindingAdapters.setLayoutHeight(resultView, ViewGroup.LayoutParams.MATCH_PARENT);
            BindingAdapters.setLayoutHeight(paidView, ViewGroup.LayoutParams.MATCH_PARENT);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderFooterView.setVisibility(View.VISIBLE);
            UIUtils.loadImage("", bannerImage, 800);
            return;
        }

        BindingAdapters.setLayoutHeight(resultView, ViewGroup.LayoutParams.WRAP_CONTENT);
        BindingAdapters.setLayoutHeight(paidView, ViewGroup.LayoutParams.WRAP_CONTENT);
        placeholderView.setVisibility(View.GONE);
        placeholderFooterView.setVisibility(View.GONE);
        UIUtils.loadImage(banner.getImage().getImage(), bannerImage, 800);
        // Sizes the banner from the screen width minus 30 dp and the width and height reported for
        // the image.
        bannerImage.setDefheight(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F), banner.getImage().getWidth(), banner.getImage().getHeight());
        bannerImage.setOnClickListener(new DebouncedClickListener() {
            @Override public void onSingleClick(View v) {
                // The banner link is opened through DeepLinkRouter when the image is tapped.
                DeepLinkRouter.openUri(banner.getLink(), OrderResultActivity.this);
            }
        });
    }


}
