/*
 * Binds a settings row with a title, an arrow icon and a switch to five plain variables: text,
 * enabled, selected and two click listeners. Each setter stores its value, sets its own dirty bit
 * (0x1, 0x2, 0x4, 0x8 or 0x10) and requests a rebind, while invalidateAll sets 0x20.
 * executeBindings then updates only the views whose own bit, or the full-rebind bit, is set.
 * Nothing is observed, so the row changes only through the setters.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.widget.SwitchView;

public class SwitchItemBinding extends ActionButtonBinding {
  
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
   
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final SwitchView switchView;
    /**
     * Starts with every bit set, so the row is pending until invalidateAll narrows it to 0x20.
     */
    public long dirtyFlags = -1L;

    public SwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.arrowIcon = (ImageView) bindings[2];
        this.arrowIcon.setTag(null);
        this.switchView = (SwitchView) bindings[3];
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 10, 16, 18, 28 and 23 go to text, enabled, selected, the primary listener and
            // the secondary listener; any other id returns false.
            if (10 == variableId) {
                setText((java.lang.String) variable);
            }
            else if (16 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else if (18 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else if (28 == variableId) {
                setPrimaryClickListener((View.OnClickListener) variable);
            }
            else if (23 == variableId) {
                setSecondaryClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x1 belongs to text, and each setter below owns the next bit, up to 0x10.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so a full rebind updates all
                // the row's views at once.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is registered for change notifications, so a field change never dirties
        // the row.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means setter calls made during the
            // pass mark bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Text = text;
        View.OnClickListener PrimaryClickListener = primaryClickListener;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        java.lang.Boolean Enabled = enabled;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxSelected = false;
        View.OnClickListener SecondaryClickListener = secondaryClickListener;
        int TextViewVISIBLETextViewGONE = 0;
        int TextViewGONETextViewVISIBLE = 0;
        java.lang.Boolean Selected = selected;

        // Each mask pairs one setter's bit with 0x20; for example, 0x22 means enabled changed or a
        // full rebind was requested. safeUnbox turns a null Boolean into false, so an unset
        // enabled leaves the switch closed.
        if ((dirtyFlags & 0x22L) != 0) {
            AndroidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(Enabled);
        }
        // Example: setSelected(true) sets 0x4 and unboxes to true, so the switch shows and the
        // arrow is GONE; false or null does the reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            AndroidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x24L) != 0) {
                // These bits go only into the local copy and record which branch was taken.
                if(AndroidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read AndroidxDatabindingViewDataBindingSafeUnboxSelected ? TextView.VISIBLE : TextView.GONE
                TextViewVISIBLETextViewGONE = ((AndroidxDatabindingViewDataBindingSafeUnboxSelected) ? (TextView.VISIBLE) : (TextView.GONE));
                // read AndroidxDatabindingViewDataBindingSafeUnboxSelected ? TextView.GONE : TextView.VISIBLE
                TextViewGONETextViewVISIBLE = ((AndroidxDatabindingViewDataBindingSafeUnboxSelected) ? (TextView.GONE) : (TextView.VISIBLE));
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // The primary listener covers the whole row through its root layout, while the
            // secondary listener is attached to the switch alone.
            this.root.setOnClickListener(PrimaryClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Text);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The arrow and the switch always get opposite visibility, so the row shows exactly
            // one of them.
            this.arrowIcon.setVisibility(TextViewGONETextViewVISIBLE);
            this.switchView.setVisibility(TextViewVISIBLETextViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.switchView.setOnClickListener(SecondaryClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The enabled value drives setOpened on the switch, not the view's enabled state.
            this.switchView.setOpened(AndroidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
    }
}
