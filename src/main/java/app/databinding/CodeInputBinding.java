/*
 * Binds an AddJobTagPresenter to a form by copying its tag name, submit availability and skip
 * visibility into views on each executeBindings pass. Rebinding is driven by mDirtyFlags: bit 0x1
 * marks a presenter change and bit 0x2 marks a full invalidation. setViewModel, invalidateAll and
 * onViewModelChanged set these bits under the lock, and executeBindings takes and clears them.
 * Observers on the presenter are registered at local field 0, so its property changes come back
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.TextChangeListener;
import app.ui.listener.ViewClickListener;
import app.jobtag.presenter.AddJobTagPresenter;
import com.teldanex.icy.R;

/**
 * Pushes AddJobTagPresenter state into the views and routes one text change and two clicks back to
 * it. Every callback does nothing while no presenter is bound.
 */
public class CodeInputBinding extends ItemFormBinding implements ViewClickListener.ClickHandler, TextChangeListener.TextChangeHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids of the layout mapped to their binding indexes
    static {
        // Indexes 5 to 11 hold views found by id. Indexes 0 to 4 are the tagged views cast in the
        // three-argument constructor, which gives the 12 slots passed to mapBindings.
        sViewsWithIds.put(R.id.dialog_main_lay, 5);
        sViewsWithIds.put(R.id.jobTagImageView, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.jobTagView1, 8);
        sViewsWithIds.put(R.id.jobTagView2, 9);
        sViewsWithIds.put(R.id.jobTagView3, 10);
        sViewsWithIds.put(R.id.placeHolderView, 11);
    }

    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mCallback8;

    public CodeInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from the root view using the include and id tables
        // above, and that array feeds the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable local fields, matching the single presenter
        // registration at field 0 in setViewModel.
        super(bindingComponent, root, 1,
                (AppCompatEditText) bindings[1],
                (Button) bindings[3],
                (LinearLayout) bindings[7],
                (RelativeLayout) bindings[0],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (View) bindings[11],
                (TextView) bindings[4]);
        this.inputEdit.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Source ids let the shared handlers tell callers apart: 1 is the text watcher, 2 is the
        // submit button and 3 is the action text.
        this.mCallback9 = new ViewClickListener(this, 2);
        this.mCallback10 = new ViewClickListener(this, 3);
        this.mCallback8 = new TextChangeListener(this, 1);
        // Schedules the first executeBindings with flag 0x2. That pass attaches the listeners and,
        // because the 0x3 mask also covers 0x2, pushes presenter values, or defaults while no
        // presenter is bound.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the variable id for the view model; any other id returns false and changes
        // nothing.
        if (37 == variableId) {
            setViewModel((AddJobTagPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddJobTagPresenter viewModel) {
        // Moves the observer from any previous presenter to this one at local field 0, so its
        // later notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is set here, so the next pass refreshes values but does not reattach the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A true result tells the base class to schedule a rebind; 0 is the only local
                // field registered by this binding.
                return onViewModelChanged((AddJobTagPresenter) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(AddJobTagPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the presenter dirty; notifications with any other field id
            // return false and cause no rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean ViewModelCanSubmit = false;
        String viewModelTagNameValue = null;
        boolean ViewModelShowSkip = false;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a flag set while bindings run is kept
            // for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddJobTagPresenter viewModel = mViewModel;
        int viewModelShowSkipViewVISIBLEViewGONE = 0;
        // Either flag forces values to be recomputed. With a null presenter the defaults apply:
        // submit is disabled, the text is null and the action text is hidden.
        if (
                (dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.getTagNameValue()
                viewModelTagNameValue = viewModel.getTagNameValue();
                // read viewModel.showSkip
                ViewModelShowSkip = viewModel.getShowSkip();
                // read viewModel.canSubmit
                ViewModelCanSubmit = viewModel.getCanSubmit();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ViewModelShowSkip) {
                    // The 0x8 and 0x4 bits record which showSkip branch was taken, but they exist
                    // only in this local copy and are never stored back.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.showSkip ? View.VISIBLE : View.GONE
            viewModelShowSkipViewVISIBLEViewGONE = ((ViewModelShowSkip) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only when 0x2 is set. For example, flags of 0x1 from setViewModel
        // pass the 0x3 test below but skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback8, (TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            this.submitButton.setOnClickListener(mCallback9);
            this.actionText.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setEnabled(ViewModelCanSubmit);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTagNameValue);
            // GONE rather than INVISIBLE, so the hidden action text takes no layout space.
            this.actionText.setVisibility(viewModelShowSkipViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void onItemTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // mCallback8 is the only text watcher, so sourceId is not checked, and the four arguments
        // pass to the presenter unchanged.
        AddJobTagPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3)
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        // sourceId 2 comes from the submit button (mCallback9) and 3 from the action text
        // (mCallback10); any other id does nothing.
        switch(sourceId) {
            case 2: {
                AddJobTagPresenter viewModel = mViewModel;
                // viewModel.submit()
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
            case 3: {
                AddJobTagPresenter viewModel = mViewModel;
                // viewModel.skip()
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.skip();
                }
                break;
            }
        }
    }
}
