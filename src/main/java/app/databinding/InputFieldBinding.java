/*
 * Binds a BargainLaunchViewModel to an input form. Its input, button-text and price
 * ObservableFields drive the search input, the label that acts as a submit button, and hintView,
 * and typed text flows back through inputFieldAttrChanged. Four observable slots (0 button text, 1
 * price, 2 view model, 3 input text) each set one dirty bit through onFieldChange, and 0x10 marks
 * a full invalidation. executeBindings snapshots and clears the bits, reads and re-registers only
 * the fields whose bits are set, and updates only the matching views. Tapping the label calls
 * submit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.notify.view.BargainLaunchViewModel;
import app.navibar.NavibarListener;

public class InputFieldBinding extends SearchInputBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids get indexes 5 and 6, so mapBindings finds them and hands them to the
        // superclass even though no expression targets them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputTitleTextView, 5);
        sViewsWithIds.put(R.id.commitSuccessLayout, 6);
    }
    // writes the edited text back into viewModel.inputText
    public InverseBindingListener inputFieldAttrChanged = new InverseBindingListener() {
        // Fires on edits once the watcher is attached during a 0x10 pass; with no view model or no
        // inputText field the edit is not stored.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(InputFieldBinding.this.searchInput);
            BargainLaunchViewModel viewModel = InputFieldBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> inputText = viewModel.getInputText();
                if (inputText != null) {
                    inputText.set(textString);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x8 follow the four observable slots in order and 0x10 is a full invalidation;
     * 0x20 and 0x40 appear only in the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView hintView;
    @Nullable
    public final View.OnClickListener clickListener;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    public InputFieldBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[5]
                , (NavibarGradientView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.label.setTag(null);
        this.searchInput.setTag(null);
        // Kept in this class rather than in SearchInputBinding; it is the view that shows the
        // price text.
        this.hintView = (TextView) bindings[3];
        this.hintView.setTag(null);
        this.navBar.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }


    public void setViewModel(@Nullable BargainLaunchViewModel viewModel) {
        // Slot 2, matching case 2 in onFieldChange.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((BargainLaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler below sets its own
        // bit only for field id 0, the whole-object change, and returns false for anything else.
        switch (localFieldId) {
            case 0 :
                return onButtonTextChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onPriceChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelChange((BargainLaunchViewModel) object, fieldId);
            case 3 :
                return onInputTextChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    public final boolean onButtonTextChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onPriceChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelChange(BargainLaunchViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onInputTextChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BargainLaunchViewModel viewModel = this.mViewModel;
        String buttonText;
        String priceText;
        String inputText;
        int buttonColor;
        NavibarListener navibarListener;

        // 0x1f is any stored bit. Each mask below is one field's bit plus 0x4 (new view model) and
        // 0x10 (full invalidation): 0x15 for button text, 0x16 for price and 0x1c for input text.
        // 0x14 covers what depends only on the view model itself.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                ObservableField<String> buttonTextField;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    buttonTextField = viewModel.getButtonText();
                } else {
                    buttonTextField = null;
                }
                // Re-registering on each read moves the slot-0 observer to the current view
                // model's field, so a view model swap is followed.
                updateRegistration(0, buttonTextField);
                if (buttonTextField != null) {
                    buttonText = buttonTextField.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                ObservableField<String> priceField;
                if (viewModel != null) {
                    // read viewModel.price
                    priceField = viewModel.getPrice();
                } else {
                    priceField = null;
                }
                updateRegistration(1, priceField);
                if (priceField != null) {
                    priceText = priceField.get();
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            long inputDirty = dirtyFlags & 0x1cL;
            if (inputDirty != 0L) {
                ObservableField<String> inputField;
                if (viewModel != null) {
                    // read viewModel.inputText
                    inputField = viewModel.getInputText();
                } else {
                    inputField = null;
                }
                updateRegistration(3, inputField);
                if (inputField != null) {
                    inputText = inputField.get();
                } else {
                    inputText = null;
                }
                // Null and "" both count as empty. For example, typing "5" gives false, sets local
                // bit 0x20 and picks the second colour, while clearing the text picks the first.
                boolean inputEmpty = TextUtils.isEmpty(inputText);
                if (inputDirty != 0L) {
                    dirtyFlags |= inputEmpty ? 0x40L : 0x20L;
                }
                // greyed out while the input is empty
                buttonColor = inputEmpty ? -2236963 : -13421773;
            } else {
                inputText = null;
                buttonColor = 0;
            }
            navibarListener = (dirtyFlags & 0x14L) != 0L && viewModel != null ? viewModel.getNavibarViewListener() : null;
        } else {
            navibarListener = null;
            buttonText = null;
            priceText = null;
            inputText = null;
            buttonColor = 0;
        }
        // The text set here is often the value the watcher just wrote back;
        // TextViewBindingAdapter.setText leaves the view alone when the contents already match, so
        // typing does not loop or reset the cursor.
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingAdapter.setBackground(this.label, Converters.convertColorToDrawable(buttonColor));
            TextViewBindingAdapter.setText(this.searchInput, inputText);
        }
        // One-time setup on full invalidation: the label's click handler, the input's rounded fill
        // and stroke, and the watcher that feeds inputFieldAttrChanged.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.label.setOnClickListener(clickListener);
            BindingAdapters.setRadiusSolidColor(this.searchInput, 2.0F, -460552);
            BindingAdapters.setStrokeWidthAndColor(this.searchInput, 0.5F, -1381654);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.inputFieldAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.label, buttonText);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.hintView, priceText);
        }
        // Runs on a new view model or a full invalidation; a null view model hands the adapter a
        // null listener.
        if ((dirtyFlags & 0x14L) != 0L) {
            BindingAdapters.setNavibarListener(this.navBar, navibarListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits, but 0x10 is inside every mask in executeBindings, so the
            // whole layout is rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        BargainLaunchViewModel viewModel = this.mViewModel;
        // Does nothing until a view model has been set.
        if (viewModel != null) {
            viewModel.submit();
        }
    }
}
