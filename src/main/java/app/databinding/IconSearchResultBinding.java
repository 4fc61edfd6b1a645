/*
 * Binds a search result to a card showing an avatar, a name and a follow-state icon, and routes
 * two clicks back to the bound holder. executeBindings reads item.getResult(), then the result's
 * image URL, name and isFollow() value. An isFollow() value of 1 selects one follow icon, and any
 * other value selects the other. The follow icon gets a ViewSingleClickListener that calls
 * onFollowClick, and the container gets a ViewClickListener that calls onLinkClick; both are wired
 * only on a pass where bit 0x2 from invalidateAll is set. Bit 0x1 marks a holder being set or
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.teldanex.icy.ui.page.icon.search.model.IconSearchResultModel;

import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import icon.search.presenter.SearchResultHolder;

public class IconSearchResultBinding extends ImageCardBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final DebouncedClickListener singleClickListener;
    @Nullable
    public final View.OnClickListener clickListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    public IconSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container root at 0, the avatar at 1, the name text at 2 and the follow
        // icon at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IconSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 3, 1, 2, 0, and the setTag calls below clear the tags on
        // its image, avatar, text and container views.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (ICYDraweeView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.image.setTag(null);
        this.avatar.setTag(null);
        this.text.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        singleClickListener = new ViewSingleClickListener(this, 2);
        // Source ids 2 and 1 are passed back to the handlers, but both handler methods ignore
        // sourceId, since each listener type has a single target here.
        clickListener = new ViewClickListener(this, 1);
        // Runs after both listeners exist, so the first pass attaches listeners that are not null.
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
        // Only id 37 is accepted, and the value must be a SearchResultHolder or the cast throws.
        if (37 == variableId) {
            setItem((SearchResultHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SearchResultHolder Item) {
        // Slot 0 registration sends the holder's change notifications to onFieldChange with local
        // field id 0.
        updateRegistration(0, Item);
        this.model = Item;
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
            return onChangeItem((SearchResultHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(SearchResultHolder Item, int fieldId) {
        // Only the whole-object id 0 marks the card dirty; other property ids return false.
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
            // Copy-and-clear under the lock keeps changes made during the writes for the next
            // pass.
            mDirtyFlags = 0;
        }
        int itemResultInt1 = 0;
        String itemResultName = null;
        boolean itemResultInt1IsEmpty = false;
        String itemResultImageImage = null;
        SearchResultHolder item = this.model;
        int followImageRes = 0;
        IconSearchResultModel itemResult = null;
        boolean itemResultInt1JavaLangObjectNull = false;
        ImageModel itemResultImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the result null, so the name and image URL stay null and the
                // follow value stays 0.
                if (item != null) {
                    // read item.result
                    itemResult = item.getResult();
                }
            // The result's image, name and follow value are read only when a result exists; the
            // image is checked next on its own because a result can lack one.
            itemResultInt1JavaLangObjectNull = (itemResult) != (null);
            if (itemResultInt1JavaLangObjectNull) {


                    // read item.result.image
                    itemResultImage = itemResult.getImage();
                    // read item.result.name
                    itemResultName = itemResult.getName();
                    // read item.result.isFollow()
                    itemResultInt1 = itemResult.isFollow();
            }


                if (itemResultImage != null) {
                    // read item.result.image.image
                    itemResultImageImage = itemResultImage.getImage();
                }


                // read (1) == (item.result.isFollow())
                itemResultInt1IsEmpty = (1) == (itemResultInt1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemResultInt1IsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // followed and not-followed icon resources
            followImageRes = itemResultInt1IsEmpty ? R.drawable.drawable_027a : R.drawable.drawable_0279;
        }
        // For example, isFollow() returning 1 gives drawable_027a, while 0, 2 or a missing result
        // gives drawable_0279, so a card with no item shows drawable_0279.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageResource(this.image, followImageRes);
            // The avatar gets the width argument 400; a null URL is passed through to the adapter
            // unchanged.
            BindingAdapters.setImageUrlWithWidth(this.avatar, itemResultImageImage, 400);
            TextViewBindingAdapter.setText(this.text, itemResultName);
        }
        // The click wiring needs bit 0x2, so a new item reuses the listeners already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.image, singleClickListener);
            BindingAdapters.setOnClickJump(this.container, clickListener);
        }
    }

    /**
     * The item is read at click time, so a follow tap goes to the holder bound then; with none
     * bound the tap is ignored.
     */
    @Override
    public final void onItemSingleClick(int sourceId, View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        SearchResultHolder item = this.model;


        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // if (item != null) {item.onFollowClick()}
        if (itemJavaLangObjectNull) {


            item.onFollowClick();
        }
    }

    /**
     * Like the follow handler, this reads the current item at click time and does nothing when no
     * item is bound.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        SearchResultHolder item = this.model;


        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // if (item != null) {item.onLinkClick()}
        if (itemJavaLangObjectNull) {


            item.onLinkClick();
        }
    }
}
