/*
 * Lets the user pick a payment method for an order and pay for it, then opens the order result
 * page. The static starters put the order data into Intent extras. onCreate restores the last
 * saved method, and onResume asks OrderApi for the methods and prices for the current payType;
 * clicking an item sends that request again with the new choice. The confirm button calls
 * payOrder, which opens a pay URL in a web page or hands the server's pay info to one of three SDK
 * paths. The results come back through onActivityResult, the Alipay thread's PayResultHandler or
 * payWxSuccessd and WxResultHandler, and every one of these ends in openOrderResult.
 */
package com.teldanex.icy.ui.page.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.order.model.OrderPayModel;
import com.teldanex.icy.ui.page.order.model.PaymentType;
import com.teldanex.icy.ui.page.order.model.PaymentTypesModel;
import com.teldanex.icy.ui.page.webview.ICYWebActivity;
import com.teldanex.icy.util.UIUtils;
import com.unionpay.UPPayAssistEx;
import com.yourdream.common.utils.StringUtils;

import app.core.AppStorage;
import app.api.ApiObserver;
import app.api.OrderApi;
import app.shop.core.ui.page.dialog.ConfirmDialog;
import app.ui.vip.privilege.PrivilegeAdapter;
import app.ui.payment.select.PaymentTypeHolder;
import app.media.ConfigManager;
import app.media.Disposables;
import app.media.WeChatManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 *      Description: 选择支付方式页面
 */
public class SelectPaymentTypeActivity extends BaseActivity {
    /**
     * The fourth argument is used as the hours value, not as popup text: an empty value falls back
     * to "24", and that value fills both the cancel-dialog string and the result string. No sku
     * list is passed.
     */
    public static void startOrderPayPage(Context context, String orderId, String orderUrl, String cancelPopupContent, int isTalent) {
        String timeStr;
        if (TextUtils.isEmpty(cancelPopupContent)) {
            timeStr = "24";
        } else {
            timeStr = cancelPopupContent;
        }

        startOrderPayPageWithSkus(context, orderId, orderUrl,
                context.getString(R.string.order_cancel_after_hours, timeStr),
                context.getString(R.string.order_cancel_alert, timeStr),
                isTalent,
                null);
    }

    /**
     * The extra keys must match those read in readIntentExtras; skuList goes in as a Serializable
     * and may be null.
     */
    public static void startOrderPayPageWithSkus(Context context, String orderId, String orderUrl, String cancelPopupContent, String resultContent, int isTalent, ArrayList<GoodsSKUModel> skuList) {
        Intent intent = new Intent(context, SelectPaymentTypeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderUrl", orderUrl);
        intent.putExtra("skuList", skuList);
        intent.putExtra("cancelPopupContent", cancelPopupContent);
        intent.putExtra("resultContent", resultContent);
        intent.putExtra("isTalent", isTalent);
        context.startActivity(intent);
    }

    /**
     * Created lazily by getProgressDialog and shared by both network requests.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Selected payment type code, where 0 means none chosen. It is seeded from storage, replaced
     * by the server default while still 0, changed by item clicks, and sent with both
     * selectPaymentType and payOrder.
     */
    public int payType;
    public String orderId;
    /**
     * Null until the first load succeeds; onResume treats null as the signal to load, and
     * refreshPriceViews and openOrderResult read from it.
     */
    public PaymentTypesModel paymentTypesModel;

    public PrivilegeAdapter adapter;
    public RecyclerView recyclerView;
    public TextView priceView;
    public TextView discountTipView;
    public TextView timeLimitTipView;
    public String unionPayMode;

    /**
     * Kept only so onDestroy can dispose the in-flight requests.
     */
    public Disposable paymentTypesSubscriber;
    public Disposable orderPaySubscriber;
    public String orderUrl;
    public String cancelPopupContent;
    public String resultContent;

    /**
     * Built on the first back press and reused afterwards, so its message is set only once.
     */
    public OrderPayCancelDialog cancelDialog;

    public ArrayList<GoodsSKUModel> skuList;
    public int isTalent;

    /**
     * Created in field initializers, so both handlers are bound to the thread that builds the
     * activity.
     */
    public Handler payResultHandler = new PayResultHandler(this);
    public Handler wxResultHandler = new WxResultHandler(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_payment_type_activity);

        // payType is read before the views and the first load, so the request in onResume already
        // carries the previously saved choice.
        payType = readSavedPayType();
        readIntentExtras();
        initView();
    }

    public final void readIntentExtras() {
        orderId = this.getIntent().getStringExtra("orderId");
        orderUrl = this.getIntent().getStringExtra("orderUrl");
        cancelPopupContent = this.getIntent().getStringExtra("cancelPopupContent");
        resultContent = this.getIntent().getStringExtra("resultContent");
        isTalent = this.getIntent().getIntExtra("isTalent", 0);
        // Null when the caller passed no list, as startOrderPayPage does.
        skuList = (ArrayList<GoodsSKUModel>) this.getIntent().getSerializableExtra("skuList");
    }

    public final int readSavedPayType() {
        // Returns 0 when nothing was saved, which the page treats as no choice.
        return AppStorage.getInstance().getInt("payment_type", 0);
    }

    public final void savePayType() {
        // Called only after payOrder gets a response, so the next order preselects this method.
        AppStorage.getInstance().putInt("payment_type", payType);
    }

    public final void initView() {
        initNavibar();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setupRecyclerView();

        priceView = (TextView) findViewById(R.id.price_view);
        discountTipView = (TextView) findViewById(R.id.discount_tip_view);
        timeLimitTipView = (TextView) findViewById(R.id.time_limit_tip_view);

        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payType is still 0 when nothing was saved, the server marked no default and the
                // user clicked nothing, so the user is asked to pick a method first.
                if (payType == 0) {
                    UIUtils.showToast("请选择支付方式");
                    return;
                }

                payOrder();
            }
        });
    }

    public final void initNavibar() {
        NavibarGradientView navibarView = (NavibarGradientView) findViewById(R.id.navibar);
        navibarView.setStyle(2);
        navibarView.setTitle("确认支付");
        navibarView.setRightStyle(0);
        navibarView.setRight2Style(0);
        navibarView.setNavibarViewListener(new DefaultNavibarViewListener(this) {
            @Override
            public void onBackClick() {
                SelectPaymentTypeActivity.this.goBack(null);
            }
        });
    }

    @Override
    public boolean onClickBackBtnEvent() {
        // The message comes from cancelPopupContent, which startOrderPayPage filled from its hours
        // template.
        if (cancelDialog == null) {
            cancelDialog = new OrderPayCancelDialog();
            cancelDialog.setMessage(cancelPopupContent);
        }
        // These checks stop a repeated back tap from adding the same fragment again while it is
        // still attached or being removed. Returning true reports the back event as handled.
        if (!cancelDialog.isAdded() && !cancelDialog.isVisible() && !cancelDialog.isRemoving()) {
            cancelDialog.show(getSupportFragmentManager(), "cancelDialog");
        }
        return true;
    }

    public final void setupRecyclerView() {
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Lazy, so the adapter and its click listener are created once; later loads only clear and
     * refill it.
     */
    public final PrivilegeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PrivilegeAdapter(this, createPayTypeListener());
        }
        return adapter;
    }

    public final PaymentTypeHolder.PaymentTypeClickListener createPayTypeListener() {
        return new PaymentTypeHolder.PaymentTypeClickListener() {
            @Override
            public void onItemClick(PaymentTypeHolder holder) {
                // 确保只有一个为勾选项
                for (PaymentType pt : paymentTypesModel.getPaymentTypes()) {
                    pt.setIsDefault(0);
                }

                payType = holder.getPaymentType().getPaymentType();
                holder.getPaymentType().setIsDefault(1);

                getAdapter().notifyDataSetChanged();

                loadPaymentTypes();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only when no model exists, so resuming after an SDK or web payment screen does not
        // reload, but the first resume after onCreate does.
        if (paymentTypesModel == null) {
            loadPaymentTypes();
        }
    }

    public final void loadPaymentTypes() {
        // Shown before the request and dismissed in both onNext and onError.
        getProgressDialog().show();
        Observable<PaymentTypesModel> paymentTypesModelObservable = OrderApi.selectPaymentType(orderId, payType, PaymentTypesModel.class);

        ApiObserver<PaymentTypesModel> apiObserver = new ApiObserver<PaymentTypesModel>() {
            @Override
            public void onNext(PaymentTypesModel paymentTypesModel) {
                getProgressDialog().dismiss();

                // Must run before refreshPriceViews, which reads this.paymentTypesModel rather
                // than the callback argument.
                onPaymentTypesLoaded(paymentTypesModel);

                getAdapter().clean();
                getAdapter().addData(paymentTypesModel.getPaymentTypes());
                getAdapter().notifyDataSetChanged();

                refreshPriceViews();
            }

            @Override
            public void onError(Throwable t) {
                getProgressDialog().dismiss();

                String errorMsg = t.getMessage();
                // Errors without a message fall back to ApiObserver's default handling; all others
                // are shown as a toast.
                if (TextUtils.isEmpty(errorMsg)) {
                    super.onError(t);
                } else {
                    UIUtils.showToast(errorMsg);
                }
            }
        };
        paymentTypesModelObservable.subscribeWith(apiObserver);
        // Stored as a Disposable so onDestroy can cancel it.
        this.paymentTypesSubscriber = (Disposable) apiObserver;
    }

    public void onPaymentTypesLoaded(PaymentTypesModel paymentTypesModel) {
        this.paymentTypesModel = paymentTypesModel;
        // Applies only when there is no choice yet: the loop checks every type, so the last one
        // with isDefault > 0 wins. For example, [2 default, 16384 default] gives 16384. With no
        // default, payType stays 0.
        if (payType == 0) {
            for (PaymentType paymentType : paymentTypesModel.getPaymentTypes()) {
                if (paymentType.getIsDefault() > 0) {
                    payType = paymentType.getPaymentType();
                }
            }
        }
    }

    public final void refreshPriceViews() {
        timeLimitTipView.setText(paymentTypesModel.getTimeLimitDiscountTip());
        // The tip is hidden when it is empty.
        timeLimitTipView.setVisibility(TextUtils.isEmpty(paymentTypesModel.getTimeLimitDiscountTip()) ? View.GONE : View.VISIBLE);

        String allDiscountTip = paymentTypesModel.getAllDiscountTip();
        // A non-empty user tip goes on its own line above the overall tip, so "A" and "B" become
        // "A\nB"; otherwise the overall tip is shown alone.
        String discountTip = !TextUtils.isEmpty(paymentTypesModel.getUserDiscountTip()) ? paymentTypesModel.getUserDiscountTip() + "\n" + paymentTypesModel.getAllDiscountTip() : allDiscountTip;
        discountTipView.setText(discountTip);

        priceView.setText("¥" + StringUtils.formatDecimal(paymentTypesModel.getPrice(), 2));
    }

    public final void payOrder() {
        getProgressDialog().show();
        Observable<OrderPayModel> paymentTypesModelObservable = OrderApi.payOrder(orderId, payType, OrderPayModel.class);
        ApiObserver<OrderPayModel> apiObserver = new ApiObserver<OrderPayModel>() {
            @Override
            public void onNext(final OrderPayModel orderPayModel) {
                // Saved as soon as the server answers, before any branch, so the choice persists
                // even if the SDK step later fails.
                savePayType();
                getProgressDialog().dismiss();

                // A non-empty payUrl takes precedence: it opens a web page and skips all SDK
                // branches.
                if (!TextUtils.isEmpty(orderPayModel.getPayUrl())) {
                    ICYWebActivity.launch(SelectPaymentTypeActivity.this, orderPayModel.getPayUrl());
                    return;
                }

                // An empty payInfo stops every type except 16384, which reads getWeixinPayInfo
                // instead.
                if (TextUtils.isEmpty(orderPayModel.getPayInfo())) {
                    if (payType != 16384) {
                        UIUtils.showConfirmDialog(SelectPaymentTypeActivity.this, "错误提示",
                                "支付遇到问题,请稍后再试!", null, "确定", null, new ConfirmDialog.DialogClickListener() {
                                    @Override
                                    public void onClick(ConfirmDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                        return;
                    }
                }

                switch (payType) {
                    case 65536: {
                        // 支付宝支付
                        Thread payThread = new Thread(new PayThread(orderPayModel.getPayInfo()));
                        payThread.start();
                        break;
                    }
                    case 16384: {
                        // The outcome comes back later through payWxSuccessd.
                        WeChatManager.getInstance().pay(SelectPaymentTypeActivity.this, orderPayModel.getWeixinPayInfo());
                        break;
                    }
                    case 2: {
                        // 银联支付
                        try {
                            // The mode comes from ConfigManager; the SDK's result arrives in
                            // onActivityResult under "pay_result".
                            unionPayMode = ConfigManager.getUppayMode();
                            UPPayAssistEx.startPay(SelectPaymentTypeActivity.this, null, null, orderPayModel.getPayInfo(), unionPayMode);
                        } catch (Throwable e) {
                            UIUtils.showToast("亲，银联支付遇到问题，请更换支付方式或稍后再试~");
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Any other code does nothing after the response, leaving the user on this
                    // page.
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                getProgressDialog().dismiss();

                String errorMsg = t.getMessage();
                if (TextUtils.isEmpty(errorMsg)) {
                    super.onError(t);
                } else {
                    UIUtils.showToast(errorMsg);
                }
            }
        };
        paymentTypesModelObservable.subscribeWith(apiObserver);
        this.orderPaySubscriber = (Disposable) apiObserver;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only "success" opens the result page as paid; "fail", "cancel" and any other value open
        // it as failed.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        String payResult = data.getExtras().getString("pay_result");
        boolean isSuccess = false;
        if ("success".equalsIgnoreCase(payResult)) {
            isSuccess = true;
        } else if ("fail".equalsIgnoreCase(payResult)) {
            isSuccess = false;
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            // 用户取消了支付
        }
        openOrderResult(isSuccess);
    }

    @Override
    public void onDestroy() {
        // Disposing both requests keeps late callbacks from touching the dialog and views after
        // the activity is destroyed.
        Disposables.disposeQuietly(this.paymentTypesSubscriber);
        Disposables.disposeQuietly(this.orderPaySubscriber);
        super.onDestroy();
    }

    /**
     * Returns the text after the first start up to the first end. For example,
     * ("resultStatus=9000;memo=", "resultStatus=", ";memo") gives startPos 13, end index 17 and
     * the result "9000". With end null it returns everything after start. If substring throws, the
     * input string is returned unchanged.
     */
    public final String extractBetween(String wholeStr, String start, String end) {
        int startPos = wholeStr.indexOf(start) + start.length();
        try {
            if (end != null) {
                wholeStr = wholeStr.substring(startPos, wholeStr.indexOf(end));
            } else {
                // 没有给出end时，就取后面所有的内容
                wholeStr = wholeStr.substring(startPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wholeStr;
    }

    /**
     * Braces are stripped first, so "resultStatus={9000};memo={}" becomes
     * "resultStatus=9000;memo=" and yields "9000".
     */
    public final String parseResultStatus(String status){
        status = status.replace("{","");
        status = status.replace("}","");
        String resultStatusHead = "resultStatus=";
        String endFlagResultStatus = ";memo";
        return extractBetween(status,resultStatusHead,endFlagResultStatus);
    }

    public final ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            // ProgressDialog.show creates and shows the dialog on the first call; later calls
            // return the same instance for show and dismiss.
            progressDialog = ProgressDialog.show(this, "", "正在努力的获取数据,请稍候...", true);
        }
        return progressDialog;
    }

    public void openOrderResult(boolean isSuccess) {
        // Every result path ends here; the price comes from the last loaded model, not from the
        // pay response.
        OrderResultActivity.launch(this, orderId, paymentTypesModel.getPrice(), resultContent, isSuccess, orderUrl, skuList, isTalent);
    }

    /**
     * 支付宝支付线程
     */
    public class PayThread extends Thread {

        /**
         * The server's pay info string, handed unchanged to PayTask.pay.
         */
        public String payInfo;

        public PayThread(String payInfo) {
            this.payInfo = payInfo;
        }

        @Override
        public void run() {
            // 构造PayTask 对象
            try {
                PayTask alipay = new PayTask(SelectPaymentTypeActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                // The raw result string travels as msg.obj, so parsing and the page launch happen
                // on the handler's thread.
                Message msg = new Message();
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            } catch (Exception e) {
                UIUtils.showToast("亲，支付宝支付遇到问题，请更换支付方式或稍后再试~");
            }

        }
    }

    @Override
    public void payWxSuccessd(boolean isSuccessd, String errCode) {
        Message msg = new Message();
        // what is 1 for success and 0 otherwise; the message is posted after 200 ms.
        msg.what = isSuccessd ? 1 : 0;
        wxResultHandler.sendMessageDelayed(msg, 200);
    }

    public static class PayResultHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding a destroyed activity; a message
         * that arrives after the activity is collected is dropped.
         */
        public final WeakReference<SelectPaymentTypeActivity> activityRef;
        public PayResultHandler(SelectPaymentTypeActivity activity) {
            activityRef = new WeakReference<SelectPaymentTypeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SelectPaymentTypeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // A missing result leaves the status at 0 and counts as failure; only a parsed status
            // of exactly 9000 counts as success.
            boolean isSuccess = false;
            int resultStatus = 0;
            Object resultObj = msg.obj;
            if (resultObj != null) {
                String resultInfo = resultObj.toString();
                String resultStatusStr = activity.parseResultStatus(resultInfo);
                resultStatus = Integer.valueOf(resultStatusStr);
            }

            if (resultStatus == 9000) {
                isSuccess = true;
            }

            activity.openOrderResult(isSuccess);
        }
    }

    public static class WxResultHandler extends Handler {
        public final WeakReference<SelectPaymentTypeActivity> activityRef;
        public WxResultHandler(SelectPaymentTypeActivity activity) {
            activityRef = new WeakReference<SelectPaymentTypeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SelectPaymentTypeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Only what == 1, set by payWxSuccessd for success, opens the result page as paid.
            activity.openOrderResult(msg.what == 1 ? true : false);
        }
    }

    @Override
    public String getPageName() {
        return "选择支付方式页";
    }
}
