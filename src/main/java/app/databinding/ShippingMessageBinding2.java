/*
 * Binds a shipping message card to a ShippingGoodsItem: a title, seven goods thumbnails and a
 * more-count text. The item supplies an image URL and a visibility for each index from 0 to 6 (one
 * index per image view), a shared item width, and a message whose title fills titleView. The item
 * is the only observed object. Setting it, or a whole-object change from it, sets bit 0x1, and
 * executeBindings then reads every value again at once. Fade durations and the card's click
 * listener depend on no data and are set only on a full rebind. A card click calls the item's
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.BR;

/**
 * Extends the seven-image binding, which owns the seven image views and the viewModel field. It
 * implements the single-click handler so the card listener routes to onItemSingleClick.
 */
public class ShippingMessageBinding2 extends app.databinding.SevenImageBinding implements app.ui.listener.ViewSingleClickListener.SingleClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView bodyView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    // listeners
    @Nullable
    public final DebouncedClickListener mCallback7;

    public ShippingMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 is the root layout, 1 the title, 2 to 8 the seven images and 9
        // the body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ShippingMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for the item.
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[2]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[3]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[4]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[5]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[6]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[7]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[8]
            );
        // Clearing each image's tag drops the marker that mapBindings used to find it.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        this.seventhImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[9];
        this.bodyView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.ui.listener.ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. Both blocks in executeBindings test masks that contain
                // 0x2 (0x3 and 0x2), so everything is written.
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
        // Only variable id 37 is accepted; any other id returns false, and a wrong value type
        // fails the cast.
        if (37 == variableId) {
            setViewModel((app.talent.center.ShippingGoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.talent.center.ShippingGoodsItem ViewModel) {
        // Moves slot 0's observer to the new item, so its whole-object notifications reach
        // onModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting the item sets 0x1, just as a whole-object change does. No finer change is
            // tracked, so the next pass reads every item value again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((app.talent.center.ShippingGoodsItem) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(app.talent.center.ShippingGoodsItem Model, int fieldId) {
        // Only BR._all counts; a change to one named property returns false and schedules nothing.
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
            // Flags are copied and cleared under the lock, so a change during this pass sets fresh
            // bits for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetMessageTitle = null;
        int viewModelGoodsVisibility6 = 0;
        java.lang.String viewModelMessageMoreCountText = null;
        java.lang.String viewModelGoodsFifthImageUrl = null;
        int viewModelItemWidth = 0;
        java.lang.String viewModelGoodsFirstImageUrl = null;
        java.lang.String viewModelGoodsThirdImageUrl = null;
        int viewModelGoodsVisibility3 = 0;
        java.lang.String viewModelGoodsSecondImageUrl = null;
        java.lang.String viewModelGoodsFourthImageUrl = null;
        int viewModelGoodsVisibility0 = 0;
        int viewModelGoodsVisibility1 = 0;
        app.talent.center.ShippingGoodsItem viewModel = this.viewModel;
        java.lang.String viewModelGoodsSixthImageUrl = null;
        int viewModelGoodsVisibility2 = 0;
        int viewModelMoreVisibility = 0;
        int viewModelGoodsVisibility4 = 0;
        int viewModelGoodsVisibility5 = 0;
        com.teldanex.icy.ui.page.talent.center.model.ShippingMessageModel viewModelMessage = null;
        java.lang.String viewModelGoodsSeventhImageUrl = null;

        // Entered for either bit. Example: a new item sets 0x1, and 0x1 & 0x3 is nonzero, so every
        // read here runs and every view below is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every local keeps its default. URLs and texts stay null, each
                // visibility stays 0 (View.VISIBLE), and the width stays 0.
                if (viewModel != null) {
                    // read viewModel.goods.fifth.imageUrl
                    viewModelGoodsFifthImageUrl = viewModel.getGoodsImageUrl(4);
                    // read viewModel.goods.second.visibility
                    viewModelGoodsVisibility1 = viewModel.getGoodsVisibility(1);
                    // read viewModel.goods.first.visibility
                    viewModelGoodsVisibility0 = viewModel.getGoodsVisibility(0);
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.goods.sixth.imageUrl
                    viewModelGoodsSixthImageUrl = viewModel.getGoodsImageUrl(5);
                    // read viewModel.goods.seventh.visibility
                    viewModelGoodsVisibility6 = viewModel.getGoodsVisibility(6);
                    // read viewModel.goods.second.imageUrl
                    viewModelGoodsSecondImageUrl = viewModel.getGoodsImageUrl(1);
                    // read viewModel.goods.sixth.visibility
                    viewModelGoodsVisibility5 = viewModel.getGoodsVisibility(5);
                    // read viewModel.goods.third.visibility
                    viewModelGoodsVisibility2 = viewModel.getGoodsVisibility(2);
                    // read viewModel.moreVisibility
                    viewModelMoreVisibility = viewModel.getMoreVisibility();
                    // read viewModel.goods.fifth.visibility
                    viewModelGoodsVisibility4 = viewModel.getGoodsVisibility(4);
                    // read viewModel.itemWidth
                    viewModelItemWidth = viewModel.getItemWidth();
                    // read viewModel.goods.first.imageUrl
                    viewModelGoodsFirstImageUrl = viewModel.getGoodsImageUrl(0);
                    // read viewModel.goods.third.imageUrl
                    viewModelGoodsThirdImageUrl = viewModel.getGoodsImageUrl(2);
                    // read viewModel.goods.fourth.visibility
                    viewModelGoodsVisibility3 = viewModel.getGoodsVisibility(3);
                    // read viewModel.goods.seventh.imageUrl
                    viewModelGoodsSeventhImageUrl = viewModel.getGoodsImageUrl(6);
                    // read viewModel.goods.fourth.imageUrl
                    viewModelGoodsFourthImageUrl = viewModel.getGoodsImageUrl(3);
                    // read viewModel.moreCountText
                    viewModelMessageMoreCountText = viewModel.getMoreCountText();
                }
                // read viewModel?.message.getMessageTitle()
                viewModelMessageGetMessageTitle = ((viewModelMessage) != null) ? viewModelMessage.getMessageTitle() : null;
        }
        // Each image gets its own visibility and URL by index. Width and height both take
        // itemWidth, so all seven images share one square size, and bodyView is sized the same
        // way.
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstImage.setVisibility(viewModelGoodsVisibility0);
            BindingAdapters.setLayoutHeight(this.firstImage, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.firstImage, viewModelItemWidth);
            BindingAdapters.setImageUrlWithWidth(this.firstImage, viewModelGoodsFirstImageUrl, 300);
            this.secondImage.setVisibility(viewModelGoodsVisibility1);
            BindingAdapters.setLayoutHeight(this.secondImage, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.secondImage, viewModelItemWidth);
            BindingAdapters.setImageUrlWithWidth(this.secondImage, viewModelGoodsSecondImageUrl, 300);
            this.thirdImage.setVisibility(viewModelGoodsVisibility2);
            BindingAdapters.setLayoutHeight(this.thirdImage, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.thirdImage, viewModelItemWidth);
            BindingAdapters.setImageUrlWithWidth(this.thirdImage, viewModelGoodsThirdImageUrl, 300);
            this.fourthImage.setVisibility(viewModelGoodsVisibility3);
            BindingAdapters.setLayoutHeight(this.fourthImage, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.fourthImage, viewModelItemWidth);
            BindingAdapters.setImageUrlWithWidth(this.fourthImage, viewModelGoodsFourthImageUrl, 300);
            this.fifthImage.setVisibility(viewModelGoodsVisibility4);
            BindingAdapters.setLayoutHeight(this.fifthImage, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.fifthImage, viewModelItemWidth);
            BindingAdapters.setImageUrlWithWidth(this.fifthImage, viewModelGoodsFifthImageUrl, 300);
            this.sixthImage.setVisibility(viewModelGoodsVisibility5);
            BindingAdapters.setLayoutHeight(this.sixthImage, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.sixthImage, viewModelItemWidth);
            BindingAdapters.setImageUrlWithWidth(this.sixthImage, viewModelGoodsSixthImageUrl, 300);
            this.seventhImage.setVisibility(viewModelGoodsVisibility6);
            BindingAdapters.setLayoutHeight(this.seventhImage, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.seventhImage, viewModelItemWidth);
            BindingAdapters.setImageUrlWithWidth(this.seventhImage, viewModelGoodsSeventhImageUrl, 300);
            // titleView shows the message's title, guarded against a null message above. bodyView
            // shows the item's more-count text and uses the item's moreVisibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelMessageGetMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, viewModelMessageMoreCountText);
            this.bodyView.setVisibility(viewModelMoreVisibility);
            BindingAdapters.setLayoutHeight(this.bodyView, viewModelItemWidth);
            BindingAdapters.setLayoutWidth(this.bodyView, viewModelItemWidth);
        }
        // Fade durations and the root click listener depend on no variable. They are set once per
        // full rebind rather than on each item change.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setFadeDuration(this.firstImage, 0);
            BindingAdapters.setFadeDuration(this.secondImage, 0);
            BindingAdapters.setFadeDuration(this.thirdImage, 0);
            BindingAdapters.setFadeDuration(this.fourthImage, 0);
            BindingAdapters.setFadeDuration(this.fifthImage, 0);
            BindingAdapters.setFadeDuration(this.sixthImage, 0);
            BindingAdapters.setFadeDuration(this.seventhImage, 0);
            // mCallback7 leads to onItemSingleClick, which reads the item at click time. It
            // therefore follows later setViewModel calls without being set again.
            BindingAdapters.setOnClick(this.rootLayout, mCallback7);
        }
    }
    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        app.talent.center.ShippingGoodsItem viewModel = this.viewModel;
        // A click made while no item is set does nothing.
        if ((viewModel) != (null)) {
            viewModel.onClick();
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
