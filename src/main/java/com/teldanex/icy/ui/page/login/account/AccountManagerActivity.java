/*
 * Account management screen built on MvvmActivity, with an AccountPresenter as its view model.
 * Companion.launch opens it from any Context. When a screen started from here returns RESULT_OK,
 * the presenter is asked to reload the user info.
 */
package com.teldanex.icy.ui.page.login.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;

import app.databinding.ImageHolderBinding;

import app.account.mvp.view.AccountView;
import app.account.mvp.presenter.AccountPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountManagerActivity extends MvvmActivity<ImageHolderBinding, AccountPresenter> implements AccountView {

    public static final Companion Companion = new Companion(null);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result triggers a reload; a cancelled result leaves the shown info as
        // it is, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            AccountPresenter viewModel = this.viewModel;
            // The inherited viewModel field is checked for null before use, so a result that
            // arrives without a presenter is ignored.
            if (viewModel != null) {
                viewModel.loadUserInfo();
            }
        }
    }

    @Override
    public AccountPresenter getViewModel() {
        // Each call builds a new AccountPresenter, so callers must keep the returned instance
        // rather than call this again.
        return new AccountPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_manager_activity;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context) {
            // Throws at once if context is null, before any Intent is built.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent();
            intent.setClass(context, AccountManagerActivity.class);
            context.startActivity(intent);
        }
    }
}
