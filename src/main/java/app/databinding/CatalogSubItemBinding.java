/*
 * Binds a CatalogSubItemVm to a cover image, a title text and a clickable root layout. setModel,
 * or a whole-object change on the observed model, sets dirty bit 0 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock, walks model → subModel → image
 * with null checks, and pushes the image URL and name into the views. The click listener is
 * attached only when invalidateAll sets bit 1, and a click reaches onItemSingleClick, which calls
 * openLink on the current model if there is one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.catalog.models.CatalogSubModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.catalog.item.CatalogSubItemVm;
import app.ui.listener.ViewSingleClickListener;

public class CatalogSubItemBinding extends ItemCardBinding2 implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: model changed, bit 1: static bindings
    public long mDirtyFlags = -1L;
    @Nullable
    public final DebouncedClickListener mCallback;

    public CatalogSubItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root layout, 1 the cover and 2 the
        // title. Both lookup tables are null, so no view here is located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CatalogSubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the count of observed local fields; only slot 0, the model, is ever registered.
      super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one this binding creates, which is why onItemSingleClick never
        // looks at sourceId.
        mCallback = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2L rather than OR-ing drops any pending bits. Bit 1 alone is enough
            // because executeBindings tests the model bindings with mask 0x3, so a full
            // invalidation refreshes both groups.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (37 == variableId) {
            setModel((CatalogSubItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CatalogSubItemVm model) {
        // Registers the new model as local field 0, replacing the previous one, so its change
        // notifications arrive at onFieldChange case 0.
        updateRegistration(0, model);
        this.viewModel = model;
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
                return onModelChanged((CatalogSubItemVm) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(CatalogSubItemVm Model, int fieldId) {
        // Only fieldId 0 dirties the binding; any other field id is reported as unhandled and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // Reads the field once so the null check and the openLink call use the same reference;
        // with no model the click does nothing.
        CatalogSubItemVm model = viewModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.openLink();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelSubModelName = null;
        CatalogSubItemVm model = viewModel;
        CatalogSubModel modelSubModel = null;
        ImageModel modelSubModelImage = null;
        String modelSubModelImageImage = null;

        // Either bit reruns the lookup, and each null link leaves the later values null. For
        // example, a subModel with no image still yields its name, but the cover is given a null
        // URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((model) != (null)) {
                modelSubModel = model.getSubModel();
            }

            if((modelSubModel) != (null)) {
                modelSubModelImage = modelSubModel.getImage();
                modelSubModelName = modelSubModel.getName();
            }

            if((modelSubModelImage) != (null)) {
                modelSubModelImageImage = modelSubModelImage.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageWithPlaceholder(this.cover, modelSubModelImageImage, 500, R.drawable.drawable_009d);

            TextViewBindingAdapter.setText(this.titleText, modelSubModelName);
        }
        // The listener does not depend on the model, so it is set only on a full invalidation and
        // not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.rootLayout, mCallback);
        }
    }
}
