/*
 * Binds one user-page item to a UserPageViewModel. setItem and model change events mark dirtyFlags
 * and request a rebind; executeBindings then takes those bits under a lock, reads the
 * UserPageModel and pushes avatar, collect text, label, location, name, job tag and badge state
 * into the views. Bit 0x1 means the item changed and 0x2 a full refresh, which also sets the fixed
 * image and the click listener. The one click source calls onRefreshClick on the current item and
 * does nothing when no item is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.userpage.model.UserPageModel;
import com.yourdream.common.utils.StringUtils;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewSingleClickListener;
import app.user.page.viewmodel.UserPageViewModel;

public class UserPageItemBinding extends RoundItemBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression take the last three slots, 11 to 13, after the tagged
        // views at 0 to 10, which gives the array size of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoBackgroundView, 11);
        sViewsWithIds.put(R.id.avatarLayout, 12);
        sViewsWithIds.put(R.id.userNameLayout, 13);
    }
    /**
     * The only listener, created in the constructor with source id 1 and attached to icon only
     * during a full refresh.
     */
    @Nullable
    public final DebouncedClickListener clickCallback;
    /**
     * Field bits: 0x1 means the item was set or changed, 0x2 a full refresh. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public UserPageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public UserPageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots, with slot 0 holding the item. Array indices
        // follow the parent constructor's parameter order, including the id-only views at 11, 12
        // and 13.
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[2]
            , (com.yourdream.common.widget.RoundedLayout) bindings[12]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.titleView.setTag(null);
        this.artHeadPictureSymbol.setTag(null);
        this.icon.setTag(null);
        this.priceView.setTag(null);
        this.oldPriceView.setTag(null);
        this.tagView.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        this.clickCallback = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside both masks executeBindings tests, 0x3 and 0x2, so every block of
                // the next pass runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted, and a non-null value of another type fails the cast with
        // ClassCastException. Other ids return false.
        if (37 == variableId) {
            setItem((UserPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setItem(@Nullable UserPageViewModel Item) {
        // Registers the item in slot 0 in place of the previous one, so its change events reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UserPageViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(UserPageViewModel Item, int fieldId) {
        // Only the whole-object notification (fieldId 0) marks the item dirty; other property ids
        // return false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId can be ignored because clickCallback is the only listener. The item is read at
        // click time, so a click with no item set does nothing.
        UserPageViewModel item = this.mItem;
        if (item != null) {
            item.onRefreshClick();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a change flagged during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserPageViewModel item = this.mItem;
        java.lang.String userPageLocation = null;
        java.lang.String userPageLabel = null;
        java.lang.String userPageUsername = null;
        java.lang.String userPageJobTag = null;
        java.lang.String userPageAvatar = null;
        int dividerVisibility = 0;
        boolean userPageJobTagIsEmpty = false;
        java.lang.String collectCountText = null;
        int badgeVisibility = 0;
        int jobTagVisibility = 0;

        // On an item change or full refresh, all item-derived values are recomputed together. With
        // no item or no user page, every string stays null and every flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {
                UserPageModel userPage = null;
                boolean itemDividerVisible = false;
                if (item != null) {
                    // read item.getUserPage()
                    userPage = item.getUserPageModel();
                    // read item.isDividerVisible()
                    itemDividerVisible = item.isProfileComplete();
                }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemDividerVisible) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                // isBigV is a boxed Integer; safeUnbox below maps null to 0, which hides the
                // badge.
                java.lang.Integer userPageIsBigV = null;
                int userPageGetCollectCount = 0;
                if (userPage != null) {
                    userPageLocation = userPage.getLocation();
                    userPageLabel = userPage.getLabel();
                    userPageUsername = userPage.getUsername();
                    userPageJobTag = userPage.getJobTag();
                    userPageIsBigV = userPage.isBigV();
                    userPageGetCollectCount = userPage.getGetCollectCount();
                    userPageAvatar = userPage.getAvatar();
                }
                // artHeadPictureSymbol follows isProfileComplete: true shows it and false hides
                // it.
                dividerVisibility = ((itemDividerVisible) ? (View.VISIBLE) : (View.GONE));
                userPageJobTagIsEmpty = TextUtils.isEmpty(userPageJobTag);
                int userPageIsBigVUnbox = ViewDataBinding.safeUnbox(userPageIsBigV);
                // The raw count is formatted by StringUtils.formatCount before it is appended to
                // the label text.
                java.lang.String formattedCollectCount = StringUtils.formatCount(userPageGetCollectCount);
                if((dirtyFlags & 0x3L) != 0) {
                        if(userPageJobTagIsEmpty) {
                                dirtyFlags |= 0x20L | 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L | 0x100L;
                        }
                }
                // an empty job tag shows its placeholder
                jobTagVisibility = View.VISIBLE;
                // Only exactly 1 shows badgeIcon; null, 0 or 2 all hide it.
                boolean bigVInt1 = userPageIsBigVUnbox == 1;
                // The text is the user_page_get_like string followed directly by the formatted
                // count with no separator. A missing user page still produces the prefix followed
                // by formatCount(0).
                collectCountText = this.titleView.getResources().getString(R.string.user_page_get_like) + formattedCollectCount;
                if((dirtyFlags & 0x3L) != 0) {
                        if(bigVInt1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                badgeVisibility = ((bigVInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // An empty or null job tag, including when there is no item, shows the
        // user_page_no_jobtag_hint string; otherwise the tag itself is shown. When no 0x3 bit is
        // set, the null result is never applied.
        java.lang.String jobTagResult = ((dirtyFlags & 0x3L) != 0)
                ? ((userPageJobTagIsEmpty) ? (this.priceView.getResources().getString(R.string.user_page_no_jobtag_hint)) : (userPageJobTag))
                : null;
        // priceView carries the job tag or its placeholder, oldPriceView the label, tagView the
        // location, nameView the username, and imageOne the avatar URL.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageUrl(this.imageOne, userPageAvatar);
            TextViewBindingAdapter.setText(this.titleView, collectCountText);
            this.artHeadPictureSymbol.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.priceView, jobTagResult);
            this.priceView.setVisibility(jobTagVisibility);
            TextViewBindingAdapter.setText(this.oldPriceView, userPageLabel);
            TextViewBindingAdapter.setText(this.tagView, userPageLocation);
            TextViewBindingAdapter.setText(this.nameView, userPageUsername);
            this.badgeIcon.setVisibility(badgeVisibility);

        }
        // Full refresh only: the fixed drawable on imageTwo and the click listener on icon do not
        // depend on the item, so setItem does not reapply them.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setImageResource(this.imageTwo, R.drawable.drawable_0287);
            BindingAdapters.setOnClick(this.icon, this.clickCallback);
        }
    }
}
