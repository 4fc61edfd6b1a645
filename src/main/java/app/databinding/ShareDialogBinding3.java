/*
 * Fills a share layout from a share dialog fragment: an image on this.avatar, title and content
 * texts, a QR code image, four avatar images, and the rounded layouts and hint text around them.
 * The fragment is a plain variable with no observable registration. onFieldChange therefore always
 * declines, and the views change only when setViewModel or invalidateAll sets a dirty bit and a
 * rebind runs. executeBindings reads the four avatar URLs from the fragment and everything else
 * from its share info. It hides empty texts, and hides the avatar area when the avatar list is
 * empty. A full rebind additionally paints the mask image.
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
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo;
import com.teldanex.icy.ui.page.share.ShareDialogDiscussionFragment;
import com.yourdream.common.widget.RoundedLayout;

import java.util.List;

public class ShareDialogBinding3 extends ShareDialogBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ICYDraweeView avatarImage3;
    @NonNull
    public final ICYDraweeView avatarImage4;
    @NonNull
    public final ImageView maskImage;
    @NonNull
    public final TextView avatarHintText;
    @NonNull
    public final ICYDraweeView avatarImage1;
    @NonNull
    public final ICYDraweeView avatarImage2;
    // Bit 1: fragment changed, bit 2: full rebind requested.
    public long dirtyFlags;

    public ShareDialogBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Twenty-seven views are mapped, at indices 0 to 26. The static table places the
        // id-located ones at 15 and above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable ShareDialogDiscussionFragment shareDialogDiscussionFragment) {
        // No updateRegistration call is made here, matching the zero local fields given to the
        // super constructor. Later changes inside the fragment or its share info go unnoticed
        // until the next explicit set or invalidateAll.
        this.shareFragment = shareDialogDiscussionFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String firstAvatar;
        String secondAvatar;
        String thirdAvatar;
        String fourthAvatar;
        String content;
        String title;
        String qrCodeUrl;
        int contentVisibility;
        int titleVisibility;
        int avatarVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareDialogDiscussionFragment shareDialogDiscussionFragment = this.shareFragment;
        long changed = flags & 3;
        String imageUrl = null;
        if (changed != 0) {
            ArticleShareInfo shareInfo;
            if (shareDialogDiscussionFragment != null) {
                // Avatar positions 0 to 3 go to avatarImage1 through avatarImage4 in that order.
                thirdAvatar = shareDialogDiscussionFragment.getAvatarUrl(2);
                secondAvatar = shareDialogDiscussionFragment.getAvatarUrl(1);
                firstAvatar = shareDialogDiscussionFragment.getAvatarUrl(0);
                shareInfo = shareDialogDiscussionFragment.getShareInfo();
                fourthAvatar = shareDialogDiscussionFragment.getAvatarUrl(3);
            } else {
                fourthAvatar = null;
                thirdAvatar = null;
                secondAvatar = null;
                firstAvatar = null;
                shareInfo = null;
            }
            ImageModel qrCodeImage;
            List<String> avatars;
            // When the share info is null, imageUrl keeps its initial null along with the other
            // fields, so this.avatar is handed a null URL.
            if (shareInfo != null) {
                content = shareInfo.getContent();
                imageUrl = shareInfo.getImage();
                title = shareInfo.getTitle();
                qrCodeImage = shareInfo.getQrCodeImage();
                avatars = shareInfo.getAvatars();
            } else {
                content = null;
                avatars = null;
                title = null;
                qrCodeImage = null;
            }
            // TextUtils.isEmpty treats both null and an empty string as empty, so a missing share
            // info hides both texts.
            boolean isEmpty = TextUtils.isEmpty(content);
            boolean isEmpty2 = TextUtils.isEmpty(title);
            if (changed != 0) {
                if (isEmpty) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            if ((flags & 3) != 0) {
                if (isEmpty2) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            qrCodeUrl = qrCodeImage != null ? qrCodeImage.getImage() : null;
            int avatarCount;
            // Avatar visibility comes from the size of the share info's avatar list, not from
            // whether the fragment returned any avatar URLs.
            if (avatars != null) {
                avatarCount = avatars.size();
            } else {
                avatarCount = 0;
            }
            if (isEmpty) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
            if (isEmpty2) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
            // Example: title "Hi", empty content and a list of two avatars give titleVisibility 0,
            // contentVisibility 8 and avatarVisibility 0. A null fragment gives 8 for all three.
            boolean noAvatars = avatarCount == 0;
            if ((flags & 3) != 0) {
                if (noAvatars) {
                    flags |= 128;
                } else {
                    flags |= 64;
                }
            }
            if (noAvatars) {
                avatarVisibility = 8;
            } else {
                avatarVisibility = 0;
            }
        } else {
            // These defaults are never applied, because the block below uses the same mask that
            // was zero here.
            title = null;
            content = null;
            thirdAvatar = null;
            fourthAvatar = null;
            firstAvatar = null;
            secondAvatar = null;
            qrCodeUrl = null;
            avatarVisibility = 0;
            titleVisibility = 0;
            contentVisibility = 0;
        }
        if ((3 & flags) != 0) {
            // One avatarVisibility value drives the four rounded layouts and avatarHintText
            // together.
            this.topLayout.setVisibility(avatarVisibility);
            this.middleLayout.setVisibility(avatarVisibility);
            this.bottomLayout.setVisibility(avatarVisibility);
            this.sideLayout.setVisibility(avatarVisibility);
            BindingAdapters.setImageUrlWithWidth(this.avatar, imageUrl, 800);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, content);
            this.subtitleText.setVisibility(contentVisibility);
            BindingAdapters.setAvatarUrl(this.avatarImage3, thirdAvatar);
            BindingAdapters.setAvatarUrl(this.avatarImage4, fourthAvatar);
            this.avatarHintText.setVisibility(avatarVisibility);
            BindingAdapters.setAvatarUrl(this.avatarImage1, firstAvatar);
            BindingAdapters.setAvatarUrl(this.avatarImage2, secondAvatar);
            // The QR code loads with width 400 and a placeholder drawable. The image on
            // this.avatar above uses width 800.
            BindingAdapters.setImageWithPlaceholder(this.image, qrCodeUrl, 400, R.drawable.drawable_009d);
        }
        // Bit 2 is set only by invalidateAll, so the mask's radius and solid colour are applied
        // once per full rebind.
        if ((flags & 2) != 0) {
            BindingAdapters.setRadiusSolidColor(this.maskImage, 8.0f, 855638016);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no change can arrive here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setViewModel((ShareDialogDiscussionFragment) variable);
        return true;
    }

    public ShareDialogBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields are declared. Several of the views handed to the super constructor
        // come from the id-located indices 15 and up.
        super(dataBindingComponent, view, 0, (RoundedLayout) bindings[5], (RoundedLayout) bindings[7], (RoundedLayout) bindings[9], (RoundedLayout) bindings[11], (ICYDraweeView) bindings[1], (View) bindings[16], (View) bindings[15], (ConstraintLayout) bindings[17], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[21], (TextView) bindings[26], (ImageView) bindings[24], (ImageView) bindings[20], (TextView) bindings[25], (ICYDraweeView) bindings[14], (TextView) bindings[22], (TextView) bindings[23], (View) bindings[19], (View) bindings[18]);
        // -1 marks every bit dirty until invalidateAll narrows it to bit 2, which both masks in
        // executeBindings include.
        this.dirtyFlags = -1;
        // Views found through binding tags have those tags cleared once captured. Id-located views
        // are not touched.
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.sideLayout.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ICYDraweeView thirdAvatarView = (ICYDraweeView) bindings[10];
        this.avatarImage3 = thirdAvatarView;
        thirdAvatarView.setTag(null);
        ICYDraweeView fourthAvatarView = (ICYDraweeView) bindings[12];
        this.avatarImage4 = fourthAvatarView;
        fourthAvatarView.setTag(null);
        ImageView imageView = (ImageView) bindings[13];
        this.maskImage = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.avatarHintText = textView;
        textView.setTag(null);
        ICYDraweeView firstAvatarView = (ICYDraweeView) bindings[6];
        this.avatarImage1 = firstAvatarView;
        firstAvatarView.setTag(null);
        ICYDraweeView secondAvatarView = (ICYDraweeView) bindings[8];
        this.avatarImage2 = secondAvatarView;
        secondAvatarView.setTag(null);
        this.image.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // These twelve ids are located by id and mapped to indices 15 to 26.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bottom_layout, 15);
        sparseIntArray.put(R.id.bg_view, 16);
        sparseIntArray.put(R.id.cardLayout, 17);
        sparseIntArray.put(R.id.whiteBgView, 18);
        sparseIntArray.put(R.id.topicNameLine, 19);
        sparseIntArray.put(R.id.nameTipImageView, 20);
        sparseIntArray.put(R.id.fingerprintImageView, 21);
        sparseIntArray.put(R.id.shareDesTextView, 22);
        sparseIntArray.put(R.id.shareQrTextView, 23);
        sparseIntArray.put(R.id.icyLogoImageView, 24);
        sparseIntArray.put(R.id.pinTextView, 25);
        sparseIntArray.put(R.id.gistTextView, 26);
    }
}
