/*
 * Binds a VipImageViewModel to an image card. The model's ImageModel supplies the picture URL, its
 * width and height for sizing, and a count that drives a badge, an icon and a text label. setItem
 * sets dirty bit 0x1 and invalidateAll bit 0x2. executeBindings takes and clears those bits,
 * derives values from the image model and applies them, but sets the badge background and the
 * three click listeners only on 0x2. All three listeners lead to onItemClick, which calls openLink
 * on whichever model is bound at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldanex.icy.R;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.vip.center.ui.VipImageViewModel;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import app.util.ScreenUtils;

public class MelteVioBinding extends IconTextBinding2 implements ViewClickListener.ClickHandler {
    // Included layouts

    @Nullable
    public static final IncludedLayouts sIncludes
            = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // The ids title_flag and title map to slots 5 and 6, so the constructor can pass those
        // views to the superclass by index.
        sViewsWithIds.put(R.id.title_flag, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    // Views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View badge;
    @NonNull
    public final ICYDraweeView image;
    // listeners
    @Nullable
    public final View.OnClickListener clickListenerTwo;
    @Nullable
    public final View.OnClickListener clickListenerOne;
    @Nullable
    public final View.OnClickListener clickListenerThree;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public MelteVioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled, indexes 0 to 6; the two mapped ids above supply slots 5 and 6.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MelteVioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is the one setItem registers the model in.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.badge = (View) bindings[1];
        this.badge.setTag(null);
        this.image = (ICYDraweeView) bindings[4];
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new ViewClickListener(this, 2);
        clickListenerOne = new ViewClickListener(this, 1);
        clickListenerThree = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1 bit, but 0x2 still passes the 0x3 mask, so views
            // derived from the model are refreshed as well.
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
        // Only id 37 is accepted, with a cast to VipImageViewModel that throws ClassCastException
        // for another type; other ids return false.
        if (37 == variableId) {
            setItem((VipImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable VipImageViewModel Item) {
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
                return onChangeItem((VipImageViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(VipImageViewModel Item, int fieldId) {
        // Field id 0 alone marks the model dirty; other field ids return false and leave the views
        // unchanged.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps any bit set after this point for
            // the next pass.
            mDirtyFlags = 0;
        }
        VipImageViewModel Item = mViewModel;
        ImageModel itemImage = null;
        String itemImageImage = null;
        int itemImageWidth = 0;
        int itemImageHeight = 0;
        int itemImageCount = 0;
        boolean itemImageCountGt0 = false;
        int itemImageCountVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (Item != null) {
                // read item.image
                itemImage = Item.getImage();
            }


            // With no model or no image, the URL stays null and width, height and count stay 0,
            // which leads to the not-positive branch below.
            if (itemImage != null) {
                // read item.image.image
                itemImageImage = itemImage.getImage();
                // read item.image.width
                itemImageWidth = itemImage.getWidth();
                // read item.image.height
                itemImageHeight = itemImage.getHeight();
                // read item.image.count
                itemImageCount = itemImage.getCount();
            }
            // read item.image.count > 0
            itemImageCountGt0 = (itemImageCount) > (0);
            // Bit 0x8 marks that the count label needs formatting; otherwise 0x4 is set and the
            // label is blanked further down.
            if (itemImageCountGt0) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }
            // read item.image.count > 0 ? View.VISIBLE : View.INVISIBLE
            itemImageCountVisibility = ((itemImageCountGt0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        String itemImageCountText = null;
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: a count of 3 is passed as the format argument of vip_image_box_more; only
            // the 0x8 bit reaches this line, so a count of 0 is never formatted.
            itemImageCountText = getRoot().getContext().getString(R.string.vip_image_box_more, itemImageCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A count of 0 or less, or no image at all, gives an empty label instead of null.
            if (!itemImageCountGt0) {
                itemImageCountText = "";
            }
        } else {
            // With neither item bit set, the label is null, but the text is not applied in that
            // case either.
            itemImageCountText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.badge.setVisibility(itemImageCountVisibility);
            BindingAdapters.setImageUrl(this.image, itemImageImage);
            // The target width is the screen width minus what ScreenUtils.dpToPx returns for 32f;
            // the image's own width and height go along so the adapter can size the view from
            // them.
            BindingAdapters.setDisplayWidth(this.image, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32f), itemImageWidth, itemImageHeight);
            TextViewBindingAdapter.setText(this.titleText, itemImageCountText);
            this.icon.setVisibility(itemImageCountVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The badge's corner radius 3f and colour color_00bb, and the three listeners, do not
            // depend on the model, so they are set only on full invalidation.
            BindingAdapters.setRadiusSolidColor(this.badge, 3f, ContextCompat.getColor(getRoot().getContext(), R.color.color_00bb));
            this.image.setOnClickListener(clickListenerThree);
            this.titleText.setOnClickListener(clickListenerOne);
            this.icon.setOnClickListener(clickListenerTwo);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        VipImageViewModel Item = mViewModel;
        boolean itemNotNull = false;

        // Every case below calls openLink, so the three views behave alike; a click with no model
        // bound does nothing.
        itemNotNull = (Item) != (null);
        switch (sourceId) {
            case 1: {
                if (itemNotNull) {
                    Item.openLink();
                }
                break;
            }
            case 2: {
                if (itemNotNull) {
                    Item.openLink();
                }
                break;
            }
            case 3: {
                if (itemNotNull) {
                    Item.openLink();
                }
                break;
            }
        }
    }

}
