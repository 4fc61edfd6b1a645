/*
 * Binds the load-more footer: the view model supplies three visibility values and a status object
 * whose text is shown. The progress bar follows the loading visibility, the status text follows
 * the normal visibility, and the container follows the no-more visibility. setViewModel sets bit 1
 * and invalidateAll sets bit 2. executeBindings clears the flags under the lock and, when either
 * bit is set, rewrites all four properties together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.loadmore.state.LoadMoreStatus;
import d.g.a.i0.f.viewmodel.LoadMoreViewModel;

public class LoadMoreBinding extends ProgressStatusBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final RelativeLayout mboundView0;
    // bit 1: view model changed, bit 2: full rebind pending
    public long mDirtyFlags = -1;

    public LoadMoreBinding(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // Four slots: 0 is the root RelativeLayout, and 1 to 3 are the progress bar, status text
        // and container passed to the superclass.
        this(bindable, root, LoadMoreBinding.mapBindings(bindable, root, 4, includes, viewIds));
    }

    public LoadMoreBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        super(bindable, root, 1, ((ProgressBar) bindings[1]), ((TextView) bindings[2]), ((LinearLayout) bindings[3]));
        // Clearing each view's tag here, including the container's, happens after the superclass
        // has stored them.
        this.progress.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bit 2 has to be set.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only one handled; others return false.
        if (37 == variableId) {
            this.setViewModel((LoadMoreViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable LoadMoreViewModel viewModel) {
        // Registering at slot 0 makes the view model's change notifications arrive in
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onViewModelChanged((LoadMoreViewModel) object, fieldId);
    }

    public final boolean onViewModelChanged(LoadMoreViewModel viewModel, int fieldId) {
        boolean changed;
        // Only field id 0 sets bit 1, so the footer is rebound; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a status change arriving during
            // binding is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        LoadMoreViewModel viewModel = this.mViewModel;
        int normalVisibility = 0;
        int noMoreVisibility = 0;
        int loadingVisibility = 0;
        LoadMoreStatus loadMoreModel = null;
        String text = null;
        if ((dirtyFlags & 3) != 0L) {
            // With a null view model, all three visibilities stay 0, which is View.VISIBLE, so the
            // progress bar, text and container are all shown, and the text is null.
            if (viewModel != null) {
                normalVisibility = viewModel.getNormalVisibility();
                noMoreVisibility = viewModel.getNoMoreVisibility();
                loadingVisibility = viewModel.getLoadingVisibility();
                // The status object is read as a field of the view model, and its text is taken
                // only when it is non-null.
                loadMoreModel = viewModel.loadMoreModel;
            }

            if (loadMoreModel != null) {
                text = loadMoreModel.getText();
            }
        }

        if ((dirtyFlags & 3) != 0L) {
            // Each visibility goes to a different view: loading to the progress bar, normal to the
            // status text, and no-more to the container.
            this.progress.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.statusText, text);
            this.statusText.setVisibility(normalVisibility);
            this.container.setVisibility(noMoreVisibility);
        }

    }

    static {
        // Neither includes nor ids are needed, because every bound view comes from the layout's
        // tagged views.
        includes = null;
        viewIds = null;
    }
}
