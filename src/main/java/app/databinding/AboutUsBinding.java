/*
 * Binds an account screen's views to an AccountPresenter: a title, a subtitle, a version line, two
 * icons, an action button and an image that acts as a back control. Setting the presenter, or a
 * change notice from it, raises bit 0x1 in mDirtyFlags. invalidateAll raises 0x2, which marks the
 * one-time work of wiring click listeners and writing the version text. Each raise schedules a
 * rebind; executeBindings later takes and clears the flags under the object's lock, reads the
 * presenter's getters once and pushes the values into the views. Clicks come back through
 * onItemClick, which forwards them to the presenter by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.mvp.presenter.AccountPresenter;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.widget.ShapeTextView;

public class AboutUsBinding extends ImageHolderBinding implements ViewClickListener.ClickHandler {

    /**
     * Both null: this layout has no included layouts and no views looked up by resource id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bit set of pending work: 0x1 means the presenter changed, 0x2 means a full rebind that also
     * covers the listener and version-text setup. It is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView versionText;

    @Nullable
    public final android.view.View.OnClickListener actionClickListener;

    @Nullable
    public final android.view.View.OnClickListener rightIconClickListener;

    @Nullable
    public final android.view.View.OnClickListener leftClickListener;

    public AboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one per bound view, which the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    public AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the parent as its image view. The 1 before it is the number of observed
        // objects, which is the presenter in registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Every bit stays set until invalidateAll at the end of the constructor replaces them with
        // 0x2.
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionButton = (ShapeTextView) bindings[4];
        this.actionButton.setTag(null);
        this.leftIcon = (ImageView) bindings[5];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[6];
        this.rightIcon.setTag(null);
        this.versionText = (TextView) bindings[7];
        this.versionText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        this.actionClickListener = new app.ui.listener.ViewClickListener(this, 2);
        this.rightIconClickListener = new app.ui.listener.ViewClickListener(this, 3);
        this.leftClickListener = new app.ui.listener.ViewClickListener(this, 1);
        // Called last so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x2 alone is enough, because executeBindings masks
                // with 0x3 for the presenter reads too.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setViewModel((AccountPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountPresenter ViewModel) {
        // Registers the presenter in observation slot 0 so its change notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 37 changed, then schedules the rebind that will read the new
        // presenter.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AccountPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(AccountPresenter ViewModel, int fieldId) {
        // Field id 0 is the whole-object notice; only it marks the presenter dirty and returns
        // true. Any other field id leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Each case reads viewModel once into a local and does nothing when it is null, so a click
        // before setViewModel is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AccountPresenter viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLogin();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AccountPresenter viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBindClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AccountPresenter viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change arriving during this pass
        // raises a new bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPhoneLayoutRes = 0;
        java.lang.String viewModelMaskedPhone = null;
        java.lang.String viewModelLoginTypeText = null;
        int viewModelBindLayoutRes = 0;
        int viewModelPhoneVisibility = 0;
        AccountPresenter viewModel = this.viewModel;

        // With no presenter the locals keep their defaults: both texts become null, and the
        // visibility and both image resources become 0 (0 is View.VISIBLE).
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                    // read viewModel.phoneLayoutRes
                    viewModelPhoneLayoutRes = viewModel.getPhoneLayoutRes();
                    // read viewModel.loginTypeText
                    viewModelLoginTypeText = viewModel.getLoginTypeText();
                    // read viewModel.maskedPhone
                    viewModelMaskedPhone = viewModel.getMaskedPhone();
                    // read viewModel.bindLayoutRes
                    viewModelBindLayoutRes = viewModel.getBindLayoutRes();
                    // read viewModel.phoneVisibility
                    viewModelPhoneVisibility = viewModel.getPhoneVisibility();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind (0x2), because the listeners and version text do not
            // depend on the presenter; a presenter change alone (0x1) skips them.
            this.image.setOnClickListener(this.leftClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.rightIcon.setOnClickListener(this.rightIconClickListener);
            TextViewBindingAdapter.setText(this.versionText, getRoot().getContext().getString(R.string.account_manager_description_4, ICYApplication.getVersion()));
        }
        // Runs on either bit. After construction the flags are 0x2, so 0x2 & 0x3 is nonzero and
        // the presenter values, or their defaults, are written on the first pass as well.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelLoginTypeText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMaskedPhone);
            this.actionButton.setVisibility(viewModelPhoneVisibility);
            BindingAdapters.setImageResource(this.leftIcon, viewModelPhoneLayoutRes);
            BindingAdapters.setImageResource(this.rightIcon, viewModelBindLayoutRes);
        }
    }
}
