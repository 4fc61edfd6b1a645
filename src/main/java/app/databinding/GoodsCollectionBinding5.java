/*
 * Binds a goods collection card to a GoodsCollectionVM: a banner image on cover, a date title, and
 * a list whose visibility comes from the view model. Setting the view model, or a change notice
 * from it, raises 0x1 in mDirtyFlags, and invalidateAll raises 0x2. executeBindings takes and
 * clears those bits, follows the view model to its model and banner to get the image URL, and
 * writes the views. A click on cover reaches onItemClick, which opens the view model's link.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionVM;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

public class GoodsCollectionBinding5 extends GoodsCollectionBinding4 implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    @NonNull
    public final ConstraintLayout constraintContainer;
    public long mDirtyFlags;

    public GoodsCollectionBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    public GoodsCollectionBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the cover (slot 2), title text (slot 1) and list (slot 3); slot 0 is
        // the root ConstraintLayout. The 1 means one observed object, the view model.
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.constraintContainer = (ConstraintLayout) bindings[0];
        this.constraintContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.ui.listener.ViewClickListener(this, 1);
        // Replaces the all-bits initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices, because executeBindings masks with 0x3 for the data reads.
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
        // Only variable id 37 is handled; any other id returns false.
        if (37 == variableId) {
            setVm((GoodsCollectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable GoodsCollectionVM Vm) {
        // Observes the view model in slot 0 and stores it in the parent's viewModel field for
        // executeBindings and onItemClick.
        updateRegistration(0, Vm);
        this.viewModel = Vm;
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
                return onVmChanged((GoodsCollectionVM) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(GoodsCollectionVM Vm, int fieldId) {
        // Only field id 0, the whole-object notice, marks the view model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        GoodsCollectionVM vm = viewModel;

        // Clicks are ignored while no view model is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.openLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsCollectionVM vm = viewModel;
        long vmDirtyFlags = dirtyFlags & 0x3L;
        int dateTitleVisibility = 0;
        java.lang.String bannerImageUrl = null;
        int vmEmptyVisibility;
        java.lang.String vmDateTitle;
        if (vmDirtyFlags != 0) {
            RecommendGoodsModel vmModel;
            // Without a view model the title is null and so hidden, the list visibility is 0
            // (View.VISIBLE), and the banner URL stays null.
            if (vm != null) {
                vmEmptyVisibility = vm.getEmptyVisibility();
                vmDateTitle = vm.getDateTitle();
                vmModel = vm.getModel();
            } else {
                vmModel = null;
                vmDateTitle = null;
                vmEmptyVisibility = 0;
            }
            boolean dateTitleEmpty = TextUtils.isEmpty(vmDateTitle);
            if (vmDirtyFlags != 0) {
                dirtyFlags |= (dateTitleEmpty) ? (0x8L) : (0x4L);
            }
            ImageModel vmModelBanner;
            if (vmModel != null) {
                vmModelBanner = vmModel.getBanner();
            } else {
                vmModelBanner = null;
            }
            // The title changes to GONE only when it is empty or null; otherwise its visibility
            // stays 0, which is View.VISIBLE.
            if (dateTitleEmpty) {
                dateTitleVisibility = View.GONE;
            }
            // A null model or a null banner leaves the URL null.
            if (vmModelBanner != null) {
                bannerImageUrl = vmModelBanner.getImage();
            }
        } else {
            vmDateTitle = null;
            vmEmptyVisibility = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The jump click on cover is set only on a full rebind.
            BindingAdapters.setOnClickJump(this.cover, this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL, possibly null, is passed with a width of 800.
            BindingAdapters.setImageUrlWithWidth(this.cover, bannerImageUrl, 800);
            TextViewBindingAdapter.setText(this.titleText, vmDateTitle);
            this.titleText.setVisibility(dateTitleVisibility);
            this.recyclerView.setVisibility(vmEmptyVisibility);
        }
    }
}
