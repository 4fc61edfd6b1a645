/*
 * Backs one order row: setData stores an OrderPreviewModel and calls notifyChange, and the getters
 * derive button visibility, button and status texts, the goods count and the price from that
 * model. Status values are compared with ==, so a button shows only for an exact code: 1 for pay,
 * 4 for receive, and 8, 16 or 64 for comment when further flags hold. The actions cancel an order
 * after a confirm dialog, confirm receipt, or open the evaluate, detail or pay-link screens, and
 * the two request actions post ORDER_STATUS_CHANGED with the order id when a response arrives.
 * Most getters throw a NullPointerException before setData, while getGoodsCountText, getModel,
 * showCancelDialog and openDetail accept a missing model.
 */
package app.order.item;

import android.view.View;
import com.teldanex.icy.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.base.model.ICYSuccessModel;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.CartCount;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderPreviewModel;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;
import com.teldanex.icy.ui.page.order.evaluate.OrderEvaluateActivity;
import com.teldanex.icy.util.UIUtils;

import app.databinding.ButtonGroupBinding2;
import app.event.ShareBundleEvent;
import app.event.TextBundleEvent;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.shop.core.ui.page.dialog.ConfirmDialog;
import app.order.confirm.api.OrderApi;
import app.media.DeepLinkRouter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.BundleKt;

public final class OrderPreviewPresenter extends BaseViewModel<ButtonGroupBinding2, OrderPreviewModel> {

    /**
     * Assigned here only by setData; each getter and action reads it again on every call, so a
     * later setData changes what they return.
     */
    public OrderPreviewModel orderPreviewModel;

    /**
     * Returns the same value as getPayVisibility.
     */
    public final int getPayButtonVisibility() {
        return getPayVisibility();
    }

    public final int getReceiveButtonVisibility() {
        return getReceiveVisibility();
    }

    /**
     * VISIBLE only for status exactly 1; a value with other bits set, such as 3, gives GONE.
     */
    public final int getPayVisibility() {
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            return model.status == 1 ? View.VISIBLE : View.GONE;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Gives VISIBLE in three cases and GONE otherwise: status 8 with canComment; status 16 with
     * isAppendComment and canComment; status 64 with isAppendComment and canComment. Example:
     * status 16 with isAppendComment true and canComment false gives GONE, while status 8 with
     * canComment true gives VISIBLE whatever isAppendComment holds.
     */
    public final int getCommentVisibility() {
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            if (model.status == 8) {
                if (model != null) {
                    if (model.canComment) {
                        return View.VISIBLE;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // Status 8 without canComment reaches this point along with every other status, and it
            // ends at GONE because the later checks need 16 or 64.
            OrderPreviewModel receivedModel = this.orderPreviewModel;
            if (receivedModel != null) {
                if (receivedModel.status == 16) {
                    if (receivedModel != null) {
                        if (receivedModel.isAppendComment) {
                            OrderPreviewModel appendModel = this.orderPreviewModel;
                            if (appendModel != null) {
                                if (appendModel.canComment) {
                                    return View.VISIBLE;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                OrderPreviewModel statusModel = this.orderPreviewModel;
                if (statusModel != null) {
                    int status = statusModel.status;
                    if (status == 16 || status == 64) {
                        OrderPreviewModel commentModel = this.orderPreviewModel;
                        if (commentModel == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else if (commentModel.isAppendComment) {
                            OrderPreviewModel canCommentModel = this.orderPreviewModel;
                            if (canCommentModel != null) {
                                if (canCommentModel.canComment) {
                                    return View.VISIBLE;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    }
                    return View.GONE;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * The add-evaluate text is chosen only for status 16 or 64 with both isAppendComment and
     * canComment, the same cases that make getCommentVisibility show the button for append
     * comments. Every other state gets the plain evaluate text.
     */
    public final String getCommentButtonText() {
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            int status = model.status;
            if (status == 16 || status == 64) {
                OrderPreviewModel commentModel = this.orderPreviewModel;
                if (commentModel == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (commentModel.isAppendComment) {
                    OrderPreviewModel canCommentModel = this.orderPreviewModel;
                    if (canCommentModel != null) {
                        if (canCommentModel.canComment) {
                            String string = this.context.getString(R.string.my_order_add_evaluate);
                            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.my_order_add_evaluate)");
                            return string;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
            String evaluateText = this.context.getString(R.string.my_order_evaluate);
            Intrinsics.checkExpressionValueIsNotNull((Object) evaluateText, "context.getString(R.string.my_order_evaluate)");
            return evaluateText;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Adds up count over every goods entry of every group. A null model, null groups or a null
     * goodsList adds nothing, so an order without goods reads 0; groups with counts 2 and 3, and
     * 1, read 6.
     */
    public final String getGoodsCountText() {
        OrderPreviewModel model = this.orderPreviewModel;
        int totalCount = 0;
        if (model != null && model.groups != null) {
            for (OrderGroupModel orderGroupModel : model.groups) {
                if (orderGroupModel.goodsList != null) {
                    for (OrderGoodsModel orderGoodsModel : orderGroupModel.goodsList) {
                        totalCount += orderGoodsModel.count;
                    }
                }
            }
        }
        String string = this.context.getString(R.string.my_order_total_count, new Object[]{Integer.valueOf(totalCount)});
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri\u2026_total_count, totalCount)");
        return string;
    }

    public final String getPriceText() {
        Context context = this.context;
        Object[] args = new Object[1];
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            // model.price is passed unchanged as the only format argument of the total-price
            // resource.
            args[0] = model.price;
            String string = context.getString(R.string.cart_pay_total_price, args);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri\u2026tal_price, model!!.price)");
            return string;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final OrderPreviewModel getModel() {
        return this.orderPreviewModel;
    }

    /**
     * Status 1 shows the model's own statusDescription, and the other listed codes map to fixed
     * resources. Any other value, including 0 or a combination such as 6, returns an empty string.
     */
    public final String getStatusText() {
        String message;
        String statusText;
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            switch (model.status) {
                case 1:
                    OrderPreviewModel current = this.orderPreviewModel;
                    if (current != null) {
                        statusText = current.statusDescription;
                        message = "model!!.statusDescription";
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case 2:
                    statusText = this.context.getString(R.string.my_order_order_status_2);
                    message = "context.getString(R.stri\u2026.my_order_order_status_2)";
                    break;
                case 4:
                    statusText = this.context.getString(R.string.my_order_order_status_3);
                    message = "context.getString(R.stri\u2026.my_order_order_status_3)";
                    break;
                case 8:
                    statusText = this.context.getString(R.string.my_order_order_status_4);
                    message = "context.getString(R.stri\u2026.my_order_order_status_4)";
                    break;
                case 16:
                    statusText = this.context.getString(R.string.my_order_order_status_5);
                    message = "context.getString(R.stri\u2026.my_order_order_status_5)";
                    break;
                case 32:
                    statusText = this.context.getString(R.string.my_order_order_status_6);
                    message = "context.getString(R.stri\u2026.my_order_order_status_6)";
                    break;
                case 64:
                    statusText = this.context.getString(R.string.has_refundment);
                    message = "context.getString(R.string.has_refundment)";
                    break;
                case 128:
                    statusText = this.context.getString(R.string.has_evaluate);
                    message = "context.getString(R.string.has_evaluate)";
                    break;
                default:
                    return "";
            }
            // The check also covers the status 1 case, so a null statusDescription fails here
            // instead of returning null.
            Intrinsics.checkExpressionValueIsNotNull((Object) statusText, message);
            return statusText;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * VISIBLE only for status exactly 4.
     */
    public final int getReceiveVisibility() {
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            return model.status == 4 ? View.VISIBLE : View.GONE;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * With no model this returns quietly rather than throwing. The context reaches the dialog only
     * when it is an Activity, otherwise null is passed. The two listeners differ in the second
     * cancelOrder argument, 0 or 1, and only the path that sends 1 updates the cart count.
     */
    public final void showCancelDialog() {
        if (this.orderPreviewModel == null) {
            return;
        }
        Context context = this.context;
        UIUtils.showConfirmDialogByResId(
                (Activity) (!(context instanceof Activity) ? null : context),
                Integer.valueOf(R.string.my_order_cancel_order_title),
                Integer.valueOf(R.string.my_order_cancel_order_tips), Integer.valueOf(R.string.my_order_cancel_cancel_cart),
                Integer.valueOf(R.string.my_order_cancel_add_to_cart),
                new ConfirmDialog.DialogClickListener() {
                    @Override
                    public final void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        // The model is read again at click time, so a setData between showing the
                        // dialog and clicking cancels the order bound at the time of the click.
                        OrderPreviewModel model = OrderPreviewPresenter.this.getModel();
                        if (model == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Sends 0 as the second argument, which is the only difference in the
                        // request from the other listener.
                        OrderApi.cancelOrder(model.orderId, 0, ICYSuccessModel.class).subscribe(new ApiObserver<ICYSuccessModel>() {
                            @Override
                            public void onNext(ICYSuccessModel t) {
                                Intrinsics.checkParameterIsNotNull(t, "t");
                                super.onNext(t);
                                EventBus eventBus = EventBus.getDefault();
                                EventID eventID = EventID.ORDER_STATUS_CHANGED;
                                Pair[] pairs = new Pair[1];
                                // The order id is taken from the model captured at click time,
                                // not from the one held when the response arrives.
                                OrderPreviewModel current = model;
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                pairs[0] = TuplesKt.to("orderId", current.orderId);
                                Bundle bundle = BundleKt.bundleOf(pairs);
                                eventBus.post(new TextBundleEvent(eventID, "", bundle));
                                // Runs after the event is posted, with the same model still bound,
                                // so the row's getters are read again.
                                OrderPreviewPresenter.this.notifyChange();
                            }
                        });
                    }
                },
                new ConfirmDialog.DialogClickListener() {
                    @Override
                    public final void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        OrderPreviewModel model = OrderPreviewPresenter.this.getModel();
                        if (model == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Sends 1 as the second argument, the counterpart of the 0 used by the
                        // other listener.
                        OrderApi.cancelOrder(model.orderId, 1, ICYSuccessModel.class).subscribe(new ApiObserver<ICYSuccessModel>() {
                            @Override
                            public void onNext(ICYSuccessModel t) {
                                Intrinsics.checkParameterIsNotNull(t, "t");
                                super.onNext(t);
                                EventBus eventBus = EventBus.getDefault();
                                EventID eventID = EventID.ORDER_STATUS_CHANGED;
                                Pair[] pairs = new Pair[1];
                                OrderPreviewModel current = model;
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                pairs[0] = TuplesKt.to("orderId", current.orderId);
                                Bundle bundle = BundleKt.bundleOf(pairs);
                                // The status event is posted whatever isSuccess returns; only the
                                // cart update below depends on it.
                                eventBus.post(new TextBundleEvent(eventID, "", bundle));
                                // Cancelling this way changes the cart, so refresh the cart count
                                if (t.isSuccess()) {
                                    // The shared count is set from the response before
                                    // CART_REFRESH is posted, so a handler that reads
                                    // ICYApplication's count after the event sees the new value.
                                    CartCount cartCount = ICYApplication.getCartCount();
                                    Intrinsics.checkExpressionValueIsNotNull(cartCount, "ICYApplication.getCartCount()");
                                    cartCount.setCount(t.getCount());
                                    EventBus cartEventBus = EventBus.getDefault();
                                    EventID cartEventID = EventID.CART_REFRESH;
                                    cartEventBus.post(new ShareBundleEvent(cartEventID, null));
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Throws without a model, and the not-null check rejects a null orderId before the evaluate
     * screen is started.
     */
    public final void openEvaluate() {
        OrderEvaluateActivity.Launcher launcher = OrderEvaluateActivity.launcher;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            String orderId = model.orderId;
            Intrinsics.checkExpressionValueIsNotNull((Object) orderId, "model!!.orderId");
            launcher.start(context, orderId);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Behaves exactly like openDetail.
     */
    public final void onDetailClick() {
        openDetail();
    }

    /**
     * Does not throw without a model; startOrderDetail then receives a null order id.
     */
    public final void openDetail() {
        OrderDetailActivity.Companion companion = OrderDetailActivity.companion;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
        OrderPreviewModel model = this.orderPreviewModel;
        companion.startOrderDetail(context, model != null ? model.orderId : null);
    }

    /**
     * Passes icyPayLink to DeepLinkRouter unchanged, with no null or empty check here; only a
     * missing model throws.
     */
    public final void openPayLink() {
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            String payLink = model.icyPayLink;
            DeepLinkRouter.openUri(payLink, this.context);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * A null model throws before any request is made. On success, the received order's id is sent
     * with ORDER_STATUS_CHANGED and the item is re-bound.
     */
    public final void confirmReceive() {
        OrderPreviewModel model = this.orderPreviewModel;
        if (model != null) {
            // The request uses the order id read when confirmReceive is called, and the event
            // reuses the same captured model.
            OrderApi.receiveGoods(model.orderId, SuccessModel.class).subscribe(new ApiObserver<SuccessModel>() {

                @Override
                public void onNext(SuccessModel successModel) {
                    Intrinsics.checkParameterIsNotNull(successModel, "t");
                    super.onNext(successModel);
                    EventBus eventBus = EventBus.getDefault();
                    EventID eventID = EventID.ORDER_STATUS_CHANGED;
                    Pair[] pairs = new Pair[1];
                    OrderPreviewModel current = model;
                    if (current != null) {
                        pairs[0] = TuplesKt.to("orderId", current.orderId);
                        eventBus.post(new TextBundleEvent(eventID, "", BundleKt.bundleOf(pairs)));
                        OrderPreviewPresenter.this.notifyChange();
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void setData(OrderPreviewModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.orderPreviewModel = model;
        notifyChange();
    }

    /**
     * position is ignored; the presenter gets its state only through setData.
     */
    public OrderPreviewPresenter(int position) {
    }

    /**
     * With bit 1 of mask set the position becomes 0, which is what the no-argument constructor
     * relies on.
     */
    public OrderPreviewPresenter(int position, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : position);
    }

    public OrderPreviewPresenter() {
        this(0, 1, null);
    }
}
