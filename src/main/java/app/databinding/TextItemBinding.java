/*
 * Binds a text and a click listener to a linear layout item. The whole item is hidden when the
 * text is empty, and the listener is attached to that layout. Each setter sets its own dirty bit
 * and requests a rebind, and setVariable routes variable 7 to the text and 4 to the listener.
 * Nothing is observed, so only these setters and invalidateAll trigger work.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import com.teldanex.icy.R;

public class TextItemBinding extends FashionCommonMoreBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // Bit 1: text, bit 2: click listener, bit 4: full rebind requested.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // titleTextView is located by id at index 1, so the constructor does not clear its tag.
        sparseIntArray.put(R.id.titleTextView, 1);
    }

    public TextItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two views are mapped: the root layout at index 0 and the title text view at index 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int visibility;
        long flags;
        boolean empty;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        View.OnClickListener onClickListener = this.clickListener;
        // Example: setText("") leaves flags at 1. 1 & 5 is non-zero and isEmpty is true, so the
        // root gets visibility 8. 1 & 6 is 0, so the listener is left alone.
        long textChanged = 5 & flags;
        if (textChanged != 0) {
            empty = TextUtils.isEmpty(text);
            if (textChanged != 0) {
                if (empty) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            if (empty) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }
        long listenerChanged = 6 & flags;
        // Visibility and listener are applied independently, each only when its own bit or the
        // full-rebind bit 4 is set.
        if ((flags & 5) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if (listenerChanged != 0) {
            BindingAdapters.setOnClickJump(this.rootLayout, onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setText((String) variable);
        } else if (4 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    public TextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields are declared, since no observables are tracked.
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll narrows it to bit 4, which both masks in
        // executeBindings include.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
