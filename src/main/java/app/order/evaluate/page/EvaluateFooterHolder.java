/*
 * Backs the footer row of the evaluation list. Submitting is forwarded to the hosting context only
 * when that context implements EvaluateView; otherwise the tap does nothing.
 */
package app.order.evaluate.page;

import android.content.Context;

import app.databinding.FlowInputBinding;
import app.order.evaluate.contract.EvaluateView;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import com.app.core.base.recycler.model.ListItem;

public final class EvaluateFooterHolder extends BaseViewModel<FlowInputBinding, ListItem> {
    @Override
    public void setData(ListItem model, int position) {
        // The list item is ignored; this only refreshes the bound expressions.
        notifyChange();
    }

    /**
     * 提交评价
     */
    public void submitEvaluate() {
        Context host = context;
        EvaluateView evaluateView = (EvaluateView)(host instanceof EvaluateView ? host
                                                                            : null);
        if (evaluateView != null) {
            evaluateView.onSubmit();
        }
    }
}
