/*
 * Binds one club list row from a NewClubListItem. The item gives the badge icon, participant text
 * and action text, and its club model gives the title and article count. Together these set the
 * row's icon, title, subtitle, subtitle visibility and description. Setting the item, or an
 * observed change to it, sets dirty bit 0x1, and invalidateAll sets bit 0x2. requestRebind then
 * schedules executeBindings, which reads and clears the bits under the object's lock and writes
 * the views only when either bit was set.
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

import app.binding.adapters.BindingAdapters;
import app.community.feed.NewClubListItem;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community.model.NewClubListModel;

public class ClubItemBinding extends ClubItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
    sViewsWithIds.put(R.id.titleImageView, 5);
    sViewsWithIds.put(R.id.exclamationImage, 6);
    sViewsWithIds.put(R.id.actionTv, 7);
    sViewsWithIds.put(R.id.goTv, 8);
    }
    public ClubItemBinding(@Nullable DataBindingComponent mBindingComponent, @NonNull View root) {
        this(mBindingComponent, root, mapBindings(mBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ClubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills every view, even before any item is set.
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
        // Only variable id 37 is accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (37 == variableId) {
            setItem((NewClubListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

@Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((NewClubListItem) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(NewClubListItem Item
, int fieldId) {
        // Only fieldId 0 marks the row dirty; a change reported with any other field id returns
        // false and asks for no rebind.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemModelTitle = null;
        String itemDescription = null;
        int itemIcon = 0;
        int subtitleVisibility = 0;
        NewClubListModel itemModel = null;
        int itemModelArticleCount = 0;
        boolean itemModelArticleCount10 = false;
        String itemSubtitle = null;
        NewClubListItem item = mItem;
        long dirtyFlagsAndBr_all = dirtyFlags & 0x3L;
        if (dirtyFlagsAndBr_all != 0) {


            // A null item leaves the defaults in place: null texts, icon 0 and article count 0, so
            // the subtitle ends up GONE.
            if (item != null) {
                itemSubtitle = item.getParticipantText();
                itemDescription = item.getActionText();
                itemModel = item.getClubListModel();
                itemIcon = item.getBadgeIcon();
            }


            if (itemModel != null) {
                itemModelTitle = itemModel.getTitle();
                itemModelArticleCount = itemModel.getArticleCount();
            }


        // Example: an article count of 12 gives true and VISIBLE, while 9 gives false and GONE.
        itemModelArticleCount10 = itemModelArticleCount >= 10;
        if((dirtyFlagsAndBr_all) != 0) {
            if(itemModelArticleCount10) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // the subtitle only shows for clubs with at least 10 articles
        subtitleVisibility = (itemModelArticleCount10 ? View.VISIBLE : View.GONE);
        }


        // Reached when the item changed (0x1) or everything was invalidated (0x2); all five view
        // updates then run together.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageResource(this.icon, itemIcon);
            TextViewBindingAdapter.setText(this.title, itemModelTitle);
            TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.description, itemDescription);
        }
    }
    public void setItem(@Nullable NewClubListItem Item) {
        // Registers the item as local field 0 so its change notifications come back through
        // onFieldChange. It then stores the item, marks bit 0x1, notifies observers of id 37 and
        // schedules a rebind.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
