/*
 * Holds the order-confirmation state (order id, pay type, balance flag, coupon id, remark) and
 * turns it into two server requests through OrderApi. loadPreview sends the current address, first
 * order group and deduction. It lets OrderConfirmData rebuild its list rows from the reply, then
 * stores the reply in preview and hands it to the view. Balance and address changes update the
 * shared state and request a fresh preview. submitPayment places the order with the same state,
 * sends the pay model to the view, reports analytics and posts balance and coupon events. detach
 * disposes whichever request was started last.
 */
package app.order.confirm;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderPreviewModel;
import com.teldanex.icy.ui.page.order.model.OrderPayModel;
import com.teldanex.icy.ui.page.tab.me.MePresenter;
import com.yourdream.common.utils.StringUtils;

import app.api.ApiObserver;
import app.event.LongTextEvent;
import app.event.RatioTextEvent;
import app.media.Analytics;
import app.media.Disposables;
import app.order.confirm.api.OrderApi;
import app.order.confirm.data.OrderConfirmData;

import d.g.a.i0.f.viewmodel.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmMvpView> {
    public String orderId;
    public int payType;
    public boolean useBalance;
    public ArrayList<GoodsSKUModel> goodsList;
    /**
     * Observer of the latest request; each load or submit replaces it, and detach disposes only
     * this one.
     */
    public Disposable requestSubscription;
    public String remark = "";
    public OrderConfirmData orderData;
    /**
     * Last preview from the server; it stays null until the first loadPreview succeeds, and
     * applyBalanceDeduction depends on it being loaded.
     */
    public OrderPreviewModel preview;
    public long couponId = 0;

    public OrderConfirmPresenter(ArrayList<GoodsSKUModel> goodsList, OrderConfirmData orderData) {
        this.goodsList = goodsList;
        this.orderData = orderData;
    }

    @Override
    public void detach() {
        // Disposing before super.detach stops pending callbacks from reaching the view through
        // getMvpView after detaching.
        Disposables.disposeQuietly(requestSubscription);
        super.detach();
    }

    public void setRemark(String remark) {
        this.remark = remark;
        // This also writes into the reused remark row, which exists only after the first
        // bindPreview, so call it once a preview has loaded.
        orderData.setRemark(remark);
    }

    public String getOrderId() {
        return orderId;
    }

    public void loadPreview() {
        ApiObserver<OrderPreviewModel> observer = new ApiObserver<OrderPreviewModel>() {
            @Override
            public void onNext(OrderPreviewModel previewModel) {
                preview = previewModel;
                getMvpView().refreshComplete(previewModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the stored preview and the list rows stay as they were; only the
                // progress bar is removed.
                getMvpView().removeProgressBar();
            }
        };
        // With no address the id sent is 0. With no order group yet, as on the first load, the
        // deduction sent is 0.
        OrderApi.previewOrder(orderId, orderData.getOrderGroupData(),
                orderData.getAddress() == null ? 0 : orderData.getAddress().getId(),
                goodsList,
                orderData.getOrderGroupData() == null ? 0 : orderData.getOrderGroupData().balanceDeductionPrice, couponId,
                useBalance,
                OrderPreviewModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<OrderPreviewModel, OrderPreviewModel>() {
                    @Override
                    public OrderPreviewModel apply(OrderPreviewModel previewModel) throws Exception {
                        // Runs on AndroidSchedulers.mainThread(), so the adapter items are rebuilt
                        // on the thread that reads them, before refreshComplete receives the model.
                        orderData.bindPreview(getActivity(), previewModel);
                        return previewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // subscribeWith returns this same observer; keeping it lets detach cancel the request.
        requestSubscription = (Disposable) observer;
    }

    public void openPromotionDialog() {
        getMvpView().showPromotionDiscountDialog();
    }

    public void openShopCouponsDialog() {
        getMvpView().showShopCouponsDialog();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setUseBalance(Boolean useBalance) {
        this.useBalance = useBalance;
    }

    public OrderGroupModel getOrderGroup() {
        return orderData.getOrderGroupData();
    }


    public void setPayType(int type) {
        payType = type;
    }

    /**
     * The change is added to the preview balance and the balance is marked used on the preview, in
     * MePresenter and on the first group, all before the new deduction is computed.
     */
    public void applyBalanceDeduction(double changePrice) {
        preview.accountBalanceAmount += changePrice;
        preview.accountBalanceStatus = 1;
        MePresenter.setAccountStatus(1);
        getOrderGroup().accountBalanceStatus = 1;
        // Caps the deduction at the smaller of the group price plus the current deduction and the
        // new balance. For example, price 100, deduction 20 and balance 50 raised by 30 to 80 give
        // min(120, 80) = 80.
        setBalanceDeductionPrice(Math.min(orderData.getOrderGroupData().price + orderData.getOrderGroupData().balanceDeductionPrice, preview.accountBalanceAmount));
        // Reloads so the server recomputes prices with the new deduction; bindPreview then
        // overwrites these group fields from the reply.
        loadPreview();
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    /**
     * 设置余额抵扣金额
     *
     * @param balanceDeduction 余额抵扣金额
     */
    public void setBalanceDeductionPrice(double balanceDeduction) {
        orderData.getOrderGroupData().balanceDeductionPrice = balanceDeduction;
    }

    /**
     * Requires a loaded preview with at least one group, because the deduction is read from the
     * first group without a null check.
     */
    public void submitPayment() {
        ApiObserver<OrderPayModel> observer = new ApiObserver<OrderPayModel>() {
            @Override
            public void onNext(OrderPayModel orderPayModel) {
                getMvpView().goToPaymentTypePage(orderPayModel);

                Analytics.INSTANCE.trackSale("\u672a\u4ed8\u6b3e", StringUtils.parseInt((Object) StringUtils.formatPrice(orderPayModel.getPrice())));
                Analytics.EventBuilder eventBuilder = Analytics.newEvent();
                eventBuilder.setEventId("__submit_payment");
                eventBuilder.putParam("userid", ICYApplication.getUserId());
                eventBuilder.putParam("orderid", orderId);
                eventBuilder.putParam("item", "");
                eventBuilder.putParam("amount", StringUtils.formatDecimal(orderPayModel.getPrice(), 2));//保留 2 位小数
                eventBuilder.send();

                // The coupon event is sent only when the last preview carried code info, with that
                // code's price at two decimals.
                if (preview != null && preview.codeInfo != null) {
                    Analytics.EventBuilder couponRatio = Analytics.newEvent();
                    couponRatio.setEventId("__receive_coupon");
                    couponRatio.putParam("amount", StringUtils.formatDecimal(preview.codeInfo.price, 2));
                    couponRatio.send();
                }
                // Posts the balance returned with the order. The chosen coupon's id is posted only
                // when the first group has a selected discount.
                EventBus.getDefault().post(new RatioTextEvent(EventID.ACCOUNT_BALANCE_CHANGED, orderPayModel.getAccountBalance(), ""));
                if (orderData.getOrderGroupData() != null && orderData.getOrderGroupData().selectedDiscount != null) {
                    EventBus.getDefault().post(new LongTextEvent(EventID.COUPON_BE_USED, orderData.getOrderGroupData().selectedDiscount.couponId, ""));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view still gets the navigation call, with null instead of a pay
                // model.
                getMvpView().goToPaymentTypePage(null);
            }
        };
        //请求下单
        OrderApi.setOrder(orderId, payType,
                orderData.getOrderGroupData(),
                goodsList,
                remark,
                orderData.getAddress(), orderData.getOrderGroupData().balanceDeductionPrice, couponId,
                useBalance, OrderPayModel.class)
                .subscribeWith(observer);
        requestSubscription = (Disposable) observer;
    }

    /**
     * A non-null address replaces the held one and reloads. A null address with updateFlag set
     * clears it to a blank model and reloads. A null address without the flag changes nothing.
     */
    public void updateAddress(AddressModel defaultAddress, boolean updateFlag) {
        if (defaultAddress != null) {
            orderData.setAddress(defaultAddress);
            loadPreview();
        } else if (updateFlag) {
            orderData.setAddress((AddressModel) null);
            loadPreview();
        }
    }
}
