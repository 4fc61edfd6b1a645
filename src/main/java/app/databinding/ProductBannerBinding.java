/*
 * Binds a product banner row to a ProductBannerHolder. executeBindings reads the holder's nested
 * ProductBannerModel and sets the goods-count label, the two texts and which image area is
 * visible. The image count picks the layout: exactly one image shows imageContainer, and more than
 * one shows the overlap view. In mDirtyFlags, bit 0x1 follows model changes and 0x2 a full rebind,
 * which also applies fixed styling and the click listener. Clicks on the container reach
 * onItemClick, which forwards them to the holder.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.products.OverLapView;
import com.teldanex.icy.ui.page.products.model.ProductBannerModel;
import app.binding.adapters.BindingAdapters;
import app.products.banner.ProductBannerHolder;
import app.ui.listener.ViewClickListener;

import java.util.List;

public class ProductBannerBinding extends ItemOverlapBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The three untagged background images take slots 6, 7 and 8. Tagged views take slots 0 to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.backgroundImageView0, 6);
        viewIdMap.put(R.id.backgroundImageView1, 7);
        viewIdMap.put(R.id.backgroundImageView2, 8);
    }
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout imageContainer;
    @Nullable
    public final View.OnClickListener clickListener;

    public ProductBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: six tagged views plus the three background images listed in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public ProductBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[6]
            , (ICYDraweeView) bindings[7]
            , (ICYDraweeView) bindings[8]
            , (OverLapView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // countText (slot 3) and imageContainer (slot 5) are held here. The other tagged views
        // were passed to the superclass.
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.imageContainer = (FrameLayout) bindings[5];
        this.imageContainer.setTag(null);
        this.overlap.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.desc.setTag(null);
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs both the
        // model-derived step (mask 0x3) and the fixed full-rebind step.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 is the only accepted variable. The holder is stored in the inherited itemVm field.
        if (37 == variableId) {
            setModel((ProductBannerHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ProductBannerHolder Model) {
        // Registration under local field id 0 routes the holder's notifications to
        // onModelFieldChanged.
        updateRegistration(0, Model);
        this.itemVm = Model;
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
                return onModelFieldChanged((ProductBannerHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty and returns true. Other ids return false.
     */
    public final boolean onModelFieldChanged(ProductBannerHolder Model, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductBannerHolder model = itemVm;
        String modelModelGoodsCountText = null;
        String modelModelSubTitle = null;
        String modelModelTitle = null;
        int imageContainerVisibility = 0;
        int overlapVisibility = 0;
        boolean modelModelImageListSizeEquals1 = false;
        boolean modelModelImageListSizeGreaterThan1 = false;
        int modelModelGoodsCount = 0;
        List<ImageModel> modelModelImageList = null;
        int modelModelImageListSize = 0;
        ProductBannerModel modelModel = null;

        // With a null holder or null model, the count stays 0, both texts stay null and the image
        // list size is 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.model
                    modelModel = model.getModel();
                }

                if (modelModel != null) {
                    // read model.model.goodsCount
                    modelModelGoodsCount = modelModel.getGoodsCount();
                    // read model.model.subTitle
                    modelModelSubTitle = modelModel.getSubTitle();
                    // read model.model.title
                    modelModelTitle = modelModel.getTitle();
                    // read model.model.imageList
                    modelModelImageList = modelModel.getImageList();
                }
                // The count label is formatted from a string resource even when no model is bound,
                // so it then shows the formatted text for 0.
                Context context = getRoot().getContext();
                // formatted goods count text
                modelModelGoodsCountText = context.getString(R.string.products_goods_count, Integer.valueOf(modelModelGoodsCount));
                // A null image list counts as size 0, so both image areas become hidden.
                if (modelModelImageList != null) {
                    // read model.model.imageList.size()
                    modelModelImageListSize = modelModelImageList.size();
                }
            // read (model.model.imageList.size())==(1)
            modelModelImageListSizeEquals1 = ((modelModelImageListSize)==(1));
                // read (model.model.imageList.size())>(1)
                modelModelImageListSizeGreaterThan1 = ((modelModelImageListSize)>(1));
            if((dirtyFlags & 0x3L) != 0) {
                // Example: size 1 gives imageContainer VISIBLE and overlap GONE. Size 3 gives
                // imageContainer GONE and overlap VISIBLE. Size 0 hides both.
                if(modelModelImageListSizeEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelModelImageListSizeGreaterThan1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (model.model.imageList.size())==(1) ? View.VISIBLE : View.GONE
                imageContainerVisibility = ((modelModelImageListSizeEquals1) ? (View.VISIBLE) : (View.GONE));
                // read (model.model.imageList.size())>(1) ? View.VISIBLE : View.GONE
                overlapVisibility = ((modelModelImageListSizeGreaterThan1) ? (View.VISIBLE) : (View.GONE));
        }
        // The title view shows the model's subTitle, and desc shows its title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, modelModelGoodsCountText);
            this.imageContainer.setVisibility(imageContainerVisibility);
            this.overlap.setVisibility(overlapVisibility);
            TextViewBindingAdapter.setText(this.title, modelModelSubTitle);
            TextViewBindingAdapter.setText(this.desc, modelModelTitle);
        }
        // Styling that does not depend on the model is applied only on a full rebind. countText
        // gets a 0.5 white stroke, overlap gets a top margin of minus dimen_02b8 in pixels (cast
        // to int, dropping the fraction), and container gets the click listener.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setStrokeWidthAndColor(this.countText, 0.5f, android.graphics.Color.WHITE);
            BindingAdapters.setTopMargin(this.overlap, -(int) getRoot().getContext().getResources().getDimension(R.dimen.dimen_02b8));
            BindingAdapters.setOnClickJump(this.container, clickListener);
        }
    }

    @Override
    public final void onItemClick(int cnt, View view) {
        // model.onBannerClicked()
        ProductBannerHolder model = itemVm;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A click with no holder bound does nothing; otherwise onBannerClicked runs.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onBannerClicked();
        }
    }
    // dirty flags: 0x1 = model changed, 0x2 = full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
