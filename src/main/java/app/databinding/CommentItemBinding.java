/*
 * Binds one comment row to an ArticleCommentsVM. The view model supplies the user name, child
 * count, author flag and reply text, and its CommentModel supplies content, creation time, deleted
 * state, avatar and child comments; together these set texts, a text colour and several
 * visibilities. The view model sits in observable slot 0: a whole-object change marks 0x1, while a
 * change to property id 21 marks 0x2, which refreshes only replyText. executeBindings takes and
 * clears the bits under the lock, and the click, single-click and long-click callbacks forward
 * taps to view model methods.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel;
import com.teldanex.icy.ui.page.community.article.model.CommentModel;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentsVM;

import java.util.List;

import app.media.DateUtils;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewLongClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;

/**
 * The binding is the handler for all six listeners it builds, and each callback switches on the id
 * the listener was created with.
 */
public class CommentItemBinding extends ArticleCommentsBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler, ViewLongClickListener.LongClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because each of the ten views is found through its binding tag, at indices 0 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits guarded by synchronized(this): 0x1 the view model, 0x2 its property 21,
     * 0x4 a full bind. Higher bits are only set in the local copy during executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public final View.OnClickListener countTextClickListener;
    @Nullable
    public final DebouncedClickListener animationSingleClickListener;
    @Nullable
    public final View.OnLongClickListener contentLongClickListener;
    @Nullable
    public final View.OnClickListener avatarClickListener;
    @Nullable
    public final View.OnClickListener fourthTextClickListener;
    @Nullable
    public final DebouncedClickListener contentSingleClickListener;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used by the view model; each cast must match
        // the view found at that index.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ICYDraweeView) bindings[1]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.countText.setTag(null);
        this.avatarView.setTag(null);
        this.actionsRow.setTag(null);
        this.icon.setTag(null);
        this.loadingAnimation.setTag(null);
        this.replyText.setTag(null);
        this.contentText.setTag(null);
        this.container.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // listeners
        countTextClickListener = new ViewClickListener(this, 3);
        animationSingleClickListener = new ViewSingleClickListener(this, 4);
        contentLongClickListener = new ViewLongClickListener(this, 5);
        avatarClickListener = new ViewClickListener(this, 1);
        fourthTextClickListener = new ViewClickListener(this, 2);
        contentSingleClickListener = new ViewSingleClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone runs both the 0x5 and 0x7 blocks and also attaches the listeners and the
            // actionsRow background, so one value covers the whole bind.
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
        // Only id 37 is accepted, and other ids return false. A null value is allowed and binds
        // the row from default values.
        if (37 == variableId) {
            setViewModel((ArticleCommentsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ArticleCommentsVM ViewModel) {
        // Slot 0 watches this view model, so its notifications arrive at onViewModelChanged; the
        // previous view model's listener is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ArticleCommentsVM) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object change and asks for the full data re-read (0x1), and 21 asks
     * only for the reply text (0x2). Other ids return false and trigger nothing.
     */
    public final boolean onViewModelChanged(ArticleCommentsVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change during this pass sets new bits
            // and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleCommentsVM viewModel = mViewModel;
        CommentModel viewModelData = null;
        boolean viewModelDataDeleted = false;
        java.lang.String viewModelReplyText = null;
        java.lang.String viewModelDataCreateTimeText = null;
        int countTextVisibility = 0;
        int actionsRowVisibility = 0;
        java.lang.String viewModelCommentTxt = null;
        java.lang.String viewModelDataAvatar = null;
        int replyViewsVisibility = 0;
        int contentTextColor = 0;

        // 0x7 covers any change, while 0x5 inside it leaves out the reply-text-only bit 0x2. A
        // property 21 change therefore skips the comment data and reaches only replyText.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                    boolean viewModelCountVisible = false;
                    int viewModelUnReadCount = 0;
                    // With a null view model the defaults stand: author flag false, child count 0,
                    // no user name and no CommentModel.
                    if (viewModel != null) {
                        viewModelCountVisible = viewModel.isAuthor();
                        viewModelUnReadCount = viewModel.getChildCount();
                        viewModelCommentTxt = viewModel.getUsername();
                        viewModelData = viewModel.getCommentModel();
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelCountVisible ? (0x1000L) : (0x800L);
                    }
                    // read viewModel.isCountVisible() ? View.VISIBLE : View.GONE
                    countTextVisibility = viewModelCountVisible ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.unReadCountGet() != 1
                    boolean viewModelUnReadCountNotOne = viewModelUnReadCount != 1;
                    // Example: a child count of 0 or 2 makes icon, loadingAnimation and replyText
                    // VISIBLE, and exactly 1 makes them GONE. A null view model leaves the count
                    // at 0, so these views show.
                    if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelUnReadCountNotOne ? (0x400L) : (0x200L);
                    }
                    int viewModelDataIsDeleted = 0;
                    int viewModelDataCreateTime = 0;
                    List<ChildCommentModel> viewModelDataChildComments = null;
                    // With no CommentModel the row counts as not deleted, created at time 0, with
                    // a null child list; formatTime is still called, with 0.
                    if (viewModelData != null) {
                        viewModelDataIsDeleted = viewModelData.isDeleted();
                        viewModelDataCreateTime = viewModelData.getCreateTime();
                        viewModelDataChildComments = viewModelData.getChildComments();
                        viewModelDataAvatar = viewModelData.getAvatar();
                    }
                    // read viewModel.unReadCountGet() != 1 ? View.VISIBLE : View.GONE
                    replyViewsVisibility = viewModelUnReadCountNotOne ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.data.isDeleted() == 1
                    viewModelDataDeleted = viewModelDataIsDeleted == 1;
                    viewModelDataCreateTimeText = DateUtils.formatTime(viewModelDataCreateTime);
                    // Only isDeleted() == 1 counts as deleted. 0x8, set for a comment that is not
                    // deleted, is what lets its content be read below.
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (viewModelDataDeleted) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read viewModel.data.childComments.isEmpty()
                    boolean viewModelDataChildCommentsIsEmpty = (viewModelDataChildComments != null) ? (viewModelDataChildComments.isEmpty()) : (false);
                    // A null child list counts as not empty, so actionsRow stays VISIBLE; only an
                    // empty list hides it with GONE.
                    if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelDataChildCommentsIsEmpty ? (0x40L) : (0x20L);
                    }
                    // The colour resource is resolved against the root view's context: color_00cc
                    // for a deleted comment, color_0067 otherwise.
                    Context context = getRoot().getContext();
                    contentTextColor = ContextCompat.getColor(context, viewModelDataDeleted ? R.color.color_00cc : R.color.color_0067);
                    // read viewModel.data.childComments.isEmpty() ? View.GONE : View.VISIBLE
                    actionsRowVisibility = viewModelDataChildCommentsIsEmpty ? (View.GONE) : (View.VISIBLE);
            }
            // The reply text is read on every pass through the 0x7 block, including the 0x2-only
            // case.
            if (viewModel != null) {
                viewModelReplyText = viewModel.getReplyText();
            }
        }
        java.lang.String viewModelDataContent = null;
        // 0x8 is set only above, for a comment that is not deleted, so a deleted comment's content
        // is never fetched.
        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModelData != null) {
                viewModelDataContent = viewModelData.getContent();
            }
        }
        // When no data bits are set the content is reset to null, but contentText is not written,
        // because its setter sits under the same 0x5 test.
        if ((dirtyFlags & 0x5L) != 0) {
            // a deleted comment shows a fixed string resource instead of its content
            if (viewModelDataDeleted) {
                viewModelDataContent = getRoot().getContext().getString(R.string.article_comment_has_deleted_1);
            }
        }
        else {
            viewModelDataContent = null;
        }
        // All data-derived views are written together under 0x5. The avatar is loaded through
        // setImageUrlWithWidth with width 200, and contentText gets both its text and its colour.
        if ((dirtyFlags & 0x5L) != 0) {

            this.countText.setVisibility(countTextVisibility);
            BindingAdapters.setImageUrlWithWidth(this.avatarView, viewModelDataAvatar, 200);
            this.actionsRow.setVisibility(actionsRowVisibility);
            this.icon.setVisibility(replyViewsVisibility);
            this.loadingAnimation.setVisibility(replyViewsVisibility);
            this.replyText.setVisibility(replyViewsVisibility);
            TextViewBindingAdapter.setText(this.contentText, viewModelDataContent);
            this.contentText.setTextColor(contentTextColor);
            TextViewBindingAdapter.setText(this.thirdText, viewModelDataCreateTimeText);
            TextViewBindingAdapter.setText(this.fourthText, viewModelCommentTxt);
        }
        // Listeners and the rounded actionsRow background never change, so they are attached only
        // on a full bind. contentText takes both a long-click and a single-click listener.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClickJump(this.countText, countTextClickListener);
            BindingAdapters.setOnClickJump(this.avatarView, avatarClickListener);
            BindingAdapters.setRadiusSolidColor(this.actionsRow, 4f, 0xfff5f5f5);
            BindingAdapters.setOnClick(this.loadingAnimation, animationSingleClickListener);
            BindingAdapters.setOnLongClick(this.contentText, contentLongClickListener);
            BindingAdapters.setOnClick(this.contentText, contentSingleClickListener);
            BindingAdapters.setOnClickJump(this.fourthText, fourthTextClickListener);
        }
        // Matches 0x1, 0x2 or 0x4, so replyText refreshes on a property 21 change without the rest
        // of the row.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.replyText, viewModelReplyText);
        }
    }

    /**
     * Positions 1, 2 and 3 come from the avatar, fourthText and countText listeners, and all call
     * openUserPage. Each case reads mViewModel once into a local and does nothing when it is null,
     * and any other position is ignored.
     */
    @Override
    public final void onItemClick(int position, android.view.View view){
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ArticleCommentsVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUserPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ArticleCommentsVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUserPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ArticleCommentsVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUserPage();
                }
                break;
            }
        }
    }
    /**
     * Position 4 comes from loadingAnimation and calls toggleCollect, and 6 comes from contentText
     * and calls onReplyClick. A null view model makes either tap do nothing.
     */
    @Override
    public final void onItemSingleClick(int position, android.view.View view){
        switch(position) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                ArticleCommentsVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleCollect();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ArticleCommentsVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReplyClick();
                }
                break;
            }
        }
    }
    /**
     * Returns the result of onMoreClick for the contentText long press. With a null view model it
     * returns false, reporting the long click as not handled.
     */
    @Override
    public final boolean onItemLongClick(int position, android.view.View view){
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ArticleCommentsVM viewModel = mViewModel;
        // viewModel.onMoreClick()
        boolean viewModelLongClickResult = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelLongClickResult = viewModel.onMoreClick();
        }
        return viewModelLongClickResult;
    }
}
