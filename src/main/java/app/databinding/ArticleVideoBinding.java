/*
 * Binds a layout whose root is a ConstraintLayout holding a background image view and a list item
 * container, both handed to CoverFrameBinding. The views are resolved once through mapBindings
 * into a three-slot array, and the constructor then requests a first rebind. The view-model setter
 * stores nothing and executeBindings only clears the dirty flags, so no bound value ever reaches
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVideoVM;

public class ArticleVideoBinding extends CoverFrameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are found by view id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 1);
        sViewsWithIds.put(R.id.listItemContainer, 2);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;
    public long mDirtyFlags = -1L;

    public ArticleVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, indices 0 to 2 as read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes
                , sViewsWithIds));
    }

    public ArticleVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one onFieldChange handles as id 0.
        super(bindingComponent, root, 1, (ICYDraweeView) bindings[1], (FrameLayout) bindings[2]);
        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVm(@Nullable ArticleVideoVM vm) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind, and onChangeVm uses bit 0, so the two never
            // collide.
            mDirtyFlags = 1L << 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setVm((ArticleVideoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ArticleVideoVM) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVm(ArticleVideoVM object, int fieldId) {
        // Only fieldId 0 sets bit 0; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing without touching any view makes hasPendingBindings false until the next
            // change.
            mDirtyFlags = 0;
        }
    }
}
