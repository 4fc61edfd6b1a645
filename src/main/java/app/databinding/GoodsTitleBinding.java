/*
 * Binds a TopicSearchTipHolder to a layout: its keyword becomes the title text, and a click on the
 * root view calls onCreateTopicClick. setItem registers the holder as observable slot 0 and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears those bits
 * under the object lock. It refreshes the text on either bit but attaches the debounced click
 * listener only on 0x2. The listener reaches onItemSingleClick, which reads the current holder at
 * click time, so binding a new item needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.community.search.tip.TopicSearchTipHolder;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;

public class GoodsTitleBinding extends TextCardBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    @Nullable
    public final DebouncedClickListener mCallback;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.createTextView, 2);
    }

    public GoodsTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of slots mapBindings fills, indexes 0 to 2, which the next
        // constructor hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GoodsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.titleText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the
            // 0x3 mask, so the text is refreshed anyway.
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
        // Only variable id 37 is accepted, and the value is cast to TopicSearchTipHolder, so a
        // value of another type throws ClassCastException; any other id returns false.
        if (37 == variableId) {
            setItem((TopicSearchTipHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TopicSearchTipHolder Item) {
        // Slot 0 matches the single local field given to the superclass, so change notices from
        // the holder arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TopicSearchTipHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(TopicSearchTipHolder Item, int fieldId) {
        // Only field id 0 marks the item dirty; notices for any other field id return false and
        // leave the title as it is.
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
            // Copying and zeroing in one locked step keeps any bit that setItem sets after this
            // point for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        CharSequence itemTitleText = null;
        TopicSearchTipHolder Item = mViewModel;

        // With no holder bound, itemTitleText stays null and the text adapter is called with null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Item != null) {
                // read item.buildContentSpan()
                itemTitleText = Item.getKeyword();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleText);
        }
        // Example: after construction the flags are 0x2, so the first pass sets both text and
        // listener; a later setItem gives 0x1, which updates only the text.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.root, mCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        TopicSearchTipHolder Item = mViewModel;
        boolean itemNotNull = false;

        itemNotNull = (Item) != (null);
        // With no holder bound, the click does nothing.
        if (itemNotNull) {
            Item.onCreateTopicClick();
        }
    }

}
