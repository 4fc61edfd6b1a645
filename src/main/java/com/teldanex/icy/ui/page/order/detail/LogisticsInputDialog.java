/*
 * Dialog where the user enters a shipping company and a tracking number for an order. The
 * companion's newInstance prefills both observable fields, the order id, the express code and the
 * order number. initRootView sets the dialog itself as a binding variable, which exposes the
 * fields to the layout. On confirm, each field is checked for content before commitLogistics runs
 * on an IO thread. A result with success 1 closes the dialog and, when the host is
 * OrderDetailActivity, reloads the order detail.
 */
package com.teldanex.icy.ui.page.order.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.databinding.LogisticsInputBinding;
import app.order.detail.api.OrderApi;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 填写物流信息的弹窗.
 */
public final class LogisticsInputDialog extends BaseDialogStub {
    public static final LogisticsInputDialog.Companion companion = new LogisticsInputDialog.Companion();
    /**
     * Reached by the layout through the dialog instance bound in initRootView; onConfirmClick
     * reads it back.
     */
    public final ObservableField<CharSequence> companyField = new ObservableField<>();
    public final ObservableField<CharSequence> numberField = new ObservableField<>();
    public HashMap viewCache;
    /**
     * These start as empty strings, and the setters replace them with whatever value newInstance
     * passes in.
     */
    public String orderId = "";
    public String expressCode = "";
    public String orderNo = "";

    @Override
    public int getLayout() {
        return R.layout.logistics_input;
    }

    @Override
    public void initView(View view) {
    }

    /**
     * Closes without submitting anything.
     */
    public final void onBackgroundClick() {
        this.dismiss();
    }

    public final void onConfirmClick() {
        // A null or empty field triggers the toast.
        if (TextUtils.isEmpty(this.companyField.get())) {
            Context context = this.getContext();
            // When the dialog has no context, null is passed as the toast message.
            UIUtils.showToast(context != null ? context.getString(R.string.please_input_company_name) : null);
        } else if (TextUtils.isEmpty(this.numberField.get())) {
            Context context = this.getContext();
            UIUtils.showToast(context != null ? context.getString(R.string.please_input_mail_number) : null);
        } else {
            // String.valueOf turns each CharSequence into a plain String. The request runs on an
            // IO thread, and its result is handled on the main thread.
            OrderApi.companion.commitLogistics(String.valueOf(this.companyField.get()), String.valueOf(this.numberField.get()), this.orderId, this.expressCode, this.orderNo, SuccessModel.class)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SuccessModel>() {
                @Override
                public void onNext(SuccessModel successModel) {
                    // Any success value other than 1 leaves the dialog open and shows nothing from
                    // here.
                    if(successModel.getSuccess() == 1) {
                        //成功之后，要关闭窗口，同时刷新订单.
                        LogisticsInputDialog.this.dismiss();
                        Context context = LogisticsInputDialog.this.getContext();
                        // The context is read after dismiss. If it is null or is not an
                        // OrderDetailActivity, the refresh is skipped.
                        OrderDetailActivity activity = (OrderDetailActivity)(context instanceof OrderDetailActivity?context:null);
                        if(activity != null){
                            activity.refreshOrderData();
                        }
                    }

                }
            });
        }
    }

    public final ObservableField<CharSequence> getCompanyField() {
        return this.companyField;
    }

    public final ObservableField<CharSequence> getNumberField() {
        return this.numberField;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void initRootView() {
        // Inflates through DataBindingUtil instead of a plain inflater and sets this dialog as
        // binding variable 37. The binding root then becomes the dialog's root view.
        LogisticsInputBinding binding = (LogisticsInputBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), this.getLayout(), null, false);
        binding.setVariable(37, this);
        this.mRootView = (ViewGroup) binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache, if one was created, when the view is destroyed.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if(viewCache != null) {
            viewCache.clear();
        }

    }

    public static final class Companion {
        /**
         * Values are set on the new instance before it is returned, so callers receive a prefilled
         * dialog.
         */
        public final LogisticsInputDialog newInstance(String companyName, String number, String orderId, String expressCode, String orderNo) {
            LogisticsInputDialog dialog = new LogisticsInputDialog();
            dialog.getCompanyField().set(companyName);
            dialog.getNumberField().set(number);
            dialog.setOrderId(orderId);
            dialog.setExpressCode(expressCode);
            dialog.setOrderNo(orderNo);
            return dialog;
        }

        public Companion() {
        }
    }

}
