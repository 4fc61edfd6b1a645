/*
 * Binds one discussion detail holder to its card views and routes taps on three of them back to
 * the holder. The views are a background photo, a badge, a comment-dependent image, a caption with
 * the author text and a collect count text. setViewModel stores the holder and observes it in
 * registration slot 1, and executeBindings re-registers the holder's collect count field in slot
 * 0. A change in either one sets a dirty bit through onFieldChange and schedules a new pass. Each
 * pass snapshots and clears mDirtyFlags, then updates only the views whose bits are set.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.discussion.detail.holder.DiscussionDetailItemHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailItemModel;

/**
 * The parent class declares model and the photo, badge, animation, container and caption views
 * used below; this class adds the remaining views and the three listeners.
 */
public class DiscussionDetailItemBinding extends LottieCardBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {

    /**
     * Null because this layout includes no other bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Maps view ids to their index in the bindings array */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** Bit set of pending binding changes */
    public long mDirtyFlags = -1L;
    /** Shown only when the item has comments */
    @NonNull
    public final ImageView avatarImage;
    /** Shows the collect count */
    @NonNull
    public final TextView titleText;
    /**
     * A tap on it reaches the holder's share method through avatarClickListener.
     */
    @NonNull
    public final ImageView badgeImage;
    /** Click listener of badgeImage */
    @Nullable
    public final View.OnClickListener avatarClickListener;
    /** Click listener of the container */
    @Nullable
    public final DebouncedClickListener likeClickListener;
    /** Click listener of the animation view */
    @Nullable
    public final DebouncedClickListener replyClickListener;

    static {
        // Views with plain ids get fixed slots 8 to 11, so mapBindings places them where the
        // second constructor reads them.
        sViewsWithIds.put(R.id.photo, 8);
        sViewsWithIds.put(R.id.badge, 9);
        sViewsWithIds.put(R.id.replyContainer, 10);
        sViewsWithIds.put(R.id.replyCountString, 11);
    }

    /**
     * Construct a new binding instance
     * @param bindingComponent data binding component
     * @param root root view of the binding
     */
    public DiscussionDetailItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree once and fills a 12-slot array: slots 0 to 7 come from
        // the layout and 8 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DiscussionDetailItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the number of observable slots this binding uses: slot 0 for the collect count
        // field and slot 1 for the holder. The array indices passed here must stay in line with
        // the slots that mapBindings fills.
        super(bindingComponent, root, 2, (ICYDraweeView)bindings[1], (ImageView)bindings[4], (LottieAnimationView)bindings[5], (TextView)bindings[9], (ImageView)bindings[11], (ImageView)bindings[8], (ConstraintLayout)bindings[0], (View)bindings[10], (TextView)bindings[3]);
        // Each view's tag is cleared once the view is held in a field.
        this.photo.setTag(null);
        this.badge.setTag(null);
        this.animation.setTag(null);
        this.avatarImage = (ImageView)bindings[2];
        this.avatarImage.setTag(null);
        this.titleText = (TextView)bindings[6];
        this.titleText.setTag(null);
        this.badgeImage = (ImageView)bindings[7];
        this.badgeImage.setTag(null);
        this.container.setTag(null);
        this.caption.setTag(null);
        this.setRootTag(root);
        // Listener ids 3, 1 and 2 are what onItemClick and onItemSingleClick receive. Id 1 calls
        // onCommentClick, id 2 calls onCollectClick and id 3 calls share, so changing an id here
        // changes which holder method a tap reaches.
        this.avatarClickListener = new ViewClickListener(this, 3);
        this.likeClickListener = new ViewSingleClickListener(this, 1);
        this.replyClickListener = new ViewSingleClickListener(this, 2);
        // Leaves only the full-rebind bit set, so the first pass also attaches the click
        // listeners.
        this.invalidateAll();
    }

    /**
     * Request the binding to update itself
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change reported while this pass
        // runs sets bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DiscussionDetailItemHolder model = this.model;
        String backgroundImageUrl = null;
        int bigVVisibility;
        String collectCountText;
        String authorText;
        int commentVisibility;
        // 0x7 covers bit 0 (collect count field changed), bit 1 (holder set or changed) and bit 2
        // (full rebind).
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            ObservableField<Integer> collectCountField;
            if (model != null) {
                collectCountField = model.getCollectCountField();
            }
            else {
                collectCountField = null;
            }
            // Re-registering on each pass moves the observer to the current holder's field. A null
            // field drops the old registration, so a previous holder's field stops triggering
            // rebinds.
            this.updateRegistration(0, collectCountField);
            // safeUnbox turns a null field or null value into 0, so with no holder the text reads
            // "0"; a stored 12 gives "12".
            collectCountText = String.valueOf(safeUnbox(collectCountField != null ? collectCountField.get() : null));
            // Holder-derived values are computed only when bit 1 or bit 2 is set. A
            // collect-count-only change (flags 0x1) skips them, and the views they feed are left
            // untouched below.
            final long modelDirtyFlags = mDirtyFlags & 0x6L;
            if (modelDirtyFlags != 0x0L) {
                DiscussionDetailItemModel itemModel;
                if (model != null) {
                    itemModel = model.getItemModel();
                    authorText = model.getAuthorText();
                }
                else {
                    authorText = null;
                    itemModel = null;
                }
                int hasComment;
                Integer isBigV;
                if (itemModel != null) {
                    hasComment = itemModel.getHasComment();
                    backgroundImageUrl = itemModel.getBackgroundImageUrl();
                    isBigV = itemModel.isBigV();
                }
                else {
                    isBigV = null;
                    backgroundImageUrl = null;
                    hasComment = 0;
                }
                // Only a hasComment of exactly 1 shows the comment image; 0, 2 or a missing item
                // model all give GONE.
                final boolean b = hasComment == 1;
                // A null isBigV unboxes to 0, which hides the badge.
                final int bigVValue = safeUnbox(isBigV);
                if (modelDirtyFlags != 0x0L) {
                    if (b) {
                        mDirtyFlags |= 0x40L;
                    }
                    else {
                        mDirtyFlags |= 0x20L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                commentVisibility = (b ? 0 : 8);
                final boolean b2 = bigVValue == 1;
                if ((mDirtyFlags & 0x6L) != 0x0L) {
                    if (b2) {
                        mDirtyFlags |= 0x10L;
                    }
                    else {
                        mDirtyFlags |= 0x8L;
                    }
                }
                bigVVisibility = (b2 ? 0 : 8);
            }
            else {
                // These defaults only keep every local assigned. The updates that read them are
                // guarded by bit 1 or bit 2, and both are clear on this path.
                authorText = null;
                commentVisibility = 0;
                bigVVisibility = 0;
            }
        }
        else {
            // No relevant bit is set, so every update below is skipped.
            authorText = null;
            collectCountText = null;
            commentVisibility = 0;
            bigVVisibility = 0;
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // The photo is loaded with 300 as the width argument, and a null URL is passed through
            // as it is.
            BindingAdapters.setImageUrlWithWidth(this.photo, backgroundImageUrl, 300);
            this.badge.setVisibility(bigVVisibility);
            this.avatarImage.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.caption, authorText);
        }
        // Listeners are attached only on a full rebind (bit 2), which invalidateAll sets. A new
        // holder needs no reattaching because the handlers read this.model at tap time.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            BindingAdapters.setOnClick(this.animation, this.replyClickListener);
            this.badgeImage.setOnClickListener(this.avatarClickListener);
            BindingAdapters.setOnClick(this.container, this.likeClickListener);
        }
        // The collect count text refreshes on any of the three bits, including a change of the
        // observed field alone.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, collectCountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; there are no included bindings to ask.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing leaves only bit 2. Every update in executeBindings tests
            // a mask that contains bit 2, so that single bit refreshes all views and listeners.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean viewModelFieldChange = false;
        // n is the registration slot: 0 is the collect count field and 1 is the holder. Any other
        // slot returns false, so no rebind is scheduled for it.
        switch (n) {
            default: {
                break;
            }
            case 0: {
                viewModelFieldChange = this.onViewModelFieldChange((ObservableField<Integer>)o, n2);
                break;
            }
            case 1: {
                viewModelFieldChange = this.onViewModelChange((DiscussionDetailItemHolder)o, n2);
                break;
            }
        }
        return viewModelFieldChange;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 37 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (37 != n) {
            b = false;
        }
        else {
            this.setViewModel((DiscussionDetailItemHolder)o);
        }
        return b;
    }

    public void setViewModel(@Nullable final DiscussionDetailItemHolder model) {
        // Slot 1 now observes only this holder, so a previous holder's notifications no longer
        // reach onFieldChange.
        this.updateRegistration(1, model);
        this.model = model;
        synchronized (this) {
            // Bit 1 makes the next pass recompute every holder-derived view.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Listener for view click with index
     * @param n click position of the view
     * @param view clicked view
     */
    @Override
    public final void onItemSingleClick(final int n, final View view) {
        boolean b = true;
        // With no holder set, a tap on either view does nothing, and an id other than 1 or 2 is
        // ignored.
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 1: {
                final DiscussionDetailItemHolder model = this.model;
                if (model == null) {
                    b = false;
                }
                if (b) {
                    model.onCommentClick();
                    break;
                }
                break;
            }
            case 2: {
                final DiscussionDetailItemHolder model2 = this.model;
                if (model2 == null) {
                    b = false;
                }
                if (b) {
                    model2.onCollectClick();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Listener for view click
     * @param index click position of the view
     * @param view clicked view
     */
    @Override
    public final void onItemClick(final int index, final View view) {
        // Only listener id 3 uses this plain click path, so the index is not checked; a null
        // holder makes the tap a no-op.
        final DiscussionDetailItemHolder model = this.model;
        if (model != null) {
            model.share();
        }
    }

    public final boolean onViewModelFieldChange(final ObservableField<Integer> observableField, final int n) {
        boolean b = false;
        // Only field id 0 sets bit 0; any other id returns false and schedules no pass.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    public final boolean onViewModelChange(final DiscussionDetailItemHolder discussionDetailItemHolder, final int n) {
        boolean b = false;
        // Only field id 0 sets bit 1, which recomputes all holder-derived views on the next pass.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                b = true;
            }
        }
        return b;
    }
}
