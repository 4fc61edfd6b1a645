/*
 * Fills a share card from a ShareDialogTalentIconCardFragment: two images loaded by URL and three
 * texts, with the root layout dismissing the fragment on click. The fragment is held as a plain
 * variable and never registered as an observed field. As a result the views refresh only when
 * setFragment or invalidateAll requests a rebind, and onFieldChange has nothing to handle. Dirty
 * bit 0 marks a new fragment and bit 1 the click setup, which runs only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment;

import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewSingleClickListener;

public class ShareTalentIconCardBinding5 extends ShareTalentIconCardBinding4 implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // These three views are found by id at indexes 6 to 8 and go to the parent as its
            // ConstraintLayout, plain View and TextView arguments.
            sViewsWithIds.put(R.id.rightBottomLayout, 6);
            sViewsWithIds.put(R.id.view, 7);
            sViewsWithIds.put(R.id.cardBottomText, 8);
        }

    @NonNull
    public final ConstraintLayout rootLayout;
    // bit 0: fragment changed, bit 1: static bindings
    public long mDirtyFlags = -1L;
    @Nullable
    public final DebouncedClickListener mCallback;

    public ShareTalentIconCardBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 5 come from the layout tags and 6 to 8 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ShareTalentIconCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed local fields, matching setFragment, which never calls updateRegistration.
      super(bindingComponent, root, 0
            , (ICYDraweeView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (ICYDraweeView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        // rootLayout is declared in this class and taken from index 0; it is the view that carries
        // the dismiss listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badge.setTag(null);
        this.descText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        mCallback = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setFragment((ShareDialogTalentIconCardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable ShareDialogTalentIconCardFragment fragment) {
        // Nothing is registered here, so later changes inside the fragment do not reach this
        // binding until setFragment or invalidateAll runs again.
        this.cardFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered that could report a change.
        return false;
    }

    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // Read once so the null check and dismiss use the same fragment; with no fragment the
        // click is ignored.
        ShareDialogTalentIconCardFragment fragment = cardFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.dismiss();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence fragmentDescriptionLines = null;
        CharSequence fragmentShortTitle = null;
        String fragmentCardImageUrl = null;
        String fragmentQrCodeUrl = null;
        String fragmentUsernameHandle = null;
        ShareDialogTalentIconCardFragment fragment = cardFragment;

        // With a null fragment every value stays null and is still pushed to the views below,
        // giving the texts null and the image adapters null URLs.
        if ((dirtyFlags & 0x3L) != 0 && (fragment) != (null)) {
            fragmentShortTitle = fragment.getShortTitle();
            fragmentCardImageUrl = fragment.getCardImageUrl();
            fragmentUsernameHandle = fragment.getUsernameHandle();
            fragmentQrCodeUrl = fragment.getQrCodeUrl();
            fragmentDescriptionLines = fragment.getDescriptionLines();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairing by getter: avatar takes the card image URL, nameText the description lines,
            // badge the QR code URL, descText the short title and actionText the username handle.
            BindingAdapters.setImageUrlWithWidth(this.avatar, fragmentCardImageUrl, 400);

            TextViewBindingAdapter.setText(this.nameText, fragmentDescriptionLines);

            BindingAdapters.setImageUrlWithWidth(this.badge, fragmentQrCodeUrl, 500);

            TextViewBindingAdapter.setText(this.descText, fragmentShortTitle);

            TextViewBindingAdapter.setText(this.actionText, fragmentUsernameHandle);
        }
        // The dismiss listener does not depend on the fragment, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.rootLayout, mCallback);
        }
    }
}
