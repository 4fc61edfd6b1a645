/*
 * Binds a card redeem form to a RedeemCardViewModel: the input shows the card number and the label
 * shows the message. The action text's enabled state follows the submit flag, a tap on it calls
 * redeem, and the navibar gets a listener built by the model. Text changes in the input or label
 * flow back into the model's fields through two inverse listeners. Four observable slots, the
 * model and three of its fields, feed onFieldChange, and each slot sets its own dirty bit.
 * executeBindings then re-reads only the values whose bits are set and re-registers each field it
 * reads, so observers follow the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.redeem.viewmodel.RedeemCardViewModel;

public class FormEditBinding extends NaviSearchBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener mCallback66;
    // two-way binding: pushes the input text back into the card number field
    public InverseBindingListener titleChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String title = TextViewBindingAdapter.getTextString(FormEditBinding.this.input);
            RedeemCardViewModel viewModel = FormEditBinding.this.mViewModel;
            boolean ok = viewModel != null;
            if (ok) {
                ObservableField<String> field = viewModel.getCardNumber();
                ok = field != null;
                if (ok) {
                    field.set(title);
                }
            }
        }
    };
    // two-way binding: pushes the label text back into the message field
    public InverseBindingListener subtitleChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String subtitle = TextViewBindingAdapter.getTextString(FormEditBinding.this.label);
            RedeemCardViewModel viewModel = FormEditBinding.this.mViewModel;
            boolean ok = viewModel != null;
            if (ok) {
                ObservableField<String> field = viewModel.getMessage();
                ok = field != null;
                if (ok) {
                    field.set(subtitle);
                }
            }
        }
    };
    // bits 0-3: observed fields (card number, message, view model, submit enabled), bit 4: full rebind
    public long mDirtyFlags = -1L;

    static {
        // These views have an id but no binding expression, so they are located by id and stored
        // at indices 5 and 6 of the bindings array rather than found by tag.
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.lineView, 6);
    }

    public FormEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FormEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, 0 to 3, matching the cases in
        // onFieldChange. bindings[5] and bindings[6] are the id-only views, and their tags are not
        // cleared below.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (TextInputEditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[6], (NavibarGradientView) bindings[1], (TextView) bindings[5]);
        super.root.setTag(null);
        super.input.setTag(null);
        super.label.setTag(null);
        super.actionText.setTag(null);
        super.navibar.setTag(null);
        this.setRootTag(root);
        this.mCallback66 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setFormModel((RedeemCardViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setFormModel(@Nullable RedeemCardViewModel viewModel) {
        // Slot 2 observes the model itself; slots 0, 1 and 3 are re-pointed at the new model's
        // fields during the next executeBindings, not here.
        this.updateRegistration(2, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the card number, 1 the message, 2
        // the model and 3 the submit flag; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onTitleChange((ObservableField) object, fieldId);
            case 1:
                return this.onSubtitleChange((ObservableField) object, fieldId);
            case 2:
                return this.onFormModelChange((RedeemCardViewModel) object, fieldId);
            case 3:
                return this.onEnabledChange((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onSubtitleChange(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onTitleChange(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onFormModelChange(RedeemCardViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onEnabledChange(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        RedeemCardViewModel viewModel = this.mViewModel;
        boolean ok = viewModel != null;
        if (ok) {
            viewModel.redeem();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RedeemCardViewModel viewModel = this.mViewModel;
        String cardNumber = null;
        String message = null;
        boolean enable = false;
        NavibarListener navibarListener = null;
        // 31 covers all five bits; if none is set, nothing is read and every value keeps its
        // default.
        if ((dirtyFlags & 31L) != 0L) {
            // 21 is bits 4, 2 and 0, so the card number is re-read after a full rebind, a new
            // model or a change to the field itself. For example, flags 1 give 1 & 21 = 1, while
            // flags 2 give 0, so a message change leaves the input alone.
            if ((dirtyFlags & 21L) != 0L) {
                ObservableField<String> ptr = null;
                if (viewModel != null) {
                    ptr = viewModel.getCardNumber();
                }

                // Re-registering slot 0 moves the observer onto whichever field the current model
                // returns; if the model or field is null, null is registered and slot 0 has
                // nothing to observe.
                this.updateRegistration(0, ptr);
                if (ptr != null) {
                    cardNumber = ptr.get();
                }
            }

            // 22 is bits 4, 2 and 1, which applies the same rule to the message field.
            if ((dirtyFlags & 22L) != 0L) {
                ObservableField<String> ptr = null;
                if (viewModel != null) {
                    ptr = viewModel.getMessage();
                }

                this.updateRegistration(1, ptr);
                if (ptr != null) {
                    message = ptr.get();
                }
            }

            // 20 is bits 4 and 2: the navibar listener depends only on the model, so it is rebuilt
            // only on a full rebind or a model change, and with a null model null is passed on.
            if ((dirtyFlags & 20L) != 0L && viewModel != null) {
                navibarListener = viewModel.createNavibarListener();
            }

            // 28 is bits 4, 3 and 2; with no model or no field, enable stays false and the action
            // text is disabled.
            if ((dirtyFlags & 28L) != 0L) {
                ObservableBoolean ptr = null;
                if (viewModel != null) {
                    ptr = viewModel.getSubmitEnabled();
                }

                this.updateRegistration(3, ptr);
                if (ptr != null) {
                    enable = ptr.get();
                }
            }
        }

        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(super.input, cardNumber);
        }

        // The text watchers and the click listener are fixed objects, so they are installed only
        // on a full rebind; the watchers route later text edits to the two inverse listeners.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(super.input, null, null, null, this.titleChangedListener);
            TextViewBindingAdapter.setTextWatcher(super.label, null, null, null, this.subtitleChangedListener);
            BindingAdapters.setOnClickJump(super.actionText, this.mCallback66);
        }

        if ((dirtyFlags & 22L) != 0L) {
            TextViewBindingAdapter.setText(super.label, message);
        }

        if ((dirtyFlags & 28L) != 0L) {
            super.actionText.setEnabled(enable);
        }

        if ((dirtyFlags & 20L) != 0L) {
            BindingAdapters.setNavibarListener(super.navibar, navibarListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone; every mask in executeBindings includes 16, so a full rebind
            // re-reads every value and re-registers all three field slots.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
