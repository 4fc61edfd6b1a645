/*
 * Binds a bargain item's countdown to eight views inside a LinearLayout: second, minute and hour
 * text, a title text, and one shared visibility for the whole countdown row. A 64-bit dirty mask,
 * guarded by synchronizing on the binding, records which inputs changed. setViewModel and the
 * onChange handlers set bits and ask for a rebind. executeBindings then takes and clears the mask,
 * re-reads only the observables whose bits are set, re-registers listeners on them and pushes the
 * values to the views. Bits 0x1 to 0x20 belong to the six observed objects in local slots 0 to 5,
 * and 0x40 means rebind everything.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bargain.order.item.BargainGoodsItemViewModel;
import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel;

public class BargainGoodsBinding extends BargainGoodsBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x40, which
     * every mask tested in executeBindings includes, so the first pass refreshes all views.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps eight views from the root, with no included layouts and no id-only views, and hands the
     * array to the main constructor.
     */
    public BargainGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public BargainGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets 6 as its number of observable slots, matching local ids 0 to 5 used by
        // updateRegistration and onFieldChange. The array indexes 0 to 7 give the root and the
        // seven TextViews.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // Tags used in the layout to locate views are cleared once mapping is done. setRootTag
        // then ties the root to this binding.
        this.rootLayout.setTag(null);
        this.countDownText.setTag(null);
        this.hourText.setTag(null);
        this.titleText.setTag(null);
        this.dayText.setTag(null);
        this.minuteText.setTag(null);
        this.separatorText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending partial bits collapse into the single
            // rebind-all bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is handled, and any other id returns false. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (37 == variableId) {
            setViewModel((BargainGoodsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BargainGoodsItemViewModel viewModel) {
        // Registering in slot 2 makes change notifications from the view model arrive in
        // onFieldChange as localFieldId 2.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies inside every mask in executeBindings (0x7d, 0x45, 0x4c, 0x54, 0x64,
            // 0x46), so a new view model refreshes every text and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 SecStr, 1 the title field, 2 the view model, 3
        // MinStr, 4 HourStr, 5 CountDownStr. Each handler sets bit 1 << id, for example slot 3
        // sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeSecStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitleStr((ObservableField<String>) object, fieldId);
            case 2:
                return setViewModelChanged((BargainGoodsItemViewModel) object, fieldId);
            case 3:
                return onChangeMinStr((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeHourStr((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeCountDownStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSecStr(ObservableField<String> SecStr, int fieldId) {
        // ObservableField.set notifies with fieldId 0. Any other id is ignored and returns false,
        // so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitleStr(ObservableField<String> TitleStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean setViewModelChanged(BargainGoodsItemViewModel viewModel, int fieldId) {
        // For the view model only an all-properties notification (fieldId 0) marks it dirty. A
        // notification for a single property id is not acted on.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMinStr(ObservableField<String> MinStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHourStr(ObservableField<String> HourStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCountDownStr(ObservableField<String> CountDownStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the mask under the lock. A change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSecStrGet = null;
        BargainGoodsItemViewModel viewModel = this.viewModel;
        String viewModelTitleStrGet = null;
        String viewModelMinStrGet = null;
        boolean viewModelCountDownStrIsEmpty = false;
        String viewModelHourStrGet = null;
        String viewModelCountDownStrGet = null;
        BargainGoodsListModel viewModelModel = null;
        ObservableField<String> viewModelSecStr = null;
        ObservableField<String> viewModelTitleStr = null;
        ObservableField<String> viewModelCountDownStr = null;
        ObservableField<String> viewModelMinStr = null;
        ObservableField<String> viewModelHourStr = null;
        int viewModelCountDownStrIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x7d is every low bit except 0x2. A change to the title field alone does not need
            // the model re-read.
            if ((dirtyFlags & 0x7dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }

                // 0x45 = 0x40 | 0x4 | 0x1: rebind all, view model replaced, or SecStr changed. For
                // example, a SecStr.set gives mask 0x1, so only this block and the secondText
                // update run.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelModel != null) {
                        // read viewModel.model.SecStr
                        viewModelSecStr = viewModelModel.getSecStr();
                    }
                    // Runs even with a null field, so the listener on a field that is gone or
                    // replaced is dropped from slot 0.
                    updateRegistration(0, viewModelSecStr);

                    if (viewModelSecStr != null) {
                        // read viewModel.model.SecStr.get()
                        viewModelSecStrGet = viewModelSecStr.get();
                    }
                }
                // 0x4c = 0x40 | 0x8 | 0x4: rebind all, MinStr changed, or view model replaced.
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (viewModelModel != null) {
                        // read viewModel.model.MinStr
                        viewModelMinStr = viewModelModel.getMinStr();
                    }
                    updateRegistration(3, viewModelMinStr);

                    if (viewModelMinStr != null) {
                        // read viewModel.model.MinStr.get()
                        viewModelMinStrGet = viewModelMinStr.get();
                    }
                }
                // 0x54 = 0x40 | 0x10 | 0x4: rebind all, HourStr changed, or view model replaced.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModelModel != null) {
                        // read viewModel.model.HourStr
                        viewModelHourStr = viewModelModel.getHourStr();
                    }
                    updateRegistration(4, viewModelHourStr);

                    if (viewModelHourStr != null) {
                        // read viewModel.model.HourStr.get()
                        viewModelHourStrGet = viewModelHourStr.get();
                    }
                }
                // 0x64 = 0x40 | 0x20 | 0x4. The CountDownStr text is read here both for its value
                // and to decide visibility.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelModel != null) {
                        // read viewModel.model.CountDownStr
                        viewModelCountDownStr = viewModelModel.getCountDownStr();
                    }
                    updateRegistration(5, viewModelCountDownStr);

                    if (viewModelCountDownStr != null) {
                        // read viewModel.model.CountDownStr.get()
                        viewModelCountDownStrGet = viewModelCountDownStr.get();
                    }

                    // read TextUtils.isEmpty(viewModel.model.CountDownStr.get())
                    viewModelCountDownStrIsEmpty = TextUtils.isEmpty(viewModelCountDownStrGet);
                    // Bits 0x100 and 0x80 record which branch of the empty test was taken. They
                    // are set only on the local copy, not on mDirtyFlags.
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModelCountDownStrIsEmpty) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }

                    // read TextUtils.isEmpty(viewModel.model.CountDownStr.get()) ? View.GONE : View.VISIBLE
                    viewModelCountDownStrIsEmptyViewGONEViewVISIBLE = ((viewModelCountDownStrIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
            }

            // 0x46 = 0x40 | 0x4 | 0x2. The field returned by getCountDown is the one registered in
            // slot 1 and whose value goes to titleText.
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleStr = viewModel.getCountDown();
                }
                updateRegistration(1, viewModelTitleStr);

                if (viewModelTitleStr != null) {
                    // read viewModel.title.get()
                    viewModelTitleStrGet = viewModelTitleStr.get();
                }
            }
        }
        // All seven TextViews share one visibility: GONE when the CountDownStr value is null or
        // empty, VISIBLE otherwise. With a null view model the value stays null, so
        // TextUtils.isEmpty is true and the row is hidden.
        if ((dirtyFlags & 0x64L) != 0) {
            this.countDownText.setVisibility(viewModelCountDownStrIsEmptyViewGONEViewVISIBLE);
            this.hourText.setVisibility(viewModelCountDownStrIsEmptyViewGONEViewVISIBLE);
            this.titleText.setVisibility(viewModelCountDownStrIsEmptyViewGONEViewVISIBLE);
            this.dayText.setVisibility(viewModelCountDownStrIsEmptyViewGONEViewVISIBLE);
            this.minuteText.setVisibility(viewModelCountDownStrIsEmptyViewGONEViewVISIBLE);
            this.separatorText.setVisibility(viewModelCountDownStrIsEmptyViewGONEViewVISIBLE);
            this.secondText.setVisibility(viewModelCountDownStrIsEmptyViewGONEViewVISIBLE);
        }
        // TextViewBindingAdapter.setText skips the call when the new text equals the current one,
        // so repeated passes do not reset unchanged text.
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.hourText, viewModelHourStrGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleStrGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, viewModelMinStrGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelSecStrGet);
        }
    }
}
