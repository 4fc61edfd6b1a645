/*
 * Binds a history holder to a layout with an image, a flow of tags and a title. Only the
 * full-rebind bit drives executeBindings, which attaches a single-click listener to the image and
 * limits the flow layout to two lines. View model changes still set bit 1 but change no view here.
 * Tapping the image calls removeFirstItem on whichever holder is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.FlowLayout;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import icon.search.presenter.HistoryHolder;

public class FlowTagBinding extends FlowLayoutBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // bit 1: view model changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;
    /**
     * Holds the ViewSingleClickListener with id 1 that is created in the constructor.
     * onItemSingleClick receives that id.
     */
    @Nullable
    public final DebouncedClickListener clickListener;

    public FlowTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the constraint layout, 1 the image, 2 the flow layout and 3
        // the title text found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public void setVm(@Nullable HistoryHolder vm) {
        this.updateRegistration(0, vm);
        this.mItem = vm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(int id, View view) {
        // The holder is read at click time, so when none is set the tap is ignored.
        HistoryHolder vm = this.mItem;
        boolean hasVm;
        if (vm != null) {
            hasVm = true;
        } else {
            hasVm = false;
        }
        if (hasVm) {
            vm.removeFirstItem();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 alone, from setVm or onVmChanged, passes no check here, so those passes only clear
        // the flags.
        if ((flags & 2L) != 0L) {
            BindingAdapters.setOnClickJump(this.imageView, clickListener);
            // The line limit is constant, so it is applied once per full rebind.
            this.flowLayout.setMaxLines(2);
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
            // Replaces any pending bits with the full-rebind bit, which is the only bit
            // executeBindings acts on.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            changed = this.onVmChanged((HistoryHolder)object, fieldId);
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setVm((HistoryHolder)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public FlowTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title text at slot 3 is passed on but not retagged, because it was located by id
        // rather than by a binding tag.
        super(bindingComponent, root, 1, (ImageView)bindings[1], (FlowLayout)bindings[2], (ConstraintLayout)bindings[0], (TextView)bindings[3]);
        this.imageView.setTag((Object)null);
        this.flowLayout.setTag((Object)null);
        this.constraintLayout.setTag((Object)null);
        this.setRootTag(root);
        this.clickListener = new ViewSingleClickListener(this, 1);
        this.invalidateAll();
    }

    public final boolean onVmChanged(HistoryHolder vm, int fieldId) {
        // Only fieldId 0 sets bit 1. Other ids return false.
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
        viewsWithIds = new SparseIntArray();
        // Maps the title's view id to slot 3, so mapBindings stores that view at bindings[3].
        viewsWithIds.put(R.id.titleTextView, 3);
    }
}
