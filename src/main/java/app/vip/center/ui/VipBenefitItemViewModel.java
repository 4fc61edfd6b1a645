/*
 * Presents one VIP benefit. It maps the benefit's integer status to a colour and a localized
 * label, and opens its link through DeepLinkRouter. getStatusText records the status it rendered
 * in lastStatus, and bind compares against that value. So a benefit whose status changed in place
 * is redrawn even when the same object is bound again, while an unchanged rebind is skipped.
 */
package app.vip.center.ui;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.vip.center.model.VipBenefits;

import app.databinding.ShadowItemBinding;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VipBenefitItemViewModel extends BaseViewModel<ShadowItemBinding, VipBenefits> {
    /**
     * Null until the first bind; the getters and openLink all handle the null case.
     */
    public VipBenefits benefit= null;
    /**
     * Overwritten by getStatusText with the rendered status, or with null when no benefit is
     * bound.
     */
    public Integer lastStatus = 0;

    /**
     * Status 0 gets color_005c and status 4 gets color_00d2; any other status, or no benefit, gets
     * color_00cc. For example, status 2 gives color_00cc.
     */
    public final int getStatusColor() {
        VipBenefits current = this.benefit;
        Integer status = null;
        if (current != null) {
            status = current.getStatus();
        }

        return status != null && status == 0 ? ContextCompat.getColor(this.context, R.color.color_005c) : (status != null && status == 4 ? ContextCompat.getColor(this.context, R.color.color_00d2) : ContextCompat.getColor( this.context, R.color.color_00cc));
    }



    /**
     * Statuses 0 through 6 each map to their own string resource; any other value, or no benefit,
     * returns an empty string.
     */
    public final String getStatusText() {
        VipBenefits current = this.benefit;
        // Recording the status here, before the lookup, gives bind the status that was actually
        // shown.
        this.lastStatus = current != null ? Integer.valueOf(current.getStatus()) : null;

        current = this.benefit;
        Integer status = null;
        if (current != null) {
            status = current.getStatus();
        }

        String statusText;
        if (status != null && status == 0) {
            statusText = this.context.getString(R.string.vip_center_benefits_status_0);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.stri…center_benefits_status_0)");
            return statusText;
        } else if (status != null && status == 1) {
            statusText = this.context.getString(R.string.vip_center_benefits_status_1);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.stri…center_benefits_status_1)");
            return statusText;
        } else if (status != null && status == 2) {
            statusText = this.context.getString(R.string.vip_center_benefits_status_2);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.stri…center_benefits_status_2)");
            return statusText;
        } else if (status != null && status == 3) {
            statusText = this.context.getString(R.string.vip_center_benefits_status_3);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.stri…center_benefits_status_3)");
            return statusText;
        } else if (status != null && status == 4) {
            statusText = this.context.getString(R.string.vip_center_benefits_status_4);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.stri…center_benefits_status_4)");
            return statusText;
        } else if (status != null && status == 5) {
            statusText = this.context.getString(R.string.vip_center_benefits_status_5);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.stri…center_benefits_status_5)");
            return statusText;
        } else if (status != null && status == 6) {
            statusText = this.context.getString(R.string.vip_center_benefits_status_6);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.stri…center_benefits_status_6)");
            return statusText;
        } else {
            return "";
        }
    }

    public final VipBenefits getBenefit() {
        return this.benefit;
    }

    public final void openLink() {
        VipBenefits current = this.benefit;
        // With no benefit bound, null is passed as the link.
        DeepLinkRouter.openUri(current != null ? current.getLink() : null,this.context);
    }

    /**
     * Skips notifyChange only when an equal benefit is bound again and its status still equals
     * lastStatus. For example, lastStatus 1 and a model status of 2 triggers a refresh.
     */
    @Override
    public void bind(VipBenefits model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (Intrinsics.areEqual(benefit, model)) {
            Integer previousStatus = this.lastStatus;
            int status = model.getStatus();
            // previousStatus is null if the text was rendered while no benefit was bound, which
            // forces a refresh.
            if (previousStatus != null && previousStatus == status) {
                return;
            }
        }

        this.benefit = model;
        this.notifyChange();
    }


}
