/*
 * Fragment form of the view-model base. onCreateView gets the view model and inflates a binding,
 * binds the view model to it and returns its root as the fragment view. onViewCreated then
 * attaches the view model with this fragment as its LoadingView and flushes the bindings. Both
 * references are cleared in onDestroyView, so they follow the view's lifetime, and a re-created
 * view calls getViewModel again. A retry view can be added only to RelativeLayout roots.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseFragment;

import app.common.ui.recycler.DebouncedClickListener;
import d.g.a.i0.f.view.LoadingView;
import d.g.a.i0.f.viewmodel.BasePresenter;

public abstract class MvvmFragment<B extends ViewDataBinding, V extends BasePresenter> extends BaseFragment {

    public V viewModel;
    public B binding;
    public View requestBadView;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    /**
     * @return 此fragment独立的xml布局ID
     *
     * @see #createView(Bundle, int)
     */
    @LayoutRes
    public abstract int getLayoutId();

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must come before createView, which throws if the view model is still null.
        viewModel = getViewModel();
        return createView(savedInstanceState, getLayoutId());
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Detaches before the references are dropped; getViewModel runs again on the next
        // onCreateView.
        if (viewModel != null)
            viewModel.detach();

        viewModel = null;
        binding = null;
        super.onDestroyView();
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment does not implement LoadingView, the failed cast is printed.
        // executePendingBindings is skipped too, because it sits inside this try.
        try {
            viewModel.attach((LoadingView) this, savedInstanceState);
            executePendingBindings();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * 实例化当前fragment的布局并绑定viewModel
     */
    public View createView(@Nullable Bundle savedInstanceState, @LayoutRes int layoutResId) {
        if (viewModel == null) {
            throw new IllegalStateException("viewModel must already be not null");
        }
        // Inflated with no parent and not attached, because the fragment machinery attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutResId, null, false);
        binding.setVariable(getDefaultVariableId(), viewModel);
        return binding.getRoot();
    }

    public abstract V getViewModel();

    /**
     * 绑定viewModel所用的data binding变量id。
     */
    public int getDefaultVariableId() {
        return 37;
    }

    public void executePendingBindings() {
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    public void showRequestBadView(boolean show){
        // Requires requestBadView to be set, which happens only when setRequestBadLayout has found
        // a RelativeLayout root.
        requestBadView.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setRequestBadLayout(final Integer id) {
        // For any root other than RelativeLayout, nothing is inflated and requestBadView keeps its
        // previous value.
        if (binding.getRoot() instanceof RelativeLayout) {
            requestBadView = LayoutInflater.from(getContext()).inflate(R.layout.view_request_bad_layout, null);
            requestBadView.findViewById(R.id.tv_retry).setOnClickListener(new DebouncedClickListener (){
                @Override
                public void onSingleClick(View v) {
                    // Retry is handed to the view model; it needs viewModel to be set, that is,
                    // between onCreateView and onDestroyView.
                    viewModel.onRetry();
                }
            });
            RelativeLayout.LayoutParams layoutParams
                    = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (id != null) {
                layoutParams.addRule(RelativeLayout.BELOW, id);
            }
            ((RelativeLayout) binding.getRoot()).addView(requestBadView, layoutParams);
            // Hidden after it is added, so the retry view starts invisible until shown.
            showRequestBadView(false);
        }
    }
}
