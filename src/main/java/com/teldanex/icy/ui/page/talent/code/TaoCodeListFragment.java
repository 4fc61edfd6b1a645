/*
 * Shows the tao codes of one type in a recycler list, with one TaoCodeListViewModel shared by the
 * adapter and the base class. createAdapter fills the view model field from the argument when it
 * is empty, then passes that model to TaoCodeAdapter. getViewModel returns the same instance
 * without building one, so it relies on createAdapter or newInstance having run first.
 * showEmptyState switches the container view on or off to mark an empty list.
 */
package com.teldanex.icy.ui.page.talent.code;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.RecyclerBinding;
import app.talent.code.adapter.TaoCodeAdapter;
import app.talent.code.view.TaoCodeListView;
import app.talent.code.item.TaoCodeListViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Tao code list for one type. Its view model is held in a field; its type is kept in the
 * arguments, so a fragment the system makes again builds the view model anew.
 */
public final class TaoCodeListFragment extends RecyclerMvvmFragment<RecyclerBinding, TaoCodeListViewModel, TaoCodeAdapter> implements TaoCodeListView {

    public static final Companion Companion = new Companion(null);
    /**
     * The adapter and getViewModel both read this, so they work on the same object. It is set by
     * newInstance, or by createAdapter from the arguments.
     */
    public TaoCodeListViewModel taoCodeViewModel;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        /**
         * This factory sets taoCodeViewModel and the type argument. A fragment built any other way
         * without that argument throws UninitializedPropertyAccessException from createAdapter or
         * getViewModel.
         */
        public final TaoCodeListFragment newInstance(int type) {
            TaoCodeListFragment taoCodeListFragment = new TaoCodeListFragment();
            taoCodeListFragment.setType(type);
            taoCodeListFragment.setTaoCodeViewModel(new TaoCodeListViewModel(type));
            return taoCodeListFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Replaces any arguments already set with a new bundle that holds only the type.
     */
    public final void setType(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public TaoCodeAdapter createAdapter() {
        Context context = getContext();
        // The field is filled only when it is empty, so a model made by newInstance is kept. A
        // bundle without the "type" key reads as 0.
        if (this.taoCodeViewModel == null && getArguments() != null) {
            setTaoCodeViewModel(new TaoCodeListViewModel(getArguments().getInt("type")));
        }
        TaoCodeListViewModel taoCodeListViewModel = this.taoCodeViewModel;
        if (taoCodeListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taoCodeViewModel");
            throw null;
        }
        // getContext gives null when the fragment is not attached, and the value is passed to the
        // adapter as it is.
        return new TaoCodeAdapter(context, taoCodeListViewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tao_code_list_fragment;
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.recyclerLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerPtrFrameLayout, "binding.recyclerLayout");
        return recyclerPtrFrameLayout;
    }

    @Override
    public TaoCodeListViewModel getViewModel() {
        TaoCodeListViewModel taoCodeListViewModel = this.taoCodeViewModel;
        if (taoCodeListViewModel != null) {
            return taoCodeListViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("taoCodeViewModel");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void showEmptyState(boolean empty) {
        RecyclerBinding recyclerBinding = this.binding;
        // Returns without doing anything when the binding is null or has no container, so calls
        // made while there is no view are ignored.
        if ((recyclerBinding != null ? recyclerBinding.container : null) == null) {
            return;
        }
        View view = this.binding.container;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.emptyLayout");
        view.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Null is rejected with an exception, so this setter can never clear the field.
     */
    public final void setTaoCodeViewModel(TaoCodeListViewModel taoCodeListViewModel) {
        Intrinsics.checkParameterIsNotNull(taoCodeListViewModel, "<set-?>");
        this.taoCodeViewModel = taoCodeListViewModel;
    }

    /**
     * Does nothing if no cache exists. onDestroyView calls it so cached views are not kept once
     * the view is gone.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
