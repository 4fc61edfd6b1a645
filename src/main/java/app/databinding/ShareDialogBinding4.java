/*
 * Renders a discussion share card from a ShareDialogDiscussionItemFragment. Its shareInfo supplies
 * the avatar, content, author line, title and QR image, and its observable background string
 * supplies the cover image. setFragment sets bit 0x2, invalidateAll sets 0x4, and a change of the
 * background field sets 0x1. The shareInfo views update only for 0x2 or 0x4, while coverView is
 * rebound for any bit.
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

import app.binding.adapters.BindingAdapters;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.share.ShareDialogDiscussionItemFragment;
import com.yourdream.common.widget.RoundedLayout;

public class ShareDialogBinding4 extends ShareDialogDiscussionItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These nine views have ids but no expressions. Together with the seven tagged views (0 to
        // 6), they fill the 16 mapped slots.
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.bg_view, 8);
        sViewsWithIds.put(R.id.cardLayout, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.contentImg, 11);
        sViewsWithIds.put(R.id.avatarLayout, 12);
        sViewsWithIds.put(R.id.fingerprintImageView, 13);
        sViewsWithIds.put(R.id.shareDesTextView, 14);
        sViewsWithIds.put(R.id.shareQrTextView, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView usernameView;
    @NonNull
    public final TextView titleView;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userTitleText = null;
        java.lang.String mInfoQrCodeImageImage = null;
        java.lang.String mInfoTitle = null;
        java.lang.String nameTextText = null;
        ShareInfo mInfo = null;
        ShareDialogDiscussionItemFragment mFragment = this.mFragment;
        java.lang.String coverViewAndroidImageValue = null;
        ObservableField<java.lang.String> fragmentBackground = null;
        ImageModel mInfoQrCodeImage = null;
        java.lang.String mInfoAvatar = null;
        java.lang.String mInfoUsername = null;

        // Mask 7 is any bit, and the inner mask 6 skips the shareInfo reads when only the
        // background changed. For example, dirty 0x1 gives 0x1 & 6 == 0, so only the cover path
        // runs.
        if ((dirtyFlags & 7) != 0) {


            if ((dirtyFlags & 6) != 0) {

                    if (mFragment != null) {
                        // read fragment.shareInfo
                        mInfo = mFragment.getShareInfo();
                    }


                    if (mInfo != null) {
                        // read fragment.shareInfo.username
                        mInfoUsername = mInfo.getUsername();
                        // read fragment.shareInfo.title
                        mInfoTitle = mInfo.getTitle();
                        // read fragment.shareInfo.qrCodeImage
                        mInfoQrCodeImage = mInfo.getQrCodeImage();
                        // read fragment.shareInfo.avatar
                        mInfoAvatar = mInfo.getAvatar();
                        // read fragment.shareInfo.content
                        nameTextText = mInfo.getContent();
                    }
                    // The author line is a string resource formatted with the username. It is
                    // built whenever this block runs, even if shareInfo is null.
                    userTitleText = getRoot().getContext().getString(R.string.discussion_item_share_author, mInfoUsername);


                    if (mInfoQrCodeImage != null) {
                        // read fragment.shareInfo.qrCodeImage.image
                        mInfoQrCodeImageImage = mInfoQrCodeImage.getImage();
                    }
            }


                // background is fetched again from the current fragment on every pass, because a
                // newly set fragment may hold a different ObservableField.
                if (mFragment != null) {
                    // read fragment.background
                    fragmentBackground = mFragment.getBackground();
                }
                // Points slot 0 at the field just read and detaches the previous one, or clears
                // the slot when the fragment or field is null. This keeps onFieldChanged tied to
                // the bound fragment.
                updateRegistration(0, fragmentBackground);


                if (fragmentBackground != null) {
                    // read fragment.background.get()
                    coverViewAndroidImageValue = fragmentBackground.get();
                }
        }
        if ((dirtyFlags & 6) != 0) {

            BindingAdapters.setImageUrl(this.avatarView, mInfoAvatar);
            TextViewBindingAdapter.setText(this.nameText, nameTextText);
            TextViewBindingAdapter.setText(this.usernameView, userTitleText);
            TextViewBindingAdapter.setText(this.titleView, mInfoTitle);
            BindingAdapters.setImageWithPlaceholder(this.thumbView, mInfoQrCodeImageImage, 400, R.drawable.drawable_009d);
        }
        if ((dirtyFlags & 7) != 0) {

            // Uses the value read from the field during this pass, so a plain background change
            // updates coverView alone.
            BindingAdapters.setImageUrlWithWidth(this.coverView, coverViewAndroidImageValue, 800);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.background
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    public ShareDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ShareDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves slot 0 for the background field. bindings 0, 3 and 5 go to the fields
        // declared here, and the rest fill inherited fields.
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[4]
            , (RoundedLayout) bindings[12]
            , (ICYDraweeView) bindings[1]
            , (View) bindings[8]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[2]
            , (ImageView) bindings[13]
            , (ICYDraweeView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView = (TextView) bindings[3];
        this.usernameView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.thumbView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 6 and 7 masks, so a full invalidation binds every
                // view.
                mDirtyFlags = 0x4L;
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
        if (37 == variableId) {
            setFragment((ShareDialogDiscussionItemFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable ShareDialogDiscussionItemFragment Fragment) {
        // The fragment itself is not observed. Its background field is registered during the
        // rebind that bit 0x2 triggers.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldChanged(ObservableField<java.lang.String> fieldRef, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so a new background value sets 0x1 and
        // returns true, which lets the base class schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
