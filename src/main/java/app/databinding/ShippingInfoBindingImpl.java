/*
 * Fills a shipping card from a ShippingInfoItem: four texts, a text colour, a goods image URL, two
 * status icons and a copy action on one text view. setViewModel registers the item as observed
 * field 0 and sets bit 0x1, and a whole-object change of the item sets the same bit through
 * onFieldChange. invalidateAll sets bit 0x2. Either bit makes executeBindings read every value and
 * write all views, while the click listener is attached only on a 0x2 pass. A click on mboundView5
 * reaches onItemSingleClick, which asks the current item to copy its shipping id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingGoodsModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingInfoModel;

import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.order.logistics.ShippingInfoItem;

public class ShippingInfoBindingImpl extends CardItemBinding2 implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public final DebouncedClickListener mCallback1;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView5;

    // 0x1: viewModel, 0x2: initial full rebind
    public long mDirtyFlags = -1L;

    public ShippingInfoBindingImpl(
            @Nullable
                    DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, indices 0 to 8, from views tagged in the layout;
        // the null id table means no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ShippingInfoBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
                , (TextView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[8]
        );
        // Each mapped view's tag is cleared once mapBindings has placed it in the array.
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.priceText.setTag(null);
        this.descText.setTag(null);
        this.timeText.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((ShippingInfoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShippingInfoItem ViewModel) {
        // Observing the new item in local slot 0 lets a whole-object change reach onFieldChange;
        // an item set earlier is replaced in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told that variable 37 changed, and then executeBindings is
        // scheduled rather than run at once.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onShippingInfoChange((ShippingInfoItem) object, fieldId);
        }
        return false;
    }

    public final boolean onShippingInfoChange(ShippingInfoItem ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the item bit; a specific property id returns
        // false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a change that lands during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelModelStatusDoneDrawable = null;
        ShippingInfoItem viewModel = null;
        Drawable viewModelModelStatusShippingDrawable = null;
        String viewModelNameText = null;
        int viewModelStatusColor = 0;
        ShippingInfoModel viewModelModel = null;
        String viewModelStatusText = null;
        ShippingGoodsModel viewModelModelGoods = null;
        String viewModelAddressText = null;
        String viewModelReason = null;
        int viewModelModelStatus = 0;
        boolean viewModelModelStatusDone = false;
        boolean viewModelModelStatusShipping = false;
        ImageModel viewModelModelGoodsImage = null;
        String viewModelModelGoodsImageImage = null;

        viewModel = mViewModel;
        // Mask 0x3 covers the item bit and the full-rebind bit. With a null item or null model
        // every value keeps its default: null texts and URL, colour 0 and status 0, so both status
        // tests below are false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.model
                    viewModelModel = viewModel.getModel();
                    // read ViewModel.reason
                    viewModelReason = viewModel.getShippingIdText();
                    // read ViewModel.statusColor
                    viewModelStatusColor = viewModel.getStatusColor();
                    // read ViewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                    // read ViewModel.nameText
                    viewModelNameText = viewModel.getShippingNameText();
                    // read ViewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }


                if (viewModelModel != null) {
                    // read ViewModel.model.status
                    viewModelModelStatus = viewModelModel.getStatus();
                    // read ViewModel.model.goods
                    viewModelModelGoods = viewModelModel.getGoods();
                }


                // read ViewModel.model.status == 2
                viewModelModelStatusDone =
                        (viewModelModelStatus) == (2);
                // read ViewModel.model.status == 1
                viewModelModelStatusShipping =
                        (viewModelModelStatus) == (1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelModelStatusDone) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelModelStatusShipping) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                if (viewModelModelGoods != null) {
                    // read ViewModel.model.goods.image
                    viewModelModelGoodsImage = viewModelModelGoods.getImage();
                }

                // Status 2 picks the first drawable for actionImage, and status 1 picks the first
                // for badgeImage. Any other status, 0 included, gets the second drawable of each.
                viewModelModelStatusDoneDrawable = (ViewDataBinding.getDrawableFromResource(actionImage, viewModelModelStatusDone ? R.drawable.drawable_014e : R.drawable.drawable_014f));
                viewModelModelStatusShippingDrawable = (ViewDataBinding.getDrawableFromResource(badgeImage, viewModelModelStatusShipping ? R.drawable.drawable_020e : R.drawable.drawable_026e));


                if (viewModelModelGoodsImage != null) {
                    // read ViewModel.model.goods.image.image
                    viewModelModelGoodsImageImage = viewModelModelGoodsImage.getImage();
                }
        }
        // All view writes sit under the same mask, so a null item still pushes its defaults: the
        // texts are cleared, colour 0 makes the name text fully transparent and the avatar gets a
        // null URL.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageUrl(this.avatar, viewModelModelGoodsImageImage);
            TextViewBindingAdapter.setText(this.nameText, viewModelNameText);
            this.nameText.setTextColor(viewModelStatusColor);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, viewModelModelStatusShippingDrawable);
            TextViewBindingAdapter.setText(this.priceText, viewModelStatusText);
            TextViewBindingAdapter.setText(this.descText, viewModelReason);
            TextViewBindingAdapter.setText(this.timeText, viewModelAddressText);
            ImageViewBindingAdapter.setImageDrawable(this.actionImage, viewModelModelStatusDoneDrawable);
        }
        // The listener does not depend on the item, so it is attached only on a full-rebind pass,
        // such as the one the constructor queues.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClick(this.mboundView5, mCallback1);
        }
    }

    @Override
    public final void onItemSingleClick(int position, View v) {
        // The item is read when the click happens, so after setViewModel(null) a click does
        // nothing.
        ShippingInfoItem viewModel = mViewModel;
        if (viewModel != null) {


            viewModel.copyShippingId();
        }
    }
}
