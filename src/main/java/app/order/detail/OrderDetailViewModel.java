/*
 * Turns an OrderDetailModel into the observable fields of an order detail page: title,
 * action-button enablement, status text and description, and a shipping log with its expand icon.
 * bind stores the model, registers this object as the contract's listener, recomputes status and
 * shipping fields, and then asks bindings to refresh. The single action button is routed by order
 * status to the pay link, a shipping reminder, a receipt-confirmation dialog or the evaluation
 * screen. Network requests go through OrderApi on the io scheduler and deliver on the main thread.
 * Only the latest subscription is kept, and onRetry disposes it. Plain getters read address,
 * phone, receiver, tips and shipping name straight from the model.
 */
package app.order.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ICYSuccessModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailModel;
import com.teldanex.icy.ui.page.order.detail.model.ShippingInfoModel;
import com.teldanex.icy.ui.page.order.detail.model.ShippingStatusModel;
import com.teldanex.icy.ui.page.order.evaluate.OrderEvaluateActivity;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.databinding.InfoItemBinding;
import app.common.ui.recycler.DebouncedClickListener;
import d.g.a.location.LocationDao;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.shop.core.ui.page.dialog.ConfirmDialog;
import app.order.detail.contract.OrderDetailContract;
import app.order.detail.contract.OrderDetailListener;
import app.order.detail.api.OrderApi;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.media.Disposables;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class OrderDetailViewModel extends BaseViewModel<InfoItemBinding, OrderDetailModel> implements OrderDetailListener {
    /**
     * Set by bind; every update method, getter and click handler reads it, so bind must run before
     * any of them.
     */
    public OrderDetailModel model;
    /**
     * Holds only the most recent request, from receipt confirmation or reminder; each new request
     * overwrites it.
     */
    public Disposable disposable;
    public final OrderDetailContract contract;
    public final ObservableField<String> title;
    /**
     * Starts disabled so the button stays off until updateStatus decides otherwise.
     */
    public final ObservableField<Boolean> actionEnabled;
    public final ObservableField<String> orderStatus;
    public final ObservableField<String> statusDesc;
    public final ObservableField<Drawable> expandIcon;
    public final ObservableField<CharSequence> shippingLog;
    /**
     * Starts false; updateShippingLog reads it to pick the expand icon and unboxes it, so it must
     * not hold null.
     */
    public ObservableField<Boolean> expanded;

    public OrderDetailViewModel(OrderDetailContract contact) {
        this.contract = contact;
        this.title = new ObservableField<>();
        this.actionEnabled = new ObservableField<>(false);
        this.orderStatus = new ObservableField<>();
        this.statusDesc = new ObservableField<>();
        this.expandIcon = new ObservableField<>();
        this.shippingLog = new ObservableField<>();
        this.expanded = new ObservableField<>(false);
    }

    public final void updateShippingLog() {
        // The same condition as getShippingVisibility; on this early return the log and icon keep
        // whatever values they held before.
        if (TextUtils.isEmpty((CharSequence) model.getShippingId()) || model.getShippingStatus() == null || model.getShippingStatus().isEmpty()) {
            return;
        }
        StringBuilder texts = new StringBuilder();

        // the first entry is left out of the log
        int index = 0;
        // Example: entries A, B and C yield two lines, for B and C, each a formatted time followed
        // directly by the description with no separator, then a newline.
        for (ShippingStatusModel status : model.getShippingStatus()) {
            if (index > 0) {
                texts.append(DateUtils.formatTime(status.getCreateTime())).append(status.getDescription()).append("\n");
            }
            index++;
        }

        this.shippingLog.set(texts.toString());
        ObservableField<Drawable> icon = this.expandIcon;
        Context context = this.context;
        Boolean isExpanded = this.expanded.get();
        // drawable_0221 is used when expanded and drawable_021e when not.
        icon.set(ContextCompat.getDrawable(context, isExpanded.booleanValue() ? R.drawable.drawable_0221 : R.drawable.drawable_021e));
    }

    public final void updateStatus() {
        // Reset first so statuses that never set it leave the button disabled. title and
        // statusDesc are not reset, so statuses such as 32 keep texts from an earlier call.
        this.actionEnabled.set(false);
        switch (model.getStatus()) {
            case 1:
                this.actionEnabled.set(true);
                this.orderStatus.set(this.context.getString(R.string.order_need_pay));
                this.title.set(this.context.getString(R.string.my_order_to_pay));
                this.statusDesc.set(model.getStatusDescription());
                break;
            case 2:
                this.title.set(this.context.getString(R.string.remind_shipping));
                // Follows the model's flag, which remindShipping clears after any response.
                this.actionEnabled.set(model.getCanRemindShipping());
                // A positive overseasShippingTime switches both the status and the description to
                // the overseas texts.
                this.orderStatus.set(this.context.getString(model.getOverseasShippingTime() > 0 ? R.string.overseas_send : R.string.need_send));
                this.statusDesc.set(model.getOverseasShippingTime() > 0 ? this.context.getString(R.string.overseas_send_description) : this.context.getString(R.string.need_send_description));
                break;
            case 4:
                this.title.set(this.context.getString(R.string.confirm_receipt));
                // Example: with showConfirmButton true, a willReceiveTime of 0 enables the button,
                // while any positive value disables it.
                this.actionEnabled.set(model.isShowConfirmButton() && model.getWillReceiveTime() <= 0);
                this.orderStatus.set(this.context.getString(R.string.need_receive));
                this.statusDesc.set(this.context.getString(R.string.need_receive_description));
                break;
            case 32:
                this.orderStatus.set(this.context.getString(R.string.has_cancel));
                break;
            case 64:
                this.orderStatus.set(this.context.getString(R.string.has_refundment));
                break;
            case 128:
                this.orderStatus.set(this.context.getString(R.string.has_evaluate));
                break;
            case 201:
                this.orderStatus.set(this.context.getString(R.string.need_confirm));
                this.statusDesc.set(this.context.getString(R.string.need_wait_confirm));
                break;
            case 211:
                this.orderStatus.set(this.context.getString(R.string.have_cancel));
                break;
            // default is written before cases 8 and 16, but the switch matches by value, so those
            // two still reach their own cases. Only unlisted statuses fall back to the need-send
            // texts.
            default:
                this.orderStatus.set(this.context.getString(R.string.need_send));
                this.statusDesc.set(this.context.getString(R.string.need_send_description));
                break;
            case 8:
                this.title.set(this.context.getString(R.string.go_evaluate));
                this.actionEnabled.set(model.getCanComment());
                this.orderStatus.set(this.context.getString(R.string.has_received));
                this.statusDesc.set(this.context.getString(R.string.has_received_description));
                break;
            case 16:
                this.orderStatus.set(this.context.getString(R.string.has_complete));
        }

        OrderDetailContract contract = this.contract;
        String status = this.orderStatus.get();
        // Throws rather than passing null to showMessage. Each branch above sets orderStatus from
        // a string resource.
        if (status == null) {
            throw new NullPointerException();
        }

        // Runs on every call, including the one from bind, so each bind also pushes the status
        // text to the contract.
        contract.showMessage(status);
    }

    public final void openShippingLink() {
        DeepLinkRouter.openUri(this.model.getShippingLink(), this.context);
    }

    public final void showConfirmReceiveDialog() {
        UIUtils.showConfirmDialogByResId(this.context, R.string.sure_confirm, null, R.string.cancel, R.string.make_sure, null, new ConfirmDialog.DialogClickListener() {
            @Override
            public final void onClick(ConfirmDialog dialog) {
                // The order id is turned into a string for the request. Results arrive on the main
                // thread, so onNext can update fields and show a toast directly.
                Observable observable = OrderApi.companion.receiveGoods(String.valueOf(OrderDetailViewModel.this.getOrder().getOrderId()), ICYSuccessModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ApiObserver<ICYSuccessModel> observer = new ApiObserver<ICYSuccessModel>() {
                    @Override
                    public void onNext(ICYSuccessModel t) {
                        // A false result changes nothing and shows no message.
                        if (t.isResult()) {
                            UIUtils.showToast(OrderDetailViewModel.this.context.getString(R.string.confirm_receipt_success));
                            // Status and comment flag are changed before updateStatus so that it
                            // takes the received branch with the action enabled through
                            // getCanComment.
                            OrderDetailViewModel.this.getOrder().setStatus(8);
                            OrderDetailViewModel.this.getOrder().setCanComment(true);
                            OrderDetailViewModel.this.updateStatus();
                            OrderEvaluateActivity.Launcher launcher = OrderEvaluateActivity.launcher;
                            Context context = OrderDetailViewModel.this.context;
                            launcher.start(context, String.valueOf(OrderDetailViewModel.this.getOrder().getOrderId()));
                        }

                    }
                };
                observable.subscribe(observer);
                // The cast relies on ApiObserver also being a Disposable; storing it lets onRetry
                // cancel the request.
                OrderDetailViewModel.this.disposable = (Disposable) observer;
                // The dialog closes right after subscribing, without waiting for the response.
                dialog.dismiss();
            }
        });
    }

    public final void remindShipping() {
        OrderApi.Companion service = OrderApi.companion;
        String orderId = String.valueOf(this.model.getOrderId());
        Observable observable = service.remindShipping(orderId, ICYSuccessModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ApiObserver<ICYSuccessModel> observer = new ApiObserver<ICYSuccessModel>() {
            @Override
            public void onNext(ICYSuccessModel t) {
                // isSuccess only picks the toast text. Either way the reminder is turned off, so
                // the button cannot send it again.
                int messageId = t.isSuccess() ? R.string.remind_shipping_success : R.string.remind_shipping_already;
                UIUtils.showToast(OrderDetailViewModel.this.context.getString(messageId));
                OrderDetailViewModel.this.getOrder().setCanRemindShipping(false);
                OrderDetailViewModel.this.getActionEnabled().set(false);
            }
        };
        observable.subscribe(observer);
        this.disposable = (Disposable) observer;
    }

    @Override
    public void onRetry() {
        // Releases the most recent request held in disposable; earlier ones overwritten there are
        // not reached.
        Disposables.disposeQuietly(this.disposable);
    }

    public final ObservableField<CharSequence> getShippingLog() {
        return this.shippingLog;
    }

    public final ObservableField<Boolean> getExpanded() {
        return this.expanded;
    }

    public final int getShippingVisibility() {
        // Mirrors the guard in updateShippingLog, so the shipping section is shown exactly when a
        // log is built.
        return !TextUtils.isEmpty((CharSequence) this.model.getShippingId()) && this.model.getShippingStatus() != null && this.model.getShippingStatus().isEmpty() != true ? View.VISIBLE : View.GONE;
    }

    public final OrderDetailModel getOrder() {
        return this.model;
    }

    public final ObservableField<String> getStatusText() {
        return this.orderStatus;
    }

    public final ObservableField<String> getStatusDesc() {
        return this.statusDesc;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final View.OnClickListener createActionClickListener() {
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Status 2 triggers a reminder and falls through into the shared break. For 8, 16
                // and 128 the evaluation screen opens only when comments are allowed, and any
                // other status does nothing.
                switch (OrderDetailViewModel.this.getOrder().getStatus()) {
                    case 1:
                        DeepLinkRouter.openUri(OrderDetailViewModel.this.getOrder().getIcyPayLink(), OrderDetailViewModel.this.context);
                        break;
                    case 2:
                        OrderDetailViewModel.this.remindShipping();
                    case 3:
                    default:
                        break;
                    case 4:
                        OrderDetailViewModel.this.showConfirmReceiveDialog();
                        break;
                    case 8:
                    case 16:
                    case 128:
                        if (OrderDetailViewModel.this.getOrder().getCanComment()) {
                            OrderEvaluateActivity.Launcher launcher = OrderEvaluateActivity.launcher;
                            Context context = OrderDetailViewModel.this.context;
                            launcher.start(context, String.valueOf(OrderDetailViewModel.this.getOrder().getOrderId()));
                        }
                }
            }
        };
    }

    public final ObservableField<Boolean> getActionEnabled() {
        return this.actionEnabled;
    }

    public final CharSequence getPhone() {
        // Missing shipping info gives ""; otherwise the stored phone is returned as is, even if it
        // is null.
        if (this.model.getShippingInfo() == null) {
            return "";
        } else {
            ShippingInfoModel info = this.model.getShippingInfo();
            return info != null ? info.getPhone() : null;
        }
    }

    public final CharSequence getFullAddress() {
        ShippingInfoModel info = this.model.getShippingInfo();
        // Province, city and county names and the street address are joined with no separators.
        // Without shipping info each lookup receives id 0, and a null address appends "".
        String province = LocationDao.getNameById(info != null ? info.getProvinceId() : 0);
        StringBuilder builder = new StringBuilder(province);
        info = this.model.getShippingInfo();
        StringBuilder withCity = builder.append(LocationDao.getNameById(info != null ? info.getCityId() : 0));
        info = this.model.getShippingInfo();
        StringBuilder withCounty = withCity.append(LocationDao.getNameById(info != null ? info.getCountyId() : 0));
        info = this.model.getShippingInfo();
        String address;
        if (info != null) {
            ShippingInfoModel current = info;
            String value = current.getAddress();
            if (value != null) {
                address = value;
                return withCounty.append(address);
            }
        }

        address = "";
        return withCounty.append(address);
    }

    public final CharSequence getReceiverName() {
        if (this.model.getShippingInfo() == null) {
            return "";
        } else {
            ShippingInfoModel info = this.model.getShippingInfo();
            return info != null ? info.getName() : null;
        }
    }

    public final String getReserveTips() {
        // A null tip becomes "" so the bound text never receives null.
        String tips = this.model.getReserveShippingTips();
        if (tips == null) {
            tips = "";
        }

        return tips;
    }

    public final String getShippingNames() {
        StringBuilder builder = new StringBuilder();
        String shippingName = "";
        // only the first group's shipping name is shown
        List<OrderGroupModel> groups = this.model.getGroups();
        // A null or empty group list, a null first group or a null shipping name all yield ""
        // before the fixed suffix string.
        OrderGroupModel group = groups != null && !groups.isEmpty() ? groups.get(0) : null;
        if (group != null && group.shippingName != null) {
            shippingName = group.shippingName;
        }

        // The result is the first group's shipping name, or "", followed by the logistics_id
        // string.
        String text = builder.append(shippingName).append(this.context.getString(R.string.logistics_id)).toString();
        return text;
    }

    @Override
    public void bind(OrderDetailModel model, int position) {
        // Assigned before the updates below, since they read it.
        this.model = model;
        // Registers this object with the contract each time a model is bound.
        this.contract.setListener(this);
        this.updateStatus();
        this.updateShippingLog();
        // Tells bindings to re-read every property, covering getter-based ones such as
        // getFullAddress and getShippingVisibility that are not observable fields.
        notifyChange();
    }
}
