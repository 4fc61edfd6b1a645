/*
 * Binds a child comment row to a ChildCommentViewModel. setViewModel records the model and
 * requests a rebind; executeBindings reads the model and writes the avatar, name, time, content
 * and collect count into the views; the six listener objects send taps back to view model actions.
 * One dirty-flag word, guarded by synchronizing on this binding, links these steps: setters and
 * field callbacks set bits, and executeBindings takes and clears them. Bit 0x1 means a new or
 * wholly changed view model, 0x2 means field 21 changed, and 0x4 means a full rebind that also
 * attaches the listeners.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.media.DateUtils;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewLongClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.article.comment.list.ChildCommentViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel;

/**
 * Each listener built in the constructor calls back into one of these handler methods with its
 * numeric id, and that id selects the view model action.
 */
public class ChildCommentItemBinding extends LottieCardBinding2 implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler, ViewLongClickListener.LongClickHandler {
    @Nullable
    public final static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public final static SparseIntArray sViewsWithIds = null;
    /**
     * Listener ids as built below: 1 is the avatar image, 2 the right text and 3 the title, and
     * all three open the user page; 4 is a long press and 5 a tap on the subtitle; 6 is a tap on
     * the animation view.
     */
    @Nullable
    public final DebouncedClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final DebouncedClickListener mCallback6;
    @Nullable
    public final View.OnLongClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Starts with every bit set, so hasPendingBindings is true at once; the constructor's
     * invalidateAll then sets it to exactly 0x4.
     */
    public long mDirtyFlags = -1;

    public ChildCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot view array. Index 0 is the root ConstraintLayout, and indices
        // 1 to 8 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ChildCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, registered at local
        // field 0, is observed.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ICYDraweeView) bindings[1], (TextView) bindings[5], (ImageView) bindings[6], (LottieAnimationView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[4]
        );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        this.leftView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.rightView.setTag(null);
        this.bottomView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ViewSingleClickListener(this, 5);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback6 = new ViewSingleClickListener(this, 6);
        mCallback4 = new ViewLongClickListener(this, 4);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Order matters. updateRegistration first moves observation to the new model, so its property
     * changes reach onFieldChange as local field 0. Then bit 0x1 is set, variable id 37 is
     * announced and a rebind is scheduled. Passing null leaves the views showing the defaults on
     * the next pass.
     */
    public void setViewModel(@Nullable ChildCommentViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is handled. A value that is not a ChildCommentViewModel or null
        // throws ClassCastException, and any other id returns false.
        if (37 == variableId) {
            setViewModel((ChildCommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((ChildCommentViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 (all properties) sets 0x1, so everything under mask 0x5 is read again. Field 21 sets
     * only 0x2, so the next pass refreshes only leftView's collect-count text. Any other field id
     * returns false and causes no rebind.
     */
    public final boolean onViewModelFieldChange(ChildCommentViewModel ViewModel, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelModelAvatar = null;
        String viewModelCollectCountText = null;
        CharSequence viewModelBuildContentText = null;
        String viewModelModelUsername = null;
        int viewModelModelCreateTime = 0;
        ChildCommentViewModel viewModel = this.mViewModel;
        ChildCommentModel viewModelModel = null;
        int viewModelType = 0;
        String viewModelCreateTime = null;
        boolean viewModelModelIsAuthorInt1 = false;
        int viewModelModelIsAuthorViewVisibility = 0;
        String viewModelModelContent = null;
        int viewModelModelIsAuthor = 0;
        int viewModelModelContentViewViewVisibilityGONE = 0;
        boolean viewModelModelContentInt0 = false;
        boolean viewModelTypeInt1 = false;
        int viewModelTypeInt1ViewVisibilityVISIBLEViewVisibilityGONE = 0;

        // Any of the three bits enters this block. collectCountText is read for every one of them
        // because leftView uses mask 0x7.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collectCountText
                    viewModelCollectCountText = viewModel.getCollectCountText();
                }

            // The model-derived values are recomputed only for 0x1 or 0x4. A pass that has only
            // 0x2 skips this block and leaves these views as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                        // read viewModel.buildContentText()
                        viewModelBuildContentText = viewModel.buildContentText();
                    }

                    if (viewModelModel != null) {
                        // read viewModel.model.username
                        viewModelModelUsername = viewModelModel.getUsername();
                        // read viewModel.model.createTime
                        viewModelModelCreateTime = viewModelModel.getCreateTime();
                        // read viewModel.model.isAuthor
                        viewModelModelIsAuthor = viewModelModel.isAuthor();
                        // read viewModel.model.avatar
                        viewModelModelAvatar = viewModelModel.getAvatar();
                        // read viewModel.model.content
                        viewModelModelContent = viewModelModel.getContent();
                    }

                // read (viewModel.type) != (1)
                viewModelTypeInt1 = (viewModelType) != (1);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelTypeInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read DateUtils.formatTime(viewModel.model.createTime)
                    viewModelCreateTime = DateUtils.formatTime(viewModelModelCreateTime);

                // read (viewModel.model.isAuthor) == (1)
                viewModelModelIsAuthorInt1 = (viewModelModelIsAuthor) == (1);
                // read TextUtils.isEmpty(viewModel.model.content)
                viewModelModelContentInt0 = TextUtils.isEmpty(viewModelModelContent);
                // read (viewModel.type) != (1) ? VISIBLE : GONE
                viewModelTypeInt1ViewVisibilityVISIBLEViewVisibilityGONE = ((viewModelTypeInt1) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelModelIsAuthorInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelModelContentInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read (viewModel.model.isAuthor) == (1) ? VISIBLE : GONE
                viewModelModelIsAuthorViewVisibility = ((viewModelModelIsAuthorInt1) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(viewModel.model.content) ? GONE : VISIBLE
                viewModelModelContentViewViewVisibilityGONE = ((viewModelModelContentInt0) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // Mask 0x5 covers a new view model (0x1) and a full rebind (0x4). With a null view model
        // the defaults apply: null strings, createTime 0, type 0 and isAuthor 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // titleView is visible only when model.isAuthor equals 1. A value of 0, any other
            // value, or a null model gives GONE.
            this.titleView.setVisibility(viewModelModelIsAuthorViewVisibility);
            BindingAdapters.setImageUrlWithWidth(this.imageView, viewModelModelAvatar, 200);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelBuildContentText);
            // Visibility follows model.content, not the built text. Null or empty content gives
            // GONE even though buildContentText has set the text just above.
            this.subtitleView.setVisibility(viewModelModelContentViewViewVisibilityGONE);
            // Example: type 1 gives GONE for iconView, animationView and leftView. Type 0, which
            // is also the default for a null view model, or type 2 gives VISIBLE.
            this.iconView.setVisibility(viewModelTypeInt1ViewVisibilityVISIBLEViewVisibilityGONE);
            this.animationView.setVisibility(viewModelTypeInt1ViewVisibilityVISIBLEViewVisibilityGONE);
            this.leftView.setVisibility(viewModelTypeInt1ViewVisibilityVISIBLEViewVisibilityGONE);
            TextViewBindingAdapter.setText(this.rightView, viewModelModelUsername);
            TextViewBindingAdapter.setText(this.bottomView, viewModelCreateTime);
        }
        // Listeners are attached only on a full rebind. A new view model does not reattach them,
        // because each handler reads mViewModel at the moment of the click.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClickJump(this.titleView, mCallback3);
            BindingAdapters.setOnClickJump(this.imageView, mCallback1);
            BindingAdapters.setOnLongClick(this.subtitleView, mCallback4);
            BindingAdapters.setOnClick(this.subtitleView, mCallback5);
            BindingAdapters.setOnClick(this.animationView, mCallback6);
            BindingAdapters.setOnClickJump(this.rightView, mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.leftView, viewModelCollectCountText);
        }
    }
    @Override
    public final void onItemClick(int id, View view) {
        // Ids 1, 2 and 3 all call openUserPage. A tap does nothing while the view model is null.
        switch(id) {
            case 1: {

                ChildCommentViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    viewModel.openUserPage();
                }
                break;
            }
            case 2: {

                ChildCommentViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    viewModel.openUserPage();
                }
                break;
            }
            case 3: {

                ChildCommentViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    viewModel.openUserPage();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemSingleClick(int id, View view) {
        // Id 5 (subtitle) opens the reply dialog and id 6 (animation view) toggles collect. Both
        // do nothing without a view model.
        switch(id) {
            case 5: {

                ChildCommentViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    viewModel.showReplyDialog();
                }
                break;
            }
            case 6: {

                ChildCommentViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    viewModel.toggleCollect();
                }
                break;
            }
        }
    }
    @Override
    public final boolean onItemLongClick(int id, View view) {
        // There is only one long-click listener (id 4), so the id is not checked. The result of
        // showOptionDialog goes back to the listener, and the result is false when the view model
        // is null.
        ChildCommentViewModel viewModel = this.mViewModel;
        boolean returnOptionBoolean = false;
        boolean viewModelNonNull = (viewModel) != (null);

        if (viewModelNonNull) {
            returnOptionBoolean = viewModel.showOptionDialog();
        }
        return returnOptionBoolean;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by both the 0x5 and 0x7 masks, so one full pass also takes care
                // of any pending 0x1 or 0x2 bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
