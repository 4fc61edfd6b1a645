/*
 * Binds a bank-account form to a BindBankPresenter in both directions. executeBindings pushes the
 * presenter's card number, bank, branch and cardholder into several text views, and it switches
 * between the bank layout and the remark layout depending on whether bank info exists. It also
 * installs inverse listeners that write user edits back through the presenter's setters. Click and
 * text-change callbacks are routed by small integer ids into onItemSingleClick and
 * onItemTextChanged, which forward to the presenter when one is set. The dirty flags that drive
 * rebinding are guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bank.bind.BindBankPresenter;
import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.navibar.NavibarListener;
import app.ui.listener.TextChangeListener;
import app.ui.listener.ViewSingleClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.personal.model.BankInfoModel;

public class BankInfoFormBinding extends SearchInputBinding2 implements TextChangeListener.TextChangeHandler, ViewSingleClickListener.SingleClickHandler
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Installed on branchInput; each edit there is passed to setBankBranch, and nothing happens
     * while no presenter is set.
     */
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.branchInput);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setBankBranch(textString);
            }
        }
    };
    /**
     * Id 1; its callbacks arrive in onItemTextChanged and are attached to searchInput alongside
     * the card-number inverse listener.
     */
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged textChangeListener;
    /**
     * Id 2, attached to deleteButton; a click ends in the presenter's submit.
     */
    @Nullable
    public final DebouncedClickListener deleteClickListener;
    /**
     * Id 3, attached to phoneLabel; a click ends in showBankServersDialog.
     */
    @Nullable
    public final DebouncedClickListener uploadClickListener;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Installed on searchInput; its text goes to setCardNumber, so the presenter sees the card
     * number as it is typed.
     */
    public InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.searchInput);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setCardNumber(textString);
            }
        }
    };
    /**
     * Installed on bankNameLabel; its text goes to setBank.
     */
    public InverseBindingListener bankNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.bankNameLabel);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setBank(textString);
            }
        }
    };
    /**
     * Installed on branchLabel; its text also goes to setBankBranch, so either branch view can
     * update the same value.
     */
    public InverseBindingListener branchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.branchLabel);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setBankBranch(textString);
            }
        }
    };
    /**
     * Installed on ownerLabel; its text goes to setCardNumber, the same setter that searchInput
     * feeds.
     */
    public InverseBindingListener ownerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.ownerLabel);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setCardNumber(textString);
            }
        }
    };
    /**
     * Installed on cardNumberInput; its text goes to setCardholder.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.cardNumberInput);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setCardholder(textString);
            }
        }
    };
    /**
     * Installed on ownerInput; its text goes to setBank.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.ownerInput);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setBank(textString);
            }
        }
    };
    /**
     * Installed on remarkLabel; its text goes to setCardholder, the same setter that
     * cardNumberInput feeds.
     */
    public InverseBindingListener remarkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(BankInfoFormBinding.this.remarkLabel);
            final BindBankPresenter viewModel = BankInfoFormBinding.this.mViewModel;
            final int n = ((viewModel != null) ? 1 : 0);
            if (n != 0) {
                viewModel.setCardholder(textString);
            }
        }
    };
    // bit 0: model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView bankNameLabel;
    @NonNull
    public final TextView branchLabel;
    @NonNull
    public final TextView ownerLabel;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final LinearLayout bankLayout;
    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final TextInputEditText ownerInput;
    @NonNull
    public final TextInputEditText branchInput;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final LinearLayout remarkLayout;
    @NonNull
    public final TextView remarkLabel;
    
    public BankInfoFormBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings fills a 14-slot array from the inflated tree, and the constructor below
        // reads it by fixed index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, BankInfoFormBinding.sIncludes, BankInfoFormBinding.sViewsWithIds));
    }
    
    public BankInfoFormBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 6 becomes the inherited searchInput, slot 1 the navibar and slot 0 the root layout;
        // slots 2 to 5 and 7 to 13 are the fields of this class.
        super(dataBindingComponent, view, 1, (TextInputEditText)array[6], (NavibarGradientView)array[1], (RelativeLayout)array[0]);
        super.searchInput.setTag(null);
        (this.bankNameLabel = (TextView)array[10]).setTag(null);
        (this.branchLabel = (TextView)array[11]).setTag(null);
        (this.ownerLabel = (TextView)array[12]).setTag(null);
        (this.phoneLabel = (TextView)array[13]).setTag(null);
        (this.bankLayout = (LinearLayout)array[2]).setTag(null);
        (this.cardNumberInput = (TextInputEditText)array[3]).setTag(null);
        (this.ownerInput = (TextInputEditText)array[4]).setTag(null);
        (this.branchInput = (TextInputEditText)array[5]).setTag(null);
        (this.deleteButton = (TextView)array[7]).setTag(null);
        (this.remarkLayout = (LinearLayout)array[8]).setTag(null);
        (this.remarkLabel = (TextView)array[9]).setTag(null);
        super.navibar.setTag(null);
        super.rootLayout.setTag(null);
        this.setRootTag(view);
        // The listeners must exist before invalidateAll, because the first full bind attaches them
        // to views.
        this.textChangeListener = new TextChangeListener(this, 1);
        this.deleteClickListener = new ViewSingleClickListener(this, 2);
        this.uploadClickListener = new ViewSingleClickListener(this, 3);
        // Sets the flags to bit 1 alone, so the first executeBindings also installs the watchers,
        // styles and title.
        this.invalidateAll();
    }
    
    /**
     * Only change id 0 marks the model dirty; other ids return false and trigger no rebind.
     */
    public final boolean onModelChanged(final BindBankPresenter bindBankPresenter, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long n2;
        // Taking and clearing the flags under the lock lets changes made during this pass schedule
        // another one.
        synchronized (this) {
            n2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BindBankPresenter viewModel = this.mViewModel;
        final long n = n2 & 0x3L;
        int n5 = 0;
        CharSequence bankBranch;
        CharSequence bank;
        CharSequence cardNumber;
        CharSequence cardholder;
        int n4;
        NavibarListener navibar1;
        // Bit 0 or bit 1 means the presenter's values must be reread; with a null presenter every
        // text becomes null and the nav listener is cleared.
        if (n != 0L) {
            BankInfoModel bankInfo;
            if (viewModel != null) {
                bankBranch = viewModel.getBankBranch();
                bankInfo = viewModel.getBankInfo();
                bank = viewModel.getBank();
                cardNumber = viewModel.getCardNumber();
                navibar1 = viewModel.createNavibarListener();
                cardholder = viewModel.getCardholder();
            }
            else {
                cardholder = null;
                bankBranch = null;
                bankInfo = null;
                bank = null;
                cardNumber = null;
                navibar1 = null;
            }
            // Missing bank info shows the bank layout and hides the remark layout (n4 = 0, n5 =
            // 8); present bank info does the reverse (n4 = 8, n5 = 0).
            final boolean b = bankInfo == null;
            // These bits change only the local copy, and the checks below test bits 0 and 1 alone.
            if (n != 0L) {
                if (b) {
                    n2 = (n2 | 0x8L | 0x20L);
                }
                else {
                    n2 = (n2 | 0x4L | 0x10L);
                }
            }
            if (b) {
                n4 = 0;
            }
            else {
                n4 = 8;
            }
            if (b) {
                n5 = 8;
            }
        }
        else {
            cardholder = null;
            navibar1 = null;
            bankBranch = null;
            bank = null;
            cardNumber = null;
            n4 = 0;
        }
        // Each value is written into two views, for example cardNumber into both searchInput and
        // ownerLabel, so the pairs stay in step whenever the model is dirty.
        if ((0x3L & n2) != 0x0L) {
            TextViewBindingAdapter.setText(super.searchInput, cardNumber);
            TextViewBindingAdapter.setText(this.bankNameLabel, bank);
            TextViewBindingAdapter.setText(this.branchLabel, bankBranch);
            TextViewBindingAdapter.setText(this.ownerLabel, cardNumber);
            this.bankLayout.setVisibility(n4);
            TextViewBindingAdapter.setText(this.cardNumberInput, cardholder);
            TextViewBindingAdapter.setText(this.ownerInput, bank);
            TextViewBindingAdapter.setText(this.branchInput, bankBranch);
            this.remarkLayout.setVisibility(n5);
            TextViewBindingAdapter.setText(this.remarkLabel, cardholder);
            BindingAdapters.setNavibarListener(super.navibar, navibar1);
        }
        // Watchers, backgrounds, click listeners and the title depend on no variable, so they are
        // set once, when a full rebind is requested.
        if ((n2 & 0x2L) != 0x0L) {
            // Passes both textChangeListener and the inverse listener, so one edit both notifies
            // onTextChanged and writes the card number back.
            TextViewBindingAdapter.setTextWatcher(super.searchInput, null, this.textChangeListener, null, this.cardNumberListener);
            // getDimension returns pixels that are cast to int, dropping the fraction, and then
            // back to float for the radius argument.
            BindingAdapters.setRadiusSolidColor((View)super.searchInput, (float)(int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00da), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00b3));
            BindingAdapters.setStrokeWidthAndColor(super.searchInput, (int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00d9), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00d5));
            TextViewBindingAdapter.setTextWatcher(this.bankNameLabel, null, null, null, this.bankNameListener);
            TextViewBindingAdapter.setTextWatcher(this.branchLabel, null, null, null, this.branchListener);
            TextViewBindingAdapter.setTextWatcher(this.ownerLabel, null, null, null, this.ownerNameListener);
            BindingAdapters.setOnClick(this.phoneLabel, this.uploadClickListener);
            BindingAdapters.setRadiusSolidColor((View)this.cardNumberInput, (float)(int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00da), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00b3));
            BindingAdapters.setStrokeWidthAndColor(this.cardNumberInput, (int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00d9), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00d5));
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, this.phoneListener);
            BindingAdapters.setRadiusSolidColor((View)this.ownerInput, (float)(int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00da), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00b3));
            BindingAdapters.setStrokeWidthAndColor(this.ownerInput, (int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00d9), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00d5));
            TextViewBindingAdapter.setTextWatcher(this.ownerInput, null, null, null, this.emailListener);
            BindingAdapters.setRadiusSolidColor((View)this.branchInput, (float)(int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00da), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00b3));
            BindingAdapters.setStrokeWidthAndColor(this.branchInput, (int)this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00d9), ContextCompat.getColor(this.getRoot().getContext(), R.color.color_00d5));
            TextViewBindingAdapter.setTextWatcher(this.branchInput, null, null, null, this.addressListener);
            BindingAdapters.setOnClick(this.deleteButton, this.deleteClickListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkLabel, null, null, null, this.remarkListener);
            // The title comes from a string resource, so it follows the device locale.
            super.navibar.setTitle(this.getRoot().getContext().getString(R.string.bank_account));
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onModelChanged((BindBankPresenter)o, n2);
    }
    
    @Override
    public final void onItemSingleClick(final int n, final View view) {
        int n2 = 1;
        if (n != 2) {
            if (n == 3) {
                final BindBankPresenter viewModel = this.mViewModel;
                if (viewModel == null) {
                    n2 = 0;
                }
                if (n2 != 0) {
                    viewModel.showBankServersDialog();
                }
            }
        }
        else {
            final BindBankPresenter viewModel2 = this.mViewModel;
            if (viewModel2 == null) {
                n2 = 0;
            }
            if (n2 != 0) {
                viewModel2.submit();
            }
        }
    }
    
    @Override
    public final void onItemTextChanged(final int n, final CharSequence charSequence, final int n2, final int n3, final int n4) {
        final BindBankPresenter viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onTextChanged(charSequence, n2, n3, n4);
        }
    }
    
    public void setModel(@Nullable final BindBankPresenter viewModel) {
        // Observes the new presenter as field 0 in place of the old one, then marks bit 0 so the
        // next pass rereads all values.
        this.updateRegistration(0, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (37 == n) {
            this.setModel((BindBankPresenter)o);
            return true;
        }
        return false;
    }
}
