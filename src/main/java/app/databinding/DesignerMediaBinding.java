/*
 * Binds a DesignerMediaBinder to a linear item layout showing a media model's brief, title and
 * image, plus a goods count text whose visibility the binder supplies. A setter call or a
 * whole-object notification sets dirty bit 0x1 and invalidateAll sets 0x2; either schedules
 * executeBindings. That method reads the binder, then its media model, then the model's image,
 * stopping at the first null and leaving later values null or 0. The root's click listener comes
 * from the binder and is set again on every pass.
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

import com.teldanex.icy.BR;
import com.teldanex.icy.base.ICYDraweeView;

import app.binding.adapters.BindingAdapters;
import app.ui.share.media.designer.DesignerMediaBinder;

public class DesignerMediaBinding extends TitleDraweeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Bit 0x1 means the binder changed and 0x2 means a full rebind. The -1 start value is replaced
     * by 0x2 in invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DesignerMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, indexes 0 to 4, all found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DesignerMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ICYDraweeView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root at index 0 is kept here because the parent constructor takes only the four
        // child views.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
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
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setViewModel((DesignerMediaBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DesignerMediaBinder ViewModel) {
        // Registers the binder as observable field 0 so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mItemModel = ViewModel;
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
                return onViewModelChanged((DesignerMediaBinder) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(DesignerMediaBinder ViewModel, int fieldId) {
        // Notifications for a single property return false; only BR._all marks the binder dirty.
        if (fieldId == BR._all) {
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
            // Snapshot and reset under the lock, so a change during the view updates schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsCountText = null;
        java.lang.String viewModelMediaModelBrief = null;
        com.teldanex.icy.base.model.ImageModel viewModelMediaModelMediaImage = null;
        com.teldanex.icy.ui.page.tab.designer.model.DesignerMediaModel viewModelMediaModel = null;
        // 0 equals View.VISIBLE, so with a null binder the subtitle is shown with null text.
        int viewModelGoodsVisibility = 0;
        DesignerMediaBinder viewModel = mItemModel;
        java.lang.String mediaModelMediaImageImage = null;
        java.lang.String mediaModelTitle = null;
        android.view.View.OnClickListener viewModelClickListener = null;

        // Example: a media model without an image leaves mediaModelMediaImageImage null, so
        // setImageUrl gets null while brief and title are still set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsCountText
                    viewModelGoodsCountText = viewModel.getGoodsCountText();
                    // read viewModel.mediaModel
                    viewModelMediaModel = viewModel.getMediaModel();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.goodsVisibility
                    viewModelGoodsVisibility = viewModel.getGoodsVisibility();
                }


                if (viewModelMediaModel != null) {
                    // read viewModel.mediaModel.brief
                    viewModelMediaModelBrief = viewModelMediaModel.getBrief();
                    // read viewModel.mediaModel.mediaImage
                    viewModelMediaModelMediaImage = viewModelMediaModel.getMediaImage();
                    // read viewModel.mediaModel.title
                    mediaModelTitle = viewModelMediaModel.getTitle();
                }


                if (viewModelMediaModelMediaImage != null) {
                    // read viewModel.mediaModel.mediaImage.image
                    mediaModelMediaImageImage = viewModelMediaModelMediaImage.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null binder or a null getClickListener result passes null here, which removes the
            // previous listener.
            this.mboundView0.setOnClickListener(viewModelClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMediaModelBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelGoodsCountText);
            // The binder's int goes straight to setVisibility, so it is expected to be
            // View.VISIBLE, INVISIBLE or GONE.
            this.subtitleText.setVisibility(viewModelGoodsVisibility);
            BindingAdapters.setImageUrl(this.imageView, mediaModelMediaImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, mediaModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
