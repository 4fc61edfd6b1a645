/*
 * Shows the user's collected designers as a vertical pull-to-refresh, load-more list inside
 * CollectionActivity. A DesignerListPresenter fetches pages and calls back into setItems,
 * showLoading and setCurrentPage. onCreate runs initPresenter before registering on the EventBus,
 * and initPresenter either starts a fresh presenter or reattaches a kept one and copies its paging
 * state into the shared LoadState. Header text and the empty view belong to the activity, and the
 * header is updated only while this tab is not hidden.
 */
package com.teldanex.icy.ui.page.collection.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewFragment;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.collection.CollectionActivity;
import com.teldanex.icy.ui.page.collection.adapter.CollectedDesignerAdapter;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.event.TitledTextEvent;
import app.ui.collection.presenter.DesignerListPresenter;
import app.ui.tab.view.ListDataView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectedDesignerFragment extends BaseRecyclerViewFragment implements ListDataView {
    /**
     * Public, so it can outlive this fragment's data; initPresenter reuses it when the adapter
     * still holds rows, and onDestroy detaches it without clearing it.
     */
    public DesignerListPresenter presenter;

    public static CollectedDesignerFragment newInstance() {
        return new CollectedDesignerFragment();
    }

    @Override
    public ICYRecyclerLoadMoreAdapter createAdapter() {
        return new CollectedDesignerAdapter(getContext());
    }

    @Override
    public void setPullDownRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPullUpRefresh() {
        presenter.loadNextPage();
    }

    @Override
    public void setupRecyclerView() {
        //设置上下
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //添加adapter
        recyclerView.setAdapter(getAdapter());
    }

    public void initPresenter() {
        // A fresh presenter is built when there is no adapter, no rows or no presenter yet, and
        // loadPage in this branch starts the first fetch.
        if (getAdapter() == null || getAdapter().getDataList().size() == 0 || presenter == null) {
            presenter = new DesignerListPresenter();
            presenter.attach(getActivity(), this);
            presenter.loadPage();
        } else {
            presenter.attach(getActivity(), this);
            //同步loadState
            getDataState().flagE = presenter.reachedEnd;
            // Copying reachedEnd and page lets pull-up loading continue where the kept presenter
            // stopped instead of restarting at the first page.
            getDataState().page = presenter.page;
            ////恢复标题
            setCurrentPage(8);
        }
        //同步emptyHintShow
        presenter.showEmptyHint = isHidden();
    }

    @Override
    public void setItems(List<ListItem> items) {
        //添加数据
        getAdapter().addData(items);
        //刷新视图
        getAdapter().notifyDataSetChanged();
        //更新标题
        setCurrentPage(8);
    }

    @Override
    public void setCurrentPage(int start) {
        if (!this.isHidden()){
            ((CollectionActivity) getActivity()).updateHeader(start,getString(R.string.title_collected_designer));
        }
        // Runs even when the tab is hidden, so loadComplete(3) follows every setCurrentPage call
        // whether or not the header changed.
        setTotalCount(3);
    }

    @Override
    public LoadState getDataState() {
        return dataState;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Detaching here assumes presenter is non-null, which holds because onCreate always
        // creates or reattaches one.
        presenter.detach();
        //反注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 处理订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent e) {
        if (e.getEventId() == EventID.DESIGNER_COLLECT) {
            setPullDownRefresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null){
            // Keeps the rule set in initPresenter: showEmptyHint is true exactly while the tab is
            // hidden.
            presenter.showEmptyHint = hidden;
        }
        // Example: shown with zero rows and emptyHintShown false gives GONE; shown with zero rows
        // and emptyHintShown true, or with no presenter, gives VISIBLE; any tab that has rows, or
        // is hidden, gives GONE.
        if (!hidden && getAdapter()!= null && getAdapter().getDataList().size() == 0){
            //当前页面被用户展示
            //没内容时，空白页未显示过则隐藏，否则显示
            if (presenter != null && !presenter.emptyHintShown){
                ((CollectionActivity) getActivity()).setEmptyVisibility(View.GONE);
            } else { ((CollectionActivity) getActivity()).setEmptyVisibility(View.VISIBLE); }
        } else {((CollectionActivity) getActivity()).setEmptyVisibility(View.GONE);}
    }

    @Override
    public String getPageName() {
        return "我的收藏-设计师tab";
    }

    @Override
    public void showLoading() {
        getAdapter().clean();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setTotalCount(int totalCount) {
        loadComplete(totalCount);
    }
}
