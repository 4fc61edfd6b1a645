/*
 * Binds one community article card, turning an ArticleCardViewModel and its observable collect
 * count into images, texts, visibilities and click handlers on the card's views and on an included
 * topic-title binding. Setters and change callbacks only OR bits into mDirtyFlags under the object
 * lock and then request a rebind. executeBindings later snapshots and clears those bits and
 * rewrites only the groups of views that the set bits cover. The four click listeners route back
 * through onItemClick and onItemSingleClick by source id to whichever view model is current at
 * click time.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;
import com.teldanex.icy.widget.FitWidthImageView;
import com.yourdream.common.utils.StringUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.feed.ArticleCardViewModel;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;

/**
 * Implements both click-handler interfaces so that this one binding is the target of all four
 * listeners it creates: source ids 1 and 2 arrive through onItemClick, and ids 3 and 4 through
 * onItemSingleClick.
 */
public class CommunityArticleBinding extends CommunityArticleBindingBase implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {
    /**
     * Single-click listener with source id 4, installed on collectButton; a click calls
     * toggleCollect on the view model.
     */
    @Nullable
    public final DebouncedClickListener mCallback4;
    /**
     * Plain click listener with source id 1, installed on the root layout; a click calls
     * openDetail.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Plain click listener with source id 2, installed on imageContainer; a click calls
     * onImageClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Single-click listener with source id 3, installed on topicButton; a click calls openTopic.
     */
    @Nullable
    public final DebouncedClickListener mCallback3;
    /**
     * Describes the one included topic-title layout, so mapBindings builds its binding and stores
     * it in slot 18.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are located by resource id rather than by binding tag; collectImageView lands in
     * slot 19 and gets no data bindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView6;
    /**
     * Child binding for the included topic title. Lifecycle owner, invalidation, the
     * pending-bindings check and execution are all forwarded to it.
     */
    @Nullable
    public final TopicTitleBinding mboundView18;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 4 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public CommunityArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 20-slot array indexed by binding tag.
        // sIncludes and sViewsWithIds fill slots 18 and 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public CommunityArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can register: slot 0 for the view model
        // and slot 1 for its collect count. The casts must line up with the base constructor's
        // parameter order.
        super(bindingComponent, root, 2, (FitWidthImageView) bindings[1], (ICYDraweeView) bindings[3], (TextView) bindings[14],
                (ImageView) bindings[19], (ConstraintLayout) bindings[12], (LottieAnimationView) bindings[13], (TextView) bindings[11],
                (View) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[2], (View) bindings[15],
                (TextView) bindings[5], (FrameLayout) bindings[10], (ImageView) bindings[17], (ImageView) bindings[4]);
        // Each bound view's tag is reset to null once mapBindings has used it to locate the view.
        this.coverImage.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.collectCountText.setTag((Object) null);
        this.collectIcon.setTag((Object) null);
        this.collectButton.setTag((Object) null);
        this.contentText.setTag((Object) null);
        this.selectedBadge.setTag((Object) null);
        this.selectedDivider.setTag((Object) null);
        this.selectedIcon.setTag((Object) null);
        this.imageContainer.setTag((Object) null);
        this.invalidLayer.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView18 = (TopicTitleBinding) bindings[18];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.mboundView18);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.userNameText.setTag((Object) null);
        this.topicButton.setTag((Object) null);
        this.topicContainer.setTag((Object) null);
        this.bigVIcon.setTag((Object) null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // These source ids must match the switch cases in onItemSingleClick and onItemClick; an id
        // with no case is silently ignored.
        this.mCallback4 = new ViewSingleClickListener(this, 4);
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback2 = new ViewClickListener(this, 2);
        this.mCallback3 = new ViewSingleClickListener(this, 3);
        // Runs after the callbacks exist, because the full-rebind pass (bit 2) installs them on
        // their views.
        this.invalidateAll();
    }

    /**
     * Reports pending work when any own dirty bit is set or when the included title binding has
     * its own pending changes. Only the flag read is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView18.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 2 requests a full rebind; bits 0 and 1 track the view model and the collect count.
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // Invalidating the child as well makes the next pass rewrite the whole title layout, not
        // only the values this binding passes to it.
        this.mboundView18.invalidateAll();
        this.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Slot 0 is the view model and slot 1 is
     * the collect count; any other slot returns false, so no rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeArticleViewModel((ArticleCardViewModel)object, fieldId);
            case 1:
                return this.onChangeCountField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks bit 0 and returns true. Changes reported under any other property id
     * are ignored.
     */
    public final boolean onChangeArticleViewModel(ArticleCardViewModel articleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same rule for the collect-count field, but it marks bit 1. That bit rewrites only the count
     * text and its visibility.
     */
    public final boolean onChangeCountField(ObservableField<Integer> countField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The lifecycle owner is passed on to the included binding so the child observes with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView18.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 37. Any other id returns false so the caller learns the variable
     * was not used. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            this.setArticleViewModel((ArticleCardViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * updateRegistration moves the change listener off the previous view model onto the new one,
     * and passing null just drops it. The dirty bit is then set, the property change is announced,
     * and a rebind is requested.
     */
    public void setArticleViewModel(@Nullable ArticleCardViewModel articleViewModel) {
        this.updateRegistration(0, articleViewModel);
        this.mArticleViewModel = articleViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Taking the flags and zeroing them inside one lock means a change that arrives mid-pass sets
     * fresh bits and triggers another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ArticleCardViewModel articleViewModel = this.mArticleViewModel;
        int placeholderColor;
        boolean jobTagEmpty;
        int selectedVisibility;
        int invalidVisibility;
        int imageBackgroundColor;
        int imageWidth;
        String imageUrl;
        int countVisibility;
        String username;
        String avatar;
        int contentVisibility;
        int userNameTextSize;
        String jobTag;
        int typeVisibility;
        String countText;
        int collectVisibility;
        int displayHeight;
        String topicName;
        String invalidHint;
        int bigVVisibility;
        String content;
        int jobTagVisibility;
        // 7 tests bits 0, 1 and 2 together, and 5 tests bits 0 and 2. The collect count depends on
        // all three bits because its field is read from the view model.
        if ((flags & 7L) != 0L) {
            if ((flags & 5L) != 0L) {
                ArticleModel article;
                boolean invalid;
                // With no view model every value falls back to 0 or null. A visibility of 0 equals
                // View.VISIBLE, so those views end up shown.
                if (articleViewModel != null) {
                    imageWidth = articleViewModel.getImageWidth();
                    displayHeight = articleViewModel.getDisplayHeight();
                    article = articleViewModel.getArticle();
                    imageUrl = articleViewModel.getImageUrl();
                    invalid = articleViewModel.isInvalid();
                    typeVisibility = articleViewModel.getTypeVisibility();
                    placeholderColor = articleViewModel.getPlaceholderColor();
                    invalidHint = articleViewModel.getInvalidHint();
                } else {
                    imageWidth = 0;
                    displayHeight = 0;
                    article = null;
                    imageUrl = null;
                    invalid = false;
                    typeVisibility = 0;
                    placeholderColor = 0;
                    invalidHint = null;
                }

                if ((flags & 5L) != 0L) {
                    if (invalid) {
                        flags |= 16384L;
                    } else {
                        flags |= 8192L;
                    }
                }

                int bigV;
                ImageModel image;
                int hideCollect;
                int selected;
                if (article != null) {
                    jobTag = article.getJobTag();
                    bigV = article.isBigV();
                    topicName = article.getTopicName();
                    content = article.getContent();
                    image = article.getImage();
                    hideCollect = article.getHideCollect();
                    username = article.getUsername();
                    selected = article.isSelected();
                    avatar = article.getAvatar();
                } else {
                    jobTag = null;
                    bigV = 0;
                    hideCollect = 0;
                    selected = 0;
                    content = null;
                    image = null;
                    topicName = null;
                    username = null;
                    avatar = null;
                }

                // Each flag is compared to an exact value. For example, bigV == 1 shows bigVIcon,
                // and hideCollect == 1 turns collectIcon INVISIBLE, which keeps its layout space,
                // rather than GONE.
                invalidVisibility = invalid ? View.VISIBLE : View.GONE;
                jobTagEmpty = TextUtils.isEmpty(jobTag);
                boolean bigVUser = bigV == 1;
                boolean contentEmpty = TextUtils.isEmpty(content);
                boolean collectShown = hideCollect != 1;
                boolean selectedArticle = selected == 1;
                if ((flags & 5L) != 0L) {
                    if (jobTagEmpty) {
                        flags |= 16L;
                        flags |= 1024L;
                        flags |= 4096L;
                    } else {
                        flags |= 8L;
                        flags |= 512L;
                        flags |= 2048L;
                    }
                }

                if ((flags & 5L) != 0L) {
                    if (bigVUser) {
                        flags |= 1048576L;
                    } else {
                        flags |= 524288L;
                    }
                }

                if ((flags & 5L) != 0L) {
                    if (contentEmpty) {
                        flags |= 256L;
                    } else {
                        flags |= 128L;
                    }
                }

                if ((flags & 5L) != 0L) {
                    if (collectShown) {
                        flags |= 64L;
                    } else {
                        flags |= 32L;
                    }
                }

                if ((flags & 5L) != 0L) {
                    if (selectedArticle) {
                        flags |= 262144L;
                    } else {
                        flags |= 131072L;
                    }
                }

                String imageColor = image != null ? image.getImageColor() : null;
                jobTagVisibility = jobTagEmpty ? View.GONE : View.VISIBLE;
                // The username is drawn at size 12 when there is no job tag and at size 10 when a
                // job tag is present.
                userNameTextSize = jobTagEmpty ? 12 : 10;
                bigVVisibility = bigVUser ? View.VISIBLE : View.GONE;
                contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
                collectVisibility = collectShown ? View.VISIBLE : View.INVISIBLE;
                selectedVisibility = selectedArticle ? View.VISIBLE : View.GONE;
                // The image colour string is null when the article has no image. The fallback
                // -6640449 is handed to StringUtils.parseColor alongside it.
                imageBackgroundColor = StringUtils.parseColor(imageColor, -6640449);
            } else {
                // Reached when only bit 1 is dirty. These placeholders are never written, because
                // the view writes below also require bit 0 or bit 2.
                collectVisibility = 0;
                bigVVisibility = 0;
                imageBackgroundColor = 0;
                jobTag = null;
                invalidVisibility = 0;
                selectedVisibility = 0;
                imageWidth = 0;
                displayHeight = 0;
                imageUrl = null;
                typeVisibility = 0;
                placeholderColor = 0;
                invalidHint = null;
                content = null;
                topicName = null;
                username = null;
                avatar = null;
                jobTagEmpty = false;
                contentVisibility = 0;
                jobTagVisibility = 0;
                userNameTextSize = 0;
            }

            // The count field is looked up and re-registered in slot 1 on every pass. After the
            // view model changes, the listener therefore follows the new model's field.
            ObservableField<Integer> collectCount = articleViewModel != null ? articleViewModel.getCollectCount() : null;
            this.updateRegistration(1, collectCount);
            Integer collectCountValue = collectCount != null ? collectCount.get() : null;
            // safeUnbox turns a null count into 0. For example, a count of 0 hides
            // collectCountText, while 12 shows it with the text "12".
            int collectCountNumber = ViewDataBinding.safeUnbox(collectCountValue);
            countText = "" + collectCountValue;
            boolean noCollect = collectCountNumber == 0;
            if ((flags & 7L) != 0L) {
                if (noCollect) {
                    flags |= 65536L;
                } else {
                    flags |= 32768L;
                }
            }

            countVisibility = noCollect ? View.GONE : View.VISIBLE;
        } else {
            displayHeight = 0;
            contentVisibility = 0;
            imageWidth = 0;
            topicName = null;
            content = null;
            avatar = null;
            imageUrl = null;
            collectVisibility = 0;
            invalidVisibility = 0;
            selectedVisibility = 0;
            imageBackgroundColor = 0;
            jobTag = null;
            countVisibility = 0;
            countText = null;
            placeholderColor = 0;
            bigVVisibility = 0;
            typeVisibility = 0;
            jobTagVisibility = 0;
            invalidHint = null;
            jobTagEmpty = false;
            userNameTextSize = 0;
            username = null;
        }

        String jobTagText;
        if ((flags & 5L) != 0L) {
            // An empty job tag gets the text "--" even though mboundView6 is GONE in that case.
            jobTagText = jobTagEmpty ? "--" : jobTag;
        } else {
            jobTagText = null;
        }

        // These views depend only on the view model, so a bit-1-only pass skips them all.
        if ((flags & 5L) != 0L) {
            ViewBindingAdapter.setBackground(this.coverImage, Converters.convertColorToDrawable(placeholderColor));
            BindingAdapters.setFitWidthImage(this.coverImage, imageUrl, 600, imageWidth, displayHeight);
            BindingAdapters.setAvatarUrl(this.avatarImage, avatar);
            this.collectIcon.setVisibility(collectVisibility);
            TextViewBindingAdapter.setText(this.contentText, content);
            this.contentText.setVisibility(contentVisibility);
            this.selectedBadge.setVisibility(selectedVisibility);
            this.selectedDivider.setVisibility(selectedVisibility);
            this.selectedIcon.setVisibility(selectedVisibility);
            ViewBindingAdapter.setBackground(this.imageContainer, Converters.convertColorToDrawable(imageBackgroundColor));
            this.invalidLayer.setVisibility(invalidVisibility);
            // Values handed to the child binding here only take effect when executeBindingsOn runs
            // at the end of this method.
            this.mboundView18.setTitle(topicName);
            TextViewBindingAdapter.setText(this.mboundView16, invalidHint);
            this.mboundView16.setVisibility(invalidVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, jobTagText);
            this.mboundView6.setVisibility(jobTagVisibility);
            TextViewBindingAdapter.setText(this.userNameText, username);
            BindingAdapters.setTextSize(this.userNameText, (float) userNameTextSize);
            this.topicContainer.setVisibility(typeVisibility);
            this.bigVIcon.setVisibility(bigVVisibility);
        }

        if ((flags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.collectCountText, countText);
            this.collectCountText.setVisibility(countVisibility);
        }

        // Listeners and fixed styling are applied only on a full rebind, not on every data change.
        if ((flags & 4L) != 0L) {
            BindingAdapters.setOnClick(this.collectButton, this.mCallback4);
            BindingAdapters.setSolidColor(this.selectedBadge, -1118482);
            BindingAdapters.setOnClickJump(this.imageContainer, this.mCallback2);
            BindingAdapters.setOnClickJump(this.mboundView0, this.mCallback1);
            this.mboundView18.setBigMode(false);
            this.mboundView18.setTitleColor(-13421773);
            this.mboundView18.setIconRes(R.drawable.drawable_025b);
            this.mboundView18.setTagBackgroundColor(ContextCompat.getColor(this.getRoot().getContext(), R.color.color_005d));
            this.mboundView18.setTagWidth(-2);
            BindingAdapters.setOnClick(this.topicButton, this.mCallback3);
        }

        // Runs the child's pending bindings after this pass has given it its new title and
        // styling.
        ViewDataBinding.executeBindingsOn(this.mboundView18);
    }

    /**
     * Source id 3 opens the topic and id 4 toggles collecting. A null view model makes the click
     * do nothing.
     */
    @Override
    public final void onItemSingleClick(int sourceId, View view) {
        ArticleCardViewModel articleViewModel;
        boolean articleViewModelNotNull;
        switch(sourceId) {
            case 3:
                articleViewModel = this.mArticleViewModel;
                articleViewModelNotNull = articleViewModel != null;
                if (articleViewModelNotNull) {
                    articleViewModel.openTopic();
                }
                break;
            case 4:
                articleViewModel = this.mArticleViewModel;
                articleViewModelNotNull = articleViewModel != null;
                if (articleViewModelNotNull) {
                    articleViewModel.toggleCollect();
                }
                break;
        }

    }

    /**
     * Source id 1 opens the detail and id 2 handles an image click. Both are skipped when no view
     * model is set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ArticleCardViewModel articleViewModel;
        boolean articleViewModelNotNull;
        switch(sourceId) {
            case 1:
                articleViewModel = this.mArticleViewModel;
                articleViewModelNotNull = articleViewModel != null;
                if (articleViewModelNotNull) {
                    articleViewModel.openDetail();
                }
                break;
            case 2:
                articleViewModel = this.mArticleViewModel;
                articleViewModelNotNull = articleViewModel != null;
                if (articleViewModelNotNull) {
                    articleViewModel.onImageClick();
                }
                break;
        }

    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Includes the topic title layout inside the view at slot 10 and stores its binding in
        // slot 18.
        sIncludes.setIncludes(10, new String[]{"discover_topic_title_layout"}, new int[]{18}, new int[]{R.layout.discover_topic_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collectImageView, 19);
    }
}
