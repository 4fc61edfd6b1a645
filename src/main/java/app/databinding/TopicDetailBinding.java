/*
 * Concrete binding for a topic detail screen. It maps ten views, including an included header
 * layout, sets the navigation bar's listener and title from a TopicSharePresenter, passes the
 * presenter to the header binding, and sends taps on an image view to the presenter's publish
 * action. It observes the topic-name field (bit 0x1), the presenter (0x2) and the header (0x4),
 * and invalidateAll sets 0x8 for one-time setup. Invalidate, pending checks and lifecycle owner
 * are all forwarded to the header so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldanex.icy.R;

import app.binding.adapters.BindingAdapters;
import app.community.topicshare.TopicSharePresenter;
import app.navibar.NavibarListener;
import app.ui.listener.ViewClickListener;

public class TopicDetailBinding extends MainTabsBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total; the include below sits inside the view at slot 2, and its
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2
            , new String[] {"topic_detail_top_layout"}
            , new int[] {6}
            , new int[] {R.layout.topic_detail_top_layout});
        // Views that have ids but no binding expressions get slots 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    public final com.teldanex.icy.widget.UnSpecifiedLinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings fills a ten-slot array using the include and id tables built above.
     */
    public TopicDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots 4, 7, 0, 8, 6, 9, 1 and 3 up to the parent in its parameter order and keeps
     * slots 2 and 5 here. Each cast ties a slot to a view type, so a layout change that moves a
     * view fails at run time. The 3 is the count of observed local fields.
     */
    public TopicDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.teldanex.icy.ui.page.navibar.NavibarGradientView) bindings[4]
            , (com.teldanex.icy.ui.ptr.ICYPtrFrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (TopicItemBinding2) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.teldanex.icy.widget.StickyNavLayout) bindings[1]
            , (com.yourdream.common.widget.tablayout.SlidingTabLayout) bindings[3]
            );
        this.mboundView0 = (com.teldanex.icy.widget.UnSpecifiedLinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[5];
        this.mboundView1.setTag(null);
        this.navibar.setTag(null);
        this.root.setTag(null);
        this.stickyLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Sets the binding as the root view's tag so it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new ViewClickListener(this, 1);
        // Sets 0x8, so the first pass applies the fixed tab and sticky settings and also reads the
        // presenter, because 0x8 falls inside both the 0xb and 0xa masks.
        invalidateAll();
    }

    /**
     * Resets this binding's flags to 0x8 and also invalidates the header, so a full rebind redraws
     * the included layout as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or the header still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the header so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 37 is handled, and it is routed to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((TopicSharePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the presenter in slot 1, stores it as model, sets 0x2, notifies property 37 and
     * schedules a rebind.
     */
    public void setViewModel(@Nullable TopicSharePresenter ViewModel) {
        updateRegistration(1, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Slot 0 is the topic-name field registered during executeBindings, slot 1 the presenter and
     * slot 2 the header; each one sets its own bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChanged((TopicSharePresenter) object, fieldId);
            case 2 :
                return onDetailChanged((TopicItemBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * In this handler and the two below, only field id 0 sets a bit; any other id returns false
     * and changes nothing.
     */
    public final boolean onTitleChanged(ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(TopicSharePresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDetailChanged(TopicItemBinding2 Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets changes made during binding queue another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicSharePresenter viewModel = this.model;
        java.lang.String viewModelTopicNameGet = null;
        NavibarListener viewModelNavibarViewListener7 = null;
        ObservableField<java.lang.String> viewModelTopicName = null;

        // Mask 0xb (0x1, 0x2 or 0x8) means a title change, presenter change or invalidate all
        // re-read the topic name; a header change of 0x4 alone skips it.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topicName
                    viewModelTopicName = viewModel.getTopicName();
                }
                // Registers slot 0 again on each pass so observation follows whichever field the
                // presenter currently returns.
                updateRegistration(0, viewModelTopicName);


                if (viewModelTopicName != null) {
                    // read viewModel.topicName.get()
                    viewModelTopicNameGet = viewModelTopicName.get();
                }
                // Nested mask 0xa re-reads the listener only for a presenter change or invalidate;
                // for example, dirty 0x1 reads the name but skips this step.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNavibarViewListener7()
                            viewModelNavibarViewListener7 = viewModel.getNavibarViewListener();
                        }
                }
        }
        // Setup group that runs only after invalidateAll; the sticky top offset is the negated
        // dimen_0176 value, truncated to whole pixels by the int cast.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClickJump(this.mboundView1, mCallback9);
            this.stickyLayout.setTopScrollOffset((int) (-getRoot().getContext().getResources().getDimension(R.dimen.dimen_0176)));
            this.stickyLayout.setUnspecifiedHeight(false);
            this.tabLayout.setIndicatorDrawOnAbove(false);
            this.tabLayout.setTabSpaceEqual(true);
        }
        // Same 0xa mask; with a null presenter, both the navibar listener and the header model are
        // set to null.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarViewListener7);
            this.header.setModel(viewModel);
        }
        // The title updates under 0xb; a null presenter or null field gives a null title.
        if ((dirtyFlags & 0xbL) != 0) {

            this.navibar.setTitle(viewModelTopicNameGet);
        }
        // Runs the header's pending bindings after this binding's own on every pass, including
        // when only 0x4 was set.
        executeBindingsOn(header);
    }
    /**
     * Reached through mCallback9, click id 1, on the slot 5 image view; with no presenter the tap
     * is ignored, and otherwise startPublishWithLogin runs.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TopicSharePresenter viewModel = this.model;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.startPublishWithLogin();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
