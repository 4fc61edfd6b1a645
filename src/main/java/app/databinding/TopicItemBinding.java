/*
 * Binds one topic card in a feed. A TopicItem supplies up to three image URLs, a user count text
 * and a TopicModel whose name fills an included title layout. The setter and the change callback
 * set bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads the item once, then fills the
 * three images, the count text, a second text view's visibility and the included title. Fixed
 * styling of the title and the root click listener are applied only on the setup pass, and a card
 * click goes through ViewSingleClickListener to onItemSingleClick, which calls the item's
 * onItemClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.community.feed.TopicItem;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community.model.TopicModel;
import com.teldanex.icy.widget.FitWidthImageView;

public class TopicItemBinding extends ImageGridBinding implements ViewSingleClickListener.SingleClickHandler {

    /**
     * Ten slots: the container in slot 4 includes discover_topic_title_layout, whose binding lands
     * in slot 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(4
            , new String[] {"discover_topic_title_layout"}
            , new int[] {7}
            , new int[] {com.teldanex.icy.R.layout.discover_topic_title_layout});
        // topic_item_container goes to slot 8 and more_layout to slot 9; both are passed to the
        // superclass by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldanex.icy.R.id.topic_item_container, 8);
        sViewsWithIds.put(com.teldanex.icy.R.id.more_layout, 9);
    }
    /**
     * Bits: 0x1 means the item changed and 0x2 means setup, while 0x4 and 0x8 record whether the
     * first image URL is present. All are guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final TopicTitleBinding mboundView7;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @Nullable
    public final DebouncedClickListener mCallback2;

    public TopicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; the six positional views are handed to the ImageGridBinding
        // constructor in this order.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (View) bindings[8]
            , (FitWidthImageView) bindings[1]
            , (FitWidthImageView) bindings[2]
            , (FitWidthImageView) bindings[3]
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TopicTitleBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Wraps this handler with callback id 1; the listener is attached to the root view on the
        // setup pass.
        mCallback2 = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 triggers both the setup block and the data block in the next
                // executeBindings, because the 0x3 mask includes it.
                mDirtyFlags = 0x2L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending for the card.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setTopicViewModel((TopicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicViewModel(@Nullable TopicItem TopicViewModel) {
        // Slot 0 observes the item; changes reported with field id 0 return through
        // onTopicViewModelChanged.
        updateRegistration(0, TopicViewModel);
        this.mViewModel = TopicViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopicViewModelChanged((TopicItem) object, fieldId);
        }
        return false;
    }

    public final boolean onTopicViewModelChanged(TopicItem TopicViewModel, int fieldId) {
        // Other field ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicItem topicViewModel = mViewModel;
        long topicFlags = dirtyFlags & 0x3L;
        String topicViewModelItemGetTopicName = null;
        String topicViewModelTitle;
        int topicViewModelHasImageVisibility;
        String topicViewModelImage3Url;
        String topicViewModelImage1Url;
        String topicViewModelImage2Url;

        // A null item leaves all URLs, the count text and the topic model null, so the topic name
        // also stays null.
        if (topicFlags != 0) {
                TopicModel topicViewModelItem;
                if (topicViewModel != null) {
                    topicViewModelTitle = topicViewModel.getUserCountText();
                    topicViewModelItem = topicViewModel.getTopicModel();
                    // Index 0 feeds image1, index 1 feeds image2 and index 2 feeds image3.
                    topicViewModelImage3Url = topicViewModel.getImageUrl(2);
                    topicViewModelImage2Url = topicViewModel.getImageUrl(1);
                    topicViewModelImage1Url = topicViewModel.getImageUrl(0);
                } else {
                    topicViewModelImage1Url = null;
                    topicViewModelTitle = null;
                    topicViewModelItem = null;
                    topicViewModelImage3Url = null;
                    topicViewModelImage2Url = null;
                }

                if (topicViewModelItem != null) {
                    topicViewModelItemGetTopicName = topicViewModelItem.getTopicName();
                }

                // TextUtils.isEmpty is true for null or an empty string. For example, a null item
                // gives an empty first URL, bit 0x8 and View.GONE for the second text view.
                boolean topicViewModelImage1UrlEmpty = TextUtils.isEmpty(topicViewModelImage1Url);
                if (topicFlags != 0) {
                    dirtyFlags |= topicViewModelImage1UrlEmpty ? 0x8L : 0x4L;
                }
                topicViewModelHasImageVisibility = topicViewModelImage1UrlEmpty ? View.GONE : View.VISIBLE;
        } else {
            topicViewModelImage2Url = null;
            topicViewModelImage3Url = null;
            topicViewModelTitle = null;
            topicViewModelImage1Url = null;
            topicViewModelHasImageVisibility = 0;
        }
        // Setup-only styling for the included title and the root click listener, applied after
        // invalidateAll rather than on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.mboundView0, mCallback2);
            this.mboundView7.setShowArrow(Boolean.valueOf(false));
            this.mboundView7.setBackgroundColor(Integer.valueOf(-1));
            this.mboundView7.setIconRes(Integer.valueOf(R.drawable.drawable_025d));
            this.mboundView7.setTextColor(ContextCompat.getColor(getRoot().getContext(), R.color.color_0060));
            this.mboundView7.setLayoutWidth(-2);
        }
        // Data block: runs when the item changed or on the setup pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView7.setTitle(topicViewModelItemGetTopicName);
            TextViewBindingAdapter.setText(this.mboundView5, topicViewModelTitle);
            this.mboundView6.setVisibility(topicViewModelHasImageVisibility);
            // image1 gets different numeric arguments from image2 and image3, which share theirs;
            // a null URL is passed to the adapter as is.
            BindingAdapters.setFitWidthImageWithPlaceholder(this.image1, topicViewModelImage1Url, 600, 151, 121, 0);
            BindingAdapters.setFitWidthImageWithPlaceholder(this.image2, topicViewModelImage2Url, 600, 75, 60, 0);
            BindingAdapters.setFitWidthImageWithPlaceholder(this.image3, topicViewModelImage3Url, 600, 75, 60, 0);
        }
        // Flushes the included title so the name and styling set above appear in this pass.
        executeBindingsOn(mboundView7);
    }

    @Override
    public final void onItemSingleClick(int position, View v) {
        // With no item set at click time, the click is ignored.
        TopicItem topicViewModel = mViewModel;
        boolean topicViewModelJavaLangObjectNull = false;

        topicViewModelJavaLangObjectNull = (topicViewModel) != (null);
        if (topicViewModelJavaLangObjectNull) {
            topicViewModel.onItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): topicViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): first image url is not empty
        flag 3 (0x8L): first image url is empty
    flag mapping end*/
}
