/*
 * Binds a banner layout made of a root constraint layout, a background container and a looping
 * banner view, and tracks pending work in a dirty-bit field. The view tree is mapped once into
 * three slots: the container and the loop view are found by id, and the parent class receives the
 * typed views. Change notifications and variable setting only raise or clear dirty bits.
 * executeBindings writes nothing to any view, so the view-model never reaches a view through this
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.BannerBackgroundContainer;
import com.wikikii.bannerlib.banner.LoopLayout;

import app.community.feed.DiscoverBannerItem;

public class BannerBackgroundBinding extends BannerLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ids map to slots 1 and 2 of the binding array; slot 0 is the root, which the constructor
        // casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerBgContainer, 1);
        sViewsWithIds.put(R.id.loop_layout, 2);
    }

    public BannerBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public BannerBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 1,
                (BannerBackgroundContainer) bindings[1],
                (LoopLayout) bindings[2],
                (ConstraintLayout) bindings[0]
        );
        // With every bit set, hasPendingBindings reports work from the start; invalidateAll then
        // narrows the field to bit 2.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DiscoverBannerItem) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChanged(DiscoverBannerItem vm, int fieldId) {
        // Only field id 0, a whole-object change, marks bit 1; any other id returns false, so the
        // caller is told no rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * The argument is dropped, so setVariable accepts id 37 but nothing is stored or shown.
     */
    public void setViewModel(@Nullable DiscoverBannerItem vm) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setViewModel((DiscoverBannerItem) variable);
        return true;
    }
}
