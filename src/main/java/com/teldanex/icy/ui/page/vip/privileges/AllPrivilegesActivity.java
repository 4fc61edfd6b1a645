/*
 * Shows the full privileges list as a pull-to-refresh recycler page. The base activity gets its
 * presenter from getViewModel, its adapter from createAdapter, its refresh container from
 * getRecyclerLayout and its layout from getLayoutId. The list reloads whenever an activity
 * launched from here returns RESULT_OK. Callers open the page through Companion.start rather than
 * building the intent themselves.
 */
package com.teldanex.icy.ui.page.vip.privileges;

import android.content.Context;
import android.content.Intent;

import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.vip.privileges.adapter.AllPrivilegesAdapter;

import app.databinding.PageLayoutBinding;
import d.g.a.i0.f.view.LoadMoreView;
import app.ui.vip.privileges.page.AllPrivilegesListPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 特权功能模块页面
 */
public final class AllPrivilegesActivity
        extends RecyclerMvvmActivity<PageLayoutBinding, AllPrivilegesListPresenter, AllPrivilegesAdapter>
        implements LoadMoreView {
    /**
     * One shared instance, so callers can write AllPrivilegesActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Builds a new presenter on each call.
     */
    @Override
    public AllPrivilegesListPresenter getViewModel() {
        return new AllPrivilegesListPresenter();
    }

    @Override
    public AllPrivilegesAdapter createAdapter() {
        return new AllPrivilegesAdapter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child result with RESULT_OK triggers a refresh, whatever its requestCode; the null
        // check skips the refresh while no presenter has been assigned yet.
        super.onActivityResult(requestCode, resultCode, data);
        //返回成功时刷新列表
        if (resultCode == RESULT_OK) {
            if (viewModel != null) {
                viewModel.onRefresh();
            }
        }
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.all_privileges_activity;
    }

    /**
     * 页面跳转
     */
    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            // Rejects a null context before the intent is built; the page is started with no
            // extras.
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, AllPrivilegesActivity.class));
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker; the static field above
         * passes null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
