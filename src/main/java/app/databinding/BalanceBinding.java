/*
 * Binds one balance entry to a row layout: an icon, a title, a date, a description, and an amount
 * shown in the inherited titleText view. setVm registers the view model for change notifications,
 * sets bit 1 and requests a rebind. executeBindings later takes and clears the flags under the
 * object's lock, and it rereads the model only when bit 1 or bit 2 is set. A tap on the row goes
 * through a ViewClickListener back into onItemClick, which calls onTipClick on the current view
 * model. The invalidateAll call at the end of construction forces the first full pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.balance.model.BalanceModel;
import com.yourdream.common.utils.StringUtils;

import app.media.DateUtils;
import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.balance.detail.BalanceTipViewModel;

public class BalanceBinding extends IconTextBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // bit 1: view model changed, bit 2: full rebind requested, bits 4/8: amount sign
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descriptionView;
    /**
     * Created once in the constructor with id 1. It reads the view model only when a click
     * happens, so it is attached to the root layout only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    public BalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped from the inflated root, and the other constructor reads bindings[0]
        // to bindings[5] from that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public void setVm(@Nullable BalanceTipViewModel vm) {
        // Local field 0 ties the view model's change notifications to onFieldChange, which routes
        // them to onVmChanged.
        this.updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // 37 is the same variable id that setVariable accepts for the view model.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The view model is read at click time, so when none is set the click does nothing.
        BalanceTipViewModel vm = this.mViewModel;
        boolean hasVm;
        if (vm != null) {
            hasVm = true;
        } else {
            hasVm = false;
        }
        if (hasVm) {
            vm.onTipClick();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BalanceTipViewModel vm = this.mViewModel;
        double amount = 0.0D;
        int createTime = 0;
        int isPositive = 0;
        String dateText = null;
        String imageUrl = null;
        String description = null;
        String title = null;
        ImageModel image = null;
        // Without a view model or a model, amount stays 0.0, createTime stays 0 and the strings
        // stay null, so the views are cleared and formatTime still runs on 0.
        if ((flags & 3L) != 0L) {
            BalanceModel model = null;
            if (vm != null) {
                model = vm.getModel();
            }

            if (model != null) {
                image = model.getImage();
                amount = model.getAmount();
                description = model.getDescription();
                createTime = model.getCreateTime();
                title = model.getTitle();
            }

            if (image != null) {
                imageUrl = image.getImage();
            }

            byte positive;
            // Only a strictly positive amount counts. For example, 12.5 sets bit 8 and is later
            // shown as "+" followed by its two-decimal formatDecimal text, while 0.0 or -3.0 sets
            // bit 4 and is shown as formatted.
            if (amount > 0.0D) {
                positive = 1;
            } else {
                positive = 0;
            }

            isPositive = positive;
            dateText = DateUtils.formatTime(createTime);
            long flag;
            if ((flags & 3L) != 0L) {
                if (isPositive != 0) {
                    flag = 8L;
                } else {
                    flag = 4L;
                }

                flags |= flag;
            }
        }

        String amountText = null;
        String signedAmount = null;
        // Bits 4 and 8 are set only inside the block above, so the amount is formatted only when
        // the model was reread.
        if ((12L & flags) != 0L) {
            String formatted = StringUtils.formatDecimal(amount, 2);
            amountText = formatted;
            if ((flags & 8L) != 0L) {
                StringBuilder builder = new StringBuilder();
                builder.append("+").append(formatted);
                signedAmount = builder.toString();
                amountText = formatted;
            }
        }

        String shownAmount = amountText;
        // signedAmount is non-null exactly when isPositive is set, so this choice never replaces a
        // formatted amount with null.
        if ((3L & flags) != 0L) {
            String candidate = amountText;
            if (isPositive != 0) {
                candidate = signedAmount;
            }

            shownAmount = candidate;
        }

        if ((flags & 3L) != 0L) {
            // The icon is loaded at width 300. shownAmount goes to the inherited titleText view,
            // not to titleView.
            BindingAdapters.setImageUrlWithWidth(this.icon, imageUrl, 300);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.titleText, shownAmount);
        }

        if ((flags & 2L) != 0L) {
            BindingAdapters.setOnClickJump(this.rootLayout, this.clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here, rather than OR-ing, drops any pending bit 1. Bit 2 alone still
            // passes every (flags & 3) check, so no view is skipped.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        if (localFieldId == 0) {
            changed = this.onVmChanged((BalanceTipViewModel)object, fieldId);
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setVm((BalanceTipViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 go to the superclass as icon and titleText. The 1 is the count of observed
        // local fields, which matches the single registration at id 0.
        super(bindingComponent, root, 1, (ICYDraweeView)bindings[1], (TextView)bindings[4]);
        // Clearing each bound view's tag removes the binding tag that mapBindings used to find it.
        this.icon.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag((Object)null);
        this.dateView = (TextView)bindings[3];
        this.dateView.setTag((Object)null);
        this.descriptionView = (TextView)bindings[5];
        this.descriptionView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    public final boolean onVmChanged(BalanceTipViewModel vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty. Any other property notification returns false
        // and leaves the flags unchanged.
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
