/*
 * Fragment that shows one points list tab. Its tab index arrives in the arguments under the key
 * "tab" and is passed into the PointListFragment view model. The adapter is a PointsAdapter built
 * on the host activity. showEmptyState switches the empty container, and refreshData sends a
 * refresh to the view model if it exists.
 */
package com.teldanex.icy.ui.page.vip.points;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.R;
import app.databinding.ListPageContainerBinding;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import app.vip.points.list.view.PointListView;
import app.points.page.PointListFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointsFragment extends RecyclerMvvmFragment<ListPageContainerBinding, PointListFragment, PointsAdapter> implements PointListView {
    /**
     * Cache map that is cleared, not dropped, in onDestroyView.
     */
    public HashMap viewCache;
    public static final Companion Companion = new Companion(null);

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public PointsAdapter createAdapter() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return new PointsAdapter(activity);
        }
        // Creating the adapter needs an attached activity. Without one, this throws.
        throw new NullPointerException();
    }

    @Override
    public int getLayoutId() {
        return R.layout.points_list_fragment;
    }

    @Override
    public PointListFragment getViewModel() {
        int tab;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so both a missing key and missing
            // arguments fall back to tab 0.
            tab = arguments.getInt("tab");
        } else {
            tab = 0;
        }
        return new PointListFragment(tab);
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // The empty-state container shows only when the list is empty.
        this.binding.container.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return this.binding.refreshLayout;
    }

    public final void refreshData() {
        PointListFragment pointListFragment = this.viewModel;
        if (pointListFragment != null) {
            pointListFragment.onRefresh();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the tab index under "tab", which getViewModel reads back when the view model is
         * created.
         */
        public final PointsFragment newInstance(int tab) {
            Bundle bundle = new Bundle();
            bundle.putInt("tab", tab);
            PointsFragment pointsFragment = new PointsFragment();
            pointsFragment.setArguments(bundle);
            return pointsFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
