/*
 * Binds a commission summary row. The title comes from the view model's observable days text, two
 * plain values (estimate price text and order count text) fill two more TextViews, and two click
 * targets both open the view model's filter dialog. Dirty bits: 0x1 view model replaced or
 * notified, 0x2 days-text field changed, 0x4 rebind all. executeBindings re-reads values according
 * to those bits and re-registers the days-text field in slot 1.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.commission.item.CommissionSummaryViewModel;
import app.ui.listener.ViewSingleClickListener;

public class ItemTextImageBinding extends ItemTextImageBindingBase implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    /**
     * Click listener for titleText, with source id 1.
     */
    @Nullable
    public final DebouncedClickListener mCallback1;
    /**
     * Click listener for thumbImage, with source id 2.
     */
    @Nullable
    public final DebouncedClickListener mCallback2;
    public long mDirtyFlags = -1;

    public ItemTextImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemTextImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its days-text field. No views are
        // passed to the base, so this class maps and holds its own five views.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.thumbImage = (ImageView) bindings[2];
        this.thumbImage.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewSingleClickListener(this, 1);
        mCallback2 = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 triggers every block in executeBindings, including the one-time click
            // listener setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((CommissionSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommissionSummaryViewModel ViewModel) {
        // Slot 0 makes view model notifications arrive as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 lies in both 0x5 and 0x7, so the title, price and count texts all refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CommissionSummaryViewModel) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(CommissionSummaryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<CharSequence> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 lies only in 0x7, so a days-text change refreshes titleText alone.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<CharSequence> ViewModelTitle = null;
        CommissionSummaryViewModel ViewModel = viewModel;
        CharSequence ViewModelTitleGet = null;
        CharSequence ViewModelEstimatePriceText = null;
        CharSequence ViewModelOrderCountText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 = 0x4 | 0x1. The price and count are plain getters with no listeners, so they
            // refresh only when the view model is replaced or notifies with fieldId 0.
            if ((dirtyFlags & 0x5L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.estimatePriceText
                    ViewModelEstimatePriceText = ViewModel.getEstimatePriceText();
                    // read ViewModel.orderCountText
                    ViewModelOrderCountText = ViewModel.getOrderCountText();
                }
            }

            // Read for any of the three bits. Re-registering in slot 1 drops the listener from a
            // field that has been replaced, and a null field clears the slot.
            if (ViewModel != null) {
                // read ViewModel.daysText
                ViewModelTitle = ViewModel.getDaysText();
            }
            updateRegistration(1, ViewModelTitle);

            if (ViewModelTitle != null) {
                // read ViewModel.daysText.get()
                ViewModelTitleGet = ViewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGet);
        }
        // Listeners are attached only on a full rebind because they do not depend on the view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.titleText, mCallback1);
            BindingAdapters.setOnClick(this.thumbImage, mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, ViewModelEstimatePriceText);
            TextViewBindingAdapter.setText(this.valueText, ViewModelOrderCountText);
        }
    }

    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId, View callbackArg_0) {
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        CommissionSummaryViewModel ViewModel = viewModel;

        // Both sources call showFilterDialog. With no view model set, a click does nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.showFilterDialog();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.showFilterDialog();
                }
                break;
            }
        }
    }
}
