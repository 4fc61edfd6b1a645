/*
 * Holds the fashion screen's bindable flags and passes back clicks to the view. loading and
 * refreshing start false and enabled starts true; setLoading boxes its value into the loading
 * field so bound views update.
 */
package fashion.presenter;

import androidx.databinding.ObservableField;

import d.g.a.i0.f.viewmodel.BasePresenter;
import fashion.view.FashionActivityView;

public final class FashionViewModel2 extends BasePresenter<FashionActivityView> {

    /**
     * Bindings read this through getLoading; within this class only setLoading changes it.
     */
    public final ObservableField<Boolean> loading;

    public final ObservableField<Boolean> refreshing;

    public final ObservableField<Boolean> enabled;

    public final void setLoading(boolean loading) {
        this.loading.set(Boolean.valueOf(loading));
    }

    public final ObservableField<Boolean> getLoading() {
        return this.loading;
    }

    public final ObservableField<Boolean> getRefreshing() {
        return this.refreshing;
    }

    public final ObservableField<Boolean> getEnabled() {
        return this.enabled;
    }

    public final void onBackClicked() {
        this.getView().onBackPressed();
    }

    public FashionViewModel2() {
        Boolean initial = Boolean.valueOf(false);
        this.loading = new ObservableField(initial);
        this.enabled = new ObservableField(Boolean.valueOf(true));
        this.refreshing = new ObservableField(initial);
    }
}
