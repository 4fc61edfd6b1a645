/*
 * Base activity for a paged list screen with pull-to-refresh, built on view_recyclerview. onCreate
 * runs a fixed setup sequence, then shows the loading dialog. Subclasses supply createAdapter and
 * setupRecyclerView and override setPullDownRefresh and setPullUpRefresh to fetch data. They
 * report each outcome through loadComplete, which updates the shared LoadState, closes the refresh
 * header, toggles the error and empty layouts, sets the adapter's footer state and dismisses the
 * dialog. Pull-down, the reload button and endless scrolling all lead into those two hooks.
 */
package com.teldanex.icy.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.teldanex.icy.BaseActivity;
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

public abstract class BaseRecyclerViewActivity<T extends ICYRecyclerLoadMoreAdapter> extends BaseActivity {

    public ICYMarkView mMarkView;

    public RelativeLayout mRlTitleLay;

    public RelativeLayout mBottomLay;

    public RelativeLayout baseRecyclerRootLay;

    public FrameLayout mFlTitleLay;

    public FrameLayout mFlBottomLay;

    /**
     * Error layout shown when a failed load leaves the list empty; the success and normal types
     * hide it again.
     */
    public View mRequestBadLay;

    public ShapeTextView mReload;

    public ICYRecyclerView mRecyclerView;

    public RelativeLayout mEmptyLayout;

    public T mAdapter;

    /**
     * Paging state shared by loadComplete, the refresh handler and the scroll listener; onCreate
     * creates it before any of them is set up.
     */
    public LoadState mDataState;

    public ICYPtrFrameLayout mPtrFrameLayout;

    /**
     * Outcome codes for loadComplete: 1 and 2 also restore LoadState, 3 only restores the list's
     * visibility, and 4 and 5 show or hide the empty layout.
     */
    public static final int LOAD_SUCCESS_TYPE = 1;

    public static final int LOAD_FAIL_TYPE = 2;

    public final int LOAD_NORMAL_TYPE = 3;

    public static final int LOAD_EMPTY_TYPE = 4;

    public static final int LOAD_NO_EMPTY_TYPE = 5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_recyclerview);

        getExtraData();

        initView();

        mDataState = new LoadState();

        mAdapter = createAdapter();

        setupRecyclerView();

        setupTitleView(mRlTitleLay);

        setupTitleView(mFlTitleLay);

        setupBottomView(mBottomLay);

        setupFlBottomView(mFlBottomLay);

        setupEmptyVuew(mEmptyLayout);

        setupPtrFrameLayout();

        setupListener();

        changeLayout();

        showLoadingDialog();
    }

    private void initView() {
        mRlTitleLay = (RelativeLayout) findViewById(R.id.rl_title_lay);
        mFlTitleLay = (FrameLayout) findViewById(R.id.fl_title_lay);
        mBottomLay = (RelativeLayout) findViewById(R.id.rl_bottom_lay);
        mFlBottomLay = (FrameLayout) findViewById(R.id.fl_bottom_lay);
        mRequestBadLay = findViewById(R.id.request_bad_lay);
        mReload = (ShapeTextView) findViewById(R.id.reload);
        mRecyclerView = (ICYRecyclerView) findViewById(R.id.recycler_view);
        mPtrFrameLayout = (ICYPtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        mEmptyLayout = (RelativeLayout) findViewById(R.id.rl_empty_vuew);
        baseRecyclerRootLay = (RelativeLayout) findViewById(R.id.base_recycler_root_lay);
        mMarkView = (ICYMarkView) findViewById(R.id.recycler_mark_view);
    }


    public void setBackgroudColor(int color) {
        baseRecyclerRootLay.setBackgroundColor(color);
    }


    /**
     * When a subclass put views in the title frame, the error layout is placed below it so the
     * title is not covered.
     */
    private void changeLayout() {
        if (mFlTitleLay.getChildCount() > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRequestBadLay.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.fl_title_lay);
        }
    }


    /**
     * A set hasNext is cleared and the pull-to-refresh header closed; otherwise a set hasPrev is
     * cleared.
     */
    public void loadComplete(int type) {
        mDataState.setActive(true);
        if (mDataState.hasNext) {
            mDataState.hasNext = false;
            mPtrFrameLayout.refreshComplete();
        } else if(mDataState.hasPrev) {
            mDataState.hasPrev = false;
        }

        switch (type) {
            case LOAD_SUCCESS_TYPE:
                mDataState.restoreState(true);
                mRequestBadLay.setVisibility(View.GONE);
                mPtrFrameLayout.setVisibility(View.VISIBLE);
                changeLoadMoreState();
                break;
            case LOAD_FAIL_TYPE:
                mDataState.restoreState(false);
                // A failure with no data shows the full error layout in place of the list. With
                // existing rows, the list stays and only the footer reports the failure.
                if (getAdapter().getDataList().size() == 0) {
                    mRequestBadLay.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    changeLoadMoreState();
                }
                break;
            case LOAD_NORMAL_TYPE:
                mRequestBadLay.setVisibility(View.GONE);
                mPtrFrameLayout.setVisibility(View.VISIBLE);
                break;
            case LOAD_EMPTY_TYPE:
                mEmptyLayout.setVisibility(View.VISIBLE);
                break;
            case LOAD_NO_EMPTY_TYPE:
                mEmptyLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs for every type, so any caller that wants the dialog visible must call
        // showLoadingDialog after this, as the reload listener does.
        dismissLoadingDialog();
    }


    /**
     * Maps LoadState to the adapter's footer codes: 3 when loading stopped after a failure, 2 when
     * it stopped otherwise, and 0 while more pages can load. The scroll listener uses 1 while a
     * page request runs.
     */
    public void changeLoadMoreState() {
        if (mDataState.isLoadMoreStopped()) {
            if (mDataState.loadMoreFailed) {
                getAdapter().updateLoadState(3);
            } else {
                getAdapter().updateLoadState(2);
            }
        } else {
            getAdapter().updateLoadState(0);
        }
    }

    public T getAdapter() {
        return mAdapter;
    }

    /**
     * Refresh starts once the pull passes 0.3 of the header height, with resistance 3; the header
     * closes over 200 and 1000 ms, and horizontal drags do not start a pull.
     */
    public void setupPtrFrameLayout() {
        mPtrFrameLayout.setResistance(3.0f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(0.3f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While a request is pending, the header is closed at once and no second request
                // starts.
                if (!mDataState.hasPendingRequest()) {
                    mDataState.reset();
                    setPullDownRefresh();
                } else {
                    mPtrFrameLayout.refreshComplete();
                }
            }
        });
    }


    /**
     * Subclass hooks that fetch the first page and the next page; both must end in loadComplete.
     */
    public void setPullDownRefresh() {
    }


    public void setPullUpRefresh() {
    }

    private void setupListener() {
        mReload.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // loadComplete runs first to bring the list back and hide the error layout, since
                // it also dismisses the dialog; the dialog is shown after it, then paging resets
                // and the first page reloads.
                loadComplete(LOAD_NORMAL_TYPE);
                showLoadingDialog();
                mDataState.reset();
                setPullDownRefresh();
            }
        });

        mRecyclerView.addOnScrollListener(new EndlessScrollListener() {

            @Override
            public void loadMore() {
                // Does nothing once loading has stopped; otherwise the footer is set to 1 before
                // the subclass fetches the next page.
                if (mDataState.isLoadMoreStopped()) {
                    return;
                }
                mAdapter.updateLoadState(1);
                setPullUpRefresh();
            }
        });
    }

    public abstract void setupRecyclerView();

    public abstract T createAdapter();

    public void setupTitleView(FrameLayout containerLay) {}

    public void setupFlBottomView(FrameLayout layout) {}

    public void setupBottomView(RelativeLayout layout) {}

    public void setupTitleView(RelativeLayout containerLay) {}

    public void setupEmptyVuew(RelativeLayout layout) {}

    public void getExtraData() {}
}
