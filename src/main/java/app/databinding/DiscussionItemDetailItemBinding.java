/*
 * Binds one discussion article row: texts, avatar and photo images, badge and job-tag visibility
 * from the view model's article, a count text, and the footer and header height limits. The view
 * model is registered as observable local id 0 and its content-height field as id 1. setViewModel
 * and the change callbacks set bits in dirtyFlags, and executeBindings clears them under the lock
 * and updates only the views those bits cover. Click listeners are built once in the constructor
 * with this binding as handler and a number, attached only on a full invalidation, and routed back
 * through onItemSingleClick or onItemClick to view model methods. Every handler rereads mViewModel
 * and does nothing while it is null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscussionItemDetailItemBinding extends DiscussionItemDetailBinding3 implements app.ui.listener.ViewSingleClickListener.SingleClickHandler, app.ui.listener.ViewClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener followClickListener;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener avatarClickListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener shareClickListener;
    @Nullable
    public final View.OnClickListener likeClickListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener replyClickListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener moreClickListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener commentClickListener;
    /**
     * Bits: 0x1 view model replaced or wholly changed, 0x2 content-height field, 0x4 view model
     * property id 21, 0x8 full invalidation. Read and written under synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // These two views have no binding expressions but are still placed in the bindings array
        // at slots 16 and 17; the 18 passed to mapBindings covers slots 0–17.
        viewsWithIds.put(com.teldanex.icy.R.id.pointView, 16);
        viewsWithIds.put(com.teldanex.icy.R.id.bottomSpaceView, 17);
    }

    public DiscussionItemDetailItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }

    public DiscussionItemDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        // 2 is the number of local observable ids (0 view model, 1 content-height field). Most
        // bound views go to the superclass; only bindings[15] is kept here as titleView.
        super(bindingComponent, root, 2
                , (com.teldanex.icy.base.ICYDraweeView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[11], (com.airbnb.lottie.LottieAnimationView) bindings[13], (android.widget.TextView) bindings[12], (com.teldanex.icy.base.ICYDraweeView) bindings[7], (android.view.View) bindings[17], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[14], (android.widget.TextView) bindings[4], (com.teldanex.icy.widget.UnSpecifiedLinearLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.LinearLayout) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[9]);
        this.avatar.setTag(null);
        this.likeIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.likeAnimation.setTag(null);
        this.nameText.setTag(null);
        this.photo.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.titleView = (android.widget.TextView) bindings[15];
        this.titleView.setTag(null);
        this.moreIcon.setTag(null);
        this.replyText.setTag(null);
        this.replyList.setTag(null);
        this.footer.setTag(null);
        this.header.setTag(null);
        this.body.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        // listeners
        replyClickListener = new app.ui.listener.ViewSingleClickListener(this, 5);
        likeClickListener = new app.ui.listener.ViewClickListener(this, 1);
        shareClickListener = new app.ui.listener.ViewSingleClickListener(this, 6);
        moreClickListener = new app.ui.listener.ViewSingleClickListener(this, 2);
        followClickListener = new app.ui.listener.ViewSingleClickListener(this, 7);
        avatarClickListener = new app.ui.listener.ViewSingleClickListener(this, 3);
        commentClickListener = new app.ui.listener.ViewSingleClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x8 reruns every block, including the listener and
            // minimum-height block that only 0x8 reaches.
            dirtyFlags = 0x8L;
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
        // Only id 37 is accepted; any other id returns false so the caller knows the value was not
        // applied.
        if (37 == variableId) {
            setViewModel((com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM ViewModel) {
        // Registers the new view model as local id 0 and drops the registration on the previous
        // one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is in the 0x9, 0xb and 0xd masks, so a new view model refreshes article data,
            // max heights and the count text, but not the listeners or min heights.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model and 1 its content-height field, as registered in
        // setViewModel and executeBindings; unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM) object, fieldId);
            case 1:
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM ViewModel, int fieldId) {
        // BR._all means the whole view model changed and refreshes everything that depends on it
        // through bit 0x1. A notification for property id 21 sets only 0x4, which reaches nothing
        // but the 0xd block, so only nameText's text is reread.
        if (fieldId == com.teldanex.icy.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> Count, int fieldId) {
        // A new content-height value sets 0x2, which only the 0xb blocks test, so only the footer
        // and header max heights change.
        if (fieldId == com.teldanex.icy.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying then zeroing under the lock lets notifications arriving mid-pass set new bits
        // and trigger another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelCountGet = null;
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModel = this.mViewModel;
        java.lang.String viewModelCreateTimeText = null;
        int viewModelBigVVisibility = 0;
        com.teldanex.icy.base.model.ImageModel viewModelArticleImage = null;
        java.lang.String viewModelArticleJobTag = null;
        boolean viewModelArticleJobTagEmpty = false;
        java.lang.String viewModelCollectCountText = null;
        int viewModelCountGetUnboxInt = 0;
        java.lang.String viewModelArticleImageImage = null;
        java.lang.Integer viewModelArticleIsBigV = null;
        int viewModelArticleIsBigVUnbox = 0;
        java.lang.String viewModelArticleAvatar = null;
        com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionArticle viewModelArticle = null;
        int viewModelJobTagVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCountField = null;
        java.lang.String viewModelArticleUsername = null;
        int screenUtilsGetScreenWidth = 0;

        // 0xf covers bits 0x1–0x8. Each inner mask is 0x9 (view model plus full invalidation) with
        // at most one more bit: 0x9 article data, 0xb adds the content-height field, 0xd adds
        // property 21.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                // read viewModel != null ? viewModel.createTimeText : null
                viewModelCreateTimeText = ((viewModel != null) ? viewModel.getCreateTimeText() : null);
                // read viewModel != null ? viewModel.article : null
                viewModelArticle = ((viewModel != null) ? viewModel.getArticle() : null);


                // Without a view model or an article every value stays null; TextUtils.isEmpty
                // treats a null jobTag as empty and safeUnbox turns a null isBigV into 0, so
                // contentText and likeIcon both become GONE.
                if (viewModelArticle != null) {
                    // read viewModel.article.jobTag
                    viewModelArticleJobTag = viewModelArticle.getJobTag();
                    // read viewModel.article.isBigV
                    viewModelArticleIsBigV = viewModelArticle.isBigV();
                    // read viewModel.article.image
                    viewModelArticleImage = viewModelArticle.getImage();
                    // read viewModel.article.username
                    viewModelArticleUsername = viewModelArticle.getUsername();
                    // read viewModel.article.avatar
                    viewModelArticleAvatar = viewModelArticle.getAvatar();
                }


                // read TextUtils.isEmpty(viewModel.article.jobTag)
                viewModelArticleJobTagEmpty = android.text.TextUtils.isEmpty(viewModelArticleJobTag);
                // read ViewDataBinding.safeUnbox(viewModel.article.isBigV)
                viewModelArticleIsBigVUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArticleIsBigV);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModelArticleJobTagEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModelArticleIsBigVUnbox == 1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // A null image model leaves the URL null, and that null still reaches
                // setImageUrlWithWidth below.
                if (viewModelArticleImage != null) {
                    // read viewModel.article.image.image
                    viewModelArticleImageImage = viewModelArticleImage.getImage();
                }


                // read TextUtils.isEmpty(viewModel.article.jobTag) ? View.GONE : View.VISIBLE
                viewModelJobTagVisibility = viewModelArticleJobTagEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.article.isBigV == 1 ? View.VISIBLE : View.GONE
                viewModelBigVVisibility = (viewModelArticleIsBigVUnbox == 1) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The content height is re-registered each pass so the listener follows the view
            // model's current field. safeUnbox turns a missing view model, field or value into 0,
            // so footer and header get a max height of 0 in that case.
            if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel != null ? viewModel.contentHeightField : null
                viewModelCountField = ((viewModel != null) ? viewModel.getContentHeight() : null);
                updateRegistration(1, viewModelCountField);

                if (viewModelCountField != null) {
                    // read viewModel.contentHeightField.get()
                    viewModelCountGet = viewModelCountField.get();
                }
                // read ViewDataBinding.safeUnbox(viewModel.contentHeightField.get())
                viewModelCountGetUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGet);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // Read on the view model itself, so a property-21 notification, which sets 0x4,
                // reaches this block without rereading the article.
                if (viewModel != null) {
                    // read viewModel.collectCountText
                    viewModelCollectCountText = viewModel.getCollectCountText();
                }
            }
        }
        // Screen width is read only on a full invalidation; the same 0x8 test guards the
        // setMinHeight calls, so the default 0 is never applied.
        if ((dirtyFlags & 0x8L) != 0) {

            // read app.util.ScreenUtils.getScreenWidth()
            screenUtilsGetScreenWidth = app.util.ScreenUtils.getScreenWidth();
        }
        // Article-driven updates: isBigV 1 makes likeIcon VISIBLE and any other value GONE, an
        // empty jobTag hides contentText, the username goes to replyText, and the photo URL goes
        // to setImageUrlWithWidth with 400.
        if ((dirtyFlags & 0x9L) != 0) {

            app.binding.adapters.BindingAdapters.setImageUrl(this.avatar, viewModelArticleAvatar);
            this.likeIcon.setVisibility(viewModelBigVVisibility);
            app.binding.adapters.BindingAdapters.setImageUrlWithWidth(this.photo, viewModelArticleImageImage, 400);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelArticleJobTag);
            this.contentText.setVisibility(viewModelJobTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, viewModelArticleUsername);
        }
        // Listeners are attached only here. By their numbers, commentIcon, likeAnimation and
        // nameText end in onCommentClick, titleView in onCollectClick, moreIcon in onMoreClick,
        // badgeIcon in expandContent, and body, through setOnClickJump, in onAvatarClick.
        if ((dirtyFlags & 0x8L) != 0) {

            app.binding.adapters.BindingAdapters.setOnClick(this.commentIcon, this.avatarClickListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.likeAnimation, this.replyClickListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.nameText, this.commentClickListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.titleView, this.followClickListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.moreIcon, this.shareClickListener);
            // Footer and header get a minimum height equal to the screen width read above.
            this.footer.setMinHeight(screenUtilsGetScreenWidth);
            this.header.setMinHeight(screenUtilsGetScreenWidth);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.body, this.likeClickListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.badgeIcon, this.moreClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelCollectCountText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Upper height limit from the content-height field, e.g. a field value of 600 caps
            // both views at 600 pixels, and null caps them at 0.
            this.footer.setMaxHeight(viewModelCountGetUnboxInt);
            this.header.setMaxHeight(viewModelCountGetUnboxInt);
        }
    }

    /**
     * Dispatches on the number each listener was built with; every case reads the same mViewModel
     * and skips the call when it is null. Numbers 3, 4 and 5 all call onCommentClick, and numbers
     * outside 2–7 do nothing.
     */
    @Override
    public final void onItemSingleClick(int position, android.view.View view) {
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModelOnCommentClick2 = this.mViewModel;
        boolean viewModelJavaLangObjectNull1 = false;
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModelExpandContent6 = this.mViewModel;
        boolean viewModelJavaLangObjectNull2 = false;
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModelOnMoreClick4 = this.mViewModel;
        boolean viewModelJavaLangObjectNull3 = false;
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModelOnCollectClick = this.mViewModel;
        boolean viewModelJavaLangObjectNull4 = false;
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModelOnCommentClick3 = this.mViewModel;
        boolean viewModelJavaLangObjectNull5 = false;


        switch (position) {
            case 2: {

                viewModelJavaLangObjectNull2 = (viewModelExpandContent6) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModelExpandContent6.expandContent();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull5 = (viewModelOnCommentClick3) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModelOnCommentClick3.onCommentClick();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCommentClick();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull1 = (viewModelOnCommentClick2) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModelOnCommentClick2.onCommentClick();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull3 = (viewModelOnMoreClick4) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModelOnMoreClick4.onMoreClick();
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull4 = (viewModelOnCollectClick) != (null);
                if (viewModelJavaLangObjectNull4) {



                    viewModelOnCollectClick.onCollectClick();
                }
                break;
            }
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Position and view are ignored: any click routed here calls onAvatarClick when a view
        // model is set.
        com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onAvatarClick();
        }
    }
}
