/*
 * Prompts the user to bind a bank account, with a close button, a tap-to-close background and a
 * bind button. The bind button opens BankAccountActivity and then plays the exit animation. Click
 * listeners are attached in onActivityCreated, after the base class has built the views in
 * onCreateDialog. Every close path ends in the base startAnimOut, whose end callback calls the
 * overridden dismiss(), and that notifies the optional DismissCallback. Instances come from
 * Companion.newInstance, which requires a callback.
 */
package com.teldanex.icy.ui.page.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.personal.bank.BankAccountActivity;

import dialog.queue.DismissCallback;

import app.common.ui.recycler.DebouncedClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BindBankAccountDialog extends BaseDialogStub {

    /**
     * Holds the factory; created once in the static initializer.
     */
    public static final Companion Companion;

    /**关闭按钮*/
    public TextView closeButton;

    /**绑定按钮*/
    public TextView bindButton;

    /**消失监听*/
    public DismissCallback dismissListener;

    public final void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_bind_bank_account;
    }

    @Override
    public void initView(View view) {
        // Each lookup is null-safe, and bindClickListeners skips any button left null.
        closeButton = view==null?null:(TextView) view.findViewById(R.id.close_button);
        bindButton = view==null?null:(TextView) view.findViewById(R.id.bind_button);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Needs mBackground, which is assigned in onCreateDialog, so it must run after that;
     * onActivityCreated calls it.
     */
    public final void bindClickListeners() {
        if(closeButton != null) {
            closeButton.setOnClickListener(v -> startAnimOut());
        }

        if(bindButton != null) {
            bindButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    BankAccountActivity.Companion companion = BankAccountActivity.Companion;
                    Context context = BindBankAccountDialog.this.getContext();
                    // Without a context the click throws a NullPointerException instead of
                    // navigating.
                    if(context != null) {
                        // Starts the bank account screen from the dialog's context with the second
                        // argument null, then closes the dialog with the exit animation.
                        BankAccountActivity.Companion.start$default(companion, context, null, 2, null);
                        BindBankAccountDialog.this.startAnimOut();

                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            });
        }

        if(mBackground != null) {
            mBackground.setOnClickListener(v -> startAnimOut());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Empties findViewCache when it exists; onDestroyView calls this after the view is torn down.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if(hashMap != null) {
            hashMap.clear();
        }

    }

    public HashMap findViewCache;

    public static final class Companion {

        public Companion() {
        }

        /**
         * A null listener fails the Intrinsics check with an exception before any dialog is built.
         */
        public final BindBankAccountDialog newInstance(DismissCallback dismissListener) {
            Intrinsics.checkParameterIsNotNull(dismissListener, "dismissListener");
            BindBankAccountDialog bindConfirmDialog = new BindBankAccountDialog();
            bindConfirmDialog.setDismissListener(dismissListener);
            return bindConfirmDialog;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        BindBankAccountDialog.Companion companion = new BindBankAccountDialog.Companion((DefaultConstructorMarker)null);
        Companion = companion;
    }
}
