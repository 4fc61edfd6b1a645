/*
 * Binds a list cell from a VideoDynamicViewModel through two of its observable fields: an Integer
 * used as the visibility of three views and a String shown in titleText. Three observer slots are
 * kept: 0 for the visibility field, 1 for the view model and 2 for the text field. Each slot has
 * its own dirty bit, and bit 0x8 marks a full rebind. executeBindings re-reads and re-registers
 * only the fields whose bits are set, then writes only the views that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.VideoDynamicViewModel;

public class VideoDynamicBindingImpl extends VideoDynamicBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundImageView, 4);
        sViewsWithIds.put(R.id.listItemContainer, 5);
        sViewsWithIds.put(R.id.playImageView, 6);
    }

    public long mDirtyFlags = -1L;

    public VideoDynamicBindingImpl(
            @Nullable
                    DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 to 3 come from tagged views, and 4 to 6 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public VideoDynamicBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 is the number of observer slots that onFieldChange handles.
        super(bindingComponent, root, 3
                , (ICYDraweeView) bindings[4]
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
        );
        this.divider.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the highest flag, and setting only this bit still passes every mask
            // tested in executeBindings (0xf, 0xb and 0xe).
            mDirtyFlags = 0x8L;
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
        // 37 is the id of the viewModel variable
        if (37 == variableId) {
            setViewModel((VideoDynamicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VideoDynamicViewModel ViewModel) {
        // Slot 1 observes the view model itself; its inner fields are registered later, inside
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to one handler, and each handler sets bit 1 << slot only for BR._all.
        switch (localFieldId) {
            case 0:
                return onCountChange((ObservableField<Integer>) object, fieldId);
            case 1:
                return onViewModelChange((VideoDynamicViewModel) object, fieldId);
            case 2:
                return onTitleChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onCountChange(ObservableField<Integer> ViewModelTimeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onViewModelChange(VideoDynamicViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleChange(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableField<Integer> viewModelTimeVisibility = null;
        Integer viewModelTimeVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTimeVisibilityGet = 0;
        VideoDynamicViewModel viewModel = null;
        ObservableField<String> viewModelTitle = null;

        viewModel = mViewModel;
        // Mask 0xb is the visibility field's bit plus the view model bit and the full bit; 0xe
        // swaps the visibility bit for the text field's bit. For example, a change of the text
        // field alone sets 0x4, so only the 0xe branch runs and the three visibility views are
        // left untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeVisibility
                        viewModelTimeVisibility = viewModel.getTimeVisibility();
                    }
                    // Re-registering on each pass moves slot 0 to whatever field the view model
                    // now returns. A null field empties the slot, so a field that has been
                    // replaced stops causing rebinds.
                    updateRegistration(0, viewModelTimeVisibility);


                    if (viewModelTimeVisibility != null) {
                        // read ViewModel.timeVisibility.get()
                        viewModelTimeVisibilityGet = viewModelTimeVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.timeVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimeVisibilityGet = ViewDataBinding.safeUnbox(viewModelTimeVisibilityGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeText
                        viewModelTitle = viewModel.getTimeText();
                    }
                    // Slot 2 follows the text field in the same way that slot 0 follows the
                    // visibility field.
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.timeText.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same value goes to all three views, so they are shown or hidden together.
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeVisibilityGet);
            this.avatar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeVisibilityGet);
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null string, from a missing view model or field, clears titleText.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.timeVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.timeText
        flag 3 (0x8L): null
    flag mapping end*/
}
