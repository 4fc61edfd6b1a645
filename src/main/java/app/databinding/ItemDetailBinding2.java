/*
 * Binds a detail row of title, subtitle, image and three amount texts to a BalanceFilterViewModel.
 * dirtyFlags uses three bits: 1 for the vm's text ObservableField (local field 0), 2 for the vm
 * itself (local field 1) and 4 for a full invalidate. executeBindings clears the mask under the
 * lock and refreshes only what the set bits require: the subtitle on any bit, the price, origin
 * and tag texts on bits 2 or 4, and the three click listeners on bit 4. Each listener reports a
 * different position to onItemSingleClick, and every position calls showFilterDialog on the
 * current vm.
 */
package app.databinding;

import com.teldanex.icy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.balance.detail.BalanceFilterViewModel;
import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;

public class ItemDetailBinding2 extends ImageOverlayBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7, 8 and 9 in the
        // ten-slot array, and the constructor hands them to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_image, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.to_mine, 9);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView originView;
    @NonNull
    public final TextView tagView;
    @Nullable
    public final DebouncedClickListener firstClickListener;
    @Nullable
    public final DebouncedClickListener secondClickListener;
    @Nullable
    public final DebouncedClickListener thirdClickListener;
    public long dirtyFlags = -1L;

    public ItemDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields: the text field (0) and the vm (1).
        super(bindingComponent, root, 2
                , (View) bindings[8]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[9]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.originView = (android.widget.TextView) bindings[5];
        this.originView.setTag(null);
        this.tagView = (android.widget.TextView) bindings[6];
        this.tagView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.firstClickListener = new ViewSingleClickListener(this, 3);
        this.secondClickListener = new ViewSingleClickListener(this, 1);
        this.thirdClickListener = new ViewSingleClickListener(this, 2);
        this.invalidateAll();
    }

    public void setVm(@Nullable BalanceFilterViewModel vm) {
        // The vm takes local field 1; local field 0 is kept for its text ObservableField, which is
        // registered in executeBindings.
        this.updateRegistration(1, vm);
        this.mItemModel = vm;
        synchronized (this) {
            // Bit 2 reloads everything read from the vm, including the text field, but not the
            // listeners.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolVariableSet = true;
        switch (variableId) {
            case 37:
                setVm((BalanceFilterViewModel) variable);
                break;
            default:
                boolVariableSet = false;
                break;
        }
        return boolVariableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 alone; 4 passes both the 7 and 6 masks, so the next
            // pass rebinds every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the ObservableField registered in executeBindings, so a change to its
                // value is reported here.
                return onTextChanged((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onItemChanged((BalanceFilterViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onTextChanged(ObservableField<CharSequence> text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 alone refreshes only the subtitle. Example: dirtyFlags 1 gives 1 & 7 =
                    // 1, so subtitleView updates, while 1 & 6 = 0 and 1 & 4 = 0 leave the amount
                    // texts and listeners untouched.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onItemChanged(BalanceFilterViewModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * callbacks implement.
     */
    @Override
    public final void onItemSingleClick(int position, View view) {
        // Each case reads mItemModel afresh and does nothing when no vm is set.
        switch (position) {
            case 1: {
                final BalanceFilterViewModel vm = this.mItemModel;
                if (vm != null) {
                    vm.showFilterDialog();
                }
                break;
            }
            case 2: {
                final BalanceFilterViewModel vm = this.mItemModel;
                if (vm != null) {
                    vm.showFilterDialog();
                }
                break;
            }
            case 3: {
                final BalanceFilterViewModel vm = this.mItemModel;
                if (vm != null) {
                    vm.showFilterDialog();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<CharSequence> text = null;
        CharSequence textReference = null;
        BalanceFilterViewModel vm = this.mItemModel;
        java.lang.CharSequence tagViewTagTextAndroidTextGetTagTextCharSequence = null;
        java.lang.CharSequence priceViewAwardTextAndroidTextGetAwardText = null;
        java.lang.CharSequence originViewConsumeTextAndroidTextGetConsumeText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                text = vm.getText();
            }
            // Registers local field 0 on every pass that reads the text, so after a vm swap the
            // observation follows the new vm's field and later changes to it mark bit 1.
            this.updateRegistration(0, text);
            if (text != null) {
                textReference = text.get();
            }
            // The amount texts come from plain vm getters rather than an observable, so they
            // refresh only when the vm bit or the invalidate bit is set.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // tagView receives getReturnText, priceView getAwardText and originView
                    // getConsumeText.
                    tagViewTagTextAndroidTextGetTagTextCharSequence = vm.getReturnText();
                    priceViewAwardTextAndroidTextGetAwardText = vm.getAwardText();
                    originViewConsumeTextAndroidTextGetConsumeText = vm.getConsumeText();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the invalidate bit attaches listeners, since the three instances never change
            // after construction.
            BindingAdapters.setOnClickJump(this.titleView, this.secondClickListener);
            BindingAdapters.setOnClickJump(this.subtitleView, this.thirdClickListener);
            BindingAdapters.setOnClickJump(this.imageView, this.firstClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // textReference stays null when the vm or its text field is null, and that null is
            // still written to subtitleView.
            TextViewBindingAdapter.setText(this.subtitleView, textReference);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceViewAwardTextAndroidTextGetAwardText);
            TextViewBindingAdapter.setText(this.originView, originViewConsumeTextAndroidTextGetConsumeText);
            TextViewBindingAdapter.setText(this.tagView, tagViewTagTextAndroidTextGetTagTextCharSequence);
        }
    }
}
