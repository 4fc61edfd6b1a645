/*
 * Binds a share-dialog card to its fragment and dismisses the fragment on a tap anywhere on the
 * root layout. It shows the card image in two views, a QR image, a short title, a username handle
 * and description lines, and it sets one icon's visibility. The fragment is stored but never
 * observed, so changes inside it never mark this binding dirty, and onFieldChange always returns
 * false. setFragment sets bit 0 and invalidateAll sets bit 1. executeBindings reads every value
 * from the fragment when either bit is set and attaches the listener only on a full rebind.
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

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment;

/**
 * The parent class declares the fragment field and the icon, title, avatar, subtitle and name
 * views used below; this class adds the root, cover and close views and the listener.
 */
public class ShareTalentIconCardBinding2 extends ShareTalentIconCardBinding implements ViewSingleClickListener.SingleClickHandler {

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
    /** The binding's root layout */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Loads the same card image URL as icon.
     */
    @NonNull
    public final ICYDraweeView coverImage;
    /**
     * Its visibility comes from the fragment's description visibility.
     */
    @NonNull
    public final ImageView closeIcon;
    /** Click listener of the root layout */
    @Nullable
    public final DebouncedClickListener clickListener;

    static {
        // Views with plain ids get fixed slots 8 to 10, which the second constructor reads.
        sViewsWithIds.put(R.id.bottomDescContainer, 8);
        sViewsWithIds.put(R.id.subtitleSeparatorView, 9);
        sViewsWithIds.put(R.id.avatar, 10);
    }

    /**
     * Construct a new binding instance
     * @param bindingComponent data binding component
     * @param root root view of the binding
     */
    public ShareTalentIconCardBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eleven slots: 0 to 7 come from the layout and 8 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ShareTalentIconCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observable slots, because the fragment is never registered. Parent views are passed by
        // array index and must stay in line with the slots mapBindings fills.
        super(bindingComponent, root, 0, (ICYDraweeView)bindings[1], (ConstraintLayout)bindings[8], (TextView)bindings[4], (TextView)bindings[10], (ICYDraweeView)bindings[7], (TextView)bindings[6], (View)bindings[9], (TextView)bindings[3]);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ICYDraweeView)bindings[2];
        this.coverImage.setTag(null);
        this.closeIcon = (ImageView)bindings[5];
        this.closeIcon.setTag(null);
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        this.name.setTag(null);
        this.setRootTag(root);
        // Listener id 1 is the only one, so onItemSingleClick does not check the index.
        this.clickListener = new ViewSingleClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Request the binding to update itself
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShareDialogTalentIconCardFragment fragment2 = this.fragment;
        // 0x3 covers bit 0 (fragment set) and bit 1 (full rebind); when both are clear, no view is
        // touched.
        long nameJava = dirtyFlags & 0x3L;
        CharSequence shortTitle = null;
        String cardImageUrl = null;
        String usernameHandle = null;
        CharSequence descriptionLines = null;
        int descriptionVisibility = 0;
        String qrCodeUrl = null;
        // With no fragment, every value stays null and descriptionVisibility stays 0. The texts
        // are set from null, the loaders get null URLs, and closeIcon gets visibility 0, which is
        // View.VISIBLE.
        if ((nameJava != 0L) && (fragment2 != null)) {
            shortTitle = fragment2.getShortTitle();
            cardImageUrl = fragment2.getCardImageUrl();
            usernameHandle = fragment2.getUsernameHandle();
            descriptionVisibility = fragment2.getDescriptionVisibility();
            qrCodeUrl = fragment2.getQrCodeUrl();
            descriptionLines = fragment2.getDescriptionLines();
        }
        if (nameJava != 0L) {
            // The card image URL feeds both icon and coverImage with 400 as the width argument,
            // while the QR URL goes to avatar with 500.
            BindingAdapters.setImageUrlWithWidth(this.icon, cardImageUrl, 400);
            TextViewBindingAdapter.setText(this.title, descriptionLines);
            BindingAdapters.setImageUrlWithWidth(this.coverImage, cardImageUrl, 400);
            this.closeIcon.setVisibility(descriptionVisibility);
            BindingAdapters.setImageUrlWithWidth(this.avatar, qrCodeUrl, 500);
            TextViewBindingAdapter.setText(this.subtitle, shortTitle);
            TextViewBindingAdapter.setText(this.name, usernameHandle);
        }
        // The listener reaches fragment.dismiss() through this.fragment at tap time, so it is
        // attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdapters.setOnClick(this.rootLayout, this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, since it has no included bindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, and both update blocks test masks that contain it, so this
            // refreshes every view and the listener.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The fragment is not observed, so no registration can report a change.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 37 sets the fragment; any other id returns false.
        if (37 != n) {
            b = false;
        }
        else {
            this.setFragment((ShareDialogTalentIconCardFragment)o);
        }
        return b;
    }

    public void setFragment(@Nullable final ShareDialogTalentIconCardFragment fragment) {
        // The fragment is not registered for notifications, so changes inside it show only after
        // another setFragment or invalidateAll.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Listener for view click with index
     * @param index click position of the view
     * @param view clicked view
     */
    @Override
    public final void onItemSingleClick(final int index, final View view) {
        final ShareDialogTalentIconCardFragment fragment = this.fragment;
        // A tap with no fragment set does nothing.
        if (fragment != null) {
            fragment.dismiss();
        }
    }
}
