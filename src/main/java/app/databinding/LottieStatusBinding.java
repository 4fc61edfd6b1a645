/*
 * Drives a status banner from seven plain variables rather than an observable model. The banner
 * has a label, an icon, a Lottie animation, text, an arrow and a background. Each setter stores
 * its value, sets its own dirty bit and requests a rebind, and setVariable maps numeric ids to
 * those setters. executeBindings snapshots the mask and touches only the views whose bit, or the
 * full-rebind bit 0x80, is set. For example, changing only the text size updates only the text
 * size.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.adapters.BindingAdapters;

public class LottieStatusBinding extends LottieBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit layout: 0x1 size, 0x2 text colour, 0x4 background, 0x8 arrow, 0x10 label visibility,
     * 0x20 text, 0x40 animation visibility, 0x80 full rebind. Higher bits are set only on the
     * local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public LottieStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: the root at index 0 and six views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LottieStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. This matches the empty switch in
        // onFieldChange, which returns false for any call.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.labelView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        this.textView.setTag(null);
        this.arrowView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the bit included in every mask tested in executeBindings, so a full
            // invalidate refreshes all views.
            dirtyFlags = 128;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type for a known id fails at the cast
        // with ClassCastException.
        if (39 == variableId) {
            setTextSize((java.lang.Integer) variable);
        } else if (26 == variableId) {
            setTextColor((java.lang.Integer) variable);
        } else if (17 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        } else if (45 == variableId) {
            setArrowIcon((java.lang.Integer) variable);
        } else if (44 == variableId) {
            setLabelVisible((java.lang.Boolean) variable);
        } else if (9 == variableId) {
            setText((java.lang.String) variable);
        } else if (24 == variableId) {
            setAnimationVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.textColor = TextColor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setArrowIcon(@Nullable java.lang.Integer ArrowIcon) {
        this.arrowIcon = ArrowIcon;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTextSize(@Nullable java.lang.Integer TextSize) {
        this.textSize = TextSize;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLabelVisible(@Nullable java.lang.Boolean LabelVisible) {
        this.labelVisible = LabelVisible;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setAnimationVisible(@Nullable java.lang.Boolean AnimationVisible) {
        this.animationVisible = AnimationVisible;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.Integer textSize = this.textSize;
        java.lang.Integer textColor = this.textColor;
        java.lang.String displayText = null;
        java.lang.Integer backgroundColor = this.backgroundColor;
        java.lang.Integer arrowIcon = this.arrowIcon;
        java.lang.Boolean labelVisible = this.labelVisible;
        java.lang.String text = this.text;
        java.lang.Boolean animationVisible = this.animationVisible;
        // Unboxing happens only when the matching bit is set. safeUnbox turns a null Integer into
        // 0, so a null text size under mask 0x80 passes 0 to setTextSize.
        int textSizeInt = (dirtyFlags & 0x81L) != 0 ? safeUnbox(textSize) : 0;
        int textColorInt = (dirtyFlags & 0x82L) != 0 ? safeUnbox(textColor) : 0;
        int arrowIconInt = (dirtyFlags & 0x88L) != 0 ? safeUnbox(arrowIcon) : 0;
        int labelVisibility = 0;
        boolean textEmpty = false;
        int animationVisibility = 0;

        if ((dirtyFlags & 0x90L) != 0) {
            // A null labelVisible unboxes to false, which hides the label with GONE.
            boolean labelVisibleValue = safeUnbox(labelVisible);
            if ((dirtyFlags & 0x90L) != 0) {
                if (labelVisibleValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            labelVisibility = labelVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // TextUtils.isEmpty treats null and a zero-length string alike, so both take the empty
            // branch.
            textEmpty = TextUtils.isEmpty(text);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (textEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            boolean animationVisibleValue = safeUnbox(animationVisible);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (animationVisibleValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            animationVisibility = animationVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // an empty text is shown as ""
        if ((dirtyFlags & 0xa0L) != 0) {
            // A null text is therefore bound as an empty string, not as null.
            displayText = textEmpty ? "" : text;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.labelView.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The icon and the animation receive the same visibility value and show or hide
            // together.
            this.iconView.setVisibility(animationVisibility);
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.textView, displayText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.textView.setTextColor(textColorInt);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.setTextSize(this.textView, textSizeInt);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setImageResource(this.arrowView, arrowIconInt);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The background colour is unboxed only here. A null colour gives 0, a transparent
            // drawable.
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(safeUnbox(backgroundColor)));
        }
    }
}
