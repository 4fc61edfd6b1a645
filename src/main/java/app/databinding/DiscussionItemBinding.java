/*
 * Binds one discussion list row to a DiscussionCollectItem. The item's discussion model fills the
 * avatar, title, content, author caption and an icon that shows only when the model's bigV value
 * is 1. The item's observable collect count fills the count label, and its collect icon fills the
 * arrow image. Setters and change callbacks record dirty bits in mDirtyFlags under the binding's
 * lock instead of touching views. executeBindings later takes and clears those bits and writes
 * only the views whose inputs changed: bit 0x1 is the count field, 0x2 the item, 0x4 the item's
 * field 11 and 0x8 a full invalidation. Taps on the arrow and on the animation both reach the
 * item's onCollectClick through onItemSingleClick.
 */
package app.databinding;

import com.teldanex.icy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community.model.DiscussionListModel;

import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.feed.DiscussionCollectItem;
import app.common.ui.recycler.DebouncedClickListener;

/**
 * The icon, label, arrow, animation, subtitle, container and caption views, and the item variable,
 * are inherited from LottieItemBinding2; this class adds the avatar and title views and the two
 * click listeners.
 */
public class DiscussionItemBinding extends LottieItemBinding2 implements ViewSingleClickListener.SingleClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views found by id rather than by tag: the three ids map to slots 9, 10 and 11 of the 12-slot
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.caption, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    @NonNull
    public final ICYDraweeView avatarView;
    /**
     * Slot 2 of the bindings array; shows the model's title.
     */
    @NonNull
    public final TextView titleView;
    // listeners
    @Nullable
    public final DebouncedClickListener likeListener;
    /**
     * Source id 1, attached to the arrow; likeListener above is source id 2, attached to the
     * animation view.
     */
    @Nullable
    public final DebouncedClickListener commentListener;

    /**
     * Locates the 12 views under root, then delegates to the array constructor.
     */
    public DiscussionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }
    public DiscussionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots: slot 0 for the collect count field and slot 1
        // for the item, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each bound view's tag, which held the marker mapBindings used to find it.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.arrow.setTag(null);
        this.animation.setTag(null);
        this.subtitle.setTag(null);
        this.avatarView = (com.teldanex.icy.base.ICYDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.caption.setTag(null);
        // Tags the root so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        likeListener = new ViewSingleClickListener(this, 2);
        commentListener = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough: every mask in executeBindings includes 0x8, so
                // all views are rebound and the click handlers are reattached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or change callback until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 37 is handled; any other id returns false so the caller knows the
            // variable was not set here.
            if (37 == variableId) {
                setViewModel((DiscussionCollectItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscussionCollectItem ViewModel) {
        // Moves observation slot 1 to the new item so its property changes reach
        // onChangeViewModel; a null item leaves the slot empty.
        updateRegistration(1, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb, 0xe and 0xa, so a new item refreshes every data-driven view
            // but not the click handlers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the caller
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLikeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((DiscussionCollectItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLikeCount(androidx.databinding.ObservableField<java.lang.Integer> LikeCount, int fieldId) {
        // Field id 0 is what the count field reports when its value is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(DiscussionCollectItem ViewModel, int fieldId) {
        // Field id 0 (the whole item changed) sets 0x2, which refreshes everything. Field id 11
        // sets only 0x4, which appears only in mask 0xe, so just the arrow icon is re-read. Other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLikeCountText = null;
        java.lang.String captionText = null;
        int viewModelIconRes = 0;
        int viewModelModelBigVViewVisibilityVISIBLEViewVisibilityGONE = 0;
        java.lang.String viewModelModelTitle = null;
        java.lang.String viewModelModelImageImage = null;
        java.lang.String viewModelModelContent = null;
        java.lang.String viewModelModelUsername = null;
        // The item is read once, so a concurrent setViewModel cannot swap it partway through this
        // pass.
        DiscussionCollectItem viewModel = item;
        ObservableField<java.lang.Integer> viewModelLikeCount = null;
        DiscussionListModel viewModelModel = null;
        ImageModel viewModelModelImage = null;
        int viewModelModelBigV = 0;
        java.lang.Integer viewModelLikeCountGet = 0;

        int likeCountValue = 0;
        // 0xf covers every input bit; when none are set, no getter is called.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the count field, the item, or a full pass.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.likeCount
                        viewModelLikeCount = viewModel.getCollectCountField();
                    }
                    // Re-points slot 0 at the current item's count field so later count changes
                    // set bit 0x1; with no item or no field, the slot is cleared.
                    updateRegistration(0, viewModelLikeCount);


                    if (viewModelLikeCount != null) {
                        // read viewModel.likeCount.get()
                        viewModelLikeCountGet = viewModelLikeCount.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    // A null count, or no item, leaves likeCountValue at 0, so the label shows
                    // "0"; a count of 5 shows "5".
                    if(viewModelLikeCountGet!=null) {
                        // read viewModel.likeCount.get().intValue()
                        likeCountValue = viewModelLikeCountGet.intValue();
                    }
                }


                    // read String.valueOf(viewModel.likeCount.get().intValue())
                    viewModelLikeCountText = java.lang.String.valueOf(likeCountValue);
            }
            // 0xe is the item, its field 11, or a full pass; the resource stays 0 when there is no
            // item.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.getCollectIcon();
                    }
            }
            // 0xa is the item or a full pass. The model's fields are not observed, so they are
            // only re-read when the item is set or reports a whole change.
            if ((dirtyFlags & 0xaL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getDiscussionModel();
                    }
                    // With no model, all texts stay null and bigV stays 0, which hides the icon.
                    if (viewModelModel != null) {
                        // read viewModel.model.image
                        viewModelModelImage = viewModelModel.getImage();
                        // read viewModel.model.title
                        viewModelModelTitle = viewModelModel.getTitle();
                        // read viewModel.model.bigV
                        viewModelModelBigV = viewModelModel.isBigV();
                        // read viewModel.model.content
                        viewModelModelContent = viewModelModel.getContent();
                        // read viewModel.model.username
                        viewModelModelUsername = viewModelModel.getUsername();
                    }


                    // read viewModel.model.image.image
                    viewModelModelImageImage = viewModelModelImage != null ? viewModelModelImage.getImage() : null;
                    // read string resource + viewModel.model.username
                    captionText = caption.getResources().getString(R.string.new_club_author) + viewModelModelUsername;
                    // read viewModelModelBigV == 1
                    boolean viewModelModelBigVIsOne = viewModelModelBigV == 1;
                // Bit 0x20 marks the visible branch and 0x10 the hidden one; only the local copy
                // changes, not mDirtyFlags.
                if((dirtyFlags & 0xaL) != 0) {
                    // marks which visibility branch was taken
                    dirtyFlags |= viewModelModelBigVIsOne ? 0x20L : 0x10L;
                }
                    // read viewModelModelBigV == 1 ? View.VISIBLE : View.GONE
                    viewModelModelBigVViewVisibilityVISIBLEViewVisibilityGONE = viewModelModelBigVIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: bigV 1 gives VISIBLE, while 0 or 2 gives GONE, which also removes the icon
            // from layout.
            this.icon.setVisibility(viewModelModelBigVViewVisibilityVISIBLEViewVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelModelContent);
            // Receives null when the model or its image is missing.
            BindingAdapters.setImageUrl(this.avatarView, viewModelModelImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, captionText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Written under the same 0xb mask as the read, so a count change alone updates only
            // this label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLikeCountText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Resource 0 is passed when there is no item.
            BindingAdapters.setImageResource(this.arrow, viewModelIconRes);
        }
        // Click handlers depend on no data, so they are set only on a full pass from
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClick(this.arrow, commentListener);
            BindingAdapters.setOnClick(this.animation, likeListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        DiscussionCollectItem viewModel = item;



        // Both source ids end in the item's onCollectClick. The item is read once into a local
        // before the switch, and a tap with no item bound does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCollectClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel.onCollectClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
