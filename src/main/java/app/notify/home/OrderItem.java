/*
 * Binds one order notification to a header-style row and handles taps on it. It produces a colored
 * title, a logistics line, a flag for showing logistics and relative time text. Each accessor
 * reads the message stored by setData and throws UninitializedPropertyAccessException if it has
 * not been set. A tap opens the message's deep link. For an unread message, it also lowers tab 2's
 * count on a hosting NotifyCenterActivity, marks the message read and refreshes the row, all only
 * once.
 */
package app.notify.home;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.databinding.ItemHeaderBinding;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.notify.model.OrderMessage;
import com.yourdream.common.utils.StringUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItem extends BaseViewModel<ItemHeaderBinding, OrderMessage> {

    /**
     * Null until setData; accessors check it on every read.
     */
    public OrderMessage model;

    public final CharSequence getTitleText() {
        SpannableString string = StringUtils.buildSpanString(getModel().getTitle(), ContextCompat.getColor(context, R.color.icy_D8B3A1));
        Intrinsics.checkExpressionValueIsNotNull(string, "StringUtils.buildSpanStr\u2026ext, R.color.icy_D8B3A1))");
        return string;
    }

    public final OrderMessage getModel() {
        OrderMessage orderMessage = this.model;
        if (orderMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        return orderMessage;
    }

    /**
     * Formats the logistics id into notify_center_logistics and appends the carrier name in
     * brackets when present. For a name X the result ends in " [X]"; for an empty or null name
     * nothing is appended.
     */
    public final String getLogisticsText() {
        StringBuilder builder = new StringBuilder();
        Context context = this.context;
        Object[] objArr = new Object[1];
        OrderMessage orderMessage = this.model;
        if (orderMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // The logistics id goes to the formatter without an emptiness check, unlike in
        // hasLogistics.
        objArr[0] = orderMessage.getLogisticsId();
        StringBuilder append = builder.append(context.getString(R.string.notify_center_logistics, objArr));
        OrderMessage orderMessage2 = this.model;
        if (orderMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        String logisticsName;
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the bracketed part out.
        if (TextUtils.isEmpty(orderMessage2.getLogisticsName())) {
            logisticsName = "";
        } else {
            StringBuilder nameBuilder = new StringBuilder().append(" [");
            OrderMessage orderMessage3 = this.model;
            if (orderMessage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            logisticsName = nameBuilder.append(orderMessage3.getLogisticsName()).append("]").toString();
        }
        return append.append(logisticsName).toString();
    }

    /**
     * True only when both the logistics id and the image URL are non-empty; a message with an id
     * but no image returns false.
     */
    public final boolean hasLogistics() {
        OrderMessage orderMessage = this.model;
        if (orderMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        if (!TextUtils.isEmpty(orderMessage.getLogisticsId())) {
            OrderMessage orderMessage2 = this.model;
            if (orderMessage2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            ImageModel image = orderMessage2.getImage();
            if (!TextUtils.isEmpty(image != null ? image.getImage() : null)) {
                return true;
            }
        }
        return false;
    }

    public final String getTimeText() {
        OrderMessage orderMessage = this.model;
        if (orderMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        String formDynamicTime = DateUtils.formDynamicTime(orderMessage.getTime());
        Intrinsics.checkExpressionValueIsNotNull(formDynamicTime, "DateUtils.formDynamicTime(model.time)");
        return formDynamicTime;
    }

    public final void onClick() {
        OrderMessage orderMessage = this.model;
        if (orderMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        DeepLinkRouter.openUri(orderMessage.getLink(), this.context);
        OrderMessage orderMessage2 = this.model;
        if (orderMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // hadRead is set to 1 afterward, so repeat taps only navigate.
        if (orderMessage2.getHadRead() == 0) {
            Context context = this.context;
            NotifyCenterActivity notifyCenterActivity = context instanceof NotifyCenterActivity ? (NotifyCenterActivity) context : null;
            if (notifyCenterActivity != null) {
                // Index 2 matches the order-list position in NotifyListBuilder.fillList.
                notifyCenterActivity.decrementTabCount(2);
            }
            OrderMessage orderMessage3 = this.model;
            if (orderMessage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            orderMessage3.setHadRead(1);
            notifyChange();
        }
    }

    @Override
    public void setData(OrderMessage data, int position) {
        // A null message throws here, before the field is replaced.
        Intrinsics.checkParameterIsNotNull(data, "model");
        this.model = data;
        notifyChange();
    }
}
