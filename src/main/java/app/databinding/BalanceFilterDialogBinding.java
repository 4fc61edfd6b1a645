/*
 * Binds the balance filter dialog layout and sends taps on its two text views and its divider to a
 * BalanceFilterDialog. Three ViewSingleClickListener objects share this binding as their handler
 * and are told apart by source id. Each handler reads the dialog field at the moment of the click,
 * so a dialog set after binding is still the one called. executeBindings attaches the listeners
 * only when bit 0x2 is dirty, and only invalidateAll sets that bit; the dialog variable sets bit
 * 0x1, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.balance.BalanceFilterDialog;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.yourdream.common.widget.wheel.WheelView;

public class BalanceFilterDialogBinding extends BalanceFilterBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps lineView, wheelLayout and the year and month wheel views to array slots 4 to 7, so they
     * are found by id and get no bound values.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final DebouncedClickListener cancelListener;
    @Nullable
    public final DebouncedClickListener confirmListener;
    @Nullable
    public final DebouncedClickListener resetListener;
    public long mDirtyFlags;

    public BalanceFilterDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills an 8-slot array: slots 0 to 3 come from views tagged in the layout and
        // slots 4 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, BalanceFilterDialogBinding.sIncludes, BalanceFilterDialogBinding.sViewsWithIds));
    }

    public BalanceFilterDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Array slots are passed in the order of the base-class fields, for example slot 3 becomes
        // startText and slot 7 becomes monthWheelView; the 0 means this binding watches no
        // observable fields.
        super(bindingComponent, root, 0, (TextView)array[3], (TextView)array[2], (View)array[1], (RelativeLayout)array[0], (View)array[4], (WheelView)array[7], (LinearLayout)array[5], (WheelView)array[6]);
        this.mDirtyFlags = -1L;
        this.startText.setTag((Object)null);
        this.endText.setTag((Object)null);
        this.divider.setTag((Object)null);
        this.container.setTag((Object)null);
        this.setRootTag(root);
        // onItemSingleClick switches on the source id each listener carries: cancelListener's 3
        // leads to close, confirmListener's 1 to dismiss and resetListener's 2 to
        // confirmSelection.
        this.cancelListener = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 3);
        this.confirmListener = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 1);
        this.resetListener = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 2);
        // Replaces the -1 set above with bit 0x2, so the first executeBindings attaches all three
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        // Only variable id 37 is accepted; for any other id it returns false, which tells the
        // caller this layout has no such variable.
        if (37 != n) {
            return false;
        }
        this.setDialog((BalanceFilterDialog)o);
        return b;
    }

    public void setDialog(@Nullable final BalanceFilterDialog balanceFilter) {
        this.balanceFilter = balanceFilter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is not read by executeBindings, so this rebind updates no view; clicks still
        // reach the new dialog because the handlers read the field when they fire.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(final int sourceId, final View view) {
        // Each case copies the field into a local and skips the call when no dialog is set, so a
        // click that comes before setDialog does nothing.
        switch (sourceId) {
            case 1: {
                final BaseDialogStub balanceFilter = this.balanceFilter;
                if (balanceFilter != null) {
                    balanceFilter.dismiss();
                }
                break;
            }
            case 2: {
                final BalanceFilterDialog balanceFilter2 = this.balanceFilter;
                if (balanceFilter2 != null) {
                    balanceFilter2.confirmSelection();
                }
                break;
            }
            case 3: {
                final BalanceFilterDialog balanceFilter3 = this.balanceFilter;
                if (balanceFilter3 != null) {
                    balanceFilter3.close();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change flagged while binding
            // runs schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // The tap mapping is startText to close (id 3), endText to confirmSelection (id 2) and
            // divider to dismiss (id 1).
            BindingAdapters.setOnClick((View)this.startText, this.cancelListener);
            BindingAdapters.setOnClick((View)this.endText, this.resetListener);
            BindingAdapters.setOnClick((View)this.divider, this.confirmListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable field is registered here, so no field change can mark this binding dirty.
        return false;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.lineView, 4);
        BalanceFilterDialogBinding.sViewsWithIds.put(R.id.wheelLayout, 5);
        BalanceFilterDialogBinding.sViewsWithIds.put(R.id.yearWheelView, 6);
        BalanceFilterDialogBinding.sViewsWithIds.put(R.id.monthWheelView, 7);
    }
}
