/*
 * Backs the bottom row of an order detail list: bind stores the order model and signals a change,
 * getStatusText builds the status block from that model, and getCallSupportListener gives a
 * debounced tap that opens the phone dialer. The getters read the model that bind stores, so bind
 * must run before any of them.
 */
package app.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.databinding.PriceRowBinding2;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailBottomModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.common.ui.recycler.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailBottomItem extends BaseViewModel<PriceRowBinding2, OrderDetailBottomModel> {

    public OrderDetailBottomModel model;

    /**
     * Returns the bound model; until bind has stored one, it throws Kotlin's
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final OrderDetailBottomModel getModel() {
        OrderDetailBottomModel orderDetailBottomModel = this.model;
        if (orderDetailBottomModel != null) {
            return orderDetailBottomModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    @Override
    public void bind(OrderDetailBottomModel orderDetailBottomModel, int position) {
        Intrinsics.checkParameterIsNotNull(orderDetailBottomModel, "model");
        this.model = orderDetailBottomModel;
        // Runs after the model is replaced, so observers of this item learn that every bound value
        // may have changed.
        notifyChange();
    }

    /**
     * Joins lines with newlines: the status, then the order id, then each change log entry. For
     * example, status Paid, id 42 and two log entries give four lines. A null change log adds
     * nothing after the id.
     */
    public final CharSequence getStatusText() {
        String string = this.context.getString(R.string.order_status, this.model.getOrderStatus());
        StringBuilder sb = new StringBuilder(string);
        sb.append("\n");
        sb.append(this.context.getString(R.string.order_id, String.valueOf(this.model.getOrderId())));
        OrderDetailBottomModel orderDetailBottomModel = this.model;
        if (orderDetailBottomModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (orderDetailBottomModel.getChangeLog() != null) {
            for (String line : this.model.getChangeLog()) {
                sb.append("\n");
                sb.append(line);
            }
        }
        return sb;
    }

    public final View.OnClickListener getCallSupportListener() {
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // With an empty or null support phone, the tap does nothing.
                if (!TextUtils.isEmpty(OrderDetailBottomItem.this.getModel().getSupportPhone())) {
                    // Opens the dialer with the support number filled in
                    Intent intent = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + OrderDetailBottomItem.this.getModel().getSupportPhone()));
                    // NEW_TASK is set because the context may not be an Activity, and Android
                    // requires this flag to start an activity from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    OrderDetailBottomItem.this.context.startActivity(intent);
                }
            }
        };
    }
}
