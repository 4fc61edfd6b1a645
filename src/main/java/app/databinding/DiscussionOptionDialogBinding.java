/*
 * Binds an option dialog to a DiscussionOptionDialog: a title, a subtitle, confirm and cancel
 * texts, a divider and an options container. The constructor maps seven slots, clears view tags,
 * creates four single-click callbacks numbered 1 to 4 and then calls invalidateAll. setDialog
 * stores the dialog and sets bit 2, the dialog's observable selected flag sets bit 1 through
 * onFieldChange, and invalidateAll sets bit 4. executeBindings copies and clears the bits under
 * the lock, then updates only the views whose bits are set. Clicks come back through
 * onItemSingleClick and are forwarded to the dialog.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.ui.page.community.discussion.DiscussionOptionDialog;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;

public class DiscussionOptionDialogBinding extends OptionDialogBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each callback wraps this binding with its number, and that number picks the branch in
     * onItemSingleClick.
     */
    public final DebouncedClickListener mCallback4;
    public final DebouncedClickListener mCallback2;
    public final DebouncedClickListener mCallback3;
    public final DebouncedClickListener mCallback1;
    public long mDirtyFlags;

    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    static {
        INCLUDES = null;
        // No included layouts and no id-only views, so the constructor reads all seven slots, 0 to
        // 6, as bound views.
        sViewsWithIds = null;
    }

    public DiscussionOptionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    public DiscussionOptionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 1,
                (TextView) bindings[6],
                (View) bindings[1],
                (LinearLayout) bindings[2],
                (RelativeLayout) bindings[0],
                (TextView) bindings[3]
        );
        // All bits are set until invalidateAll, at the end of the constructor, replaces them with
        // bit 4.
        this.mDirtyFlags = -1;
        this.cancelText.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.optionsContainer.setTag((Object) null);
        // Title and subtitle, in slots 4 and 5, are held by this class; the other views go to the
        // parent.
        this.title = (TextView) bindings[4];
        this.title.setTag((Object) null);
        this.subtitle = (TextView) bindings[5];
        this.subtitle.setTag((Object) null);
        this.dialogLayout.setTag((Object) null);
        this.confirmText.setTag((Object) null);
        setRootTag(root);
        this.mCallback4 = new ViewSingleClickListener(this, 4);
        this.mCallback2 = new ViewSingleClickListener(this, 2);
        this.mCallback3 = new ViewSingleClickListener(this, 3);
        this.mCallback1 = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means refresh everything: the click listeners and corner radii are applied
            // only under bit 4, and masks 7 and 6 both include it, so visibility and texts are
            // refreshed as well.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onObservableChanged(ObservableField<Boolean> observable, int fieldId) {
        // Only field id 0, meaning the whole observable changed, marks the selected-flag bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String subTitle = null, confirmText = null;
        int isVisibleObservable = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive while views update set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiscussionOptionDialog vm = this.mOptionDialog;
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6) != 0) {
                if (vm != null) {
                    // Texts are read only when the dialog changed or on a full refresh (mask 6);
                    // with a null dialog both stay null and the text views are cleared.
                    confirmText = vm.getDescription();
                    subTitle = vm.getOptionTitle();
                }
            }
            ObservableField<Boolean> observable = vm != null ? vm.isSelected() : null;
            // Slot 0 is registered again on each pass so the listener follows the observable the
            // current dialog returns; a null dialog passes null here.
            updateRegistration(0, observable);
            // safeUnbox turns a missing observable or a null value into false. The title is then
            // GONE (8), and it is VISIBLE (0) only when the flag is true; for example, a flag of
            // true gives 0.
            boolean isTitleShown = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags = isTitleShown ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            isVisibleObservable = isTitleShown ? 0 : 8;
        }
        if ((dirtyFlags & 4) != 0) {
            // Click routes: cancel text runs callback 4 (onCancel), divider runs 1 (startAnimOut),
            // title runs 2 (onReplyClicked) and subtitle runs 3 (onConfirm).
            BindingAdapters.setOnClick(this.cancelText, this.mCallback4);
            BindingAdapters.setOnClick(this.divider, this.mCallback1);
            // Radii and colour are constants, so they are set only on the full-refresh bit.
            BindingAdapters.setCornerRadiiSolidColor(this.optionsContainer, 10.0f, 10.0f, 0.0f, 0.0f, -1);
            BindingAdapters.setOnClick(this.title, this.mCallback2);
            BindingAdapters.setOnClick(this.subtitle, this.mCallback3);
        }
        if ((dirtyFlags & 7) != 0) {
            this.title.setVisibility(isVisibleObservable);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subTitle);
            TextViewBindingAdapter.setText(this.confirmText, confirmText);
        }
    }

    public void setDialog(@Nullable DiscussionOptionDialog dialog) {
        // The field is stored before the bit is raised so that the next executeBindings reads the
        // new dialog; notifyPropertyChanged(37) tells observers of this binding that variable 37
        // changed.
        this.mOptionDialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 37 is handled; any other id returns false and nothing is stored.
        if (37 != variableId) {
            return false;
        }
        setDialog((DiscussionOptionDialog) variable);
        return true;
    }

    @Override
    public final void onItemSingleClick(int i, View view) {
        boolean isVisibleObservable = true;
        DiscussionOptionDialog vm;
        // Each case reads the dialog at click time, so a click with no dialog set does nothing.
        switch (i) {
            case 1:
                vm = this.mOptionDialog;
                if (vm == null) {
                    isVisibleObservable = false;
                }
                if (isVisibleObservable) {
                    vm.startAnimOut();
                    return;
                }
                return;
            case 2:
                vm = this.mOptionDialog;
                if (vm == null) {
                    isVisibleObservable = false;
                }
                if (isVisibleObservable) {
                    vm.onReplyClicked();
                    return;
                }
                return;
            case 3:
                vm = this.mOptionDialog;
                if (vm == null) {
                    isVisibleObservable = false;
                }
                if (isVisibleObservable) {
                    vm.onConfirm();
                    return;
                }
                return;
            case 4:
                vm = this.mOptionDialog;
                if (vm == null) {
                    isVisibleObservable = false;
                }
                if (isVisibleObservable) {
                    vm.onCancel();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
