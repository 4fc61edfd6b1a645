/*
 * Binds a topic share card whose content comes from a ShareDialogTopicFragment passed as variable
 * 37. setFragment raises dirty bit 1 and invalidateAll raises bit 2. On either bit,
 * executeBindings reads the share info and five avatar URLs from the fragment and loads them into
 * the image and text views. Fixed corner and shadow styling is applied only under bit 2. The
 * fragment is not observed, so changes inside it reach the views only after setFragment or
 * invalidateAll runs again.
 */
package app.databinding;

import android.text.TextUtils;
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
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.share.ShareDialogTopicFragment;
import com.yourdream.common.widget.RoundedLayout;

import eightbitlab.com.blurview.BlurView;

public class ShareDialogTopicBinding extends ShareDialogBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView shadowView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ICYDraweeView bottomImage;
    @NonNull
    public final ICYDraweeView centerImage;
    @NonNull
    public final ICYDraweeView leftImage;
    @NonNull
    public final ICYDraweeView rightImage;
    @NonNull
    public final ICYDraweeView topImage;

    /**
     * Bit 1 is setFragment and bit 2 is invalidateAll; bits 4 and 8 are set only on the local copy
     * in executeBindings, to record whether the share content is empty.
     */
    public long mDirtyFlags = -1L;

    // Views that have ids but no binding expressions
    static {
        // Slots 13 to 30 are views with ids but no expressions; together with slots 0 to 12 they
        // fill the 31 slots that mapBindings allocates.
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.bg_view, 14);
        sViewsWithIds.put(R.id.cardLayout, 15);
        sViewsWithIds.put(R.id.blurView, 16);
        sViewsWithIds.put(R.id.bannerLayout, 17);
        sViewsWithIds.put(R.id.avatarLayout, 18);
        sViewsWithIds.put(R.id.topicNameLine, 19);
        sViewsWithIds.put(R.id.nameTipImageView, 20);
        sViewsWithIds.put(R.id.avatarLayout1, 21);
        sViewsWithIds.put(R.id.avatarLayout2, 22);
        sViewsWithIds.put(R.id.avatarLayout3, 23);
        sViewsWithIds.put(R.id.avatarLayout4, 24);
        sViewsWithIds.put(R.id.fingerprintImageView, 25);
        sViewsWithIds.put(R.id.shareDesTextView, 26);
        sViewsWithIds.put(R.id.shareQrTextView, 27);
        sViewsWithIds.put(R.id.icyLogoImageView, 28);
        sViewsWithIds.put(R.id.pinTextView, 29);
        sViewsWithIds.put(R.id.gistTextView, 30);
    }

    public ShareDialogTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public ShareDialogTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields; the superclass receives both expression views and id-only
        // views, while the root, shadowView and five avatar images are kept as fields here.
        super(bindingComponent, root, 0, (ShadowLayout)bindings[18], (RoundedLayout)bindings[21], (RoundedLayout)bindings[22], (RoundedLayout)bindings[23], (RoundedLayout)bindings[24], (ICYDraweeView)bindings[1], (ICYDraweeView)bindings[2], (RoundedLayout)bindings[17], (View)bindings[14], (BlurView)bindings[16], (View)bindings[13], (ConstraintLayout)bindings[15], (View)bindings[4], (TextView)bindings[6], (ImageView)bindings[25], (TextView)bindings[30], (ImageView)bindings[28], (ImageView)bindings[20], (TextView)bindings[29], (ICYDraweeView)bindings[12], (TextView)bindings[26], (TextView)bindings[27], (View)bindings[19], (TextView)bindings[5]);
        this.backgroundImage.setTag(null);
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.topImage = (ICYDraweeView)bindings[10];
        this.topImage.setTag(null);
        this.shadowView = (ImageView)bindings[11];
        this.shadowView.setTag(null);
        this.bottomImage = (ICYDraweeView)bindings[3];
        this.bottomImage.setTag(null);
        this.leftImage = (ICYDraweeView)bindings[7];
        this.leftImage.setTag(null);
        this.centerImage = (ICYDraweeView)bindings[8];
        this.centerImage.setTag(null);
        this.rightImage = (ICYDraweeView)bindings[9];
        this.rightImage.setTag(null);
        this.coverImage.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            this.setFragment((ShareDialogTopicFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFragment(@Nullable ShareDialogTopicFragment fragment) {
        // Stored without an observer registration, so property changes inside the fragment do not
        // mark this binding dirty.
        this.mFragment = fragment;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShareDialogTopicFragment fragment = this.mFragment;
        String shareInfoContent = null;
        ImageModel image = null;
        String image2 = null;
        String title2 = null;
        String title = null;
        String avatar3 = null;
        String avatar2 = null;
        String avatar1 = null;
        String avatar0 = null;
        String myAvatar = null;
        ShareInfo shareInfo = null;
        int shareInfoContentVisibility = 0;
        if ((dirtyFlags & 3) != 0L) {
            if (fragment != null) {
                // The avatar indices map to positions: 3 to the top image, 0 left, 1 center and 2
                // right, while the user's own avatar goes to the bottom image.
                avatar3 = fragment.getAvatar(2);
                avatar2 = fragment.getAvatar(1);
                avatar1 = fragment.getAvatar(0);
                shareInfo = fragment.getShareInfo();
                myAvatar = fragment.getMyAvatar();
                avatar0 = fragment.getAvatar(3);
            }
            // With no fragment or no share info every value stays null, so the content counts as
            // empty and the text view becomes GONE; the image adapters still run and receive null
            // URLs.
            if (shareInfo != null) {
                shareInfoContent = shareInfo.getContent();
                image2 = shareInfo.getImage();
                title2 = shareInfo.getTitle();
                image = shareInfo.getQrCodeImage();
            }
            boolean isContentEmpty = TextUtils.isEmpty(shareInfoContent);
            if ((dirtyFlags & 3) != 0L) {
                if (isContentEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            shareInfoContentVisibility = isContentEmpty ? 8 : 0;
            // The image string of the QR code model is stored in the variable named title and is
            // loaded into coverImage, not into a text view.
            if (image != null) {
                title = image.getImage();
            }
        }

        if ((dirtyFlags & 3) != 0L) {
            // The same share image is loaded into both backgroundImage and avatarImage at width
            // 800.
            BindingAdapters.setImageUrlWithWidth(this.backgroundImage, image2, 800);
            BindingAdapters.setImageUrlWithWidth(this.avatarImage, image2, 800);
            TextViewBindingAdapter.setText(this.titleText, shareInfoContent);
            this.titleText.setVisibility(shareInfoContentVisibility);
            BindingAdapters.setAvatarUrl(this.topImage, avatar0);
            BindingAdapters.setAvatarUrl(this.bottomImage, myAvatar);
            BindingAdapters.setAvatarUrl(this.leftImage, avatar1);
            BindingAdapters.setAvatarUrl(this.centerImage, avatar2);
            BindingAdapters.setAvatarUrl(this.rightImage, avatar3);
            BindingAdapters.setImageWithPlaceholder(this.coverImage, title, 400, R.drawable.bg_placeholder);
            TextViewBindingAdapter.setText(this.subtitleText, title2);
        }
        if ((dirtyFlags & 2) != 0L) {
            // The styling values are constant, so they are applied only on full invalidation:
            // during the construction pass and on later invalidateAll calls.
            BindingAdapters.setCornerRadiiSolidColor(this.contentLayout, 0.0F, 0.0F, 4.0F, 4.0F, -1);
            BindingAdapters.setRadiusSolidColor(this.shadowView, 8.0F, 855638016);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
