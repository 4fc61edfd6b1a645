/*
 * Binds an order-notification list row to a single OrderItem variable. executeBindings reads the
 * item and its nested model, derives text, visibility and line counts, and pushes them to the
 * inherited views. Changes reach the views through mDirtyFlags: bit 0x1 marks a new or changed
 * item and 0x2 a full rebind. Setters and field-change callbacks set bits and request a rebind,
 * and executeBindings consumes them. Clicks on the content area go through clickListener to
 * onItemSingleClick, which forwards them to the bound item.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.notify.model.OrderMessage;
import app.binding.adapters.BindingAdapters;
import app.notify.home.OrderItem;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;

public class OrderMessageItemBinding extends ItemCouponBinding implements ViewSingleClickListener.SingleClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views without a binding tag to their slot in the bindings array: timeIcon
     * goes to slot 8, goodsBarrier to 9, lineView to 10 and goodsCountTextView to 11. Tagged views
     * fill slots 0 to 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.timeIcon, 8);
        viewIdMap.put(R.id.goodsBarrier, 9);
        viewIdMap.put(R.id.lineView, 10);
        viewIdMap.put(R.id.goodsCountTextView, 11);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @Nullable
    public final DebouncedClickListener clickListener;

    public OrderMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 12 views into an array, placed by tag or through viewIdMap, and
        // hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public OrderMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Barrier) bindings[9]
            , (TextView) bindings[11]
            , (ICYDraweeView) bindings[5]
            , (ImageView) bindings[3]
            , (View) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so the views keep no
        // binding tag afterwards.
        this.photo.setTag(null);
        this.badge.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.subtitle.setTag(null);
        this.expiry.setTag(null);
        this.amount.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so whichever binding pass follows finds a listener to
        // attach.
        this.clickListener = new ViewSingleClickListener(this, 1);
        // Replaces the all-ones initial flags with only the full-rebind bit. Because 0x2 also
        // satisfies the 0x3 mask, the first pass binds the item-derived values (defaults if no
        // item is set) as well as the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. No update is lost,
                // because 0x2 alone already makes executeBindings recompute every item-derived
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, after invalidateAll, setItem or a field
            // change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 37 is the only id accepted. Any other id returns false so the caller knows
        // nothing was set. A null value is stored like any other item.
        if (37 == variableId) {
            setItem((OrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrderItem Item) {
        // Registers the item under local field id 0, so its change notifications come back through
        // onFieldChange case 0.
        updateRegistration(0, Item);
        this.mItem = Item;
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
                return onItemFieldChanged((OrderItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the item dirty and returns true. Any other id returns false and leaves
     * the flags untouched.
     */
    public final boolean onItemFieldChanged(OrderItem Item, int fieldId) {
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
        // Snapshots and clears the flags under the lock. A setItem that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem item = mItem;
        String itemTimeText = null;
        boolean itemHasLogistics = false;
        String itemImageUrl = null;
        ImageModel itemModelImage = null;
        int itemHadRead = 0;
        int photoVisibility = 0;
        CharSequence itemTitleText = null;
        OrderMessage itemModel = null;
        String itemContent = null;
        String itemLogisticsText = null;
        int badgeVisibility = 0;
        boolean itemImageUrlEmpty = false;
        boolean itemHadReadEquals1 = false;
        int logisticsVisibility = 0;
        int maxLinesHasLogistics = 0;

        // Either bit 0x1 or 0x2 recomputes every item-derived value. With a null item or null
        // model the defaults stand: no time, title, content or image URL, and hadRead 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item
                    itemModel = item.getModel();
                    itemTimeText = item.getTimeText();
                    itemTitleText = item.getTitleText();
                    itemLogisticsText = item.getLogisticsText();
                    itemHasLogistics = item.hasLogistics();
                }
                // The branch bits 0x4 through 0x200 ORed here stay in the local copy and never
                // reach mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                        // Example: hasLogistics true limits the subtitle to 1 line and shows the
                        // logistics title. False, including a null item, allows 3 lines and sets
                        // the title to View.GONE.
                        if(itemHasLogistics) {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                        }
                }

                if (itemModel != null) {
                    // read item.model.image
                    itemModelImage = itemModel.getImage();
                    // read item.model.hadRead
                    itemHadRead = itemModel.getHadRead();
                    // read item.model.content
                    itemContent = itemModel.getContent();
                }
            // read item.hasLogistics ? 1 : 3
            maxLinesHasLogistics = ((itemHasLogistics) ? (1) : (3));
            // read item.hasLogistics ? View.VISIBLE : View.GONE
            logisticsVisibility = ((itemHasLogistics) ? (View.VISIBLE) : (View.GONE));
                if (itemModelImage != null) {
                    // read item.model.image.image
                    itemImageUrl = itemModelImage.getImage();
                }
                // read item.model.hadRead==1
                itemHadReadEquals1 = (itemHadRead)==(1);
            if((dirtyFlags & 0x3L) != 0) {
                // hadRead equal to 1 sets badge visibility to 4 (View.INVISIBLE), which hides the
                // badge but keeps its space. Any other value, including 0 from a null model, gives
                // 0 (View.VISIBLE).
                if(itemHadReadEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read TextUtils.isEmpty(item.model.image.image)
                itemImageUrlEmpty = TextUtils.isEmpty(itemImageUrl);
                // read item.model.hadRead==1 ? 4 : 0
                badgeVisibility = ((itemHadReadEquals1) ? (4) : (0));
            if((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty treats null as empty. A null or empty URL therefore gives
                // photo visibility 8 (View.GONE), and any non-empty URL gives 0 (View.VISIBLE).
                if(itemImageUrlEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read TextUtils.isEmpty(item.model.image.image) ? 8 : 0
                photoVisibility = ((itemImageUrlEmpty) ? (8) : (0));
        }
        // All item values are applied together. The URL is passed to the image adapter with width
        // 200 even when the photo is hidden. The title view gets the logistics text, and amount
        // gets the item's title text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.photo.setVisibility(photoVisibility);
            BindingAdapters.setImageUrlWithWidth(this.photo, itemImageUrl, 200);
            this.badge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.title, itemLogisticsText);
            this.title.setVisibility(logisticsVisibility);
            this.subtitle.setMaxLines(maxLinesHasLogistics);
            TextViewBindingAdapter.setText(this.subtitle, itemContent);
            TextViewBindingAdapter.setText(this.expiry, itemTimeText);
            TextViewBindingAdapter.setText(this.amount, itemTitleText);
        }
        // The listener never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.contentLayout, clickListener);
        }
    }

    @Override
    public final void onItemSingleClick(int cnt, View view) {
        // item.onClick()
        OrderItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // A click while no item is bound is ignored; otherwise the item's onClick runs.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onClick();
        }
    }
    // dirty flags: 0x1 = item changed, 0x2 = full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
