/*
 * Shows a designer's avatar and name from the icon model of a DesignerShowVM, and opens a link
 * when the root layout is tapped. executeBindings reads viewModel.iconModel once per pass. It
 * writes avatar and designerName to the image and the name text when the view model is set or
 * changed, or when all bindings are invalidated. The click listener is attached only on bit 0x2
 * from invalidateAll. Each tap calls openLink on the view model held at that moment.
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

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerIconModel;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerShowVM;

public class DesignerShowBinding2 extends DesignerShowBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; every slot comes from a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @Nullable
    public final View.OnClickListener openLinkClickListener;

    public DesignerShowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DesignerShowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local slot, slot 0, for the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[1]
            );
        this.image.setTag(null);
        // rootLayout and nameText are declared in this class, so they are assigned here from slots
        // 0 and 2 before their tags are cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        openLinkClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of both masks in executeBindings, so this pass writes the image, the
                // name and the click listener.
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
        // 37 is the generated id of the layout's binding variable
        if (37 == variableId) {
            setViewModel((DesignerShowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DesignerShowVM ViewModel) {
        // Registering first moves the change listener to the new view model, or drops it for null,
        // so its notifications reach onChangeViewModel.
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
                return onChangeViewModel((DesignerShowVM) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(DesignerShowVM ViewModel, int fieldId) {
        // Only fieldId 0 marks bit 0x1 so the next pass re-reads iconModel; notifications for
        // other property ids leave the avatar and name as they are.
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
        DesignerShowVM viewModel = mViewModel;
        String viewModelIconModelAvatar = null;
        String viewModelIconModelDesignerName = null;
        DesignerIconModel viewModelIconModel = null;

        // 0x3 matches either a new or changed view model (0x1) or invalidateAll (0x2); with no
        // view model or no icon model both strings stay null and are passed to the views as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconModel
                    viewModelIconModel = viewModel.getIconModel();
                }

                if (viewModelIconModel != null) {
                    // read viewModel.iconModel.avatar
                    viewModelIconModelAvatar = viewModelIconModel.avatar;
                    // read viewModel.iconModel.designerName
                    viewModelIconModelDesignerName = viewModelIconModel.designerName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageUrlWithWidth(this.image, viewModelIconModelAvatar, 400);
            TextViewBindingAdapter.setText(this.nameText, viewModelIconModelDesignerName);
        }
        // A new view model does not need the listener set again, because the handler reads
        // mViewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClickJump(this.rootLayout, openLinkClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onItemClick(int __commandId, View __view) {
        // The view model is copied to a local, so the null check and openLink use one reference;
        // with none set, the tap is ignored.
        switch(__commandId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DesignerShowVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openLink();
                }
                break;
            }
        }
    }
}
