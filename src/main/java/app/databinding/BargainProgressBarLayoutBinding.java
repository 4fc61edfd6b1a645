/*
 * Binds the observable values of a BargainProgressBarLayout object to one progress bar and four
 * text views, and picks text colors from the object's enabled state. Setting the object, calling
 * invalidateAll, or a set() on one of its six ObservableFields each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock. It
 * re-reads only the values whose bits are set and writes them to the views. The six fields are
 * registered as local slots 0 to 5, and onFieldChange maps each slot back to its own bit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.BargainProgressBarLayout;

/**
 * The views passed to super and the mProgressBarLayout variable are held by the base class; this
 * class adds the change tracking and the view updates.
 */
public class BargainProgressBarLayoutBinding extends BargainProgressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id and fill slots 6 to 10 of the bindings array; they are
        // only handed to the base constructor and never receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.triangleImg, 6);
        sViewsWithIds.put(R.id.priceGuideLine1, 7);
        sViewsWithIds.put(R.id.redDotView, 8);
        sViewsWithIds.put(R.id.middlePriceDotView, 9);
        sViewsWithIds.put(R.id.endPriceDotView, 10);
    }

    public BargainProgressBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: slots 0 to 5 are the tagged views whose tags are
        // cleared below, with the root layout in slot 0, and slots 6 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BargainProgressBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local slots this binding listens on, matching cases 0
        // to 5 in onFieldChange; the casts follow the base constructor's parameter order, so these
        // slot numbers decide which view becomes which field.
        super(bindingComponent, root, 6
            , (TextView) bindings[1]
            , (View) bindings[10]
            , (TextView) bindings[4]
            , (View) bindings[9]
            , (TextView) bindings[5]
            , (View) bindings[7]
            , (ProgressBar) bindings[2]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            );
        // Removes the tags mapBindings used to find these six views; the root gets its own tag
        // from setRootTag so the binding can be found from it.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.priceTitleText.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Called only after the views are assigned, because it requests a rebind that writes to
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so one pass re-reads and
                // re-applies every value; plain assignment is enough because this bit already
                // covers any bits set before.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, a new layout object or a field change,
            // counts as pending until executeBindings clears it.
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
            setProgressBarLayout((BargainProgressBarLayout) variable);
        }
        else {
            // False tells the caller that this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressBarLayout(@Nullable BargainProgressBarLayout ProgressBarLayout) {
        // The field is stored before the bit is set, so the next pass always reads the new object;
        // 0x40 is in every mask below, so all values are re-read from it.
        this.mProgressBarLayout = ProgressBarLayout;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n
        // handles the field registered at slot n; a true result makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStartPrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeMax((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeBargainStatus((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeMiddlePrice((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeEndPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStartPrice(ObservableField<String> startPrice, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set(), marks bit
        // 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the progress read and the setProgress call below.
     */
    public final boolean onChangeProgress(ObservableField<Integer> progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects only the max read and the setMax call.
     */
    public final boolean onChangeMax(ObservableField<Integer> max, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the status read that sets both the text and the visibility of titleText.
     */
    public final boolean onChangeBargainStatus(ObservableField<String> bargainStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects only the middle price read that updates priceTitleText.
     */
    public final boolean onChangeMiddlePrice(ObservableField<String> middlePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects only the end price read that updates priceText.
     */
    public final boolean onChangeEndPrice(ObservableField<String> endPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> startPrice = null;
        int progressGetMax = 0;
        String startPriceGet = null;
        int viewIsEnableStatusTextColor = 0;
        ObservableField<Integer> progress = null;
        boolean viewIsEnable = false;
        ObservableField<Integer> max = null;
        int bargainStatusVisibility = 0;
        ObservableField<String> bargainStatus = null;
        ObservableField<String> middlePrice = null;
        String bargainStatusGet = null;
        int viewIsEnablePriceTextColor = 0;
        String middlePriceGet = null;
        ObservableField<String> endPrice = null;
        // The variable is read once, so every block in this pass uses the same object even if
        // setProgressBarLayout is called meanwhile.
        BargainProgressBarLayout progressBarLayout = mProgressBarLayout;
        int progressGet = 0;
        boolean TextUtilsIsEmptyBargainStatusGet = false;
        String endPriceGet = null;

        // 0xff covers bits 0 to 7, the only bits set from outside this method.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: after onChangeStartPrice only 0x1 is set, so only this block and the
            // statusText update run, and the progress bar and the other texts keep their values.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (progressBarLayout != null) {
                        // read ProgressBarLayout.startPrice
                        startPrice = progressBarLayout.getStartPrice();
                    }
                    // Registering at slot 0 moves the change listener to the current startPrice
                    // field, or drops it when the object or the field is null, so later set()
                    // calls on that field reach onChangeStartPrice.
                    updateRegistration(0, startPrice);

                    // With no object or no field the text stays null, and statusText is cleared.
                    if (startPrice != null) {
                        // read ProgressBarLayout.startPrice.get()
                        startPriceGet = startPrice.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (progressBarLayout != null) {
                        // read ProgressBarLayout.progress
                        progress = progressBarLayout.getProgress();
                    }
                    // Slot 1 links this field to onChangeProgress; with no field, setProgress
                    // receives 0.
                    updateRegistration(1, progress);

                    if (progress != null) {
                        // read ProgressBarLayout.progress.get(), a null value reads as 0
                        progressGet = ViewDataBinding.safeUnbox(progress.get());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (progressBarLayout != null) {
                        // read ProgressBarLayout.max
                        max = progressBarLayout.getMax();
                    }
                    // Slot 2 links this field to onChangeMax; with no field, setMax receives 0.
                    updateRegistration(2, max);

                    if (max != null) {
                        // read ProgressBarLayout.max.get(), a null value reads as 0
                        progressGetMax = ViewDataBinding.safeUnbox(max.get());
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (progressBarLayout != null) {
                        // read ProgressBarLayout.currentBargainStatus
                        bargainStatus = progressBarLayout.getCurrentBargainStatus();
                    }
                    // Slot 3 links this field to onChangeBargainStatus; a null or empty status
                    // hides titleText below.
                    updateRegistration(3, bargainStatus);

                    if (bargainStatus != null) {
                        // read ProgressBarLayout.currentBargainStatus.get()
                        bargainStatusGet = bargainStatus.get();
                    }

                    // read TextUtils.isEmpty(ProgressBarLayout.currentBargainStatus.get())
                    TextUtilsIsEmptyBargainStatusGet = TextUtils.isEmpty(bargainStatusGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(TextUtilsIsEmptyBargainStatusGet) {
                            dirtyFlags |= 0x800L;
                        }
                    else {
                            dirtyFlags |= 0x400L;
                        }
                }

                    // read TextUtils.isEmpty(ProgressBarLayout.currentBargainStatus.get()) ? View.GONE : View.VISIBLE
                    bargainStatusVisibility = ((TextUtilsIsEmptyBargainStatusGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (progressBarLayout != null) {
                        // read ProgressBarLayout.middlePrice
                        middlePrice = progressBarLayout.getMiddlePrice();
                    }
                    // Slot 4 links this field to onChangeMiddlePrice, whose value goes to
                    // priceTitleText.
                    updateRegistration(4, middlePrice);

                    if (middlePrice != null) {
                        // read ProgressBarLayout.middlePrice.get()
                        middlePriceGet = middlePrice.get();
                    }
            }
            // viewIsEnable comes from a plain getter with no registration, so a change to it shows
            // only after invalidateAll or a new layout object sets 0x80 or 0x40.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read ProgressBarLayout.viewIsEnable
                    viewIsEnable = false;
                    if (progressBarLayout != null) {
                        // read ProgressBarLayout.viewIsEnable
                        viewIsEnable = progressBarLayout.getViewIsEnable();
                    }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewIsEnable) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                        }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                        }
                }

                    // status text color: enabled and disabled colors
                    viewIsEnableStatusTextColor = ((viewIsEnable) ? (ContextCompat.getColor(getRoot().getContext(), R.color.color_00e2)) : (ContextCompat.getColor(getRoot().getContext(), R.color.color_00cc)));
                    // price text color: enabled and disabled colors
                    viewIsEnablePriceTextColor = ((viewIsEnable) ? (ContextCompat.getColor(getRoot().getContext(), R.color.color_006a)) : (ContextCompat.getColor(getRoot().getContext(), R.color.color_00cc)));
            }
            // Slot 5 links this field to onChangeEndPrice, whose value goes to priceText.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (progressBarLayout != null) {
                        // read ProgressBarLayout.endPrice
                        endPrice = progressBarLayout.getEndPrice();
                    }
                    updateRegistration(5, endPrice);

                    if (endPrice != null) {
                        // read ProgressBarLayout.endPrice.get()
                        endPriceGet = endPrice.get();
                    }
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read,
        // so no view is set from a value skipped in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, bargainStatusGet);
            this.titleText.setVisibility(bargainStatusVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, endPriceGet);
        }
        // The enabled colors differ between the price texts and the status text, but all three get
        // the same color resource when disabled.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.priceText.setTextColor(viewIsEnablePriceTextColor);
            this.priceTitleText.setTextColor(viewIsEnablePriceTextColor);
            this.statusText.setTextColor(viewIsEnableStatusTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.priceTitleText, middlePriceGet);
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max:
        // going from max 0 to max 100 with progress 60, setMax(100) then setProgress(60) leaves
        // 60, while the other order would clamp progress to 0 first.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.progressBar.setMax(progressGetMax);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressBar.setProgress(progressGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, startPriceGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startPrice
        flag 1 (0x2L): progress
        flag 2 (0x4L): max
        flag 3 (0x8L): bargainStatus
        flag 4 (0x10L): middlePrice
        flag 5 (0x20L): endPrice
        flag 6 (0x40L): progressBarLayout
        flag 7 (0x80L): null
        flag 8 (0x100L): !viewIsEnable
        flag 9 (0x200L): viewIsEnable
        flag 10 (0x400L): !TextUtils.isEmpty(ProgressBarLayout.currentBargainStatus.get())
        flag 11 (0x800L): TextUtils.isEmpty(ProgressBarLayout.currentBargainStatus.get())
        flag 12 (0x1000L): !viewIsEnable
        flag 13 (0x2000L): viewIsEnable
    flag mapping end*/
}
