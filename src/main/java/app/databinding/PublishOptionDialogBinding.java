/*
 * Wires the click handling of a publish option dialog layout. Five views each get a listener that
 * forwards to the PublishOptionDialog set through setDialog. Three are ViewClickListener instances
 * routed to onItemClick and two are ViewSingleClickListener instances routed to onItemSingleClick.
 * Each carries an id from 1 to 5 that the switches use to pick the dialog method. Nothing is
 * displayed from data, so executeBindings only works on invalidateAll's bit 0x2. setDialog's bit
 * 0x1 needs no rebind because the listeners read mDialog at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community.PublishOptionDialog;

public class PublishOptionDialogBinding extends PublishOptionBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // layoutTop and top_line only get slots 6 and 7 so mapBindings can place them in the
        // 8-slot array for the superclass constructor.
        sViewsWithIds.put(R.id.layoutTop, 6);
        sViewsWithIds.put(R.id.top_line, 7);
    }

    @Nullable
    public final DebouncedClickListener optionClickListener;
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final DebouncedClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    public long mDirtyFlags = -1L;

    public PublishOptionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PublishOptionDialogBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot indices passed
        // here are not in sequence.
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[0], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[3], (android.view.View) bindings[7]);
        this.background.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.optionsLayout.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        // Ids 2, 3 and 4 are handled in onItemClick, and ids 1 and 5 in onItemSingleClick. The id
        // is the only thing telling a handler which view was clicked.
        this.backClickListener = new ViewClickListener(this, 2);
        this.closeClickListener = new ViewClickListener(this, 3);
        this.optionClickListener = new ViewSingleClickListener(this, 1);
        this.submitClickListener = new ViewClickListener(this, 4);
        this.cancelClickListener = new ViewSingleClickListener(this, 5);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only one accepted, as the dialog; other ids return false.
        if (37 == variableId) {
            setDialog((PublishOptionDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    public void setDialog(@Nullable PublishOptionDialog dialog) {
        // There is no updateRegistration here because the dialog is not observed. A new dialog
        // takes effect on the next click without any rebind.
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are final and independent of the dialog, so they are installed only on a
        // full invalidation. For example, setDialog sets only 0x1, and 0x1 & 0x2 is 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // Traced through the ids: background → 1 → startAnimOut, closeIcon → 4 →
            // publishImages, titleText → 2 → publishImages, iconView → 5 → publishArticle,
            // labelText → 3 → publishArticle.
            BindingAdapters.setOnClick(this.background, this.optionClickListener);
            BindingAdapters.setOnClickJump(this.closeIcon, this.submitClickListener);
            BindingAdapters.setOnClickJump(this.titleText, this.backClickListener);
            BindingAdapters.setOnClick(this.iconView, this.cancelClickListener);
            BindingAdapters.setOnClickJump(this.labelText, this.closeClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case copies mDialog into a local so the null check and the call see one reference.
        // A null dialog makes the click a no-op, and ids outside 2 to 4 match no case. Ids 2 and 4
        // both call publishImages.
        switch(position) {
            case 2: {
                // localize variables for thread safety
                boolean dialogJavaLangObjectNull = false;
                PublishOptionDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.publishImages();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean dialogJavaLangObjectNull = false;
                PublishOptionDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.publishArticle();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean dialogJavaLangObjectNull = false;
                PublishOptionDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.publishImages();
                }
                break;
            }
        }
    }

    @Override
    public final void onItemSingleClick(int position, View view) {
        // Only ids 1 and 5 arrive here, from the two ViewSingleClickListener instances; any other
        // id falls through with no effect.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                boolean dialogJavaLangObjectNull = false;
                PublishOptionDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.startAnimOut();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean dialogJavaLangObjectNull = false;
                PublishOptionDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.publishArticle();
                }
                break;
            }
        }
    }
}
