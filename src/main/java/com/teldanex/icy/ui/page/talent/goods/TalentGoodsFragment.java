/*
 * Shows a refreshable list of talent goods for one tab type. The fragment reads the type from its
 * arguments, and that type goes both to the list presenter and to the adapter, so both work on the
 * same tab. newInstance is the route that stores the type in those arguments. A cache of found
 * views is emptied whenever the view is destroyed.
 */
package com.teldanex.icy.ui.page.talent.goods;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.RefreshListBinding2;
import app.talent.goods.adapter.TalentGoodsAdapter;
import app.talent.goods.view.TalentGoodsView;
import app.talent.goods.TalentGoodsListPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 达人商品列表
 */
public final class TalentGoodsFragment extends RecyclerMvvmFragment<RefreshListBinding2, TalentGoodsListPresenter, TalentGoodsAdapter> implements TalentGoodsView {

    public static final Companion Companion = new Companion(null);
    /**
     * Starts out null and is only ever cleared here, never filled, so clearing checks for null
     * first.
     */
    public HashMap findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base teardown runs first, and only then is the view cache emptied, so no cached
        // views outlive the destroyed view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(recyclerPtrFrameLayout, "binding.refreshLayout");
        return recyclerPtrFrameLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.talent_goods_fragment;
    }

    @Override
    public TalentGoodsListPresenter getViewModel() {
        // When the fragment was made by newInstance, the arguments always contain "type". Without
        // any arguments, the presenter receives null rather than 0.
        Bundle arguments = getArguments();
        Integer num = null;
        if (arguments != null) {
            num = Integer.valueOf(arguments.getInt("type", 0));
        }
        return new TalentGoodsListPresenter(num);
    }

    @Override
    public TalentGoodsAdapter createAdapter() {
        FragmentActivity activity = getActivity();
        // The adapter needs the host activity, so calling this before the fragment is attached
        // throws a NullPointerException.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Bundle arguments = getArguments();
        // Reads the type the same way getViewModel does, so presenter and adapter agree: either
        // the stored value or null when there are no arguments.
        return new TalentGoodsAdapter(activity, arguments != null ? Integer.valueOf(arguments.getInt("type", 0)) : null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always stores a type, so a fragment made here never hands null to its presenter or
         * adapter.
         */
        public final TalentGoodsFragment newInstance(int type) {
            TalentGoodsFragment fragment = new TalentGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
