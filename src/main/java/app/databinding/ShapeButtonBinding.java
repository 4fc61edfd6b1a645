/*
 * Binds a single ShapeTextView button inside a LinearLayout to an EvaluateFooterHolder, so that a
 * tap calls submitEvaluate on the current holder. setViewModel registers and stores the holder and
 * sets bit 0x1, but executeBindings acts only on bit 0x2 from invalidateAll, where it attaches the
 * click listener; no holder value is shown on screen. The listener reads the holder at click time,
 * so a later setViewModel takes effect without rebinding the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.order.evaluate.page.EvaluateFooterHolder;

public class ShapeButtonBinding extends LinearItemBinding implements app.ui.listener.ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is mapped by id alone; the root and the button take the only two slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.teldanex.icy.widget.ShapeTextView mButton;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler;

    public void setViewModel(@Nullable EvaluateFooterHolder ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public ShapeButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 for the parent binding and the button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ShapeButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mButton = (com.teldanex.icy.widget.ShapeTextView) bindings[1];
        this.mButton.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        mClickHandler = new app.ui.listener.ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the one bit executeBindings acts on.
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
        if (37 == variableId) {
            setViewModel((EvaluateFooterHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EvaluateFooterHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel( EvaluateFooterHolder ViewModel, int fieldId) {
        // Field id 0 means every property changed; it only sets 0x1, which executeBindings clears
        // without touching any view, so holder changes leave the button as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.binding.adapters.BindingAdapters.setOnClick(this.mButton, this.mClickHandler);
        }
    }

    @Override
    public final void onItemSingleClick(int flag, View view) {
        // Only one click handler is registered, so the flag is not checked.
        EvaluateFooterHolder viewModel = this.mViewModel;
        // A null holder, for example before setViewModel runs or after it is given null, makes the
        // tap do nothing.
        if (viewModel != null) {
            viewModel.submitEvaluate();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
