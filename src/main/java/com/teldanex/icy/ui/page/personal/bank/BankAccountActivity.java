/*
 * Opens the bank account page, passing account data through the launch Intent. Companion.start
 * puts an optional BankInfoModel under "bankInfo", getExtraData reads it back into bankInfo, and
 * getViewModel hands that field to a new BindBankPresenter. The presenter gets whatever bankInfo
 * holds when getViewModel is called, so the extras must be read first or it receives null.
 */
package com.teldanex.icy.ui.page.personal.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.page.personal.model.BankInfoModel;

import app.databinding.SearchInputBinding2;

import app.bank.bind.BindBankPresenter;

import d.g.a.i0.f.view.LoadingView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * 收款账号Activity
 */
public final class BankAccountActivity extends MvvmActivity<SearchInputBinding2, BindBankPresenter> implements LoadingView {

    public static final Companion Companion = new Companion(null);
    /**
     * Null when the activity was started without the extra or with a value of another type under
     * the same key.
     */
    public BankInfoModel bankInfo;

    /**
     * 在这里获取Bundle传递过来的数据
     */
    @Override
    public void getExtraData() {
        super.getExtraData();
        Intent intent = getIntent();
        Bundle extras;
        // A missing Intent or missing extras yield null here instead of throwing.
        Serializable bankInfoModel = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getSerializable("bankInfo");
        // A type test instead of a plain cast, so a different Serializable stored under "bankInfo"
        // becomes null rather than a ClassCastException.
        this.bankInfo = (BankInfoModel) (bankInfoModel instanceof BankInfoModel ? bankInfoModel : null);
    }

    /**
     * 获取ViewModel
     *
     * @return ViewModel
     */
    @Override
    public BindBankPresenter getViewModel() {
        return new BindBankPresenter(this.bankInfo);
    }

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.bank_account_activity;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, BankInfoModel bankInfoModel) {
            // A null context fails at this check, before any Intent is built.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, BankAccountActivity.class);
            // The extra is only added when non-null, so for a null model getExtraData finds no key
            // and leaves bankInfo null.
            if (bankInfoModel != null) {
                intent.putExtra("bankInfo", bankInfoModel);
            }
            context.startActivity(intent);
        }

        /**
         * Bit 2 of mask marks bankInfoModel as omitted and replaces it with null: mask 2 calls
         * start(context, null), while mask 0 passes the given model through.
         */
        public static void start$default(Companion companion, Context context, BankInfoModel bankInfoModel, int mask, Object obj) {
            if ((mask & 2) != 0) {
                bankInfoModel = null;
            }
            companion.start(context, bankInfoModel);
        }
    }
}
