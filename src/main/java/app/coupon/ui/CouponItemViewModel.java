/*
 * Data-bound view model for one coupon row, turning a CouponModel into display strings and
 * colours. bind stores the model in an observable field and calls notifyChange so every bound
 * getter is read again. The getters then derive price, title, period and status from whatever
 * model is stored. The field starts with an empty CouponModel, and most getters throw if it has
 * been set to null.
 */
package app.coupon.ui;

import android.view.View;
import com.teldanex.icy.R;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.databinding.PlaceholderBinding3;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import com.teldanex.icy.ui.page.coupon.model.CouponModel;
import kotlin.jvm.internal.Intrinsics;

public final class CouponItemViewModel extends CouponItemBaseViewModel<PlaceholderBinding3, CouponModel> {
    /**
     * Starts non-null so getters called before the first bind do not hit null.
     */
    public ObservableField<CouponModel> couponModel = new ObservableField<>(new CouponModel());

    @Override
    public void bind(CouponModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        couponModel.set(model);
        // Without this notify, bound views keep the previous coupon's values after recycling.
        this.notifyChange();
    }

    @Override
    public String getPrice() {
        float defaultPrice = 0.0F;
        CouponModel model = this.couponModel.get();

        // Fractions are truncated, e.g. 19.9 shows "19", and a null model shows "0".
        return String.valueOf((int) (model != null ? model.getPrice() : defaultPrice));
    }

    @Override
    public String getValidPeriod() {
        StringBuilder builder = new StringBuilder();
        CouponModel model = couponModel.get();
        if (model == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Start and end timestamps are formatted separately and joined by "-".
        return builder.append(DateUtils.formatTimestamp((long) (model.getStartTime()))).append("-").append(DateUtils.formatTimestamp((long) (couponModel.get().getEndTime()))).toString();
    }

    @Override
    public String getStatusText() {
        CouponModel model = this.couponModel.get();
        if (model == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            String statusText;
            // Status 0 gives the to-be-used text, 1 the used text, and 2 or any other value the
            // expired text.
            if (model.getStatus() == 0) {
                statusText = this.context.getString(R.string.coupon_status_to_used);
                Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.string.coupon_status_to_used)");
            } else if (this.couponModel.get().getStatus() == 1) {
                statusText = this.context.getString(R.string.coupon_status_be_used);
                Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.string.coupon_status_be_used)");
            } else if (this.couponModel.get().getStatus() == 2) {
                statusText = this.context.getString(R.string.coupon_status_expired);
                Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.string.coupon_status_expired)");
            } else {
                statusText = this.context.getString(R.string.coupon_status_expired);
                Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.string.coupon_status_expired)");
            }
            return statusText;
        }
    }

    @Override
    public int getStatusColor() {
        CouponModel model = this.couponModel.get();
        if (model == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            int color = -1;
            // Statuses 1 and 2 take color_006a, and any other status, such as 0, returns -1.
            if (model.getStatus() != 1) {
                model = this.couponModel.get();
                if (model == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (model.getStatus() != 2) {
                    return color;
                }
            }
            color = ContextCompat.getColor(this.context, R.color.color_006a);
            return color;
        }
    }

    @Override
    public String getTitle() {
        CouponModel model = this.couponModel.get();
        String condition;
        // A reach price of 0 means no minimum spend, so the unlimited-amount text replaces the
        // threshold format.
        if (model != null && model.getReachPrice() == 0.0F) {
            condition = this.context.getString(R.string.point_unlimited_amount);
        } else {
            Context context = this.context;
            Object[] formatArgs = new Object[2];
            CouponModel current = couponModel.get();
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Both amounts are truncated to whole numbers, e.g. reach 100.0 and discount 20.0
            // format as "100" and "20".
            formatArgs[0] = String.valueOf((int) current.getReachPrice());
            current = this.couponModel.get();
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            formatArgs[1] = String.valueOf((int) current.getFavorablePrice());
            condition = context.getString(R.string.confirm_order_discount_content_1, formatArgs);
        }
        Intrinsics.checkExpressionValueIsNotNull(condition, "if (couponModel.get()?.r\u2026t().toString())\n        }");
        CouponModel titleModel = couponModel.get();
        // The coupon name and the condition are joined by a bullet character.
        return (new StringBuilder()).append(titleModel != null ? titleModel.getName() : null).append("\u2022").append(condition).toString();
    }

    @Override
    public int getTagVisibility() {
        // Ordinary coupons always show the tag and hide the divider.
        return View.VISIBLE;
    }

    @Override
    public int getDividerVisibility() {
        return View.GONE;
    }

    @Override
    public void openLink() {
        CouponModel model = this.couponModel.get();
        // A null model passes a null link to the router.
        DeepLinkRouter.openUri(model != null ? model.getLink() : null, this.context);
    }
}
