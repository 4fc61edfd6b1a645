/*
 * Backs the commission summary header: the order count, the estimated price and the selected day
 * interval. It implements CommissionView so the filter dialog can report a chosen interval back to
 * it. From there, onDaysChanged updates the days text and forwards the value to the injected view.
 * It also forwards the value to the hosting context when that context implements CommissionView.
 * setData takes the initial day interval from the model.
 */
package app.commission.item;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.talent.commission.CommissionFilterDialog;
import com.teldanex.icy.ui.page.talent.commission.model.CommissionDetailModel;
import com.yourdream.common.utils.StringUtils;

import app.commission.view.CommissionView;
import app.databinding.PageBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public final class CommissionSummaryViewModel extends BaseViewModel<PageBinding, CommissionDetailModel> implements CommissionView {

    public CommissionDetailModel model;

    public final CommissionView view;

    /**
     * This is observable on its own, so a day change updates the text without a full notifyChange.
     */
    public final ObservableField<CharSequence> daysText;

    public CommissionSummaryViewModel(CommissionView view) {
        this.view = view;
        this.daysText = new ObservableField<>("");
    }

    @Override
    public void onDaysChanged(int days) {

        this.daysText.set(this.context.getString(R.string.format_commission_interval_days, days));

        // The injected view is notified first, and then the context, if it implements
        // CommissionView.
        this.view.onDaysChanged(days);

        Context context = this.context;
        CommissionView temp = (context instanceof CommissionView ? ((CommissionView) context) : null);
        if (temp != null)
            temp.onDaysChanged(days);
    }

    public ObservableField<CharSequence> getDaysText() {
        return daysText;
    }

    public CharSequence getOrderCountText() {
        return this.context.getString(R.string.format_commission_order_count, this.model.getOrderCount());
    }

    public CharSequence getEstimatePriceText() {
        return this.context.getString(R.string.format_commission_estimate_price, StringUtils.formatRemoveZeros(this.model.getEstimatePrice(), 2));
    }

    public void showFilterDialog() {
        FragmentActivity fragmentActivity = (this.context instanceof FragmentActivity ? (FragmentActivity) this.context : null);
        FragmentManager fragmentManager = (fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null);
        // An existing fragment tagged filter means a dialog is already shown, so a second one is
        // not opened.
        Fragment fragment = (fragmentManager != null ? fragmentManager.findFragmentByTag("filter") : null);
        if (fragment != null)
            return;

        // The dialog receives this view model as its callback, so a selection in it arrives at
        // onDaysChanged.
        BaseDialogStub dialogStub = CommissionFilterDialog.Factory.newInstance(this);

        fragmentActivity = (this.context instanceof FragmentActivity ? (FragmentActivity) this.context : null);
        dialogStub.show(fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null, "filter");
    }

    @Override
    public void setData(CommissionDetailModel data, int index) {
        this.model = data;
        // Each bind resets the days text to the model's current days, replacing any value set by
        // an earlier dialog choice.
        this.daysText.set(this.context.getString(R.string.format_commission_interval_days, model.getCurrentDays()));
        notifyChange();
    }
}
