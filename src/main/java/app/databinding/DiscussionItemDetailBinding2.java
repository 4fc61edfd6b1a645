/*
 * Drives a discussion-detail screen from a DiscussionItemDetailViewModel: a navibar with a title,
 * a pull-to-refresh list with a load-more adapter, and six clickable views. Two objects are
 * observed: local field 0 is the view model's title ObservableField and local field 1 is the view
 * model, and their changes set dirty bits 0 and 1. Bit 2 marks the one-time static bindings.
 * executeBindings refetches the list and navibar wiring only for bits 1 or 2, but rereads and
 * re-registers the title on any bit, so a title change touches nothing else. Each click source id
 * maps to either showCommentDialog or onVoteClick on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;
import app.ui.listener.ViewSingleClickListener;

public class DiscussionItemDetailBinding2 extends DiscussionItemDetailBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // cl_state is found by its id and lands at index 9, which becomes the first view
            // handed to the parent constructor.
            sViewsWithIds.put(R.id.cl_state, 9);
        }

    @NonNull
    public final TextView titleText3;
    // bit 0: title changed, bit 1: view model changed, bit 2: static bindings
    public long mDirtyFlags = -1L;
    @Nullable
    public final DebouncedClickListener mCallback1;
    @Nullable
    public final DebouncedClickListener mCallback4;
    @Nullable
    public final DebouncedClickListener mCallback2;
    @Nullable
    public final DebouncedClickListener mCallback5;
    @Nullable
    public final DebouncedClickListener mCallback3;
    @Nullable
    public final DebouncedClickListener mCallback0;

    public DiscussionItemDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indexes 0 to 8 come from the layout tags and index 9 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DiscussionItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the number of observed local fields: the title and the view model.
      super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[5]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        this.backIcon.setTag(null);
        this.loadingAnim.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.moreIcon.setTag(null);
        // titleText3 is the one view this class declares itself, taken from index 8.
        this.titleText3 = (TextView) bindings[8];
        this.titleText3.setTag(null);
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids do not follow field-name order: mCallback1 carries 6 and mCallback0 carries
        // 1, while the other four match their suffix. Traced through executeBindings, moreIcon
        // gets id 1, subtitleText 2, backIcon 3, loadingAnim 4, titleText 5 and titleText3 6.
        mCallback1 = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 6);
        mCallback4 = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 4);
        mCallback2 = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 2);
        mCallback5 = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 5);
        mCallback3 = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 3);
        mCallback0 = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies inside both masks, 0x7 and 0x6, used by executeBindings, so this single
            // bit rebinds every group.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((DiscussionItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscussionItemDetailViewModel viewModel) {
        // Slot 1 holds the view model; slot 0 is reserved for its title field, which is registered
        // later in executeBindings.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((DiscussionItemDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only bit 0. Example: flags 0x1 pass the 0x7 test, so the title is reread and set on the
     * navibar. They fail the 0x6 test, so the adapter, layout manager and listeners are left as
     * they are.
     */
    public final boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 passes both the 0x6 and 0x7 tests, so a whole view-model change rewires the list and
     * navibar and also rereads the title.
     */
    public final boolean onViewModelChanged(DiscussionItemDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // Ids 1, 2 and 6 open the comment dialog, and ids 3, 4 and 5 trigger the vote action. Each
        // case does nothing without a view model, and unknown ids fall to default.
        switch(sourceId) {
            case 1: {
                boolean viewModel1JavaLangObjectNull = false;
                DiscussionItemDetailViewModel viewModel1 = this.viewModel;

                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.showCommentDialog();
                }
                break;
            }
            case 2: {
                boolean viewModel2JavaLangObjectNull = false;
                DiscussionItemDetailViewModel viewModel2 = this.viewModel;

                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {
                    viewModel2.showCommentDialog();
                }
                break;
            }
            case 3: {
                boolean viewModel3JavaLangObjectNull = false;
                DiscussionItemDetailViewModel viewModel3 = this.viewModel;

                viewModel3JavaLangObjectNull = (viewModel3) != (null);
                if (viewModel3JavaLangObjectNull) {
                    viewModel3.onVoteClick();
                }
                break;
            }
            case 4: {
                boolean viewModel4JavaLangObjectNull = false;
                DiscussionItemDetailViewModel viewModel4 = this.viewModel;

                viewModel4JavaLangObjectNull = (viewModel4) != (null);
                if (viewModel4JavaLangObjectNull) {
                    viewModel4.onVoteClick();
                }
                break;
            }
            case 5: {
                boolean viewModel5JavaLangObjectNull = false;
                DiscussionItemDetailViewModel viewModel5 = this.viewModel;

                viewModel5JavaLangObjectNull = (viewModel5) != (null);
                if (viewModel5JavaLangObjectNull) {
                    viewModel5.onVoteClick();
                }
                break;
            }
            case 6: {
                boolean viewModel6JavaLangObjectNull = false;
                DiscussionItemDetailViewModel viewModel6 = this.viewModel;

                viewModel6JavaLangObjectNull = (viewModel6) != (null);
                if (viewModel6JavaLangObjectNull) {
                    viewModel6.showCommentDialog();
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        String titleGet = null;
        NavibarListener viewModelCreateNavibarListener = null;
        DiscussionItemDetailViewModel viewModel = this.viewModel;
        ObservableField<String> title = null;
        RefreshListener viewModelPresenter = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The view model's wiring objects are read only for bits 1 or 2. A null view model
            // leaves them null, and those nulls are passed to the adapters below.
            if ((dirtyFlags & 0x6L) != 0 && (viewModel) != (null)) {
                viewModelLayoutManager2 = viewModel.getLayoutManager2();
                viewModelPresenter = viewModel.getPresenter();
                viewModelCreateNavibarListener = viewModel.createNavibarListener();
                viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
            }
            // The title field is fetched on every pass, even for bit 0 alone, because the
            // registration below depends on it.
            if ((viewModel) != (null)) {
                title = viewModel.getTitle();
            }
            // Re-registering on each pass makes slot 0 follow whichever ObservableField the view
            // model returns now, replacing the one observed before.
            updateRegistration(0, title);
            if ((title) != (null)) {
                titleGet = title.get();
            }
        }
        // Click listeners and the navibar title-control flag never depend on the view model, so
        // they are set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.backIcon, mCallback3);
            BindingAdapters.setOnClick(this.loadingAnim, mCallback4);
            BindingAdapters.setOnClick(this.subtitleText, mCallback2);
            BindingAdapters.setOnClick(this.titleText, mCallback5);
            BindingAdapters.setOnClick(this.moreIcon, mCallback0);
            BindingAdapters.setOnClick(this.titleText3, mCallback1);
            this.navibar.setNeedControlTitle(false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setNavibarListener(this.navibar, viewModelCreateNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
        // Runs for any bit. titleGet is null when the view model or its title field is null, and
        // that null is passed to setTitle.
        if ((dirtyFlags & 0x7L) != 0) {
            this.navibar.setTitle(titleGet);
        }
    }
}
