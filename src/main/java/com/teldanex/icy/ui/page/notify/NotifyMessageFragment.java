/*
 * A page of the notification screen that lists messages of one type. Companion.newInstance puts
 * the type into the fragment arguments, and getViewModel reads it back. Loading waits for
 * visibility: when the page becomes visible with an empty list it refreshes at once, otherwise it
 * sets a flag that onResume turns into a single refresh with a loading dialog. Each visibility
 * change is also reported, with the type, to a host activity that implements NotifyView.
 */
package com.teldanex.icy.ui.page.notify;

import com.teldanex.icy.R;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.RecyclerListBinding7;
import app.notify.contract.NotifyStateView;
import app.notify.contract.NotifyView;
import app.notify.home.NotifyMessageList;

import java.util.HashMap;
import java.util.List;

/**
 * 消息列表界面
 */
public final class NotifyMessageFragment extends RecyclerMvvmFragment<RecyclerListBinding7, NotifyMessageList, NotifyMessageAdapter> implements NotifyStateView {

    public int type;
    public boolean initialRefresh = true;
    /**
     * Set when the page became visible while its list was not found empty, which includes the case
     * where the adapter did not exist yet.
     */
    public boolean visibleLoadPending;
    public HashMap _$_findViewCache;
    public static final NotifyMessageFragment.Companion companion = new NotifyMessageFragment.Companion();

    @Override
    public NotifyMessageList getViewModel() {
        Bundle args = getArguments();
        this.type = args != null ? args.getInt("type", 0) : 0;
        return new NotifyMessageList(Integer.valueOf(this.type));
    }

    @Override
    public NotifyMessageAdapter createAdapter() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            // The adapter takes the activity as its Context, so this throws when the fragment is
            // not attached.
            throw new NullPointerException();
        }
        return new NotifyMessageAdapter(activity);
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return this.binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.notify_message_fragment;
    }

    @Override
    public void setRefreshing(Boolean isRefreshing) {
        View emptyLayout = this.binding.getRoot().findViewById(R.id.emptyLayout);
        // Only Boolean.TRUE shows the empty layout; false and null both hide it.
        emptyLayout.setVisibility(Boolean.TRUE.equals(isRefreshing) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerListBinding7 currentBinding = this.binding;
        if (currentBinding != null) {
            View emptyLayout = currentBinding.getRoot().findViewById(R.id.emptyLayout);
            // When the empty layout is showing on resume, it is hidden and the list is reloaded
            // through loadMessages(true).
            if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
                this.setRefreshing(false);
                NotifyMessageList currentViewModel = this.viewModel;
                if (currentViewModel != null) {
                    currentViewModel.loadMessages(true);
                }
            }
        }

        // Runs the refresh deferred by setUserVisibleHint; initialRefresh is cleared first, so
        // this happens at most once per instance.
        if (this.visibleLoadPending && this.initialRefresh) {
            this.initialRefresh = false;
            this.onRefresh();
            this.showLoadingDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean is) {
        super.setUserVisibleHint(is);
        if (is) {
            // A missing adapter or data list counts as not empty, so loading is deferred to
            // onResume rather than started here.
            boolean isEmpty = false;
            RecyclerAdapter currentAdapter = (RecyclerAdapter) this.adapter;
            if (currentAdapter != null) {
                List dataList = currentAdapter.getDataList();
                if (dataList != null) {
                    isEmpty = dataList.isEmpty();
                }
            }

            if (isEmpty) {
                this.onRefresh();
                this.showLoadingDialog();
            } else {
                this.visibleLoadPending = true;
            }
        }

        FragmentActivity activity = this.getActivity();
        // Hosts that do not implement NotifyView get no report; the others hear about both showing
        // and hiding, along with the page type.
        NotifyView notifyView = (NotifyView) (!(activity instanceof NotifyView) ? null : activity);
        if (notifyView != null) {
            notifyView.setListState(is, this.type);
        }

    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public final NotifyMessageFragment newInstance(int type) {
            NotifyMessageFragment fragment = new NotifyMessageFragment();
            Bundle bundle = new Bundle();
            // Uses the same "type" key that getViewModel reads; a fragment created without it gets
            // type 0.
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }
    }
}
