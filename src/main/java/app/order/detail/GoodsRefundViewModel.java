/*
 * Presents one refunded goods line from an order: its price, the label and visibility of the
 * return-logistics entry, the refund button's visibility and a refund status text with a matching
 * color. bind stores the model and resets statusColor, and every getter reads that model, so bind
 * must run first. getRefundStatusText also sets statusColor as a side effect, so the color matches
 * the text only after that getter has run. The two click paths open the goods link through the
 * deep-link router, or open a dialog for entering return logistics.
 */
package app.order.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.teldanex.icy.ui.page.order.detail.LogisticsInputDialog;
import com.yourdream.common.utils.StringUtils;

import app.databinding.ProductInfoBinding;
import app.common.ui.recycler.DebouncedClickListener;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

public final class GoodsRefundViewModel extends BaseViewModel<ProductInfoBinding, OrderGoodsModel> {
    /**
     * Holds a resolved color int rather than a resource id; bind resets it and getRefundStatusText
     * overwrites it for known statuses.
     */
    public final ObservableField<Integer> statusColor = new ObservableField<>();
    public OrderGoodsModel model;

    public GoodsRefundViewModel() {
    }

    public final View.OnClickListener getLinkClickListener() {
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener resolves the model when clicked, not when created, so it follows a
                // later bind.
                DeepLinkRouter.openUri(GoodsRefundViewModel.this.getModel().goodsLink, GoodsRefundViewModel.this.context);
            }
        };
    }

    public final OrderGoodsModel getModel() {
        return this.model;
    }

    public final String getPriceText() {
        // falls back to the regular price when there is no VIP discount price
        String text = this.context.getString(R.string.sku_price, new Object[]{StringUtils.stripTrailingZeros((double) (model.afterIcyVipDiscountPrice <= 0 ? model.price : model.afterIcyVipDiscountPrice), 2)});
        return text;
    }

    public final String getLogisticsText() {
        // A null or empty logisticsId picks the input label; any stored id picks the modify label.
        String text = this.context.getString(TextUtils.isEmpty((CharSequence) model.logisticsId) ? R.string.input_refund_code : R.string.input_refund_code_modify);
        return text;
    }

    public final int getRefundButtonVisibility() {
        // The button shows only when refundStatus is 2 and refundOrderStatus is 4.
        return model.refundStatus == 2 && model.refundOrderStatus == 4 ? View.VISIBLE : View.GONE;
    }

    public final String getRefundStatusText() {
        String text;
        // Statuses 1 and 32 share the in-progress text, and 1, 32 and 2 use one color; 4, 8 and 16
        // use the other. Any other value returns "" and leaves the color from bind or an earlier
        // call untouched.
        switch (model.refundStatus) {
            case 1:
            case 32:
                this.statusColor.set(ContextCompat.getColor(this.context, R.color.color_00e4));
                text = this.context.getString(R.string.refund_status_going);
                return text;
            case 2:
                this.statusColor.set(ContextCompat.getColor(this.context, R.color.color_00e4));
                text = this.context.getString(R.string.refund_status_agree);
                return text;
            case 4:
                this.statusColor.set(ContextCompat.getColor(this.context, R.color.color_00cc));
                text = this.context.getString(R.string.refund_status_reject);
                return text;
            case 8:
                this.statusColor.set(ContextCompat.getColor(this.context, R.color.color_00cc));
                text = this.context.getString(R.string.refund_status_complete);
                return text;
            case 16:
                this.statusColor.set(ContextCompat.getColor(this.context, R.color.color_00cc));
                text = this.context.getString(R.string.refund_status_cancel);
                return text;
            default:
                return "";
        }
    }

    public final ObservableField<Integer> getColorField() {
        return this.statusColor;
    }

    public final int getLogisticsVisibility() {
        // Hidden when refundStatus is zero or negative, or in the exact case that shows the refund
        // button, so the two are never visible together. Example: refundStatus 2 with
        // refundOrderStatus 1 shows this row and hides the button.
        return !(model.refundStatus > 0) || 2 == model.refundStatus && 4 == model.refundOrderStatus ? View.GONE : View.VISIBLE;
    }

    public final void showLogisticsDialog() {
        LogisticsInputDialog.Companion factory = LogisticsInputDialog.companion;
        String logisticsName = model.logisticsName;
        String logisticsId = model.logisticsId;
        String goodsId = model.goodsId;
        String orderId = model.orderId;
        String refundId = model.refundId;
        // The dialog is seeded with the current logistics name and id, so an existing entry can be
        // edited.
        BaseDialogStub stub = factory.newInstance(logisticsName, logisticsId, goodsId, orderId, refundId);
        FragmentManager manager = null;
        String tag = "inputRefund";
        Context context = this.context;
        // When the context is not a FragmentActivity, manager stays null and is passed to show as
        // is.
        Object activity = context instanceof FragmentActivity ? context : null;
        if (activity != null) {
            FragmentManager supportManager = ((FragmentActivity) activity).getSupportFragmentManager();
            manager = supportManager;
        }

        stub.show(manager, tag);
    }

    @Override
    public void bind(OrderGoodsModel model, int position) {
        // The model is assigned first because every getter above dereferences it.
        this.model = model;
        this.statusColor.set(ContextCompat.getColor(this.context, R.color.color_00e4));
    }
}
