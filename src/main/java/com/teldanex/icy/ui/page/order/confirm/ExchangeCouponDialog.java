/*
 * Lets the user type a voucher code, sends it to the order API's exchange call and, on success,
 * closes itself, tells the hosting ConfirmOrderActivity to refresh its selection and shows the
 * server's message. The layout is inflated through data binding with this dialog bound as its
 * variable, so the layout reaches couponCode, errorMessage and onConfirmClick through it.
 * errorMessage is filled when the code is empty and cleared on every edit of the input. A
 * host-activity loading indicator brackets the network request and is hidden again on both success
 * and error.
 */
package com.teldanex.icy.ui.page.order.confirm;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.databinding.DialogExchangeCouponBinding;
import app.order.confirm.api.OrderApi;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public final class ExchangeCouponDialog extends BaseDialogStub {
    public static final Companion companion = new Companion();

    public HashMap findViewCache;

    public final ObservableField<CharSequence> couponCode = new ObservableField<>();

    public final ObservableField<CharSequence> errorMessage = new ObservableField<>();

    /**
     * Assigned in initRootView; the null checks in dismiss and initView cover calls made before
     * inflation.
     */
    public DialogExchangeCouponBinding binding;

    public static final class Companion {
        public Companion() {
        }

        public final ExchangeCouponDialog newInstance() {
            return new ExchangeCouponDialog();
        }
    }

    /**
     * Does nothing when the dialog is detached or hosted by an activity that is not a
     * BaseActivity, since getActivity then yields null or fails the instanceof test.
     */
    public final void dismissLoadingDialog() {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
        if (baseActivity != null) {
            baseActivity.dismissLoadingDialog();
        }
    }

    public final void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
        if (baseActivity != null) {
            baseActivity.showLoadingDialog();
        }
    }

    public final ObservableField<CharSequence> getCouponCode() {
        return couponCode;
    }

    public final ObservableField<CharSequence> getErrorMessage() {
        return errorMessage;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void dismiss() {
        TextView textView;
        // Hides the keyboard from the code input before the base dismissal, and only when both a
        // context and an inflated binding exist, so dismissing an uninflated dialog skips straight
        // to super.dismiss.
        if (!(getContext() == null || this.binding == null)) {
            DialogExchangeCouponBinding bind = this.binding;
            if (!(bind == null || (textView = bind.codeInput) == null)) {
                Context context = getContext();
                DialogExchangeCouponBinding bind2 = this.binding;
                UIUtils.hideSoftKeyboard(context, bind2 != null ? bind2.codeInput : null);
            }
        }
        super.dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.confirm_order_exchange_coupon_dialog;
    }

    // Keyboard always visible, window resized to fit it.
    @Override
    public int getSoftInputMode() {
        return 21;
    }

    @Override
    public void initRootView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layout = getLayout();
        this.binding = DataBindingUtil.inflate(inflater, layout, null, false);
        ViewDataBinding viewDataBinding = this.binding;
        // Bind this dialog as the layout's data variable.
        viewDataBinding.setVariable(37, this);
        // The root handed to the base class is the binding's inputLayout view rather than the
        // binding's own root.
        this.mRootView = this.binding.inputLayout;
    }

    @Override
    public void initView(View view) {
        DialogExchangeCouponBinding bind = this.binding;
        if (bind != null) {
            TextView textView = bind.codeInput;
            if (textView != null) {
                // Clearing the error on every text change removes the empty-code message as soon
                // as the user starts typing.
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        ExchangeCouponDialog.this.getErrorMessage().set("");
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Read only here; nothing in this class writes couponCode, so its value comes in through the
     * data-bound layout.
     */
    public final void onConfirmClick() {
        // Null and empty both count as missing, so the request is skipped and only the error text
        // changes; without a context the error is set to null.
        if (TextUtils.isEmpty(this.couponCode.get())) {
            ObservableField<CharSequence> observableField = this.errorMessage;
            Context context = getContext();
            observableField.set(context != null ? context.getString(R.string.str_please_input_the_voucher_code) : null);
            return;
        }
        showLoadingDialog();
        // The code is sent as its string form with an empty second argument; the request runs on
        // the IO scheduler and results arrive on the main thread, where the views can be touched.
        OrderApi.exchangeCoupon(String.valueOf(this.couponCode.get()), "", SuccessModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SuccessModel>() {

            @Override
            public void onNext(SuccessModel successModel) {
                ExchangeCouponDialog.this.dismissLoadingDialog();
                // Only a success value of 1 closes the dialog; any other value just hides the
                // loading indicator, leaving the dialog open with the entered code.
                if (successModel.getSuccess() == 1) {
                    ExchangeCouponDialog.this.dismiss();
                    Context context = ExchangeCouponDialog.this.getContext();
                    ConfirmOrderActivity confirmOrderActivity = (ConfirmOrderActivity) (!(context instanceof ConfirmOrderActivity) ? null : context);
                    if (confirmOrderActivity != null) {
                        // Passing null to onSelected is how the confirm page is notified; it is
                        // skipped when the context is not a ConfirmOrderActivity.
                        confirmOrderActivity.onSelected(null);
                    }
                    UIUtils.showToast(successModel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden first so a failed request does not leave it on screen
                // before ApiObserver's own error handling runs.
                ExchangeCouponDialog.this.dismissLoadingDialog();
                super.onError(e);
            }
        });
    }

}
