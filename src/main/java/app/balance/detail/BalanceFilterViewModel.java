/*
 * View model for the year-month filter row, used both inside the list and as the floating header.
 * bind stores the BalanceModel, fills the observable date text and resets the divider and shadow.
 * The amount getters format the model's award, return and consume money to two decimals inside
 * string resources. showFilterDialog opens a BalanceFilterDialog that reports back through
 * onYearMonthChanged, which updates the model and text and forwards the change to commissionView
 * and then to the context.
 */
package app.balance.detail;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.balance.adapter.callback.YearMonthListener;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ImageOverlayBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.balance.BalanceFilterDialog;
import com.teldanex.icy.ui.page.balance.model.BalanceModel;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.yourdream.common.utils.StringUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 钱包明细的头部视图
 */

public final class BalanceFilterViewModel extends BaseViewModel<ImageOverlayBinding, BalanceModel> implements YearMonthListener {


    /**
     * Receives each year-month change first; it is either the adapter's balanceFilter or a
     * BalanceHeaderView.
     */
    public final YearMonthListener commissionView;

    public BalanceModel model;

    /**
     * Observable date label, so updates in onYearMonthChanged reach the view without a
     * notifyChange call.
     */
    public final ObservableField<CharSequence> text = new ObservableField<>("");

    public BalanceFilterViewModel(YearMonthListener commissionView) {
        super();
        Intrinsics.checkParameterIsNotNull(commissionView, "commissionView");
        this.commissionView = commissionView;
    }

    /**
     * Requires bind first; reading it with an unbound model throws
     * UninitializedPropertyAccessException, and the same holds for the return and consume getters.
     */
    public final CharSequence getAwardText() {

        Context c = context;
        Object[] args = new Object[1];
        BalanceModel dlg = model;
        if (dlg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        args[0] = StringUtils.formatDecimal(dlg.getAwardMoney(), 2);
        String result = c.getString(R.string.account_balance_award, args);
        Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.stri…ros(model.awardMoney, 2))");
        return result;
    }

    public final ObservableField<CharSequence> getText() {
        return this.text;
    }

    public final CharSequence getReturnText() {
        Context c = context;
        Object[] args = new Object[1];
        BalanceModel dlg = model;
        if (dlg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        args[0] = StringUtils.formatDecimal(dlg.getReturnMoney(), 2);
        String result = c.getString(R.string.account_balance_return, args);
        Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.stri…os(model.returnMoney, 2))");
        return result;
    }

    public final CharSequence getConsumeText() {
        Context c = context;
        Object[] args = new Object[1];
        BalanceModel dlg = model;
        if (dlg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        args[0] = StringUtils.formatDecimal(dlg.getConsumeMoney(), 2);
        String result = c.getString(R.string.account_balance_consume, args);
        Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.stri…s(model.consumeMoney, 2))");
        return result;
    }

    /**
     * Looks up the "filter" tag first so that taps made while the dialog is showing do not open a
     * second one. The new dialog gets this view model as its listener.
     */
    public final void showFilterDialog() {

        Context ctx = context;
        FragmentManager fragment = null;
        if (ctx instanceof FragmentActivity) {
            fragment = ((FragmentActivity) ctx).getSupportFragmentManager();
        }

        Fragment dlg = null;
        if (fragment != null) {
            dlg = fragment.findFragmentByTag("filter");
        }

        if (dlg == null) {
            BaseDialogStub stub = com.teldanex.icy.ui.page.balance.BalanceFilterDialog.Companion.newInstance(this);
            stub.show(fragment, "filter");
        }

    }

    @Override
    public void bind(BalanceModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");

        this.model = model;

        // Months below 10 get a leading zero, so month 3 becomes "03" and month 11 stays "11".
        text.set(context.getString(R.string.account_balance_date_filter, model.getYear(), model.getMonth() >= 10 ? String.valueOf(model.getMonth()) : "0" + model.getMonth()));
        notifyChange();

        // Uses binding, so the view model must already be attached to its view.
        // BalanceHeaderView.setModel reverses these two visibilities afterwards.
        View line = binding.bottomLineView;
        line.setVisibility(View.VISIBLE);
        View shadow = binding.shadowView;
        shadow.setVisibility(View.GONE);
    }

    /**
     * 更新年月
     *
     * @param year  年
     * @param month 月
     */
    @Override
    public void onYearMonthChanged(int year, int month) {
        // Needs a bound model. The change is written into the BalanceModel object passed to bind,
        // not into a copy.
        model.setYear(year);
        model.setMonth(month);

        text.set(context.getString(R.string.account_balance_date_filter, year, month >= 10 ? String.valueOf(month) : "0" + month));

        // commissionView is notified first, then the context if it is a YearMonthListener.
        commissionView.onYearMonthChanged(year, month);
        if (context instanceof YearMonthListener) {
            ((YearMonthListener) context).onYearMonthChanged(year, month);
        }
    }
}
