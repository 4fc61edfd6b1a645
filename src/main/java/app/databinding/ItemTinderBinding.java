/*
 * Drives a swipe-card item: it maps five views from the layout, keeps two of them in sync with an
 * ItemViewModel's two ObservableField strings, and forwards image taps to the view model. Setting
 * the view model or changing either field sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots those bits, re-reads only the affected fields, re-registers
 * observers on them, and writes title and subtitle. Observer slots 0, 1 and 2 hold the view model,
 * textField and name, which is why three local fields are declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.custom.tinder.TinderStackLayout;

import app.ui.listener.ViewClickListener;
import app.goods.preview.item.ItemViewModel;

/**
 * Binds an ItemViewModel's name and textField to subtitle and title, and routes image clicks to the
 * view model through ViewClickListener.
 */
@SuppressWarnings("unchecked")
public class ItemTinderBinding extends TinderCardBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the action view needs an id lookup; it lands at index 4 of the bindings array,
        // which the second constructor casts to TinderStackLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public ItemTinderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of slots mapBindings fills: the root layout at 0, the image and two
        // text views at 1 to 3, and the action view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTinderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TinderStackLayout) bindings[4]
            );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        // Schedules the first full pass; 0x8 is part of both text masks, so that pass reads both
        // fields and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone makes every branch of
                // executeBindings run: 0x8 & 0xb and 0x8 & 0xd are both non-zero.
                mDirtyFlags = 0x8L;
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
        // Only variable id 37 is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this binding.
        if (37 == variableId) {
            setViewModel((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemViewModel ViewModel) {
        // Moves observer slot 0 to the new view model, so the previous one is no longer observed.
        updateRegistration(0, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot, and the return value tells the caller whether a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ItemViewModel) object, fieldId);
            case 1 :
                return onTextFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(ItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the view model dirty; other property
        // ids return false and trigger no rebind.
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
    public final boolean onTextFieldChanged(ObservableField<String> textField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only the subtitle mask 0xd includes, so a name change leaves the title
     * untouched.
     */
    public final boolean onNameChanged(ObservableField<String> name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewModel viewModel = item;
        ObservableField<String> textField = null;
        java.lang.String textFieldGet = null;
        ObservableField<String> name = null;
        java.lang.String nameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is bits 0x1, 0x2 and 0x8: a new view model, a textField change or a full
            // invalidation. Example: after setViewModel the flags are 0x1, 0x1 & 0xb is non-zero,
            // so textField is read again.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read vm.textField
                        textField = viewModel.getTextField();
                    }
                    // Re-registers slot 1 on the current field even when that field is null, so a
                    // field replaced along with the view model stops being observed.
                    updateRegistration(1, textField);


                    if (textField != null) {
                        // read vm.textField.get()
                        textFieldGet = textField.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read vm.name
                        name = viewModel.getName();
                    }
                    updateRegistration(2, name);


                    if (name != null) {
                        // read vm.name.get()
                        nameGet = name.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation pass; the listener object never changes, so later
            // passes skip it.
            this.image.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, nameGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, textFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View sender) {
        // localize variables for thread safety
        ItemViewModel viewModel = item;
        // With no view model set, a tap does nothing.
        if (viewModel != null) {

            viewModel.onCardClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.textField
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): null
    flag mapping end*/
}
