/*
 * Base fragment for a paged list with pull-to-refresh, built on view_recyclerview_fragment.
 * onCreate creates the LoadState and shows the loading dialog before any view exists.
 * onActivityCreated binds the views, keeps or creates the adapter, runs the subclass hooks and
 * wires the reload button, pull-down and endless scroll to setPullDownRefresh and
 * setPullUpRefresh. Subclasses report each outcome through loadComplete, which updates LoadState,
 * closes the refresh header, switches between the list and the error layout, sets the footer state
 * and dismisses the dialog.
 */
package com.teldanex.icy.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.ICYRecyclerView;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.ShapeTextView;

import app.common.ui.recycler.DebouncedClickListener;
import app.common.ui.recycler.LoadState;
import app.common.ui.recycler.helper.EndlessScrollListener;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * <p>通用的RecyclerView父类Fragment</p>
 *
 */

public abstract class BaseRecyclerViewFragment<T extends ICYRecyclerLoadMoreAdapter> extends BaseFragment {

    public RelativeLayout titleLayout;

    public RelativeLayout bottomLayout;

    public FrameLayout titleContainer;

    public View requestBadLayout;

    public ICYPtrFrameLayout ptrFrameLayout;

    public ShapeTextView reloadButton;

    /**
     * Inflated in onCreateView; initView searches only inside it.
     */
    public View rootView;

    public ICYRecyclerView recyclerView;

    /**
     * Created in onCreate, so it already exists before any listener that reads it is attached.
     */
    public LoadState dataState;

    public T adapter;

    /**
     * Only success and failure are named; loadComplete also takes a literal 3, which restores the
     * list's visibility.
     */
    public final int LOAD_SUCCESS_TYPE = 1;

    public final int LOAD_FAIL_TYPE = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_recyclerview_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so the view fields bound by initView are
        // still null when setupView runs.
        setupView();
    }

    public void setupView() {

    }

    public final void initView() {
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_lay);
        titleContainer = (FrameLayout) rootView.findViewById(R.id.fl_title_lay);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom_lay);
        requestBadLayout = rootView.findViewById(R.id.request_bad_lay);
        reloadButton = (ShapeTextView) rootView.findViewById(R.id.reload);
        recyclerView = (ICYRecyclerView) rootView.findViewById(R.id.recycler_view);
        ptrFrameLayout = (ICYPtrFrameLayout) rootView.findViewById(R.id.ptrFrameLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created only once, so if the view is rebuilt the existing adapter and its
        // data are kept.
        initView();
        if (adapter == null) {
            adapter = createAdapter();
        }
        setupTitleView(titleLayout);
        setupTitleView(titleContainer);
        setupBottomView(bottomLayout);
        setupPtrFrameLayout();
        setupRecyclerView();
        setupListener();
        changeLayout();
    }

    public final void setupListener() {
        reloadButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // loadComplete(3) restores the list and dismisses the dialog, so the dialog is
                // shown again afterwards, before paging resets and the first page reloads.
                loadComplete(3);
                showLoadingDialog();
                dataState.reset();
                setPullDownRefresh();
            }
        });

        recyclerView.addOnScrollListener(new EndlessScrollListener() {

            @Override
            public void loadMore() {
                // Does nothing once loading has stopped; otherwise the footer is set to 1 before
                // the subclass fetches the next page.
                if (dataState.isLoadMoreStopped()) {
                    return;
                }
                adapter.updateLoadState(1);
                setPullUpRefresh();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public final void changeLayout() {
        // With views in the title frame, the error layout is placed below it so it does not cover
        // them.
        if (titleContainer.getChildCount() > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) requestBadLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.fl_title_lay);
        }
    }

    public void setupTitleView(FrameLayout containerLay) {

    }

    public void setupTitleView(RelativeLayout containerLay) {

    }

    public void setupBottomView(RelativeLayout layout) {

    }

    public final void setupPtrFrameLayout() {
        ptrFrameLayout.setResistance(3.0f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.3f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While a request is pending, the header is closed at once and no duplicate
                // request starts.
                if (!dataState.hasPendingRequest()) {
                    dataState.reset();
                    setPullDownRefresh();
                } else {
                    ptrFrameLayout.refreshComplete();
                }
            }
        });
    }

    public void setPullDownRefresh() {
    }

    public void setPullUpRefresh() {
    }

    public abstract void setupRecyclerView();

    public abstract T createAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataState = new LoadState();
        // Runs before the view exists; without a BaseActivity host, the overlay appears after 100
        // ms, and only if an activity is attached by then.
        showLoadingDialog();
    }

    public void loadComplete(int type) {
        dataState.setActive(true);
        // A set hasNext is cleared and the refresh header closed; otherwise a set hasPrev is
        // cleared.
        if (dataState.hasNext) {
            dataState.hasNext = false;
            ptrFrameLayout.refreshComplete();
        }else if (dataState.hasPrev){
            dataState.hasPrev = false;
        }


        switch (type) {
            case LOAD_SUCCESS_TYPE:
                dataState.restoreState(true);
                requestBadLayout.setVisibility(View.GONE);
                ptrFrameLayout.setVisibility(View.VISIBLE);
                changeLoadMoreState();
                break;
            case LOAD_FAIL_TYPE:
                dataState.restoreState(false);
                // A failure with no data replaces the list with the error layout; with rows
                // already shown, only the footer reports it.
                if (getAdapter().getDataList().size() == 0) {
                    requestBadLayout.setVisibility(View.VISIBLE);
                    ptrFrameLayout.setVisibility(View.GONE);
                } else {
                    changeLoadMoreState();
                }
                break;
            case 3:
                requestBadLayout.setVisibility(View.GONE);
                ptrFrameLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Runs for every type, including unknown ones that change no layout.
        dismissLoadingDialog();
    }

    public T getAdapter() {
        return adapter;
    }

    public final void changeLoadMoreState() {
        // Footer codes: 3 when loading stopped after a failure, 2 when it stopped otherwise, and 0
        // while more pages can load.
        if (dataState.isLoadMoreStopped()) {
            if (dataState.loadMoreFailed) {
                getAdapter().updateLoadState(3);
            } else {
                getAdapter().updateLoadState(2);
            }
        } else {
            getAdapter().updateLoadState(0);
        }
    }

}
