/*
 * Holds the views of a top-banner layout (a Banner, a ProgressBar and the root ConstraintLayout)
 * and accepts a TopBannerViewModel under variable id 37. setViewModel keeps nothing and sets no
 * dirty bit, and executeBindings only clears mDirtyFlags, so no view receives a value from the
 * view model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.TopBannerViewModel;
import com.youth.banner.Banner;

public class TopBannerBinding extends BannerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The banner (slot 1) and progress bar (slot 2) are found through this map. Only the root in
     * slot 0 is located by its tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top_banner, 1);
        viewIdMap.put(R.id.progressBar, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public TopBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the tagged root plus the two views in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public TopBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (Banner) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2. hasPendingBindings then reports true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 returns true, although the setter it calls stores nothing.
        if (37 == variableId) {
            setViewModel((TopBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TopBannerViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((TopBannerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which requests a rebind. That pass only clears the
     * bits again.
     */
    public final boolean onViewModelFieldChanged(TopBannerViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit under the lock and binds no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 = view model changed, 0x2 = full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
