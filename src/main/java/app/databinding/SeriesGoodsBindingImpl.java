/*
 * Binds a series-goods row to a SeriesGoodsVM held in item. It loads the image URL reached through
 * the view model's model and image objects, and makes the root layout clickable to open the view
 * model's link. Dirty bit 1 marks a new or fully changed view model and bit 2 a full invalidate.
 * executeBindings reads and clears them under the lock, loads the image when either bit is set,
 * and attaches the click listener only on bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.model.SeriesModel;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsVM;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;

public class SeriesGoodsBindingImpl extends SeriesGoodsBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public SeriesGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the root ConstraintLayout and index 1 the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public SeriesGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1, (ICYDraweeView) bindings[1]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes both masks in executeBindings, so the first pass loads the image and
            // attaches the click listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; other ids return false and change nothing.
        if (37 == variableId) {
            setViewModel((com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsVM viewModel) {
        // Registering in slot 0 moves property-change listening to the new view model, so its
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((SeriesGoodsVM) object, fieldId);
    }
    public final boolean onViewModelChanged(SeriesGoodsVM viewModel, int fieldId) {
        // Only fieldId 0 causes a rebind; a change reported under any other id leaves the image as
        // it is.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesGoodsVM viewModel = this.item;
        ImageModel viewModelModelImage = null;
        String viewModelModelImageImage = null;
        SeriesModel viewModelModel = null;
        // Each step of the chain tolerates null, so a missing view model, model or image gives a
        // null URL for the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel.model
            viewModelModel = (viewModel != null) ? viewModel.getModel() : null;
            // viewModel.model.image
            viewModelModelImage = (viewModelModel != null) ? viewModelModel.getImage() : null;
            // viewModel.model.image.image
            viewModelModelImageImage = (viewModelModelImage != null) ? viewModelModelImage.getImage() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL goes to the shared image adapter with a width argument of 800, unlike the
            // 200 used for comment avatars.
            BindingAdapters.setImageUrlWithWidth(this.image, viewModelModelImageImage, 800);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on bit 2 because it never changes after construction.
            BindingAdapters.setOnClickJump(this.rootLayout, this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int xx, android.view.View view) {
        // The listener id is not checked because id 1 is the only one created; while no view model
        // is set the click is dropped.
        SeriesGoodsVM item = this.item;
        boolean viewModelNotNull = false;
        if (item != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            item.openLink();
        }
    }
}
