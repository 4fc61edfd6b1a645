/*
 * Binds one child-comment row of eleven mapped views to a ChildCommentViewModel held in item, and
 * uses a bit set of dirty flags so each rebind touches only the views whose inputs changed. Three
 * events set a flag and request a rebind: setting the view model, a reported change on it, or a
 * change of its expanded ObservableBoolean. executeBindings later reads and clears the flags under
 * the lock and pushes text, images and visibility. The constructor builds click, single-click and
 * long-click listeners that each carry a numeric id. Their callbacks switch on that id to call the
 * matching view-model action, and each skips the action while no view model is set.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel;

import app.binding.adapters.BindingAdapters;
import app.community.article.child.viewmodel.ChildCommentViewModel;
import app.common.ui.recycler.DebouncedClickListener;
import app.media.DateUtils;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewLongClickListener;
import app.ui.listener.ViewSingleClickListener;

public class ChildCommentItemBindingImpl extends LottieBannerBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler, ViewLongClickListener.LongClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    /**
     * Bit 1 marks a new or fully changed view model, bit 2 the expanded observable, bit 4
     * view-model property 21 and bit 8 a full invalidate that also attaches listeners. The -1
     * start value is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Each listener hands its fixed id back to this binding, and the onItem switches decide the
     * action from it, so an id with no matching case makes the click do nothing.
     */
    @Nullable
    public final DebouncedClickListener likeClickListener;
    @Nullable
    public final DebouncedClickListener shareClickListener;
    @Nullable
    public final DebouncedClickListener replyClickListener;
    @Nullable
    public final View.OnClickListener userClickListener;
    @Nullable
    public final View.OnClickListener moreClickListener;
    @Nullable
    public final View.OnLongClickListener longClickListener;
    @Nullable
    public final DebouncedClickListener followClickListener;
    @Nullable
    public final View.OnClickListener avatarClickListener;
    @Nullable
    public final View.OnClickListener contentClickListener;

    public ChildCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 11 tagged views into an array indexed as the other constructor
        // expects, with index 0 the root layout and index 10 the titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public ChildCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 (view model) and 1 (expanded state), which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2, (TextView) bindings[3], (ICYDraweeView) bindings[1], (TextView) bindings[9], (ImageView) bindings[6], (LottieAnimationView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        // Tags are cleared after mapping because they only served to locate the views.
        this.title.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.animation.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.originalPriceText.setTag(null);
        this.tagText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // These ids key the callback switches: ids 4, 5, 6 and 8 go through onItemSingleClick, ids
        // 1, 2, 3 and 9 through onItemClick, and id 7 through onItemLongClick.
        this.likeClickListener = new ViewSingleClickListener(this, 8);
        this.shareClickListener = new ViewSingleClickListener(this, 6);
        this.replyClickListener = new ViewSingleClickListener(this, 4);
        this.userClickListener = new ViewClickListener(this, 2);
        this.moreClickListener = new ViewClickListener(this, 9);
        this.longClickListener = new ViewLongClickListener(this, 7);
        this.followClickListener = new ViewSingleClickListener(this, 5);
        this.avatarClickListener = new ViewClickListener(this, 3);
        this.contentClickListener = new ViewClickListener(this, 1);
        // Starting with flag 8 makes the first executeBindings fill every view and attach all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits, and bit 8 alone still passes
            // every mask in executeBindings (15, 13, 9, 11 and 8).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (37 == variableId) {
            setViewModel((ChildCommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChildCommentViewModel viewModel) {
        // Registering in slot 0 moves the change listener to this view model, so its later
        // property changes arrive in onFieldChange with localFieldId 0. A null view model is
        // accepted, and the next pass then binds nulls and defaults.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the expanded observable; returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ChildCommentViewModel) object, fieldId);
            case 1:
                return onFollowStateChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChanged(ChildCommentViewModel viewModel, int fieldId) {
        // fieldId 0 flags a full row rebind. fieldId 21 sets only bit 4, which passes just the 13
        // mask, so only priceText's count text is refetched and set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFollowStateChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Any value change of the observable sets bit 2, which passes only the 11 mask, so
        // expanded is re-read and only titleText's visibility is updated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives while
            // views are being set marks a fresh bit and triggers another pass instead of being
            // lost.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String uiCountText = null;
        ObservableBoolean expanded = null;
        ChildCommentViewModel viewModel = this.item;
        String imgUrl = null;
        CharSequence trimmedContentSpan = null;
        ChildCommentModel childComment = null;
        String uiTimeText = null;
        String uiNicknameText = null;
        boolean likeStateChanged = false;
        boolean visibilityNicknameTag = false;
        boolean visibilityLikeBtn2 = false;
        boolean visibilityCountTime2 = false;
        int visibilitySubtitle = 0;
        int visibilityLikeBtn = 0;
        int visibilityCountTime = 0;
        int visibilityNicknameTag2 = 0;
        int visibilityNicknameTag3 = 0;
        int isAuthor = 0;
        int sourceType = 0;
        int createTime = 0;
        // Mask 15 covers all four bits, and the inner masks choose inputs per view group; for
        // example dirty 4 gives 4&13=4 but 4&9=0 and 4&11=0.
        if ((dirty & 15L) != 0L) {
            if ((dirty & 13L) != 0L) {
                if (viewModel != null) {
                    uiCountText = viewModel.getCollectCountText();
                }
            }
            // Mask 9 (bits 1 and 8) recomputes everything read from the view model and its child
            // comment. When either is null the defaults stay, so sourceType 0, isAuthor 0 and
            // createTime 0 apply.
            if ((dirty & 9L) != 0L) {
                if (viewModel != null) {
                    childComment = viewModel.getChildComment();
                    sourceType = viewModel.getSourceType();
                    trimmedContentSpan = viewModel.buildContentSpan();
                }
                if (childComment != null) {
                    uiNicknameText = childComment.getUsername();
                    createTime = childComment.getCreateTime();
                    isAuthor = childComment.isAuthor();
                    imgUrl = childComment.getAvatar();
                }
                // Worked case: sourceType 1 gives false, so tagText becomes VISIBLE (0) while
                // icon, animation, priceText and countText become GONE (8). Any other sourceType,
                // including 0 from a null view model, reverses this.
                visibilityLikeBtn2 = sourceType != 1;
                // A null or empty content span yields true, which sets visibilitySubtitle to 8 and
                // hides subtitle.
                visibilityCountTime2 = TextUtils.isEmpty(trimmedContentSpan);
                if ((dirty & 9L) != 0L) {
                    if (visibilityLikeBtn2) {
                        dirty |= 128L;
                        dirty |= 512L;
                    } else {
                        dirty |= 64L;
                        dirty |= 256L;
                    }
                }
                if ((dirty & 9L) != 0L) {
                    if (visibilityCountTime2) {
                        dirty |= 8192L;
                    } else {
                        dirty |= 4096L;
                    }
                }

                // Without a child comment createTime stays 0 and is still formatted, so tagText
                // and countText both show DateUtils.formatTime(0).
                uiTimeText = DateUtils.formatTime(createTime);
                // Only isAuthor == 1 shows title; 0 or any other value hides it.
                visibilityNicknameTag = isAuthor == 1;
                visibilityLikeBtn = visibilityLikeBtn2 ? 8 : 0;
                visibilityCountTime = visibilityLikeBtn2 ? 0 : 8;
                visibilitySubtitle = visibilityCountTime2 ? 8 : 0;
                if ((dirty & 9L) != 0L) {
                    if (visibilityNicknameTag) {
                        dirty |= 2048L;
                    } else {
                        dirty |= 1024L;
                    }
                }
                visibilityNicknameTag2 = visibilityNicknameTag ? 0 : 8;
            }
            if ((dirty & 11L) != 0L) {
                if (viewModel != null) {
                    expanded = viewModel.getExpandedObservable();
                }
                // Registering slot 1 on each pass follows the view model to its current expanded
                // observable, so a replaced observable no longer reaches this row. With null the
                // slot is cleared and titleText is hidden.
                updateRegistration(1, expanded);
                if (expanded != null) {
                    likeStateChanged = expanded.get();
                }
                if ((dirty & 11L) != 0L) {
                    if (likeStateChanged) {
                        dirty |= 32L;
                    } else {
                        dirty |= 16L;
                    }
                }
                visibilityNicknameTag3 = likeStateChanged ? 0 : 8;
            }
        }
        // Each view group updates only under the mask it depends on, so a count-only or
        // expanded-only change leaves the other views' text, image and visibility as they were.
        if ((dirty & 9L) != 0L) {
            this.title.setVisibility(visibilityNicknameTag2);
            // The avatar URL goes to the shared image adapter together with a width argument of
            // 200.
            BindingAdapters.setImageUrlWithWidth(this.image, imgUrl, 200);
            TextViewBindingAdapter.setText(this.subtitle, trimmedContentSpan);
            this.subtitle.setVisibility(visibilitySubtitle);
            this.icon.setVisibility(visibilityCountTime);
            this.animation.setVisibility(visibilityCountTime);
            this.priceText.setVisibility(visibilityCountTime);
            TextViewBindingAdapter.setText(this.originalPriceText, uiNicknameText);
            TextViewBindingAdapter.setText(this.tagText, uiTimeText);
            this.tagText.setVisibility(visibilityLikeBtn);
            TextViewBindingAdapter.setText(this.countText, uiTimeText);
            this.countText.setVisibility(visibilityCountTime);
        }
        // Listeners are attached only on bit 8, after construction or invalidateAll, because the
        // listener objects never change. subtitle gets both a long-click and a click listener.
        if ((dirty & 8L) != 0L) {
            BindingAdapters.setOnClickJump(this.title, this.avatarClickListener);
            BindingAdapters.setOnClickJump(this.image, this.contentClickListener);
            BindingAdapters.setOnLongClick(this.subtitle, this.longClickListener);
            BindingAdapters.setOnClickJump(this.subtitle, this.likeClickListener);
            BindingAdapters.setOnClickJump(this.icon, this.replyClickListener);
            BindingAdapters.setOnClickJump(this.animation, this.followClickListener);
            BindingAdapters.setOnClickJump(this.priceText, this.shareClickListener);
            BindingAdapters.setOnClickJump(this.titleText, this.moreClickListener);
            BindingAdapters.setOnClickJump(this.originalPriceText, this.userClickListener);
        }
        if ((dirty & 13L) != 0L) {
            // priceText gets its count text here, but its visibility comes from the mask-9 block,
            // so a changed count on a sourceType 1 row stays hidden.
            TextViewBindingAdapter.setText(this.priceText, uiCountText);
        }
        if ((dirty & 11L) != 0L) {
            this.titleText.setVisibility(visibilityNicknameTag3);
        }
    }

    @Override
    public final void onItemClick(int xx, View view) {
        ChildCommentViewModel viewModel;
        switch (xx) {
            case 1:
                viewModel = this.item;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openUserPage();
                }
                break;
            case 3:
                viewModel = this.item;
                boolean viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    viewModel.openUserPage();
                }
                break;
            case 2:
                viewModel = this.item;
                boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.openUserPage();
                }
                break;
            case 9:
                viewModel = this.item;
                boolean viewModelNotNull4 = viewModel != null;
                if (viewModelNotNull4) {
                    viewModel.openChildComments();
                }
                break;
        }
    }

    @Override
    public final void onItemSingleClick(int xx, View view) {
        ChildCommentViewModel viewModel;
        switch (xx) {
            case 4:
                viewModel = this.item;
                boolean viewModeNotNull = viewModel != null;
                if (viewModeNotNull) {
                    viewModel.toggleCollect();
                }
                break;
            case 5:
                viewModel = this.item;
                boolean viewModelNotNull10 = viewModel != null;
                if (viewModelNotNull10) {
                    viewModel.toggleCollect();
                }
                break;
            case 6:
                viewModel = this.item;
                boolean viewModelnotNull4 = viewModel != null;
                if (viewModelnotNull4) {
                    viewModel.toggleCollect();
                }
                break;
            case 8:
                viewModel = this.item;
                boolean viewModelNotNull5 = viewModel != null;
                if (viewModelNotNull5) {
                    viewModel.onReplyClick();
                }
                break;
        }
    }

    @Override
    public final boolean onItemLongClick(int xx, View view) {
        ChildCommentViewModel viewModel = this.item;
        boolean viewModelNotNull = viewModel != null;
        return viewModelNotNull ? viewModel.onMoreClick() : false;
    }
}
