/*
 * Shows a list of share goods for one type inside a recycler screen that its base class drives.
 * createAdapter reads the type from the "type" argument and stores it in the type field.
 * getViewModel builds the ShareGoodsPresenter from that field, so if it runs before createAdapter
 * the presenter gets the default 1. The refresh layout is disabled when it is handed to the base
 * class, and onViewCreated asks the presenter to add spacing to the list.
 */
package com.teldanex.icy.ui.page.talent.center.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.ListContainerBinding;
import app.talent.share.goods.adapter.ShareLoadMoreAdapter;
import app.talent.share.goods.view.ShareGoodsView;
import app.talent.share.ShareGoodsPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TalentShareFragment extends RecyclerMvvmFragment<ListContainerBinding, ShareGoodsPresenter, ShareLoadMoreAdapter> implements ShareGoodsView {

    public static final Companion Companion = new Companion(null);
    /**
     * Starts at 1. createAdapter overwrites it from the arguments, and getViewModel reads it, so
     * the adapter and presenter share one type.
     */
    public int type = 1;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Keeps the type in the arguments rather than a field, so it is still there when the
         * system makes the fragment again and createAdapter reads it back.
         */
        public final TalentShareFragment newInstance(int type) {
            TalentShareFragment talentShareFragment = new TalentShareFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            talentShareFragment.setArguments(bundle);
            return talentShareFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public ShareLoadMoreAdapter createAdapter() {
        // Falls back to type 1 when the fragment has no arguments
        int type = 1;
        // A null from the second getArguments call reaches the throw only if the arguments change
        // between the two reads.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // For example, arguments holding type 3 give this.type 3, and arguments without the
            // key give 1.
            type = arguments.getInt("type", 1);
        }
        this.type = type;
        FragmentActivity activity = getActivity();
        // Without an attached activity this throws a null pointer exception instead of building
        // the adapter, so it must run while the fragment is attached.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
            return new ShareLoadMoreAdapter(activity, this.type);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.talent_center_share_fragment;
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        View view = this.binding.refresh;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.refresh");
        // The layout is disabled every time the base class asks for it, before the same instance
        // is returned.
        view.setEnabled(false);
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.refresh;
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerPtrFrameLayout, "binding.refresh");
        return recyclerPtrFrameLayout;
    }

    @Override
    public ShareGoodsPresenter getViewModel() {
        return new ShareGoodsPresenter(this.type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // This runs after super.onViewCreated and reads viewModel and binding, so both must
        // already be set when the view is created.
        ShareGoodsPresenter shareGoodsPresenter = this.viewModel;
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.refresh;
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerPtrFrameLayout, "binding.refresh");
        RecyclerView recyclerView = recyclerPtrFrameLayout.getRecyclerView();
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "binding.refresh.recyclerView");
        shareGoodsPresenter.addSpacing(recyclerView);
    }

    @Override
    public void setEmptyState(boolean empty) {
        View view = this.binding.root;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.emptyLayout");
        // The container is hidden completely when not empty.
        view.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing if no cache was ever made. onDestroyView calls it so that cached views are
     * dropped along with the view.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
