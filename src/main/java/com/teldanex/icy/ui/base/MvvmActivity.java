/*
 * Base activity that ties a data-binding layout to a presenter-typed view model. onCreate runs
 * getExtraData, then getViewModel, and only then inflates the layout, sets it as content, binds
 * the view model and attaches it with this activity as its LoadingView. The view model's state is
 * saved along with the activity's, and on destroy the view model is detached and both references
 * are cleared. An optional retry overlay can be added over the root layout and then shown or
 * hidden.
 */
package com.teldanex.icy.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;

import app.common.ui.recycler.DebouncedClickListener;
import d.g.a.i0.f.view.LoadingView;
import d.g.a.i0.f.viewmodel.BasePresenter;

/**
 * MVVM activity基类， built with {@link BasePresenter}, and {@link BaseActivity}
 */

public abstract class MvvmActivity<B extends ViewDataBinding, V extends BasePresenter> extends BaseActivity {

    /**
     * Assigned in onCreate and set to null in onDestroy, so it is null before onCreate and after
     * onDestroy.
     */
    public V viewModel;

    public B binding;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtraData();
        viewModel = getViewModel();
        setAndBindContentView(savedInstanceState, getLayoutId());
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flushes binding changes queued while the activity was paused, so the views show them as
        // soon as it resumes.
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.detach();
        }
        // Clearing both references after detach keeps this activity from holding the view model or
        // the view tree once destroyed.
        viewModel = null;
        binding = null;
        super.onDestroy();
    }

    public void setAndBindContentView(@Nullable Bundle savedInstanceState, @LayoutRes int layoutResID) {
        if (viewModel == null) {
            // Enforces the order used in onCreate: getViewModel must run before the layout is
            // inflated and bound.
            throw new IllegalStateException("viewModel must already be not null");
        }
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        setContentView(binding.getRoot());

        binding.setVariable(getDefaultVariableId(), viewModel);

        try {
            // If the subclass does not implement LoadingView, the cast fails and the trace is
            // printed. The view model then stays unattached, but the binding is still flushed
            // below.
            viewModel.attach((LoadingView) this, savedInstanceState);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        executePendingBindings();
    }

    // region +abstractFun/getter/setter
    /**
     * 获取activity标签参数。
     */
    public void getExtraData() {
        // NO-OP
    }

    /**
     * 获取data binding布局id.
     */
    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();

    /**
     * 绑定viewModel所用的data binding变量id。
     */
    public int getDefaultVariableId() {
        // Subclasses override this when their layout binds the view model under a different
        // variable id.
        return 37;
    }
    // endregion


    public View mRequestBadView;

    /**
     * Must run after setAndBindContentView, because it reads the binding root. The id names a view
     * that the overlay is placed below; null lets the overlay cover the whole root.
     */
    public void setRequestBadLayout(final Integer id) {
        mRequestBadView = LayoutInflater.from(this).inflate(R.layout.view_request_bad_layout, null);
        mRequestBadView.findViewById(R.id.tv_retry).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                viewModel.onRetry();
            }
        });
        // The overlay starts hidden; callers show it through showRequestBadView.
        showRequestBadView(false);
        // Only RelativeLayout and ConstraintLayout roots receive the overlay; for any other root
        // it is inflated but never added.
        if (binding.getRoot() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams
                    = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (id != null) {
                layoutParams.addRule(RelativeLayout.BELOW, id);
            }
            ((RelativeLayout) binding.getRoot()).addView(mRequestBadView, layoutParams);
        } else if (binding.getRoot() instanceof ConstraintLayout) {
            // The zero width and height are filled by the constraints set below when an id is
            // given.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            if (id != null) {
                layoutParams.topToBottom = id;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            ((ConstraintLayout) binding.getRoot()).addView(mRequestBadView, layoutParams);
        }
    }

    public void showRequestBadView(boolean show) {
        // Requires setRequestBadLayout to have run first, since that is what creates
        // mRequestBadView.
        mRequestBadView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
