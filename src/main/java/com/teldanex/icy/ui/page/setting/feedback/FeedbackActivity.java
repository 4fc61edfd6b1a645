/*
 * Feedback screen: an MVVM activity that binds feedback_activity to a BargainLaunchViewModel and
 * shows a live count of the characters left in the search input. onCreate caps the input at 300
 * characters. After each edit it stores the remaining count as a string in the view model's price
 * field. refresh, called through the NotifyView interface, drops focus, hides the keyboard and
 * makes the container visible.
 */
package com.teldanex.icy.ui.page.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.util.UIUtils;

import app.databinding.SearchInputBinding;
import app.notify.view.BargainLaunchViewModel;
import app.notify.view.NotifyView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 吐槽页面
 */
public final class FeedbackActivity
        extends MvvmActivity<SearchInputBinding, BargainLaunchViewModel> implements NotifyView {


    @Override
    public BargainLaunchViewModel getViewModel()
    {
        return new BargainLaunchViewModel();
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.feedback_activity;
    }

    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {}

        public final void start (Context context)
        {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, FeedbackActivity.class);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cap here and the 300 in afterTextChanged must match, or the remaining count can go
        // negative or never reach zero.
        binding.searchInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(300)
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 120 characters in the box this stores "180"; with the box full it
                // stores "0".
                viewModel.getPrice().set(String.valueOf(300 - String.valueOf(binding.searchInput.getText()).length()));
            }
        });
    }

    @Override
    public void refresh() {
        // Each binding access is null-checked, so a call before the binding exists only attempts
        // the keyboard hide, with a null view.
        if (binding != null && binding.searchInput != null) {
            binding.searchInput.clearFocus();
        }
        UIUtils.hideSoftKeyboard(this, binding != null ? binding.searchInput : null);
        if (binding != null && binding.container != null) {
            binding.container.setVisibility(View.VISIBLE);
        }
    }

}
