/*
 * Lists the user's collected goods in a vertical load-more list under CollectionActivity, with a
 * CollectedGoodsPresenter supplying BaseModel pages through setItems. Rows can be deleted in
 * place: the delete button carries its adapter position as a tag, the row is removed at once, and
 * a delayed pass redraws the list. That pass also drops a lone leftover row of type 1 so the
 * header can be reset. initPresenter, run from onCreate, either starts a fresh presenter or
 * re-syncs a kept one with the shared LoadState, and a GOODS_COLLECT event reloads from the first
 * page.
 */
package com.teldanex.icy.ui.page.collection.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewFragment;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.collection.CollectionActivity;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;
import app.event.TitledTextEvent;
import app.ui.collection.adapter.ModuleLoadMoreAdapter;
import app.ui.collection.presenter.CollectedGoodsPresenter;
import app.ui.tab.view.CommentListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectedGoodsFragment extends BaseRecyclerViewFragment<ModuleLoadMoreAdapter> implements CommentListView {

    public CollectedGoodsPresenter presenter;

    public static CollectedGoodsFragment newInstance() {
        return new CollectedGoodsFragment();
    }

    /**
     * Passed to the adapter in createAdapter, so it exists before any row is bound; clicks from
     * views other than btnDelete are ignored.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnDelete) {
                if (!(v.getTag() instanceof Integer)) {
                    return;
                }
                final int position = (int) v.getTag();
                // A tag outside the current list is ignored; for example, tag 5 on a five-row list
                // does nothing.
                if (position >= 0 && position < getAdapter().getDataList().size()) {
                    // The removal is announced and applied at once, while the full redraw waits
                    // 250 ms, letting the removal animation run before notifyDataSetChanged
                    // rebinds every row.
                    getAdapter().notifyItemRemoved(position);
                    getAdapter().getDataList().remove(position);
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The fragment may have detached during the delay, and setCurrentPage
                            // needs getActivity and getString, so the pass is skipped without a
                            // context.
                            if (getContext() == null) {
                                return;
                            }
                            getAdapter().notifyDataSetChanged();
                            // Example: deleting the last goods row can leave one item of type 1;
                            // the list then counts as empty, that item is removed as well, and
                            // setCurrentPage(0) passes 0 to the header.
                            if (getAdapter().getDataList().size() == 0 ||
                                    getAdapter().getDataList().size() == 1 &&
                                            getAdapter().getDataList().get(0).getItemType() == 1) {
                                if (getAdapter().getDataList().size() > 0){
                                    getAdapter().notifyItemRemoved(0);
                                    getAdapter().getDataList().remove(0);
                                }
                                setCurrentPage(0);
                            }
                        }
                    }, 250);
                }
            }
        }
    };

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
        if (getAdapter() == null || getAdapter().getDataList().size() == 0 || presenter == null) {
            presenter = new CollectedGoodsPresenter();
            presenter.attach(getActivity(), this);
            //加载列表
            presenter.loadPage();
        } else {
            presenter.attach(getActivity(), this);
            //同步loadState
            getDataState().flagE = presenter.reachedEnd;
            getDataState().page = presenter.page;
            ////恢复标题
            setCurrentPage(8);
        }
        //同步emptyHintshow
        presenter.showEmptyHint = isHidden();
    }

    @Override
    public void setCurrentPage(int start) {
        if (!this.isHidden()){
            ((CollectionActivity) getActivity()).updateHeader(start,getString(R.string.title_collected_goods_list) + getString(R.string.string_7));
        }
        // loadComplete(3) runs even while hidden, after every header update request.
        setTotalCount(3);
    }

    @Override
    public LoadState getDataState() {
        return dataState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        presenter.detach();
        EventBus.getDefault().unregister(this);
        // dataState is nulled after the presenter is detached, so any later getDataState call
        // returns null.
        dataState = null;
        super.onDestroy();
    }

    /**
     * 处理订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent e) {
        if (e.getEventId() == EventID.GOODS_COLLECT) {//重新请求数据列表
            setPullDownRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (presenter != null){
            presenter.showEmptyHint = hidden;
        }
        // Shown with no rows: the empty view stays GONE until the presenter reports
        // emptyHintShown, and becomes VISIBLE after that or when there is no presenter; every
        // other case hides it.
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
        return "我的收藏-商品tab";
    }

    @Override
    public void showLoading() {
        // The adapter is notified right away, so the cleared list shows at once.
        getAdapter().clean();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public ModuleLoadMoreAdapter createAdapter() {
        return new ModuleLoadMoreAdapter(getContext(), itemClickListener);
    }

    /**
     * Rows are appended; showLoading is the call in this file that empties the adapter before a
     * reload.
     */
    @Override
    public void setItems(List<BaseModel> moduleCollection) {
        //添加数据
        getAdapter().addData(moduleCollection);
        //刷新视图
        getAdapter().notifyDataSetChanged();
        //更新标题
        setCurrentPage(8);
    }

    @Override
    public void setTotalCount(int totalCount) {
        loadComplete(totalCount);
    }
}
