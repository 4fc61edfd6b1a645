/*
 * Backs a single shipping message row. bind caches the model, loads its goods image into the icon
 * view and refreshes bindings, while getTimeText formats the message time for display. A click on
 * item type 1 opens a shipping info dialog tinted with tintColor; any other click follows the
 * message link. The tint is fixed at construction, and the no-argument constructor uses -1.
 */
package app.talent.center;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.talent.center.ShippingInfoDialog;
import com.teldanex.icy.ui.page.talent.center.model.ShippingMessageModel;
import com.teldanex.icy.util.UIUtils;

import app.databinding.IconBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.Analytics;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingMessageItem extends BaseViewModel<IconBinding, ShippingMessageModel> {
    /**
     * Colour int passed on to the shipping info dialog.
     */
    public final int tintColor;

    public ShippingMessageModel message;

    public ShippingMessageItem(@ColorInt int tintColor) {
        this.tintColor = tintColor;
    }

    public final ShippingMessageModel getMessage() {
        return this.message;
    }

    public final String getTimeText() {
        ShippingMessageModel message = this.message;
        // A missing model or a zero time yields an empty string.
        if (message != null && message.getTime() != 0L) {
            // Picks a format by age: time of day for today, month and day within this year, and a
            // full date otherwise. The long time is cast to int before each DateUtils call.
            if (DateUtils.isToday((int) message.getTime())) {
                return DateUtils.formatTime((int) message.getTime());
            }
            if (DateUtils.isThisYear((int) message.getTime())) {
                return DateUtils.formatMonthDay((int) message.getTime());
            }
            return DateUtils.formatDate((int) message.getTime());
        }
        return "";
    }

    public final void onClick() {
        Analytics.INSTANCE.trackIconCenterClick("轮播信息");
        ShippingMessageModel message = this.message;
        // Item type 1 opens the dialog; any other type, or no model, goes to the deep link.
        if (message != null && message.getItemType() == 1) {
            ShippingInfoDialog.ShippingInfoFactory companion = ShippingInfoDialog.Companion;
            String shippingId = this.message != null ? this.message.getShippingId() : null;
            Integer shippingCompany = this.message != null ? Integer.valueOf(this.message.getShippingCompany()) : null;
            BaseDialogStub stub = companion.create(shippingId, shippingCompany, tintColor);
            Context context = this.context;
            // The dialog is shown with a FragmentActivity's fragment manager; any other context
            // leaves fragmentManager null when show is called.
            FragmentActivity fragmentActivity = (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
            FragmentManager fragmentManager = null;
            if (fragmentActivity != null) {
                fragmentManager = fragmentActivity.getSupportFragmentManager();
            }

            stub.show(fragmentManager, "shippingInfo");
        } else {
            DeepLinkRouter.openUri(this.message != null ? this.message.getLink() : null, context);
        }
    }

    public ShippingMessageItem(int tintColor, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, the tint defaults to -1.
        this((mask & 1) != 0 ? -1 : tintColor);
    }

    public ShippingMessageItem() {
        this(0, 1, null);
    }

    @Override
    public void bind(ShippingMessageModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Rebinding an equal model does nothing, so neither the image nor the bindings are
        // refreshed.
        if (!Intrinsics.areEqual(this.message, model)) {
            this.message = model;
            ShippingMessageModel current = message;
            ImageModel goodsImage = current != null ? current.getGoodsImage() : null;
            String image = goodsImage != null ? goodsImage.getImage() : null;
            View goodsImageView = binding.icon;
            Intrinsics.checkExpressionValueIsNotNull(goodsImageView, "binding.goodsImageView");
            // The view's tag remembers the last URL loaded, so the image reloads only when the URL
            // changes, for example when a recycled view gets a message with a different image.
            if (!Intrinsics.areEqual(image, goodsImageView.getTag())) {
                goodsImageView = binding.icon;
                Intrinsics.checkExpressionValueIsNotNull(goodsImageView, "binding.goodsImageView");
                goodsImageView.setTag(image);
                UIUtils.loadImage(image, binding.icon, 300);
            }

            notifyChange();
        }
    }
}
