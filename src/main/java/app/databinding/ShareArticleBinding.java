/*
 * Binds a share dialog's article card to a ShareDialogArticleFragment. The fragment is stored as
 * the view model and is not registered for change callbacks. setArticleFragment, or setVariable
 * with id 37, sets dirty bit 0x1. executeBindings then reads the fragment's avatar, user name,
 * topic name and share info, and the share info's content, image and QR code image, and pushes
 * them into image and text views. The click listener is created in the constructor and attached on
 * a full rebind (bit 0x2). Clicks go through onItemSingleClick back to the fragment's onClick.
 */
package app.databinding;

import com.teldanex.icy.R;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.share.ShareDialogArticleFragment;

public class ShareArticleBinding extends ShareDialogBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to binding slots 10 to 27, so
     * mapBindings can place them without tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_article_4, 10);
        sViewsWithIds.put(R.id.share_article_3, 11);
        sViewsWithIds.put(R.id.share_article_background, 12);
        sViewsWithIds.put(R.id.share_article_9, 13);
        sViewsWithIds.put(R.id.share_article_close, 14);
        sViewsWithIds.put(R.id.share_article_click_container, 15);
        sViewsWithIds.put(R.id.share_article_save_picture_book, 16);
        sViewsWithIds.put(R.id.share_article_line, 17);
        sViewsWithIds.put(R.id.share_article_save_picture_in_back, 18);
        sViewsWithIds.put(R.id.share_article_save_picture_line, 19);
        sViewsWithIds.put(R.id.share_article_save_picture_line_2, 20);
        sViewsWithIds.put(R.id.share_article_save_qr, 21);
        sViewsWithIds.put(R.id.share_article_save_qr_line, 22);
        sViewsWithIds.put(R.id.share_article_save_txt, 23);
        sViewsWithIds.put(R.id.share_article_share_wechat, 24);
        sViewsWithIds.put(R.id.share_article_share_wechat_circle, 25);
        sViewsWithIds.put(R.id.share_article_share_weibo, 26);
        sViewsWithIds.put(R.id.share_article_share_weibo_circle, 27);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ICYDraweeView img;
    /**
     * Built in the constructor with this binding as handler and id 1, then bound to the content
     * layout in executeBindings.
     */
    @Nullable
    public final DebouncedClickListener clickListener;

    public void setArticleFragment(@Nullable ShareDialogArticleFragment ArticleFragment) {
        // The fragment is not passed to updateRegistration, so only this setter or invalidateAll
        // causes a rebind.
        this.mViewModel = ArticleFragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(int position, android.view.View view) {
        // Reads the current fragment at click time. A click before one is set, or after it is set
        // to null, does nothing.
        ShareDialogArticleFragment viewModel = this.mViewModel;

        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(view);
        }
    }

    public long dirtyFlags = -1L;

    public ShareArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: 0 to 9 come from tagged views and 10 to 27 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ShareArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[26]
                , (android.view.View) bindings[14]
                , (com.yourdream.common.widget.RoundedLayout) bindings[15]
                , (com.teldanex.icy.base.ICYDraweeView) bindings[2]
                , (com.teldanex.icy.base.ICYDraweeView) bindings[3]
                , (com.yourdream.common.widget.RoundedLayout) bindings[13]
                , (android.view.View) bindings[11]
                , (eightbitlab.com.blurview.BlurView) bindings[12]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[25]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[27]
                , (com.teldanex.icy.base.ICYDraweeView) bindings[9]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[6]
        );
        this.backgroundImage.setTag(null);
        this.avatar.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.cancelText.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.img = (ICYDraweeView) bindings[5];
        this.img.setTag(null);
        this.qrCode.setTag(null);
        this.titleText.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, so that the first pass, which has bit 0x2
        // set, attaches it.
        clickListener = new app.ui.listener.ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and the only bit that attaches the click listener and the
            // corner style. setArticleFragment alone (0x1) leaves those untouched.
            dirtyFlags = 2;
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
        if (37 == variableId) {
            // An unknown id returns false. A non-fragment value for id 37 fails at the cast.
            setArticleFragment((ShareDialogArticleFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // The mask is taken and zeroed under the lock, so a setter called during this pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String articleFragmentAvatar1 = (java.lang.String) null;
        com.teldanex.icy.ui.model.ShareInfo articleFragmentShareInfo5 = null;
        java.lang.CharSequence articleFragmentUpdateTopicName7 = null;
        com.teldanex.icy.base.model.ImageModel shareInfoQrCodeImage8 = null;
        java.lang.String shareInfoContent9 = null;
        java.lang.String shareInfoImage10 = null;
        java.lang.String articleFragmentUsername12 = null;
        boolean tmpShareArticleShareInfoContentEmpty0 = false;
        int shareArticleShareInfoContentEmptyContentTextAndroidViewVisibleVisibillityViewGONE3 = 0;
        java.lang.String shareInfoQrCodeImageImage11 = null;
        DebouncedClickListener clickViewListener = clickListener;
        com.teldanex.icy.ui.page.share.ShareDialogArticleFragment articleFragment = this.mViewModel;

        // A null fragment or null share info leaves every read at null. The content text is then
        // hidden, because isEmpty(null) is true.
        if ((dirtyFlags & 0x3L) != 0) {

            if (articleFragment != null) {
                // read articleFragment.avatar
                articleFragmentAvatar1 = articleFragment.getAvatar();
                // read articleFragment.username
                articleFragmentUsername12 = articleFragment.getUsername();
                // read articleFragment.shareInfo
                articleFragmentShareInfo5 = articleFragment.getShareInfo();
                // read articleFragment.updateTopicName()
                articleFragmentUpdateTopicName7 = articleFragment.updateTopicName();
            }


            if (articleFragmentShareInfo5 != null) {
                // read articleFragment.shareInfo.qrCodeImage
                shareInfoQrCodeImage8 = articleFragmentShareInfo5.getQrCodeImage();
                // read articleFragment.shareInfo.content
                shareInfoContent9 = articleFragmentShareInfo5.getContent();
                // read articleFragment.shareInfo.image
                shareInfoImage10 = articleFragmentShareInfo5.getImage();
            }


            // read TextUtils.isEmpty(articleFragment.shareInfo.content)
            tmpShareArticleShareInfoContentEmpty0 = TextUtils.isEmpty(shareInfoContent9);

            if ((dirtyFlags & 0x3L) != 0) {
                if (tmpShareArticleShareInfoContentEmpty0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // content text is hidden when the content is empty
            shareArticleShareInfoContentEmptyContentTextAndroidViewVisibleVisibillityViewGONE3 = ((tmpShareArticleShareInfoContentEmpty0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // The QR code URL needs both the share info and its QR code image to be non-null;
            // otherwise it stays null.
            if (shareInfoQrCodeImage8 != null) {
                // read articleFragment.shareInfo.qrCodeImage.image
                shareInfoQrCodeImageImage11 = shareInfoQrCodeImage8.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The share image feeds both image views at width 800. The QR code loads at width 400
            // with a placeholder drawable.
            BindingAdapters.setImageUrlWithWidth(this.backgroundImage, shareInfoImage10, 800);
            BindingAdapters.setImageUrlWithWidth(this.avatar, shareInfoImage10, 800);
            this.cancelText.setVisibility(shareArticleShareInfoContentEmptyContentTextAndroidViewVisibleVisibillityViewGONE3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, shareInfoContent9);
            BindingAdapters.setAvatarUrl(this.img, articleFragmentAvatar1);
            BindingAdapters.setImageWithPlaceholder(this.qrCode, shareInfoQrCodeImageImage11, 400, R.drawable.drawable_009d);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, articleFragmentUpdateTopicName7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, articleFragmentUsername12);
        }
        // Bit 0x2 comes from invalidateAll, which the constructor calls, so this block runs on the
        // first pass and after each full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClick(this.contentLayout, clickViewListener);
            BindingAdapters.setCornerRadiiSolidColor(this.divider, 0.0F, 0.0F, 4.0F, 4.0F, -1);
        }
    }
}
