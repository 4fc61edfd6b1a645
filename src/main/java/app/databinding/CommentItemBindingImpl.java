/*
 * Binds a CommentCollectItemViewModel to one comment row: avatar, author name, time, content,
 * author label, action views and a collect count. Only the view model is observed. Property 0 sets
 * bit 0x1, which redraws the whole row, and property 21 sets 0x2, which only refreshes the count
 * text. invalidateAll sets 0x4, which also attaches the nine listeners. executeBindings derives
 * visibilities, color and text from the view model and its CommentModel. Click, single-click and
 * long-click callbacks arrive keyed by source id and call the current view model when it is not
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.teldanex.icy.ui.page.community.article.model.CommentModel;

import app.binding.adapters.BindingAdapters;
import app.community.article.comment.list.CommentCollectItemViewModel;
import app.media.DateUtils;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewLongClickListener;
import app.ui.listener.ViewSingleClickListener;

/**
 * Implements three handler interfaces so the plain, debounced and long-click listeners built in
 * the constructor can all report back here.
 */
public class CommentItemBindingImpl extends ItemCardBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler, ViewLongClickListener.LongClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped separately; the ten slots come from layout tags alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public final View.OnClickListener moreClickListener;

    @Nullable
    public final DebouncedClickListener avatarBindingListener;

    @Nullable
    public final View.OnClickListener avatarClickListener;

    @Nullable
    public final DebouncedClickListener replyClickListener;

    @Nullable
    public final DebouncedClickListener deleteClickListener;

    @Nullable
    public final DebouncedClickListener likeClickListener;

    @Nullable
    public final DebouncedClickListener reportClickListener;

    @Nullable
    public final View.OnLongClickListener contentLongClickListener;

    @Nullable
    public final View.OnClickListener nameClickListener;

    /**
     * Bits: 0x1 view model, 0x2 property 21, 0x4 full rebind. Bits 0x8 to 0x1000 are only added to
     * the local copy inside executeBindings. Of those, only 0x20 (comment not deleted) is read
     * back, to decide whether the content is fetched.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView6;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, for indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the view model in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ICYDraweeView) bindings[1]
                , (ImageView) bindings[7]
                , (LottieAnimationView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]);
        this.topView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.lottieView.setTag(null);
        this.statusView.setTag(null);
        this.priceView.setTag(null);
        // The root layout (slot 0) and the report text (slot 6) are held as fields here; the other
        // eight views are passed to the superclass constructor.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tagView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        this.avatarClickListener = new ViewClickListener(this, 3);
        this.avatarBindingListener = new ViewSingleClickListener(this, 7);
        this.contentLongClickListener = new ViewLongClickListener(this, 4);
        this.deleteClickListener = new ViewSingleClickListener(this, 8);
        this.replyClickListener = new ViewSingleClickListener(this, 5);
        this.likeClickListener = new ViewSingleClickListener(this, 9);
        this.moreClickListener = new ViewClickListener(this, 1);
        this.nameClickListener = new ViewClickListener(this, 2);
        this.reportClickListener = new ViewSingleClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x5 and 0x7 masks as well as the listener mask, so it forces
            // every write in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setViewModel((app.community.article.comment.list.CommentCollectItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.community.article.comment.list.CommentCollectItemViewModel ViewModel) {
        // Re-points the slot-0 listener. Bit 0x1 falls inside 0x5 and 0x7, so every row value is
        // recomputed.
        updateRegistration(0, ViewModel);
        this.cardModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CommentCollectItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(CommentCollectItemViewModel cardModel, int fieldId) {
        // Property 0 redraws the whole row. Property 21 only sets 0x2, which makes executeBindings
        // re-read getCollectCountText and nothing else. Any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The image, author-name and top-label views (ids 1, 2 and 3) all lead to openDetail.
        switch (sourceId) {
            case 1:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.openDetail();
                    }
                    break;
                }
            case 2:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.openDetail();
                    }
                    break;
                }
            case 3:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.openDetail();
                    }
                    break;
                }
        }
    }

    @Override
    public final void onItemSingleClick(int sourceId, View view) {
        // Source 5 (content view) opens the reply dialog and 6 (report view) the option dialog.
        // Sources 7, 8 and 9 (the three type-dependent action views) all call toggleCollect.
        switch (sourceId) {
            case 5:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.showReplyDialog();
                    }
                    break;
                }
            case 6:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.showOptionDialog();
                    }
                    break;
                }
            case 7:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.toggleCollect();
                    }
                    break;
                }
            case 8:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.toggleCollect();
                    }
                    break;
                }
            case 9:
                {
                    app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.toggleCollect();
                    }
                    break;
                }
        }
    }

    @Override
    public final boolean onItemLongClick(int sourceId, View view) {
        // The return value comes from showOptionDialog. With no view model it is false, so the
        // platform treats the long click as not handled.
        boolean result = false;
        app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            result = viewModel.showOptionDialog();
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.community.article.comment.list.CommentCollectItemViewModel viewModel = cardModel;
        boolean commentDeleted;
        CommentModel commentModel;
        String viewModelVisitCount;
        int viewModelIsSelfVisibility;
        int viewModelLabelVisibility;
        int viewModelTypeVisibility;
        String viewModelArticleTitle;
        String commentModelAvatar;
        String createTimeText;
        int contentColor;
        // 0x7 covers the model change, property 21 and the full rebind. Any of them at least
        // re-reads the collect count.
        if ((dirtyFlags & 0x7L) != 0) {
            long viewModelFlags = dirtyFlags & 0x5L;
            if (viewModelFlags != 0) {
                boolean viewModelIsSelf;
                boolean viewModelLabelVisible;
                int viewModelType;
                // A null view model yields type 0, both flags false and no comment. Through the
                // rules below, that gives a hidden label and report view but visible action views.
                if (viewModel != null) {
                    viewModelIsSelf = viewModel.getCanOperate();
                    viewModelLabelVisible = viewModel.isCommentAuthor();
                    viewModelType = viewModel.getCommentType();
                    viewModelArticleTitle = viewModel.getAuthorName();
                    commentModel = viewModel.getComment();
                } else {
                    viewModelType = 0;
                    viewModelIsSelf = false;
                    viewModelLabelVisible = false;
                    viewModelArticleTitle = null;
                    commentModel = null;
                }
                if (viewModelFlags != 0) {
                    // The bits added here (0x8, 0x10 and the similar ones below) only mark the
                    // local copy. Only 0x20 is read later in this method.
                    if (viewModelIsSelf) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelLabelVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The report view is shown only when getCanOperate is true. The top label is shown
                // only when isCommentAuthor is true.
                viewModelIsSelfVisibility = viewModelIsSelf ? View.VISIBLE : View.GONE;
                viewModelLabelVisibility = viewModelLabelVisible ? View.VISIBLE : View.GONE;
                // Any type except 1 shows the three action views. For example, type 0 gives
                // VISIBLE and type 1 gives GONE.
                boolean viewModelTypeNotOne = viewModelType != 1;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelTypeNotOne) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                int commentModelCreateTime;
                int commentModelDeleted;
                if (commentModel != null) {
                    // isDeleted returns an int; only the value 1 counts as deleted, and a missing
                    // comment counts as not deleted.
                    commentModelDeleted = commentModel.isDeleted();
                    commentModelCreateTime = commentModel.getCreateTime();
                    commentModelAvatar = commentModel.getAvatar();
                } else {
                    commentModelDeleted = 0;
                    commentModelCreateTime = 0;
                    commentModelAvatar = null;
                }
                viewModelTypeVisibility = viewModelTypeNotOne ? View.VISIBLE : View.GONE;
                commentDeleted = commentModelDeleted == 1;
                // With no comment, formatTime receives 0.
                createTimeText = DateUtils.formatTime(commentModelCreateTime);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (commentDeleted) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // The color resource depends only on the deleted flag, resolved against the root
                // view's context.
                contentColor = ContextCompat.getColor(getRoot().getContext(), commentDeleted ? R.color.color_00cc : R.color.color_0067);
            } else {
                createTimeText = null;
                viewModelIsSelfVisibility = 0;
                commentModel = null;
                commentDeleted = false;
                viewModelLabelVisibility = 0;
                viewModelTypeVisibility = 0;
                viewModelArticleTitle = null;
                contentColor = 0;
                commentModelAvatar = null;
            }
            // Read for any of the three bits, which is why property 21 alone still updates the
            // count text.
            if (viewModel != null) {
                viewModelVisitCount = viewModel.getCollectCountText();
            } else {
                viewModelVisitCount = null;
            }
        } else {
            commentModelAvatar = null;
            viewModelTypeVisibility = 0;
            viewModelLabelVisibility = 0;
            contentColor = 0;
            createTimeText = null;
            commentModel = null;
            commentDeleted = false;
            viewModelIsSelfVisibility = 0;
            viewModelArticleTitle = null;
            viewModelVisitCount = null;
        }
        // a deleted comment shows a placeholder string instead of its content
        String content = (dirtyFlags & 0x20L) != 0 && commentModel != null ? commentModel.getContent() : null;
        // getContent is fetched only when 0x20 was set above, which happens only for a comment
        // that is not deleted. A deleted comment gets the placeholder. With only 0x2 dirty,
        // content stays null and is not written.
        long viewModelFlags = dirtyFlags & 0x5L;
        if (viewModelFlags != 0) {
            if (commentDeleted) {
                content = getRoot().getContext().getString(R.string.article_comment_has_deleted_1);
            }
        } else {
            content = null;
        }
        if (viewModelFlags != 0) {
            this.topView.setVisibility(viewModelLabelVisibility);
            // Loads the avatar URL with a width argument of 200; the URL is null when there is no
            // comment.
            BindingAdapters.setImageUrlWithWidth(this.imageView, commentModelAvatar, 200);
            this.iconView.setVisibility(viewModelTypeVisibility);
            this.lottieView.setVisibility(viewModelTypeVisibility);
            this.statusView.setVisibility(viewModelTypeVisibility);
            TextViewBindingAdapter.setText(this.priceView, content);
            this.priceView.setTextColor(contentColor);
            this.mboundView6.setVisibility(viewModelIsSelfVisibility);
            TextViewBindingAdapter.setText(this.tagView, createTimeText);
            TextViewBindingAdapter.setText(this.countView, viewModelArticleTitle);
        }
        // Listeners are attached only on full invalidation. The content view gets both a
        // long-click listener (option dialog) and a debounced click listener (reply).
        if ((dirtyFlags & 0x4L) != 0) {
            this.topView.setOnClickListener(this.avatarClickListener);
            this.imageView.setOnClickListener(this.moreClickListener);
            BindingAdapters.setOnClick(this.iconView, this.avatarBindingListener);
            BindingAdapters.setOnClick(this.lottieView, this.deleteClickListener);
            BindingAdapters.setOnClick(this.statusView, this.likeClickListener);
            BindingAdapters.setOnLongClick(this.priceView, this.contentLongClickListener);
            BindingAdapters.setOnClick(this.priceView, this.replyClickListener);
            BindingAdapters.setOnClick(this.mboundView6, this.reportClickListener);
            this.countView.setOnClickListener(this.nameClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written for any of the three bits, including an update from property 21 on its own.
            TextViewBindingAdapter.setText(this.statusView, viewModelVisitCount);
        }
    }
}
