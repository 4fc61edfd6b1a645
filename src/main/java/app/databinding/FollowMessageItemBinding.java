/*
 * Fills a follow-notification list row from a FollowItem: an avatar, an unread badge, up to four
 * images and four text fields, with a click target on the content area and on each image.
 * setViewModel registers the item as observed field 0, stores it and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings re-reads every value from the
 * item and its FollowMessage model when either bit is set, but attaches the five click listeners
 * only when 0x2 is set. Each listener carries a number that onItemSingleClick turns back into a
 * call on the item current at click time.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notify.home.FollowItem;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.notify.model.FollowMessage;

public class FollowMessageItemBinding extends MultiImageBinding implements app.ui.listener.ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // timeIcon, imagesLayout and lineView fill slots 13 to 15; they are passed to the parent
        // binding, but no value or listener is ever set on them here.
        sViewsWithIds.put(R.id.timeIcon, 13);
        sViewsWithIds.put(R.id.imagesLayout, 14);
        sViewsWithIds.put(R.id.lineView, 15);
    }
    @NonNull
    public final android.widget.RelativeLayout mContainer;
    /**
     * ConstraintLayout from slot 2; executeBindings gives it mClickHandler1, so a tap on it calls
     * FollowItem.onClick.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mContent;
    /**
     * The number each handler is built with selects the case in onItemSingleClick: 1 is the
     * content area, and 2 to 5 are imageOne to imageFour, which call onImageClick with 0 to 3.
     */
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler5;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler4;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler1;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler3;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler2;

    public void setViewModel(@Nullable FollowItem ViewModel) {
        // Registers the new item as local field 0 so its change events reach onFieldChange;
        // passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces a change of variable id 37, the same id setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public FollowMessageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0, the views handed to the parent plus mContent, and the
        // three id-only views at 13 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FollowMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[8]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[9]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[10]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the layout tag by which mapBindings found the view.
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.badge.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.mContainer = (android.widget.RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mContent.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll so that the first executeBindings, run with
        // bit 0x2, attaches non-null handlers.
        mClickHandler5 = new app.ui.listener.ViewSingleClickListener(this, 5);
        mClickHandler4 = new app.ui.listener.ViewSingleClickListener(this, 4);
        mClickHandler1 = new app.ui.listener.ViewSingleClickListener(this, 1);
        mClickHandler3 = new app.ui.listener.ViewSingleClickListener(this, 3);
        mClickHandler2 = new app.ui.listener.ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x2, which executeBindings reads both as a
                // reason to re-read the item (mask 0x3) and as the signal to attach click
                // listeners.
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
        // Only variable id 37 is accepted; a non-null object that is not a FollowItem throws
        // ClassCastException at the cast.
        if (37 == variableId) {
            setViewModel((FollowItem) variable);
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
                return onChangeViewModel((FollowItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel( FollowItem ViewModel, int fieldId) {
        // Field id 0 is the id data binding uses for a change to all properties; only that marks
        // the row dirty, so a change to one named property does not cause a rebind here.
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
            // Copying and clearing the shared field under the lock means a change that arrives
            // while the views are being updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeText = null;
        java.lang.String viewModelImageUrl3 = null;
        java.lang.CharSequence viewModelGoodsCountText = null;
        java.lang.CharSequence viewModelTitleText = null;
        java.lang.String viewModelImageUrl1 = null;
        java.lang.String viewModelImageUrl0 = null;
        FollowMessage viewModelModel = null;
        java.lang.String viewModelImageUrl2 = null;
        java.lang.String viewModelModelIntroduce = null;
        java.lang.String viewModelModelName = null;
        int viewModelModelHadRead = 0;
        java.lang.String viewModelModelAvatar = null;
        int viewModelImageOneVisibility = 0;
        int viewModelImageTwoVisibility = 0;
        int viewModelImageThreeVisibility = 0;
        int viewModelImageFourVisibility = 0;
        int unreadVisibility = 0;
        int avatarVisibility = 0;
         FollowItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelTimeText = viewModel.getTimeText();
                    viewModelImageUrl3 = viewModel.getImageUrl(3);
                    viewModelGoodsCountText = viewModel.getGoodsCountText();
                    viewModelTitleText = viewModel.getTitleText();
                    viewModelImageUrl1 = viewModel.getImageUrl(1);
                    viewModelImageUrl0 = viewModel.getImageUrl(0);
                    viewModelModel = viewModel.getModel();
                    viewModelImageUrl2 = viewModel.getImageUrl(2);
                }
            // TextUtils.isEmpty is true for null as well as an empty string. Trace for a null
            // item: all four URLs stay null, every check is true and all four images end
            // INVISIBLE.
            boolean imageUrl3Empty = TextUtils.isEmpty(viewModelImageUrl3);
            boolean imageUrl1Empty = TextUtils.isEmpty(viewModelImageUrl1);
            boolean imageUrl0Empty = TextUtils.isEmpty(viewModelImageUrl0);
            boolean imageUrl2Empty = TextUtils.isEmpty(viewModelImageUrl2);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= imageUrl3Empty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= imageUrl1Empty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= imageUrl0Empty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= imageUrl2Empty ? 0x200L : 0x100L;
            }
            // The FollowMessage model can be null even when the item is not; then name, introduce
            // and avatar stay null and hadRead stays 0.
            if (viewModelModel != null) {
                viewModelModelIntroduce = viewModelModel.getIntroduce();
                viewModelModelName = viewModelModel.getName();
                viewModelModelHadRead = viewModelModel.getHadRead();
                viewModelModelAvatar = viewModelModel.getAvatar();
            }
            // Images without a URL stay hidden but keep their space.
            viewModelImageFourVisibility = imageUrl3Empty ? View.INVISIBLE : View.VISIBLE;
            viewModelImageTwoVisibility = imageUrl1Empty ? View.INVISIBLE : View.VISIBLE;
            viewModelImageOneVisibility = imageUrl0Empty ? View.INVISIBLE : View.VISIBLE;
            viewModelImageThreeVisibility = imageUrl2Empty ? View.INVISIBLE : View.VISIBLE;
            // Only a hadRead of exactly 1 counts as read; 0, 2 or any other value leaves the badge
            // VISIBLE, and a read item hides it with INVISIBLE.
            boolean viewModelModelHadReadInt1 = viewModelModelHadRead == 1;
            // An empty avatar gives GONE. This also collapses textOne and textTwo below, since
            // they share avatarVisibility.
            boolean avatarEmpty = TextUtils.isEmpty(viewModelModelAvatar);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelModelHadReadInt1 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= avatarEmpty ? 0x80L : 0x40L;
            }
            unreadVisibility = viewModelModelHadReadInt1 ? View.INVISIBLE : View.VISIBLE;
            avatarVisibility = avatarEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A single block serves both 0x1 and 0x2, so any item change rewrites every text,
            // image and visibility, not only the values that differ.
            this.avatar.setVisibility(avatarVisibility);
            // avatar and imageOne load through setImageUrlWithWidth with 200, while the other
            // three images use setImageUrl without a width.
            app.binding.adapters.BindingAdapters.setImageUrlWithWidth(this.avatar, viewModelModelAvatar, 200);
            // nameText shows the item's goods count text, not the model name; the name goes to
            // textOne below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelGoodsCountText);
            this.badge.setVisibility(unreadVisibility);
            this.imageOne.setVisibility(viewModelImageOneVisibility);
            app.binding.adapters.BindingAdapters.setImageUrlWithWidth(this.imageOne, viewModelImageUrl0, 200);
            this.imageTwo.setVisibility(viewModelImageTwoVisibility);
            app.binding.adapters.BindingAdapters.setImageUrl(this.imageTwo, viewModelImageUrl1);
            this.imageThree.setVisibility(viewModelImageThreeVisibility);
            app.binding.adapters.BindingAdapters.setImageUrl(this.imageThree, viewModelImageUrl2);
            this.imageFour.setVisibility(viewModelImageFourVisibility);
            app.binding.adapters.BindingAdapters.setImageUrl(this.imageFour, viewModelImageUrl3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, viewModelModelName);
            this.textOne.setVisibility(avatarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, viewModelModelIntroduce);
            this.textTwo.setVisibility(avatarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, viewModelTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, viewModelTitleText);
        }
        // Runs only after invalidateAll: setViewModel sets 0x1 alone, so swapping the item keeps
        // the listeners already attached, and each one reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            app.binding.adapters.BindingAdapters.setOnClick(this.imageOne, this.mClickHandler2);
            app.binding.adapters.BindingAdapters.setOnClick(this.imageTwo, this.mClickHandler3);
            app.binding.adapters.BindingAdapters.setOnClick(this.imageThree, this.mClickHandler4);
            app.binding.adapters.BindingAdapters.setOnClick(this.imageFour, this.mClickHandler5);
            app.binding.adapters.BindingAdapters.setOnClick(this.mContent, this.mClickHandler1);
        }
    }

    @Override
    public final void onItemSingleClick(int flag, View view) {
        // Each case reads mViewModel at click time and does nothing when it is null, so a tap on a
        // row whose item was cleared is dropped; numbers outside 1 to 5 match no case.
        switch(flag) {
            case 1: {
                FollowItem viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick();
                }
                break;
            }
            // Cases 2 to 5 use zero-based indexes, imageOne giving 0 up to imageFour giving 3, the
            // same index passed to getImageUrl for the image each view shows.
            case 2: {
                FollowItem viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onImageClick(0);
                }
                break;
            }
            case 3: {
                FollowItem viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onImageClick(1);
                }
                break;
            }
            case 4: {
                FollowItem viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onImageClick(2);
                }
                break;
            }
            case 5: {
                FollowItem viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onImageClick(3);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
