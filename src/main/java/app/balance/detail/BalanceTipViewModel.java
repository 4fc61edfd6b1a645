/*
 * Backs the tip row at the top of the detail list. bind stores a BalanceModel and calls
 * notifyChange, and onTipClick handles taps using the model's alert and link.
 */
package app.balance.detail;

import android.content.Context;
import android.text.TextUtils;

import com.teldanex.icy.ui.page.balance.model.BalanceModel;
import com.teldanex.icy.util.UIUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.IconTextBinding;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 明细顶部提示
 */

public final class BalanceTipViewModel extends BaseViewModel<IconTextBinding, BalanceModel> {

    public BalanceModel model;

    /**
     * Throws UninitializedPropertyAccessException when called before any bind.
     */
    public final BalanceModel getModel() {
        BalanceModel current = model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        return current;
    }

    @Override
    public void bind(BalanceModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        notifyChange();
    }

    /**
     * Shows the alert as a toast only when it is non-empty, then opens the link through
     * DeepLinkRouter in either case. Calling it before bind throws
     * UninitializedPropertyAccessException.
     */
    public final void onTipClick() {
        BalanceModel current = model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        String alert = current.getAlert();
        if (!TextUtils.isEmpty(alert)) {
            current = model;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }

            UIUtils.showToast(current.getAlert());
        }

        current = model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        String link = current.getLink();
        Context ctx = context;
        DeepLinkRouter.openUri(link, ctx);
    }
}
