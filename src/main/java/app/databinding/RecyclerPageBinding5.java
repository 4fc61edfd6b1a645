/*
 * Binds an icon search page to an IconSearchPresenter: the refresh layout receives the presenter's
 * load-more adapter, layout manager and refresh listener. A tap on the icon calls refreshResults,
 * and a tap on the title calls goBack. setPageModel and property notifications from the presenter
 * set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and executeBindings consumes both under the
 * object lock. The click listeners are attached only on the full-rebind pass, while the recycler
 * wiring is refreshed on either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import icon.search.presenter.IconSearchPresenter;

public class RecyclerPageBinding5 extends SearchPageBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @Nullable
    public final DebouncedClickListener mCallback91;
    @Nullable
    public final DebouncedClickListener mCallback90;

    static {
        // These four views have no binding expression and are found by id, filling indices 4 to 7
        // of the eight-slot bindings array; their tags are left as they are.
        sViewsWithIds.put(R.id.searchLayout, 4);
        sViewsWithIds.put(R.id.searchEditText, 5);
        sViewsWithIds.put(R.id.searchLineView, 6);
        sViewsWithIds.put(R.id.emptyLayout, 7);
    }

    public RecyclerPageBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RecyclerPageBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, holds the presenter; bindings 0 to 3 are the bound
        // views, and their tags are cleared below.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[7], (RecyclerPtrFrameLayout) bindings[3], (RelativeLayout) bindings[0], (TextInputEditText) bindings[5], (LinearLayout) bindings[4], (View) bindings[6]);
        super.title.setTag(null);
        super.icon.setTag(null);
        super.refreshLayout.setTag(null);
        super.panel.setTag(null);
        this.setRootTag(root);
        // The ids given here select the branch in onItemSingleClick: id 2 is wired to the title
        // and leads to goBack, and id 1 is wired to the icon and leads to refreshResults.
        this.mCallback91 = new ViewSingleClickListener(this, 2);
        this.mCallback90 = new ViewSingleClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setPageModel((IconSearchPresenter) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setPageModel(@Nullable IconSearchPresenter viewModel) {
        // Observing the presenter under slot 0 routes its property changes through onFieldChange
        // to onPageModelChange.
        this.updateRegistration(0, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onPageModelChange((IconSearchPresenter) object, fieldId);
            default:
                return changed;
        }
    }

    public final boolean onPageModelChange(IconSearchPresenter presenter, int fieldId) {
        // Only fieldId 0 sets bit 0; any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemSingleClick(int viewId, View view) {
        boolean ok;
        // Both branches check for a null presenter first; any other id does nothing.
        switch (viewId) {
            case 1:
                IconSearchPresenter viewModel = super.mViewModel;
                ok = viewModel != null;
                if (ok) {
                    viewModel.refreshResults();
                }
                break;
            case 2:
                IconSearchPresenter presenter = super.mViewModel;
                ok = presenter != null;
                if (ok) {
                    presenter.goBack();
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IconSearchPresenter viewModel = super.mViewModel;
        RefreshListener refreshListener = null;
        RecyclerView.LayoutManager layoutManager = null;
        RecyclerLoadMoreAdapter adapter = null;
        // Mask 3 means a model change or a full rebind. With a null presenter all three values
        // stay null and null is passed to each of the three binding adapters; for example,
        // setPageModel(null) gives flags 1 and reaches that path.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            layoutManager = viewModel.getLayoutManager2();
            refreshListener = viewModel.getPresenter();
            adapter = viewModel.getLoadMoreAdapter();
        }

        // Bit 1 alone installs the click listeners, because mCallback90 and mCallback91 are
        // created once in the constructor and never replaced.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setOnClick(super.title, this.mCallback91);
            BindingAdapters.setOnClick(super.icon, this.mCallback90);
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setLoadMoreAdapter(super.refreshLayout, adapter);
            BindingAdapters.setLayoutManager(super.refreshLayout, layoutManager);
            BindingAdapters.setLoadingListener(super.refreshLayout, refreshListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 0, but both masks in executeBindings include bit 1,
            // so the full pass still re-reads the presenter.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
