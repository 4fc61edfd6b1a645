/*
 * Binds a catalog image item view model to a fit-width image view. setCatalogModel registers the
 * model as observed local field 0 and marks bit 0x1. A whole-object change notification from the
 * model also sets 0x1, and invalidateAll sets 0x2. executeBindings follows the model's image and
 * then that object's image model, and passes the URL, width and height to
 * BindingAdapters.setFitWidthImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import app.catalog.item.CatalogImageItemVm;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.catalog.models.CatalogImageModel;
import com.teldanex.icy.widget.AnomalyClickLay;
import com.teldanex.icy.widget.FitWidthImageView;

public class CatalogImageBindingImpl extends AnomalyBinding {

    /**
     * 上游封装属性集合
     */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /**
     * 上游封装属性ID集合
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * 待执行绑定的脏标记位
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // anomalyClickLayout has no binding tag, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.anomalyClickLayout, 2);

    }
    public CatalogImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root layout at 0, the image view at 1 and the click layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CatalogImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, which is only the model.
        super(bindingComponent, root, 1
                , (AnomalyClickLay) bindings[2]
                , (FitWidthImageView) bindings[1]
                , (ConstraintLayout) bindings[0]

        );
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings includes it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((CatalogImageItemVm) object, fieldId);

        }
        return false;
    }
    public final boolean onModelChanged(CatalogImageItemVm model,
                                   int fieldId) {
        // Only property id 0, the whole-object notification, marks the view dirty. Notifications
        // for a single property return false and leave the image as it is.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setCatalogModel((CatalogImageItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCatalogModel(@Nullable CatalogImageItemVm catalogModel) {
        // Registering the new model in slot 0 moves the listener off the old model, so stale
        // notifications no longer reach this binding.
        updateRegistration(0, catalogModel);    
        this.mViewModel = catalogModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // int型临时变量
        int imageHeight = 0;
        int imageWidth = 0;

        // 字符串类型私用变量
        java.lang.String image = null;

        CatalogImageItemVm viewModel = this.mViewModel;

        // 变量类型CatalogImageModel
        CatalogImageModel catalogModel = null;

        // 变量类型ImageModel
        ImageModel imageModel = null;

        // A null at any link of the chain leaves the URL null and the width and height 0. The
        // adapter is still called with those values, for example setFitWidthImage(view, null, 800,
        // 0, 0) when the model has no image.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.image
                catalogModel = viewModel.getImage();
            }


            if (catalogModel != null) {
                // read viewModel.image.image
                imageModel = catalogModel.getImage();
            }


            if (imageModel != null) {
                // read viewModel.image.image.height
                imageHeight = imageModel.getHeight();
            }


            if (imageModel != null) {
                // read viewModel.image.image.width
                imageWidth = imageModel.getWidth();
            }


            if (imageModel != null) {
                // read viewModel.image.image.image
                image = imageModel.getImage();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // 800 is a fixed argument, passed on every update together with the image's own width
            // and height.
            BindingAdapters.setFitWidthImage(this.imageView, image, 800, imageWidth, imageHeight);
        }
    }
}
