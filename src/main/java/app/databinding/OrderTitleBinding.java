/*
 * Binds a title row: a LinearLayout root holding one TextView whose text comes from a
 * TitleViewHolder's model. Passing the holder through setVariable or setTitleModel registers it
 * for observation, sets flag 1 and requests a rebind, and later change events from the holder set
 * the same flag through onFieldChange. executeBindings takes and clears the flags under the lock,
 * then writes the title into the TextView when flag 1 or the full-refresh flag 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.article.goods.title.TitleViewHolder;
import com.teldanex.icy.ui.page.order.confirm.model.TitleVHModel;

public class OrderTitleBinding extends ActionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    /**
     * mapBindings walks the inflated root and returns two views: index 0 is the root layout and
     * index 1 the text view, with no includes and no id-only views.
     */
    public OrderTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public OrderTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, slot 0, which
        // setTitleModel fills through updateRegistration.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags set above with flag 2 alone, so the first pass binds the
        // title from whatever holder is present.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (37 == variableId) {
            setTitleModel((TitleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleModel(@Nullable TitleViewHolder TitleModel) {
        updateRegistration(0, TitleModel);
        this.actionModel = TitleModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleModelChange((TitleViewHolder) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onTitleModelChange(TitleViewHolder TitleModel, int fieldId) {
        // Only field id 0 marks the binding dirty; changes reported under other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleViewHolder model = this.actionModel;
        TitleVHModel vhModel = null;
        // Mask 3 covers flag 1 and flag 2. For example, after setTitleModel the flags are 1 and 1
        // & 3 = 1, so the title is read; a null holder or a null model gives a null title.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                vhModel = model.getModel();
            }
            if (vhModel != null) {
                title = vhModel.getTitle();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
