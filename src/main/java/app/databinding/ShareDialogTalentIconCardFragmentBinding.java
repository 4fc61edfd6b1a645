/*
 * Binds a share card dialog: three image views get URLs from the fragment (card image, image and
 * QR code), the title shows its username, and tapping the root layout dismisses the fragment. The
 * fragment is a plain variable, not an observable, so nothing is registered and onFieldChange
 * never requests a rebind. Only setFragment and invalidateAll set dirty bits. executeBindings
 * takes and clears those bits under the lock, reads the fragment's getters when bit 0x1 or 0x2 is
 * set, and attaches the click listener only on a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ShareDialogTalentIconCardFragmentBinding extends ShareTalentIconCardBinding6 implements app.ui.listener.ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener dismissCallback;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 fragment set, 0x2 full invalidation. Guarded by synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Six views with no binding expressions occupy slots 5–10; the 11 passed to mapBindings
        // covers slots 0–10.
        viewsWithIds.put(com.teldanex.icy.R.id.configView, 5);
        viewsWithIds.put(com.teldanex.icy.R.id.iconOneLoadingView, 6);
        viewsWithIds.put(com.teldanex.icy.R.id.iconTwoLoadingView, 7);
        viewsWithIds.put(com.teldanex.icy.R.id.configTwo, 8);
        viewsWithIds.put(com.teldanex.icy.R.id.iconThreeLoadingView, 9);
        viewsWithIds.put(com.teldanex.icy.R.id.statusTitleText, 10);
    }

    public ShareDialogTalentIconCardFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    public ShareDialogTalentIconCardFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                                    View root, Object[] bindings) {
        // 0 means no local observable ids. Most views go to the superclass; slot 0 is kept here as
        // rootLayout.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8], (com.teldanex.icy.base.ICYDraweeView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (com.teldanex.icy.base.ICYDraweeView) bindings[3], (android.view.View) bindings[6], (android.widget.TextView) bindings[10], (com.teldanex.icy.base.ICYDraweeView) bindings[4], (android.view.View) bindings[7], (android.view.View) bindings[9], (android.widget.TextView) bindings[2]);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconThree.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        dismissCallback = new app.ui.listener.ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which both blocks in executeBindings test, so the first
            // pass fills the views and attaches the dismiss listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted; other ids return false.
        if (37 == variableId) {
            setFragment((com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment Fragment) {
        // No updateRegistration here: the fragment is read only when setFragment or invalidateAll
        // marks it dirty, so later changes to its URLs or username do not show until one of them
        // is called again.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no notification can reach here and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String fragmentCardImageUrl = null;
        com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment fragment = this.mFragment;
        java.lang.String fragmentUsername = null;
        java.lang.String fragmentQrCodeUrl = null;
        java.lang.String fragmentImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Both masks are 0x3, so either pending bit rereads all four values; with a null
            // fragment they stay null and the adapters receive null URLs and text.
            if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment.cardImageUrl
                    fragmentCardImageUrl = fragment.getCardImageUrl();
                }
                if (fragment != null) {
                    // read fragment.username
                    fragmentUsername = fragment.getUsername();
                }
                if (fragment != null) {
                    // read fragment.qrCodeUrl
                    fragmentQrCodeUrl = fragment.getQrCodeUrl();
                }
                if (fragment != null) {
                    // read fragment.imageUrl
                    fragmentImageUrl = fragment.getImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.adapters.BindingAdapters.setImageUrlWithWidth(this.iconOne, fragmentCardImageUrl, 400);
            app.binding.adapters.BindingAdapters.setImageUrlWithWidth(this.iconTwo, fragmentImageUrl, 400);
            // The QR code image is requested with width 500, the other two with 400.
            app.binding.adapters.BindingAdapters.setImageUrlWithWidth(this.iconThree, fragmentQrCodeUrl, 500);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fragmentUsername);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only on a full invalidation; a later setFragment does not reattach the listener, and
            // it needs no reattaching because the handler rereads mFragment on each click.
            app.binding.adapters.BindingAdapters.setOnClick(this.rootLayout, this.dismissCallback);
        }
    }

    @Override
    public final void onItemSingleClick(int position, android.view.View view) {
        boolean fragmentJavaLangObjectNull = false;
        com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment fragment = this.mFragment;


        // The position is not used: any single click routed here dismisses the current fragment,
        // or does nothing if none is set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.dismiss();
        }
    }
}
