/*
 * Shows a countdown block and sizes its text. The model's countDownStr text goes into dayView, the
 * model's type picks which parts are visible and how minuteView is aligned, and progress becomes
 * the text size of five views. Four dirty bits drive executeBindings: 0x1 for a change to the
 * observed countDownStr field, 0x2 for progress, 0x4 for the model, and 0x8 for invalidateAll.
 * Each setter records its bit and requests a rebind. The pass rewrites only the views whose mask
 * matches. Only countDownStr is registered, so other model changes appear after the model is set
 * again or all is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;

import com.teldanex.icy.ui.page.tab.fashion.model.CountDownModel;

public class CountDownBinding2 extends CountDownBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView hourTextView;
    @NonNull
    public final TextView minuteTextView;
    @NonNull
    public final TextView secondTextView;
    public long dirtyFlags = -1;


    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public CountDownBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has eight bound views, indexed from 0 to 7 by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public CountDownBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four views go to the superclass fields and four are kept here. The slot count 1 matches
        // the single registered countDownStr field.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (TextView) bindings[6], (LinearLayout) bindings[3]);
        this.dayView.setTag(null);
        this.hourView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hourTextView = (TextView) bindings[4];
        this.hourTextView.setTag(null);
        this.minuteTextView = (TextView) bindings[5];
        this.minuteTextView.setTag(null);
        this.secondTextView = (TextView) bindings[7];
        this.secondTextView.setTag(null);
        this.minuteView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds whichever countDownStr field the last binding pass registered.
                return onCountDownStrChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        // Id 20 sets progress and id 37 sets the model. Either cast throws ClassCastException if
        // the value has another type.
        if (20 == variable) {
            setProgress((Float) value);
        } else if (37 == variable) {
            setModel((CountDownModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable Float progress) {
        this.progress = progress;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setModel(@Nullable CountDownModel model) {
        // The model itself is not registered for changes. Only its countDownStr field is, and that
        // happens during executeBindings.
        this.countDown = model;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them. 0x8 lies inside every mask used
            // in executeBindings (0xa, 0xd and 0xc), so the next pass rewrites every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        float progressJavaLangFloat = 0;
        int modelTypeInt2 = 0;
        String modelCountDownStrGet = null;
        boolean modelTypeInt = false;
        boolean modelTypeInt0 = false;
        int modelTypeInt1 = 0;
        int dayViewAndroidBindingAdaptersVisibilityModelTypeInt0 = 0;
        int modelTypeInt3 = 0;
        int dayViewAndroidBindingAdaptersGravityModelTypeInt1 = 0;
        ObservableField<String> countDownStr = null;
        CountDownModel model = this.countDown;
        Float progressJavaLangFloat0 = progress;

        // Mask 0xa means progress changed or everything was invalidated. safeUnbox turns a null
        // progress into 0.0f.
        if ((dirtyFlags & 0xaL) != 0) {
            progressJavaLangFloat = ViewDataBinding.safeUnbox(progressJavaLangFloat0);
        }
        // Mask 0xd means countDownStr changed, the model was set, or all was invalidated. The
        // field is registered again in slot 0 on each such pass, even when it is null, so the
        // binding follows the field of the current model.
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.countDownStr
                    countDownStr = model.getCountDownStr();
                }
            updateRegistration(0, countDownStr);


            if (countDownStr != null) {
                // read model.countDownStr.get()
                modelCountDownStrGet = countDownStr.get();
            }
        // Mask 0xc, the model bit or full invalidation, is the only case that re-reads type. A
        // change to countDownStr alone skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.type
                    modelTypeInt2 = model.getType();
                }

            modelTypeInt = modelTypeInt2 == 0;
            modelTypeInt0 = modelTypeInt2 == 2;
            if((dirtyFlags & 0xcL) != 0) {
                if(modelTypeInt) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelTypeInt0) {
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // With 0 as View.VISIBLE and 8 as View.GONE: type 0, also from a null model, shows
            // hourView, hides container and secondTextView, and right-aligns minuteView. Type 2
            // hides hourView, shows container and secondTextView, and centres minuteView. Type 1
            // hides hourView and secondTextView, shows container, and right-aligns minuteView.
            modelTypeInt3 = modelTypeInt ? 0 : 8;
            dayViewAndroidBindingAdaptersVisibilityModelTypeInt0 = modelTypeInt ? 8 : 0;
            modelTypeInt1 = modelTypeInt0 ? 0 : 8;
            dayViewAndroidBindingAdaptersGravityModelTypeInt1 = modelTypeInt0 ? Gravity.CENTER : Gravity.RIGHT;
        }
        }



        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.dayView, modelCountDownStrGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.hourView.setVisibility(modelTypeInt3);
            this.secondTextView.setVisibility(modelTypeInt1);
            this.minuteView.setGravity(dayViewAndroidBindingAdaptersGravityModelTypeInt1);
            this.container.setVisibility(dayViewAndroidBindingAdaptersVisibilityModelTypeInt0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All five views get the same unboxed progress, so a null progress passes 0.0f to each
            // of them.
            BindingAdapters.setTextSize(this.hourView, progressJavaLangFloat);
            BindingAdapters.setTextSize(this.hourTextView, progressJavaLangFloat);
            BindingAdapters.setTextSize(this.minuteTextView, progressJavaLangFloat);
            BindingAdapters.setTextSize(this.secondTextView, progressJavaLangFloat);
            BindingAdapters.setTextSize(this.minuteView, progressJavaLangFloat);
        }
    }

    /**
     * Only field id 0 sets bit 0x1 and asks for a rebind by returning true. Other ids leave the
     * display as it is.
     */
    public final boolean onCountDownStrChanged(ObservableField<String> countDownStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
