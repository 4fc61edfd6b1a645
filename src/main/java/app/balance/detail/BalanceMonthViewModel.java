/*
 * Binds a BalanceModel to a month title row. getTitle formats the model's year and month into the
 * date-filter string. bind stores the model and position and calls notifyChange so the layout
 * re-reads them.
 */
package app.balance.detail;

import android.content.Context;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.balance.model.BalanceModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.SimpleTextBinding3;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceMonthViewModel extends BaseViewModel<SimpleTextBinding3, BalanceModel> {

    /**
     * Adapter position from the last bind, read back through getPosition.
     */
    public int position;

    public BalanceModel model;

    public final CharSequence getTitle() {
        Context c = context;
        Object[] args = new Object[2];
        BalanceModel dlg = model;
        if (dlg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        // Unlike BalanceFilterViewModel, the month is passed as a plain int without zero padding,
        // so month 5 is formatted from 5 and not from "05".
        args[0] = dlg.getYear();
        dlg = model;
        if (dlg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        args[1] = dlg.getMonth();
        String title = c.getString(R.string.account_balance_date_filter, args);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri… model.year, model.month)");
        return title;
    }

    public final BalanceModel getModel() {
        BalanceModel current = model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        return current;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public void bind(BalanceModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        this.position = position;
        notifyChange();
    }
}
