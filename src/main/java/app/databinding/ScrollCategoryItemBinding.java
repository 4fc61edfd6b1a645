/*
 * Binds a ScrollCategoryItemVM to a category tile: the item's banner model gives the image URL and
 * the title, and a click on the container calls the item's onItemClick. setItem sets dirty bit 0x1
 * and invalidateAll bit 0x2. executeBindings takes and clears them and walks from item to banner
 * model to image model, with a null check at each level. It applies the image and title on either
 * bit, but the click listener only on 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsBannerModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryItemVM;

public class ScrollCategoryItemBinding extends CategoryItemBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView         title;
    @NonNull
    public final LinearLayout container;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ScrollCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 is the container, 1 the image passed to the superclass and 2
        // the title; no ids are mapped.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ScrollCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
        );
        // Clears the lookup tags on each bound view once mapBindings has found it.
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1 bit, yet 0x2 still passes the 0x3 mask, so image and
            // title refresh too.
            mDirtyFlags = 2;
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
        // Only id 37 is accepted, with a cast to ScrollCategoryItemVM that throws
        // ClassCastException for another type; other ids return false.
        if (37 == variableId) {
            setItem((ScrollCategoryItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ScrollCategoryItemVM Item) {
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ScrollCategoryItemVM) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(ScrollCategoryItemVM Item, int fieldId) {
        // Only field id 0 marks the item dirty; other field ids return false and leave the tile as
        // it is.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock keeps a bit set by a later setItem for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemBannerModelImageImage = null;
        GoodsBannerModel itemBannerModel = null;
        String itemBannerModelTitle = null;
        ScrollCategoryItemVM Item = mViewModel;
        ImageModel itemBannerModelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item, banner model or image leaves the values after it null, so the adapters
            // below are called with null for them.
            if (Item != null) {
                // read item.bannerModel
                itemBannerModel = Item.getBannerModel();
            }


            if (itemBannerModel != null) {
                // read item.bannerModel.image
                itemBannerModelImage = itemBannerModel.getImage();
                // read item.bannerModel.title
                itemBannerModelTitle = itemBannerModel.getTitle();
            }


            if (itemBannerModelImage != null) {
                // read item.bannerModel.image.image
                itemBannerModelImageImage = itemBannerModelImage.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A fixed 400 is passed along with the URL.
            BindingAdapters.setImageUrlWithWidth(this.image, itemBannerModelImageImage, 400);
            TextViewBindingAdapter.setText(this.title, itemBannerModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: a new tile has flags 0x2, so this pass attaches the listener; a later
            // setItem gives 0x1 and skips this, yet clicks still reach the new item because
            // onItemClick reads mViewModel when the click happens.
            BindingAdapters.setOnClickJump(this.container, clickListener);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ScrollCategoryItemVM Item = mViewModel;
        boolean itemNotNull = false;

        itemNotNull = (Item) != (null);
        // A click with no item bound does nothing.
        if (itemNotNull) {
            Item.onItemClick();
        }
    }

}
