/*
 * Holds the BalanceDetailModel for one detail row. bind stores it and calls notifyChange so bound
 * views re-read getModel. getModel throws UninitializedPropertyAccessException if it is read
 * before any bind.
 */
package app.balance.detail;

import com.teldanex.icy.ui.page.balance.model.BalanceDetailModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.TitleTextBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceDetailViewModel extends BaseViewModel<TitleTextBinding2, BalanceDetailModel> {

    public BalanceDetailModel model;

    public final BalanceDetailModel getModel() {
        BalanceDetailModel current = model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        return current;
    }

    @Override
    public void bind(BalanceDetailModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        notifyChange();
    }
}
