/*
 * Binds one article item layout to an ArticleVM. The constructor takes the item's views out of the
 * inflated layout, builds one click listener per clickable view and marks everything dirty.
 * Changes arrive as bits in mDirtyFlags, set by setViewModel, by onFieldChange when the view model
 * or its contentExpanded flag notifies, or by invalidateAll. executeBindings then takes and clears
 * those bits under the object's lock, reads only what the dirty bits need from the view model and
 * its model, and pushes text, image URLs, visibilities and listeners onto the views. Clicks come
 * back through onItemClick or onItemSingleClick, which use the listener's source id to pick a
 * view-model action.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;

public class ArticleBinding2 extends ArticleBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 24 to 27 in the array
        // that mapBindings fills; the constructor casts slot 24 to a Barrier and slots 25 to 27 to
        // plain Views for the superclass.
        sViewsWithIds.put(com.teldanex.icy.R.id.desc_layout, 24);
        sViewsWithIds.put(com.teldanex.icy.R.id.tag_layout, 25);
        sViewsWithIds.put(com.teldanex.icy.R.id.time_layout, 26);
        sViewsWithIds.put(com.teldanex.icy.R.id.divider_line, 27);
    }
    /**
     * Bitset of pending changes, read and written only inside synchronized(this). The low bits
     * mean: 0x1 contentExpanded changed, 0x2 view model replaced or wholly changed, 0x4 its
     * property 29 changed, 0x8 its property 21 changed, 0x10 full invalidation. Starting at -1
     * makes hasPendingBindings true until the constructor's invalidateAll replaces the value with
     * 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    /**
     * The views below exist only on this class, taken from slots 13, 21 and 23, with the root
     * ConstraintLayout above taken from slot 0.
     */
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View dividerView;
    // listeners
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener followToggleListener;
    /**
     * Each listener carries a fixed source id that comes back to this binding on click.
     * ViewSingleClickListener instances (ids 7, 12, 13, 14) call onItemSingleClick, and
     * ViewClickListener instances call onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener likeToggleListener;
    @Nullable
    public final android.view.View.OnClickListener followClickListener;
    @Nullable
    public final android.view.View.OnClickListener commentClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener collectToggleListener;
    @Nullable
    public final android.view.View.OnClickListener moreClickListener;
    @Nullable
    public final android.view.View.OnClickListener topicClickListener;
    @Nullable
    public final android.view.View.OnClickListener locationClickListener;
    @Nullable
    public final android.view.View.OnClickListener contentClickListener;
    @Nullable
    public final android.view.View.OnClickListener tagClickListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener bookmarkToggleListener;
    @Nullable
    public final android.view.View.OnClickListener userClickListener;
    @Nullable
    public final android.view.View.OnClickListener jobClickListener;
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;

    /**
     * Scans the inflated root into a 28-slot array, slots 0 to 27, which the three-argument
     * constructor casts to the typed views.
     */
    public ArticleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ArticleBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding tracks: slot 0 for the
        // contentExpanded ObservableBoolean and slot 1 for the ArticleVM, matching the ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[27]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[25]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags the layout used to locate each view leaves those tags free once
        // mapping is done.
        this.cover.setTag(null);
        this.favoriteIcon.setTag(null);
        this.animation.setTag(null);
        this.title.setTag(null);
        this.avatar.setTag(null);
        this.verifiedIcon.setTag(null);
        this.commentLayout.setTag(null);
        this.likeCount.setTag(null);
        this.contentTextView.setTag(null);
        this.shareLabel.setTag(null);
        this.divider.setTag(null);
        this.authorName.setTag(null);
        this.moreIcon.setTag(null);
        this.timeText.setTag(null);
        this.containerLayout =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarView =
                (android.widget.ImageView) bindings[13];
        this.avatarView.setTag(null);
        this.titleText =
                (android.widget.TextView) bindings[21];
        this.titleText.setTag(null);
        this.dividerView =
                (android.view.View) bindings[23];
        this.dividerView.setTag(null);
        this.viewCount.setTag(null);
        this.heartIcon.setTag(null);
        this.tagText.setTag(null);
        this.arrowIcon.setTag(null);
        this.statusText.setTag(null);
        this.closeIcon.setTag(null);
        // Tagging the root lets this binding be looked up from the root view later.
        setRootTag(root);
        // listeners
        this.followToggleListener =
                new app.ui.listener.ViewSingleClickListener(this, 12);
        this.avatarClickListener =
                new app.ui.listener.ViewClickListener(this, 1);
        this.likeToggleListener =
                new app.ui.listener.ViewSingleClickListener(this, 13);
        this.followClickListener =
                new app.ui.listener.ViewClickListener(this, 6);
        this.commentClickListener =
                new app.ui.listener.ViewClickListener(this, 10);
        this.shareClickListener =
                new app.ui.listener.ViewClickListener(this, 11);
        this.collectToggleListener =
                new app.ui.listener.ViewSingleClickListener(this, 7);
        this.moreClickListener =
                new app.ui.listener.ViewClickListener(this, 16);
        this.topicClickListener =
                new app.ui.listener.ViewClickListener(this, 4);
        this.locationClickListener =
                new app.ui.listener.ViewClickListener(this, 8);
        this.contentClickListener =
                new app.ui.listener.ViewClickListener(this, 5);
        this.tagClickListener =
                new app.ui.listener.ViewClickListener(this, 9);
        this.bookmarkToggleListener =
                new app.ui.listener.ViewSingleClickListener(this, 14);
        this.userClickListener =
                new app.ui.listener.ViewClickListener(this, 2);
        this.jobClickListener =
                new app.ui.listener.ViewClickListener(this, 3);
        this.deleteClickListener =
                new app.ui.listener.ViewClickListener(this, 15);
        // Sets the full-invalidation bit and schedules the first executeBindings, which is also
        // the pass that attaches every listener built above.
        invalidateAll();
    }

    /**
     * Assigning instead of OR-ing loses nothing, because 0x10 is part of each of the masks 0x1f,
     * 0x13, 0x12, 0x1a, 0x16 and 0x10 that executeBindings tests, so it forces a complete
     * recompute whatever else was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change notification until executeBindings takes and zeroes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 37 is handled, by routing it to setViewModel; any other id returns false so
     * the caller knows this layout has no such variable. A value of another type fails in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers the new view model in observable slot 1, replacing the old one, so its later
     * property notifications reach onFieldChange. It then sets 0x2 so the next pass re-reads every
     * view-model and model value, notifies property 37 and schedules a rebind. Null is accepted:
     * executeBindings then sees empty text, zero counts and int 0 flags, which leaves most
     * optional views GONE.
     */
    public void setViewModel(@Nullable com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM viewModel) {
        updateRegistration(1, viewModel);
        this.article = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Routes a change notification by observable slot. Returning true tells the caller the binding
     * is now dirty and must rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM) object, fieldId);
        }
        return false;
    }
    /**
     * Any change of the ObservableBoolean (fieldId 0) sets 0x1, which only the expansion-dependent
     * views under mask 0x13 react to.
     */
    public final boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and is treated like a new view model (0x2).
     * Properties 29 and 21 set 0x4 and 0x8, which refresh only commentText (mask 0x16) and
     * collectText (mask 0x1a), so they never cause the model to be re-read. Other property ids are
     * ignored.
     */
    public final boolean onChangeViewModel(com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: read values for whatever the dirty low bits cover, derive
     * visibilities, then write to views. While reading, it ORs higher bits into the local
     * dirtyFlags to record which side of each condition was taken. Later steps test those bits to
     * decide whether a value is needed at all; for example, the adapter is read only when
     * 0x10000000 says the position is above 2.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change notified while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM viewModel = this.article;
        // Starts true, so missing or empty content stays hidden unless the content check further
        // down clears it.
        boolean contentGone = true;
        boolean notExpanded = false;
        boolean timeTextEmpty = false;
        boolean positionAboveTwo = false;
        boolean jobTagEmpty = false;
        boolean topicNameEmpty = false;
        boolean contentEmpty = false;
        int viewModelPosition = 0;
        int expandedVisibility = 0;
        int bigVVisibility = 0;
        int footerVisibility = 0;
        int timeTextVisibility = 0;
        int jobTagVisibility = 0;
        java.lang.String viewModelTimeText = null;
        java.lang.String viewModelModelJobTag = null;
        java.lang.String viewModelModelTopicName = null;
        java.lang.String viewModelModelContent = null;
        java.lang.String viewModelModelMyAvatar = null;
        java.lang.String viewModelModelLocation = null;
        java.lang.String viewModelModelUsername = null;
        java.lang.String viewModelModelAvatar = null;
        java.lang.String viewModelCollectText = null;
        java.lang.String viewModelCommentText = null;
        com.teldanex.icy.ui.page.community.article.model.AbsArticleModel viewModelModel = null;

        // 0x1f covers all five notification bits. The derived bits tested later are only ever set
        // inside this block, so with none of the five set, nothing below it runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x13 means contentExpanded changed, a new view model arrived, or everything was
            // invalidated.
            if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.ObservableBoolean viewModelContentExpanded = null;
                if (viewModel != null) {
                    // read viewModel.contentExpanded
                    viewModelContentExpanded = viewModel.getContentExpanded();
                }
                // Moves observable slot 0 to the view model's current contentExpanded instance, or
                // to none when it is null, so toggling that flag later sets bit 0x1.
                updateRegistration(0, viewModelContentExpanded);

                boolean contentExpanded = false;
                if (viewModelContentExpanded != null) {
                    // read viewModel.contentExpanded.get()
                    contentExpanded = viewModelContentExpanded.get();
                }
                // Records the side of contentExpanded taken in 0x40000 or 0x20000, and below, the
                // side of its negation in 0x40 and 0x100000 or in 0x20 and 0x80000. Bits 0x40 and
                // 0x100000 later enable reading the topic name and the location.
                if((dirtyFlags & 0x13L) != 0) {
                    if(contentExpanded) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.contentExpanded.get() ? View.VISIBLE : View.GONE
                expandedVisibility = ((contentExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                notExpanded = !contentExpanded;
                if((dirtyFlags & 0x13L) != 0) {
                    if(notExpanded) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Mask 0x12 means a new view model or full invalidation. Model values are read only
            // under this mask, so edits inside the model show only after setViewModel, a
            // whole-object notification or invalidateAll.
            if ((dirtyFlags & 0x12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.getTimeText();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }

                // TextUtils.isEmpty treats null and the empty string alike, so a missing view
                // model gives timeTextEmpty true.
                timeTextEmpty = android.text.TextUtils.isEmpty(viewModelTimeText);
                // read viewModel.position > 2
                positionAboveTwo = (viewModelPosition) > (2);
                // 0x10000000 marks a position above 2 and gates the adapter read further down;
                // 0x8000000 marks the other side.
                if((dirtyFlags & 0x12L) != 0) {
                    if(timeTextEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(positionAboveTwo) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // isBigV returns an int, and only exactly 1 makes closeIcon visible, so 0, 2 or a
                // missing model all give GONE.
                int viewModelModelBigV = 0;
                int viewModelModelCommentCount = 0;
                if (viewModelModel != null) {
                    // read viewModel.model.getJobTag()
                    viewModelModelJobTag = viewModelModel.getJobTag();
                    // read viewModel.model.isBigV()
                    viewModelModelBigV = viewModelModel.isBigV();
                    // read viewModel.model.getTopicName()
                    viewModelModelTopicName = viewModelModel.getTopicName();
                    // read viewModel.model.getContent()
                    viewModelModelContent = viewModelModel.getContent();
                    // read viewModel.model.myAvatar
                    viewModelModelMyAvatar = viewModelModel.getMyAvatar();
                    // read viewModel.model.commentCount
                    viewModelModelCommentCount = viewModelModel.getCommentCount();
                    // read viewModel.model.location
                    viewModelModelLocation = viewModelModel.getLocation();
                    // read viewModel.model.username
                    viewModelModelUsername = viewModelModel.getUsername();
                    // read viewModel.model.avatar
                    viewModelModelAvatar = viewModelModel.getAvatar();
                }

                // read TextUtils.isEmpty(viewModel.timeText) ? View.GONE : View.VISIBLE
                timeTextVisibility = ((timeTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // jobTagEmpty drives authorName's visibility by itself and, combined with
                // timeTextEmpty, the visibility of divider.
                jobTagEmpty = android.text.TextUtils.isEmpty(viewModelModelJobTag);
                // read viewModel.model.isBigV() == 1
                boolean isBigV = (viewModelModelBigV) == (1);
                topicNameEmpty = android.text.TextUtils.isEmpty(viewModelModelTopicName);
                contentEmpty = android.text.TextUtils.isEmpty(viewModelModelContent);
                // read viewModel.model.commentCount == 0
                boolean noComments = (viewModelModelCommentCount) == (0);
                if((dirtyFlags & 0x12L) != 0) {
                    if(jobTagEmpty) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(isBigV) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(topicNameEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x20000000, set when content is present, later enables the article-type check
                // that can still hide the content.
                if((dirtyFlags & 0x12L) != 0) {
                    if(contentEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(noComments) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.model.jobTag) ? View.GONE : View.VISIBLE
                jobTagVisibility = ((jobTagEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.model.isBigV() == 1 ? View.VISIBLE : View.GONE
                bigVVisibility = ((isBigV) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.model.commentCount == 0 ? View.GONE : View.VISIBLE
                footerVisibility = ((noComments) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x1a: collectText is refreshed on property 21 (0x8) as well as on a new view
            // model or full invalidation, without touching the model.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectText
                        viewModelCollectText = viewModel.getCollectText();
                    }
            }
            // Mask 0x16: commentText is refreshed the same way on property 29 (0x4).
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentText
                        viewModelCommentText = viewModel.getCommentText();
                    }
            }
        }
        // whether the item is not the one at adapter.getItemCount() - 2
        boolean notLastComment = false;
        // Runs only when the position was above 2. A missing adapter counts as zero items, so the
        // comparison is then against -2. Example: with 10 items, position 8 gives false and hides
        // dividerView, while position 5 gives true.
        if ((dirtyFlags & 0x10000000L) != 0) {
            com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter viewModelAdapter = null;
            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
            notLastComment = (viewModelPosition) != (((viewModelAdapter != null) ? viewModelAdapter.getItemCount() : 0) - 2);
        }
        int dividerVisibility = 0;
        // divider is hidden only when both the job tag and the time text are empty; either one
        // present keeps it visible.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean jobTagAndTimeTextEmpty = jobTagEmpty && timeTextEmpty;
            if((dirtyFlags & 0x12L) != 0) {
                if(jobTagAndTimeTextEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            dividerVisibility = ((jobTagAndTimeTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        boolean articleTypeThree = false;
        boolean hasTopicName = false;
        boolean hasLocation = false;
        // 0x20100040 combines content present (0x20000000), collapsed for location (0x100000) and
        // collapsed for topic (0x40), so each read below happens only when its result can matter.
        if ((dirtyFlags & 0x20100040L) != 0) {
            if (viewModel != null) {
                // read viewModel.model
                viewModelModel = viewModel.getModel();
            }
            // read viewModel.model.getArticleType() == 3, only when the content is not empty
            articleTypeThree = (dirtyFlags & 0x20000000L) != 0 && ((viewModelModel != null) ? viewModelModel.getArticleType() : 0) == 3;
            // Topic presence is computed only while collapsed (bit 0x40), because expanded content
            // hides the topic anyway.
            if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelModel != null) {
                    viewModelModelTopicName = viewModelModel.getTopicName();
                }
                topicNameEmpty = android.text.TextUtils.isEmpty(viewModelModelTopicName);
                if((dirtyFlags & 0x12L) != 0) {
                    if(topicNameEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                hasTopicName = !topicNameEmpty;
            }
            // Location presence is likewise computed only while collapsed (bit 0x100000); null and
            // empty both count as absent.
            if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModelModel != null) {
                    viewModelModelLocation = viewModelModel.getLocation();
                }
                hasLocation = !android.text.TextUtils.isEmpty(viewModelModelLocation);
            }
        }
        int topicVisibility = 0;
        int locationVisibility = 0;
        // Expanded content hides topic and location, because both flags are forced off when
        // notExpanded is false. Example: collapsed with topic name "news" gives topicVisibility
        // VISIBLE; expanding the same item gives GONE.
        if ((dirtyFlags & 0x13L) != 0) {
            if (!notExpanded) {
                hasTopicName = false;
            }
            if (!notExpanded) {
                hasLocation = false;
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(hasTopicName) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(hasLocation) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            topicVisibility = ((hasTopicName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            locationVisibility = ((hasLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int dividerViewVisibility = 0;
        int contentVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // dividerView needs a position above 2 as well as not being the item at count minus 2.
            // Example: position 1 with 10 items gives GONE even though 1 differs from 8.
            if (!positionAboveTwo) {
                notLastComment = false;
            }
            // Content is shown only when it is non-empty and its article type is not 3. Example:
            // non-empty content of type 3 gives GONE, and of type 1 gives VISIBLE.
            if (!contentEmpty) {
                contentGone = articleTypeThree;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(notLastComment) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(contentGone) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            dividerViewVisibility = ((notLastComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            contentVisibility = ((contentGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // topicText is the empty string for a missing or empty topic name and the name otherwise;
        // it is null only when 0x12 is clear, in which case it is not used.
        java.lang.String topicText = ((dirtyFlags & 0x12L) != 0) ? ((topicNameEmpty) ? ("") : (viewModelModelTopicName)) : (null);
        // Pushes the model-derived values. These views keep their previous contents while only
        // 0x1, 0x4 or 0x8 is dirty.
        if ((dirtyFlags & 0x12L) != 0) {

            app.binding.adapters.BindingAdapters.setAvatarUrl(this.cover, viewModelModelAvatar);
            app.binding.adapters.BindingAdapters.setAvatarUrl(this.avatar, viewModelModelMyAvatar);
            this.commentLayout.setVisibility(footerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelModelContent);
            this.contentTextView.setVisibility(contentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareLabel, viewModelTimeText);
            this.shareLabel.setVisibility(timeTextVisibility);
            this.divider.setVisibility(dividerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, viewModelModelJobTag);
            this.authorName.setVisibility(jobTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelModelLocation);
            this.dividerView.setVisibility(dividerViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCount, viewModelModelUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, topicText);
            this.closeIcon.setVisibility(bigVVisibility);
        }
        // The listeners are final, so they are attached only on full invalidation, which the
        // constructor triggers once. favoriteIcon, animation, title and statusText get the
        // single-click listeners; the other views get plain ones.
        if ((dirtyFlags & 0x10L) != 0) {

            app.binding.adapters.BindingAdapters.setOnClickJump(this.cover, this.avatarClickListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.favoriteIcon, this.followToggleListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.animation, this.likeToggleListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.title, this.bookmarkToggleListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.avatar, this.deleteClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.verifiedIcon, this.commentClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.likeCount, this.shareClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.shareLabel, this.topicClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.authorName, this.jobClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.avatarView, this.locationClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.titleText, this.moreClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.viewCount, this.userClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.heartIcon, this.tagClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.tagText, this.followClickListener);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.arrowIcon, this.contentClickListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.statusText, this.collectToggleListener);
        }
        // title shows collectText, so property 21 alone can change it.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCollectText);
        }
        // likeCount shows commentText, so property 29 alone can change it.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, viewModelCommentText);
        }
        // Expansion-dependent visibility: moreIcon and timeText share the location result, tagText
        // and arrowIcon share the topic result, and statusText is visible only while the content
        // is expanded.
        if ((dirtyFlags & 0x13L) != 0) {

            this.moreIcon.setVisibility(locationVisibility);
            this.timeText.setVisibility(locationVisibility);
            this.tagText.setVisibility(topicVisibility);
            this.arrowIcon.setVisibility(topicVisibility);
            this.statusText.setVisibility(expandedVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Handles plain clicks by source id, reading the current view model once. Without a view
        // model every case does nothing, and ids with no case here (7, 12, 13, 14) are ignored.
        // Ids 1 to 4 open the user page, 5 and 6 the topic, 8 the option dialog, 9 shares, 10 and
        // 11 open the comment list, and 15 and 16 open the comment dialog.
        com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM viewModel = this.article;
        switch(sourceId) {
            // Id 8 comes from locationClickListener, which is attached to avatarView.
            case 8: {
                // viewModel.openOptionDialog()
                boolean viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    // viewModel.openOptionDialog()
                    viewModel.openOptionDialog();
                }
                break;
            }
            // Id 1 comes from the listener on cover; ids 2, 3 and 4 come from the listeners on
            // viewCount, authorName and shareLabel.
            case 1: {
                // viewModel.openUserPage()
                boolean viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    // viewModel.openUserPage()
                    viewModel.openUserPage();
                }
                break;
            }
            case 2: {
                // viewModel.openUserPage()
                boolean viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    // viewModel.openUserPage()
                    viewModel.openUserPage();
                }
                break;
            }
            case 4: {
                // viewModel.openUserPage()
                boolean viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    // viewModel.openUserPage()
                    viewModel.openUserPage();
                }
                break;
            }
            case 3: {
                // viewModel.openUserPage()
                boolean viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    // viewModel.openUserPage()
                    viewModel.openUserPage();
                }
                break;
            }
            // Id 6 comes from the listener on tagText, the view that shows topicText.
            case 6: {
                // viewModel.openTopic()
                boolean viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    // viewModel.openTopic()
                    viewModel.openTopic();
                }
                break;
            }
            // Id 11 comes from the listener on likeCount and id 10 from the one on verifiedIcon;
            // both lead to the same action.
            case 11: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.openCommentList();
                }
                break;
            }
            case 10: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.openCommentList();
                }
                break;
            }
            // Id 9 comes from tagClickListener, which is attached to heartIcon, so tapping
            // heartIcon shares.
            case 9: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.share();
                }
                break;
            }
            // Id 5 comes from contentClickListener on arrowIcon, which shares tagText's visibility
            // and also opens the topic.
            case 5: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.openTopic();
                }
                break;
            }
            // Id 16 comes from moreClickListener on titleText and id 15 from deleteClickListener
            // on avatar; both open the comment dialog.
            case 16: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.openCommentDialog();
                }
                break;
            }
            case 15: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.openCommentDialog();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // Handles clicks from the single-click listeners. Ids 12, 13 and 14 (favoriteIcon,
        // animation and title) all toggle the collect state, and id 7 (statusText) expands the
        // content. Nothing happens without a view model, and any other id is ignored.
        com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM viewModel = this.article;
        switch(sourceId) {
            case 13: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.toggleCollect();
                }
                break;
            }
            case 14: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.toggleCollect();
                }
                break;
            }
            case 12: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.toggleCollect();
                }
                break;
            }
            case 7: {
                boolean argViewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (argViewModelBoolean) {
                    viewModel.expandContent();
                }
                break;
            }
        }
    }
}
