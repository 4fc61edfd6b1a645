/*
 * Shows collected outfit icons in a three-column grid under CollectionActivity, fed by a
 * CollocationPresenter that pages IconModel items into setItems. A span lookup and an item
 * decoration shape the grid: type-0 items take one column, while every other item, and any
 * position past the data list, takes the full row. Spacing follows the adapter position modulo 3.
 * Deleting a row removes it at once, then a delayed pass redraws and resets the header when
 * nothing is left. An ICON_COLLECT event triggers a reload two seconds later, and a null check on
 * presenter skips it once onDestroy has cleared the presenter.
 */
package com.teldanex.icy.ui.page.collection.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewFragment;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.collection.CollectionActivity;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.event.TitledTextEvent;
import app.ui.collection.adapter.IconLoadMoreAdapter;
import app.ui.collection.presenter.CollocationPresenter;
import app.ui.tab.view.IconListView;
import app.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectedSuitFragment extends BaseRecyclerViewFragment implements IconListView {

    public CollocationPresenter presenter;

    /**
     * Handed to IconLoadMoreAdapter in createAdapter; only btnDelete clicks with an Integer tag
     * act, and the tag is read as the row's adapter position.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnDelete) {
                if (!(v.getTag() instanceof Integer)) {
                    return;
                }
                final int position = (int) v.getTag();
                // Only a negative tag is rejected here.
                if (position >= 0) {//是否是有效删除
                    getAdapter().notifyItemRemoved(position);
                    getAdapter().getDataList().remove(position);
                    //延迟刷新数据
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the pass if the fragment detached during the delay, because
                            // setCurrentPage uses getActivity and getString.
                            if (getContext() == null) {
                                return;
                            }
                            getAdapter().notifyDataSetChanged();
                            // Unlike the goods list, only a fully empty list resets the header
                            // with 0; no leftover item is removed.
                            if (getAdapter().getDataList().size() == 0) {
                                setCurrentPage(0);
                            }
                        }
                    }, 250);
                }
            }
        }
    };

    public static CollectedSuitFragment newInstance() {
        return new CollectedSuitFragment();
    }

    @Override
    public ICYRecyclerLoadMoreAdapter createAdapter() {
        return new IconLoadMoreAdapter(getContext(), itemClickListener);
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
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // 类型为0的数据占1列，其余占3列
                if (getAdapter().getDataList().size() > position) {
                    int type = getAdapter().getDataList().get(position).getItemType();
                    // Example: items of types 0, 0, 0 fill one row of three columns, while an item
                    // of any other type takes a whole row; positions at or beyond the list size
                    // also take all 3 spans.
                    if (type == 0) {
                        return 1;
                    } else {
                        return 3;
                    }
                } else {
                    return 3;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (adapterPosition >= 0) {
                    // Spacing is keyed to the adapter position, not the span index. Position 4
                    // gives 4 % 3 = 1 and 1 dp on each side, position 5 gives 2 dp on the left,
                    // and position 6 gives 2 dp on the right. This matches the visual columns only
                    // while every earlier item is one column wide.
                    int left = adapterPosition % 3;
                    //针对间距处理
                    switch (left){
                        case 0:
                            outRect.right = ScreenUtils.dpToPx(2);
                            break;
                        case 1:
                            outRect.left = ScreenUtils.dpToPx(1);
                            outRect.right = ScreenUtils.dpToPx(1);
                            break;
                        case 2:
                            outRect.left = ScreenUtils.dpToPx(2);
                            break;
                    }
                    // Every child with an adapter position gets a 3 dp top gap; a child whose
                    // position is NO_POSITION (-1) gets no offsets at all.
                    outRect.top = ScreenUtils.dpToPx(3);
                }
            }
        });
        //添加adapter
        recyclerView.setAdapter(getAdapter());

    }

    public void initPresenter() {
        // A fresh presenter is built when there is no adapter, no rows or no presenter yet;
        // otherwise the kept presenter and its loaded rows are reused.
        if (getAdapter() == null || getAdapter().getDataList().size() == 0 || presenter == null) {

            presenter = new CollocationPresenter();
            presenter.attach(getActivity(), this);
            presenter.loadPage();
        } else {
            presenter.attach(getActivity(), this);
            //同步loadState
            getDataState().flagE = presenter.reachedEnd;
            // Copying reachedEnd and page lets load-more continue from the kept presenter's
            // position.
            getDataState().page = presenter.page;
            ////恢复标题
            setCurrentPage(8);
        }
        //同步emptyHintshow
        presenter.showEmptyHint = isHidden();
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
        presenter.detach();
        // Clearing presenter lets the 2-second ICON_COLLECT runnable see that the fragment was
        // destroyed and skip its refresh.
        presenter = null;
        EventBus.getDefault().unregister(this);
        // dataState is nulled last, after the presenter is detached and the subscriber removed.
        dataState = null;
        super.onDestroy();
    }

    /**
     * 处理订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent e) {
        if (e.getEventId() == EventID.ICON_COLLECT) {//延迟重新请求数据列表
            // When recyclerView is null the event is dropped, because there is no view to post the
            // delayed refresh on.
            if (recyclerView != null){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs, not when it is posted, because onDestroy
                        // may null presenter during the 2000 ms wait.
                        if (presenter != null){
                            setPullDownRefresh();
                        }
                    }
                },2000);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (presenter != null){
            presenter.showEmptyHint = hidden;
        }
        // Shown with no rows: the empty view stays GONE until the presenter reports
        // emptyHintShown, and is VISIBLE after that or with no presenter; a hidden tab or one with
        // rows hides it.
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
        return "我的收藏-搭配tab";
    }

    @Override
    public void showLoading() {
            getAdapter().clean();
            getAdapter().notifyDataSetChanged();

    }

    @Override
    public void setItems(List<IconModel> items) {
        //添加数据
        getAdapter().addData(items);
        //刷新视图
        getAdapter().notifyDataSetChanged();
        //更新标题
        setCurrentPage(8);
    }

    @Override
    public void setCurrentPage(int start) {
        // The header is updated only while this tab is visible, but loadComplete(3) runs either
        // way.
        if (!this.isHidden()){
            ((CollectionActivity) getActivity()).updateHeader(start,getString(R.string.title_collected_goods_list) + getString(R.string.string_11));
        }
        setTotalCount(3);
    }

    @Override
    public void setTotalCount(int totalCount) {
        loadComplete(totalCount);
    }
}
