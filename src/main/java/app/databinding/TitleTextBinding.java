/*
 * Shows an IconSearchResultViewModel's highlighted name in a title text view, and makes the
 * content layout call the view model's openLink when clicked. Bit 0x1 of mDirtyFlags marks a new
 * or changed view model and bit 0x2 a full rebind. The text is rebound on either bit. The click
 * listener reads mViewModel only at click time, so it is set only on a full rebind.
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

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import icon.search.presenter.IconSearchResultViewModel;

public class TitleTextBinding extends TitleContentBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind; every read and write happens
     * under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public final View.OnClickListener mCallback17;

    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title text view, and slot 0, the root, is also the content layout that
        // receives the click listener.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.title.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onItemClick, which ignores it because there
        // is only one source.
        mCallback17 = new ViewClickListener(this, 1);
        // Setting bit 0x2 makes the first pass attach the click listener even if no view model is
        // ever set.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id accepted; any other id returns false, and a value of the
        // wrong type fails the cast with a ClassCastException.
        if (37 == variableId) {
            setViewModel((IconSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IconSearchResultViewModel ViewModel) {
        // Registers the view model as observed field 0, so its notifications arrive in
        // onFieldChange with localFieldId 0 and reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IconSearchResultViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(IconSearchResultViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; a notification about any other field returns false and does
        // not rebind.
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
            // The flags are cleared inside the lock, so a change arriving during the update sets
            // bits again for a later pass.
            mDirtyFlags = 0;
        }
        CharSequence viewModelHighlightedName = null;
        IconSearchResultViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the name stays null and the title text is set to null, so
                // an older name is not left on screen.
                if (viewModel != null) {
                    // read viewModel.highlightedName
                    viewModelHighlightedName = viewModel.getHighlightedName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name is held as a CharSequence, not a String, and is handed to the text view
            // without conversion.
            TextViewBindingAdapter.setText(this.title, viewModelHighlightedName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClickJump(this.content, mCallback17);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        IconSearchResultViewModel viewModel = mViewModel;

        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openLink();
        }
    }
}
