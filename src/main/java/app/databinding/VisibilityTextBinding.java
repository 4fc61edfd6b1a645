/*
 * Binds two nullable Booleans and two strings to a row with a divider, two text views and an
 * action view; all four values are set directly, with no observed objects. Each setter stores its
 * value, marks its own dirty bit, notifies property observers and requests a rebind.
 * executeBindings then updates only the views whose own bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VisibilityTextBinding extends TextPairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is firstEnabled, 0x2 secondEnabled, 0x4 firstText, 0x8 secondText and 0x10 a full
     * rebind. The field starts with all bits set until the constructor's invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1L;

    public VisibilityTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VisibilityTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses zero observable slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);

        this.dividerView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Four variable ids are accepted, each cast to its setter's type; a wrong type under one
        // of them fails the cast, and any other id returns false.
        if (38 == variableId) {
            setFirstEnabled((Boolean) variable);
        } else if (40 == variableId) {
            setSecondEnabled((Boolean) variable);
        } else if (9 == variableId) {
            setFirstText((String) variable);
        } else if (43 == variableId) {
            setSecondText((String) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dividerViewViewVISIBLEViewGONE = 0;
        String secondText = null;
        boolean firstEnabledJavaLangBooleanFalseFirstEnabled = false;
        String firstText = null;
        int actionViewViewVISIBLEViewGONE = 0;
        // All four values are read on every pass, but each is used only inside the block its bit
        // enables.
        Boolean firstEnabled = this.mFirstEnabled;
        Boolean secondEnabled = this.mSecondEnabled;
        boolean secondEnabledJavaLangBooleanTrueSecondEnabled = false;
        secondText = this.mSecondText;
        firstText = this.mFirstText;

        // Mask 0x11 covers a firstEnabled change or a full rebind. safeUnbox maps null to false,
        // so true hides the divider (GONE), while false or null shows it.
        if ((dirtyFlags & 0x11L) != 0) {
            firstEnabledJavaLangBooleanFalseFirstEnabled = ViewDataBinding.safeUnbox(firstEnabled);
            if ((dirtyFlags & 0x11L) != 0) {
                if ((firstEnabledJavaLangBooleanFalseFirstEnabled) == true) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            dividerViewViewVISIBLEViewGONE = ((firstEnabledJavaLangBooleanFalseFirstEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x12 covers a secondEnabled change or a full rebind. This rule is the reverse of
        // the divider's: true shows the action view, while false or null hides it.
        if ((dirtyFlags & 0x12L) != 0) {
            secondEnabledJavaLangBooleanTrueSecondEnabled = ViewDataBinding.safeUnbox(secondEnabled);
            if ((dirtyFlags & 0x12L) != 0) {
                if ((secondEnabledJavaLangBooleanTrueSecondEnabled) == true) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            actionViewViewVISIBLEViewGONE = ((secondEnabledJavaLangBooleanTrueSecondEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // For example, setSecondEnabled(null) gives bits 0x2. Since 0x2 & 0x11 is 0, the divider
        // is left alone, while 0x2 & 0x12 sets the action view to GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            this.dividerView.setVisibility(dividerViewViewVISIBLEViewGONE);
        }
        // The title shows secondText (bit 0x8) and the subtitle shows firstText (bit 0x4), and
        // each is also set on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, secondText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, firstText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionView.setVisibility(actionViewViewVISIBLEViewGONE);
        }
    }

    @Override
    public void setFirstEnabled(@Nullable Boolean FirstEnabled) {
        // The value is stored before the bit is marked, so a pass that sees the bit reads the new
        // value.
        this.mFirstEnabled = FirstEnabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses id 38, the same id setVariable routes to this setter.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setSecondEnabled(@Nullable Boolean SecondEnabled) {
        this.mSecondEnabled = SecondEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.mFirstText = FirstText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
