/*
 * Wires two views of a commission filter dialog layout to the dialog held in mFilterDialog: a tap
 * on title calls confirmSelection and a tap on divider calls dismiss. Both click listeners are
 * created once in the constructor. They are attached by executeBindings whenever bit 0x2 from
 * invalidateAll is set. Setting a new dialog only changes which object the handlers call, because
 * each click reads mFilterDialog when it happens. No observable fields are tracked, so
 * onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.commission.CommissionFilterDialog;
import com.yourdream.common.widget.wheel.WheelView;

public class CommissionFilterDialogBinding2 extends CommissionFilterDialogBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the five-slot bindings array are filled by view id; slots 0 to 2 are
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.lineView, 3);
        sViewsWithIds.put(R.id.wheelView, 4);
    }
    @Nullable
    public final DebouncedClickListener dismissClickListener;
    @Nullable
    public final DebouncedClickListener confirmClickListener;

    public CommissionFilterDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CommissionFilterDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (RelativeLayout) bindings[0]
            , (View) bindings[3]
            , (WheelView) bindings[4]
            );
        this.title.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        dismissClickListener = new ViewSingleClickListener(this, 1);
        // Command ids 1 and 2 select the dismiss and confirm cases in
        // onItemSingleClick.
        confirmClickListener = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this call is what attaches the two
                // listeners.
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
        // 37 is the generated id of the layout's binding variable
        if (37 == variableId) {
            setDialog((CommissionFilterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable CommissionFilterDialog Dialog) {
        this.mFilterDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 requests a rebind that changes no view, since executeBindings only checks
            // 0x2; the new dialog takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The title gets the confirm listener (command 2) and the divider the dismiss listener
            // (command 1); both route into onItemSingleClick.
            BindingAdapters.setOnClick(this.title, confirmClickListener);
            BindingAdapters.setOnClick(this.divider, dismissClickListener);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onItemSingleClick(int __commandId, View __view) {
        // Each case reads mFilterDialog once into a local, so the null check and the call see the
        // same object; with no dialog set, a click does nothing.
        switch(__commandId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                CommissionFilterDialog dialog = mFilterDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                CommissionFilterDialog dialog = mFilterDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.confirmSelection();
                }
                break;
            }
        }
    }
}
