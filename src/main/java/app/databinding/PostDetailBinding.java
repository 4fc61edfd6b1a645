/*
 * Binds a post-editing screen to a TopicPublishViewModel. Seven observable fields of the model
 * (topic name, publish-enabled flag, content, publish color, topic background, title and
 * topic-name color) each hold an observation slot and a dirty bit from 0x1 to 0x80. The model
 * itself holds slot 1 and bit 0x2, and a full invalidation uses 0x100. executeBindings re-reads
 * only the fields whose bits are set, re-subscribes to them, then writes the matching views.
 * searchInput and secondInput are two-way: their inverse listeners write edits back into the
 * content and title fields. Those writes come back as field changes and another pass. Taps go
 * through onItemClick or onItemSingleClick to the model's openTopicSearch, dismissView or publish.
 */
package app.databinding;

import com.teldanex.icy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.community.publish.goods.TopicPublishViewModel;
import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.R;

/**
 * The searchInput, secondInput, navibar, clearButton, historyContainer, contentLayout,
 * searchButton and backButton views, and the item variable, are inherited from
 * NavibarSearchBinding.
 */
public class PostDetailBinding extends NavibarSearchBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Six views without bindings are found by id and placed in slots 11 through 16 of the 17-slot
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flow, 11);
        sViewsWithIds.put(R.id.top_line, 12);
        sViewsWithIds.put(R.id.top_line_end, 13);
        sViewsWithIds.put(R.id.content_barrier, 14);
        sViewsWithIds.put(R.id.emoji_text, 15);
        sViewsWithIds.put(R.id.emoji_layout, 16);
    }
    // views
    @NonNull
    public final android.view.View clickableView;
    /**
     * Slot 2 of the bindings array: enabled by publishEnabled, background from publishColor, and a
     * tap publishes.
     */
    @NonNull
    public final android.widget.TextView nameView;
    /**
     * Slot 9 of the bindings array; a tap opens topic search through submitListener.
     */
    @NonNull
    public final android.widget.TextView timeView;
    // listeners
    @Nullable
    public final View.OnClickListener submitListener;
    /**
     * Source ids: submitListener 5 and cancelListener 4 go to onItemClick; toggleListener 1,
     * sendListener 2 and emojiListener 3 go to onItemSingleClick.
     */
    @Nullable
    public final DebouncedClickListener toggleListener;
    /**
     * On the navibar view; a tap dismisses the view.
     */
    @Nullable
    public final DebouncedClickListener sendListener;
    /**
     * On nameView; a tap calls publish.
     */
    @Nullable
    public final DebouncedClickListener emojiListener;
    /**
     * On historyContainer; a tap opens topic search, like submitListener.
     */
    @Nullable
    public final View.OnClickListener cancelListener;
    // two-way binding of searchInput to viewModel.content
    public InverseBindingListener contentChangeListener = new InverseBindingListener() {
        // Called by searchInput's text watcher on each text change; copies the text into the
        // item's content field, which sets bit 0x8 and schedules a rebind.
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContent() != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            TopicPublishViewModel viewModel = item;
            // viewModel.getContent()
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no item, or a null content field, nothing is written and the edit stays only in
            // the view.
            if (viewModelJavaLangObjectNull) {



                // viewModel.getContent()
                viewModelContent = viewModel.getContent();
                // viewModel.getContent() != null
                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    viewModelContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // two-way binding of secondInput to viewModel.title
    public InverseBindingListener titleChangeListener = new InverseBindingListener() {
        // Same as contentChangeListener, but reads secondInput and writes the item's title field,
        // which comes back as bit 0x40.
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTitle() != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel
            TopicPublishViewModel viewModel = item;
            // viewModel.getTitle()
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no item, or a null title field, nothing is written.
            if (viewModelJavaLangObjectNull) {



                // viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
                // viewModel.getTitle() != null
                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Locates the 17 views under root, then delegates to the array constructor.
     */
    public PostDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }
    public PostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observation slots, 0 through 7, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (com.teldanex.icy.ui.page.navibar.NavibarGradientView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears each bound view's tag, which held the marker mapBindings used to find it.
        this.searchInput.setTag(null);
        // Slot 10: clickable, enabled and focusable only while publishing is disabled, the
        // opposite of the inputs.
        this.clickableView = (android.view.View) bindings[10];
        this.clickableView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[9];
        this.timeView.setTag(null);
        this.clearButton.setTag(null);
        this.navibar.setTag(null);
        this.historyContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.secondInput.setTag(null);
        this.searchButton.setTag(null);
        this.backButton.setTag(null);
        // Tags the root so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        submitListener = new ViewClickListener(this, 5);
        toggleListener = new ViewSingleClickListener(this, 1);
        sendListener = new ViewSingleClickListener(this, 2);
        emojiListener = new ViewSingleClickListener(this, 3);
        cancelListener = new ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask below, so a full pass rebinds every view; it is also the
                // only bit that installs the text watchers and click handlers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or change callback until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 37 is handled; any other id returns false.
            if (37 == variableId) {
                setViewModel((TopicPublishViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable TopicPublishViewModel ViewModel) {
        // Moves observation slot 1 to the new item; a null item leaves the slot empty.
        updateRegistration(1, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            // 0x2 is in every mask except the 0x100-only block, so a new item refreshes all data
            // views and re-subscribes all seven fields without adding the watchers again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order: 0 topicName, 1 item, 2 publishEnabled, 3 content, 4 publishColor, 5
        // topicBackground, 6 title, 7 topicNameColor. Each handler sets its own bit, 0x1 through
        // 0x80 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((TopicPublishViewModel) object, fieldId);
            case 2 :
                return onChangeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePublishColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTopicBackground((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTopicNameColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the item's topicName field; bit 0x1 joins 0x2 and 0x100 in mask 0x103, which
     * sets searchButton's text.
     */
    public final boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts. Any notification for a single property of the item is ignored, so
     * lockTopic and the navibar listener are re-read only when the whole item is reported changed.
     */
    public final boolean onChangeViewModel(TopicPublishViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x106, which drives the enabled state of five views.
     */
    public final boolean onChangeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x10a, which rewrites searchInput's text.
     */
    public final boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x112, which sets nameView's background.
     */
    public final boolean onChangePublishColor(androidx.databinding.ObservableField<java.lang.Integer> PublishColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x122, which sets backButton's image.
     */
    public final boolean onChangeTopicBackground(androidx.databinding.ObservableField<java.lang.Integer> TopicBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x142, which rewrites secondInput's text.
     */
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x182, which sets searchButton's text color.
     */
    public final boolean onChangeTopicNameColor(androidx.databinding.ObservableField<java.lang.Integer> TopicNameColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change arriving during this pass,
            // such as an inverse listener's write, sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTopicNameGet = null;
        boolean viewModelPublishEnabledGet = false;
        boolean viewModelPublishEnabledNot = false;
        java.lang.String viewModelContentGet = null;
        java.lang.Integer viewModelPublishColorGet = null;
        int viewModelTopicBackgroundGet = 0;
        int viewModelLockTopicViewVisibilityGONEViewVisibilityVISIBLE = 0;
        NavibarListener viewModelNavibarListener = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelTopicNameColorGet = 0;
        // The item is read once, so a concurrent setViewModel cannot swap it partway through this
        // pass.
        TopicPublishViewModel viewModel = item;
        androidx.databinding.ObservableField<java.lang.String> viewModelTopicName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPublishEnabled = null;
        java.lang.Boolean viewModelPublishEnabledValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPublishColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTopicBackground = null;
        java.lang.Integer viewModelTopicBackgroundValue = null;
        boolean viewModelLockTopic = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTopicNameColor = null;
        java.lang.Integer viewModelTopicNameColorValue = null;

        // 0x1ff covers bits 0x1 through 0x100; when none are set, no getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topicName
                        viewModelTopicName = viewModel.getTopicName();
                    }
                    // Re-points slot 0 at the current topicName field; with no item or no field,
                    // the slot is cleared.
                    updateRegistration(0, viewModelTopicName);


                    if (viewModelTopicName != null) {
                        // read viewModel.topicName.get()
                        viewModelTopicNameGet = viewModelTopicName.get();
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.publishEnabled
                        viewModelPublishEnabled = viewModel.getPublishEnabled();
                    }
                    updateRegistration(2, viewModelPublishEnabled);


                    if (viewModelPublishEnabled != null) {
                        // read viewModel.publishEnabled.get()
                        viewModelPublishEnabledValue = viewModelPublishEnabled.get();
                    }


                    // safeUnbox turns a null Boolean into false. So with no item or an empty
                    // field, the inputs are disabled and clickableView becomes clickable.
                    viewModelPublishEnabledGet = ViewDataBinding.safeUnbox(viewModelPublishEnabledValue);
                    // read !viewModel.publishEnabled.get()
                    viewModelPublishEnabledNot = !viewModelPublishEnabledGet;
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(3, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // Kept boxed here and unboxed only when applied, where null becomes 0.
            if ((dirtyFlags & 0x112L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.publishColor
                        viewModelPublishColor = viewModel.getPublishColor();
                    }
                    updateRegistration(4, viewModelPublishColor);


                    if (viewModelPublishColor != null) {
                        // read viewModel.publishColor.get()
                        viewModelPublishColorGet = viewModelPublishColor.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topicBackground
                        viewModelTopicBackground = viewModel.getTopicBackground();
                    }
                    updateRegistration(5, viewModelTopicBackground);


                    if (viewModelTopicBackground != null) {
                        // read viewModel.topicBackground.get()
                        viewModelTopicBackgroundValue = viewModelTopicBackground.get();
                    }


                    // A null background unboxes to resource 0.
                    viewModelTopicBackgroundGet = ViewDataBinding.safeUnbox(viewModelTopicBackgroundValue);
            }
            // lockTopic and the navibar listener are plain values, not observed, so only a new
            // item or a full pass (mask 0x102) re-reads them.
            if ((dirtyFlags & 0x102L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lockTopic
                        viewModelLockTopic = viewModel.isLockTopic();
                        // read viewModel.navibarListener
                        viewModelNavibarListener = viewModel.getNavibarViewListener();
                    }
                // Bit 0x400 marks the hidden branch and 0x200 the shown one; only the local copy
                // changes.
                if((dirtyFlags & 0x102L) != 0) {
                    // marks which visibility branch was taken
                    dirtyFlags |= viewModelLockTopic ? 0x400L : 0x200L;
                }


                    // read viewModel.lockTopic ? View.GONE : View.VISIBLE
                    viewModelLockTopicViewVisibilityGONEViewVisibilityVISIBLE = viewModelLockTopic ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-points slot 6 at the current title field so edits made elsewhere reach
                    // secondInput.
                    updateRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topicNameColor
                        viewModelTopicNameColor = viewModel.getTopicNameColor();
                    }
                    updateRegistration(7, viewModelTopicNameColor);


                    if (viewModelTopicNameColor != null) {
                        // read viewModel.topicNameColor.get()
                        viewModelTopicNameColorValue = viewModelTopicNameColor.get();
                    }


                    // A null color unboxes to 0.
                    viewModelTopicNameColorGet = ViewDataBinding.safeUnbox(viewModelTopicNameColorValue);
            }
        }
        // Example: publishEnabled true enables searchInput, nameView and secondInput, and makes
        // clickableView not clickable, not enabled and not focusable; false reverses all five.
        if ((dirtyFlags & 0x106L) != 0) {

            this.searchInput.setEnabled(viewModelPublishEnabledGet);
            this.clickableView.setClickable(viewModelPublishEnabledNot);
            this.clickableView.setEnabled(viewModelPublishEnabledNot);
            this.clickableView.setFocusable(viewModelPublishEnabledNot);
            this.nameView.setEnabled(viewModelPublishEnabledGet);
            this.secondInput.setEnabled(viewModelPublishEnabledGet);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // The setText adapter skips the write when the shown text already matches, so the
            // round trip from contentChangeListener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelContentGet);
        }
    // Only a full pass installs the two text watchers and five click handlers, so they are added
    // once per invalidateAll rather than on every data change.
    if ((dirtyFlags & 0x100L) != 0) {

        // Only the attribute-change listener is passed; the other three callbacks are null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentChangeListener);
        BindingAdapters.setOnClick(this.nameView, emojiListener);
        BindingAdapters.setOnClickJump(this.timeView, submitListener);
        BindingAdapters.setOnClick(this.navibar, sendListener);
        BindingAdapters.setOnClickJump(this.historyContainer, cancelListener);
        BindingAdapters.setOnClick(this.contentLayout, toggleListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangeListener);
    }
        if ((dirtyFlags & 0x112L) != 0) {

            // A null color unboxes to 0, which becomes a fully transparent ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameView, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(viewModelPublishColorGet)));
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // A locked topic hides clearButton with GONE; an unlocked one shows it.
            this.clearButton.setVisibility(viewModelLockTopicViewVisibilityGONEViewVisibilityVISIBLE);
            // Receives null when there is no item.
            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // Same skip-on-equal behavior as searchInput, which keeps titleChangeListener from
            // looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchButton, viewModelTopicNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null field gives color 0, which is transparent text.
            this.searchButton.setTextColor(viewModelTopicNameColorGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // Resource 0 is passed when the field is null or there is no item.
            BindingAdapters.setImageResource(this.backButton, viewModelTopicBackgroundGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        TopicPublishViewModel viewModel = item;



        // Both plain click sources, 5 on timeView and 4 on historyContainer, call
        // openTopicSearch(true); with no item, the tap does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openTopicSearch(true);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel.openTopicSearch(true);
                }
                break;
            }
        }
    }
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        TopicPublishViewModel viewModel = item;



        // Sources 1 (contentLayout) and 2 (navibar) both call dismissView, and source 3 (nameView)
        // calls publish. Each does nothing when no item is bound.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismissView();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel.dismissView();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel.publish();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
