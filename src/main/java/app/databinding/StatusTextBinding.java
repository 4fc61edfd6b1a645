/*
 * Binds two text and number pairs held by the StringPairBinding parent. firstValue sets container
 * visibility, firstText fills label, secondText fills labelView, and secondValue goes to
 * BindingAdapters.setLayoutHeight for divider. Each variable has its own dirty bit (0x1, 0x2, 0x4,
 * 0x8), and invalidateAll uses 0x10. executeBindings tests each view against its variable's bit
 * plus 0x10, so it touches only the views whose input changed. Nothing is observed, so changes
 * arrive only through the setters or setVariable.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;

public class StatusTextBinding extends StringPairBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelView;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer firstValue = this.mFirstValue;
        java.lang.String firstValueInt1FirstText = null;
        java.lang.String secondText = this.mSecondText;
        java.lang.String firstText = this.mFirstText;
        java.lang.Integer secondValue = this.mSecondValue;
        java.lang.String labelViewSecondText = null;
        boolean secondTextIsEmpty = false;
        boolean firstTextIsEmpty = false;
        int firstValueInt0Container8Container0 = 0;
        int secondValueDivider0 = 0;
        boolean firstValueInt1 = false;

        // Mask 17 is firstValue (0x1) or full invalidation (0x10). safeUnbox turns null into 0, so
        // only a value of exactly 1 shows container; null, 0 or 2 all give View.GONE.
        if ((dirtyFlags & 17) != 0) {

                    // read ViewDataBinding.safeUnbox(firstValue) == 1
                    firstValueInt1 = (ViewDataBinding.safeUnbox(firstValue)) == (1);
            if((dirtyFlags & 17) != 0) {
                if(firstValueInt1) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }

                // read ViewDataBinding.safeUnbox(firstValue) == 1 ? View.VISIBLE : View.GONE
                firstValueInt0Container8Container0 = ((firstValueInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 18 pairs secondText with full invalidation. TextUtils.isEmpty treats null and ""
        // alike.
        if ((dirtyFlags & 18) != 0) {

                    // read TextUtils.isEmpty(secondText)
                    secondTextIsEmpty = TextUtils.isEmpty(secondText);
            if((dirtyFlags & 18) != 0) {
                if(secondTextIsEmpty) {
                        dirtyFlags |= 256L;
                }
                else {
                        dirtyFlags |= 128L;
                }
            }
        }
        if ((dirtyFlags & 20) != 0) {

                    // read TextUtils.isEmpty(firstText)
                    firstTextIsEmpty = TextUtils.isEmpty(firstText);
            if((dirtyFlags & 20) != 0) {
                if(firstTextIsEmpty) {
                        dirtyFlags |= 1024L;
                }
                else {
                        dirtyFlags |= 512L;
                }
            }
        }
        // Mask 24 covers secondValue. A null secondValue unboxes to 0, so 0 is passed to
        // setLayoutHeight.
        if ((dirtyFlags & 24) != 0) {

                    // read ViewDataBinding.safeUnbox(secondValue)
                    secondValueDivider0 = ViewDataBinding.safeUnbox(secondValue);
        }
        // Null or empty secondText becomes "", so labelView never receives null. For example, null
        // yields "", while "Paid" stays "Paid".
        if ((dirtyFlags & 18) != 0) {

            // read TextUtils.isEmpty(secondText) ? "" : secondText
            labelViewSecondText = secondTextIsEmpty ? "" : secondText;
        }
        // firstText gets the same null-to-empty step before it goes into label.
        if ((dirtyFlags & 20) != 0) {

            // read TextUtils.isEmpty(firstText) ? "" : firstText
            firstValueInt1FirstText = firstTextIsEmpty ? "" : firstText;
        }
        // Writes use the same masks as the reads. Setting only firstText (dirty 0x4) therefore
        // updates label and leaves labelView, container and divider alone.
        if ((dirtyFlags & 18) != 0) {

            TextViewBindingAdapter.setText(this.labelView, labelViewSecondText);
        }
        if ((dirtyFlags & 17) != 0) {

            this.container.setVisibility(firstValueInt0Container8Container0);
        }
        if ((dirtyFlags & 20) != 0) {

            TextViewBindingAdapter.setText(this.label, firstValueInt1FirstText);
        }
        if ((dirtyFlags & 24) != 0) {

            BindingAdapters.setLayoutHeight(this.divider, secondValueDivider0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstValue
        flag 1 (0x2L): secondText
        flag 2 (0x4L): firstText
        flag 3 (0x8L): secondValue
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(firstValue) == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewDataBinding.safeUnbox(firstValue) == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): TextUtils.isEmpty(secondText) ? "" : secondText
        flag 8 (0x100L): TextUtils.isEmpty(secondText) ? "" : secondText
        flag 9 (0x200L): TextUtils.isEmpty(firstText) ? "" : firstText
        flag 10 (0x400L): TextUtils.isEmpty(firstText) ? "" : firstText
    flag mapping end*/
    public StatusTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from layout tags. Indices 1 to 3 go to the parent's constructor,
        // and 0 and 4 go to the fields declared here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, since no variable here is registered.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone meets all four masks (17, 18, 20, 24), so a full invalidation rebinds
                // every view once.
                mDirtyFlags = 0x10L;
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
        // Ids 42 and 46 must carry an Integer, and ids 15 and 9 a String. An unknown id returns
        // false.
        if (42 == variableId) {
            setFirstValue((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setSecondText((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setFirstText((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setSecondValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstValue(@Nullable java.lang.Integer FirstValue) {
        this.mFirstValue = FirstValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable java.lang.String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFirstText(@Nullable java.lang.String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSecondValue(@Nullable java.lang.Integer SecondValue) {
        this.mSecondValue = SecondValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable slot is ever registered.
        return false;
    }

}
