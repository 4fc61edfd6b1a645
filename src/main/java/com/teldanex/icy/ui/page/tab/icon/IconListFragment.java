/*
 * Shows one category's icon collocations as a two-column staggered grid, with a horizontal strip
 * of tags above it that filters the grid. Each load goes through loadPage: it asks CollocationApi
 * for one page, refreshes the tag strip from the same response, then appends the converted items,
 * or replaces them when the page is 1. Pull-down, tag selection, category changes and follow
 * events all restart at page 1, and pull-up asks for the page after dataState.page. The one live
 * subscription is held in disposable, so it can be cancelled by the next load or in onDestroy.
 * EventBus handlers keep collect counts and the pull-to-refresh switch in step with other screens.
 */
package com.teldanex.icy.ui.page.tab.icon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewFragment;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.tab.icon.adapter.IconRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.icon.model.IconCategoryModel;
import com.teldanex.icy.ui.page.tab.icon.model.IconListModel;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;
import com.teldanex.icy.ui.page.tab.icon.model.IconTagModel;

import com.app.core.base.recycler.model.ListItem;
import app.event.PlainTextEvent;
import app.event.TitledTextEvent;
import app.event.UrlTextEvent;
import app.api.ApiObserver;
import app.api.CollocationApi;
import app.tab.icon.adapter.IconListAdapter;
import app.tab.icon.converter.IconListConverter;
import app.media.Disposables;
import app.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页--标签
 */
public class IconListFragment extends BaseRecyclerViewFragment<IconRecyclerAdapter> {
    //分类
    public IconCategoryModel category;
    //是否加载完成
    public boolean dataLoaded = false;
    /**
     * True from onResume until onDestroyView, so setCategory only touches recyclerView while the
     * view exists.
     */
    public boolean resumed = false;
    //订阅
    public Disposable disposable;
    //标签列表
    public List<IconTagModel> tagList;
    /**
     * Index into tagList of the tag whose id is sent with each request. While tagList is null or
     * shorter, tag id 0 is sent instead.
     */
    public int selectedTagIndex = 0;
    public RecyclerView tagRecyclerView;
    public IconListAdapter tagAdapter;

    /**
     * The category is put in a plain field, not in arguments. A fragment the system recreates gets
     * it back only through onSaveInstanceState and onCreate.
     */
    public static IconListFragment newInstance(IconCategoryModel category) {
        IconListFragment fragment = new IconListFragment();
        fragment.category = category;
        return fragment;
    }

    /**
     * 创建适配器
     */
    @Override
    public IconRecyclerAdapter createAdapter() {
        // Clearing the flag makes onResume start a refresh for the new, empty adapter.
        this.dataLoaded = false;
        IconRecyclerAdapter adapter = new IconRecyclerAdapter(getContext());
        adapter.getLoadMoreState().setEnabled(true);
        return adapter;
    }

    /**
     * 设置页面名称
     */
    @Override
    public String getPageName() {
        return "IconListFragment";
    }

    /**
     * 设置RecyclerView
     */
    @Override
    public void setupRecyclerView() {
        // Only side padding for now. loadPage adds top padding once it knows whether tags exist.
        // clipToPadding false lets cards scroll through the padded area.
        recyclerView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimension36rx),
                0,
                getResources().getDimensionPixelOffset(R.dimen.dimension36rx),
                0);
        recyclerView.setClipToPadding(false);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(getAdapter());
    }

    /**
     * 设置TilteView
     */
    @Override
    public void setupTitleView(FrameLayout wrapper) {
        super.setupTitleView(wrapper);

        // Inflated with the wrapper as parent so it gets layout params, but not attached until
        // addView below.
        View tagWrapper = LayoutInflater.from(getContext()).inflate(R.layout.component_icon_tag_list, wrapper, false);
        this.tagRecyclerView = tagWrapper.findViewById(R.id.tag_list);
        this.tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The tag adapter is handed this fragment, so it can call back into it.
        this.tagAdapter = new IconListAdapter(getContext(), this);
        this.tagRecyclerView.setAdapter(tagAdapter);

        wrapper.addView(tagWrapper);
    }

    /**
     * 加载页面
     *
     * @param page 页数
     */
    public final void loadPage(final int page) {
        // Calls made while a request is in flight are dropped, so fast repeated scrolls do not
        // request the same page twice. A page-1 load replaces the request in flight.
        if (this.dataState.hasPendingRequest() && page != 1) {
            return;
        }
        // The earlier subscription is disposed before the state is reset, so a late response from
        // it cannot overwrite the new page.
        Disposables.disposeQuietly(this.disposable);
        this.dataState.markLoadFinished();
        this.dataState.markLoadStarted(page);
        if (this.dataState.hasNext) {
            this.dataState.noMoreData = false;
        }
        //调用API
        Observable<List<ListItem>> observable = CollocationApi.getCollocationList(category.getCategoryId(),
                tagList == null || selectedTagIndex >= tagList.size() ? 0L : tagList.get(selectedTagIndex).tagId,
                page,
                20,
                IconListModel.class
        ).map((Function<IconListModel, List<ListItem>>) iconListModel -> {
            //更新标签
            tagList = iconListModel.getTagList();
            // With tags, the grid gets top padding to clear the tag strip. Without tags it goes
            // back to zero top padding.
            if (!tagList.isEmpty()) {
                //选中当前标签
                if (selectedTagIndex >= 0 && selectedTagIndex < tagList.size()) {
                    // Replaces the selection flags lost when tagList is rebuilt from the response.
                    // An index left over from a longer list is skipped.
                    tagList.get(selectedTagIndex).selected = true;
                }
                recyclerView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimension36rx),
                        (int) getResources().getDimension(R.dimen.dimension35rx),
                        getResources().getDimensionPixelOffset(R.dimen.dimension36rx),
                        0);
            }
            else {
                recyclerView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimension36rx),
                        0,
                        getResources().getDimensionPixelOffset(R.dimen.dimension36rx),
                        0);
            }
            // The tag strip is rebuilt in full on every page response, not just on page 1.
            tagAdapter.clean();
            tagAdapter.addData(tagList);
            tagAdapter.notifyDataSetChanged();

            return IconListConverter.convertToItems(iconListModel);
        });
        ApiObserver<List<ListItem>> apiObserver = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> list) {
                // The page is stored only on success, so after an error pull-up asks for the same
                // page again.
                dataState.page = page;//页数赋值
                //刷新
                if (dataState.page == 1) {
                    getAdapter().clean();
                    getAdapter().notifyDataSetChanged();
                }
                //有数据
                if (null != list) {
                    if (list.size() > 0) {
                        getAdapter().addData(list);
                        // Notifies only the appended range. With 20 items shown and 20 new ones,
                        // this inserts at position 20 with a count of 20.
                        getAdapter().notifyItemRangeInserted(getAdapter().getDataList().size() - list.size(), list.size());
                        IconListFragment.this.dataLoaded = true;
                    }
                    else {//没有数据，变状态
                        dataState.noMoreData = true;
                        // Redraws the last row so it can show the no-more-data state. A null list
                        // skips both branches but still completes the load.
                        getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
                    }
                }
                //加载完成
                IconListFragment.this.loadComplete(1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //加载完成
                IconListFragment.this.loadComplete(2);
            }
        };
        observable.subscribeWith(apiObserver);
        // The observer itself is kept as the handle that the next loadPage and onDestroy dispose.
        this.disposable = (Disposable) apiObserver;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void setPullDownRefresh() {
        this.loadPage(1);
    }

    /**
     * 上拉刷新
     */
    @Override
    public void setPullUpRefresh() {
        // Going from page 3 asks for page 4. The call is dropped while a request is still in
        // flight.
        this.loadPage(this.dataState.page + 1);
    }

    /**
     * Relies on tagList having been set by an earlier load. Out-of-range indexes are ignored and
     * change nothing.
     */
    public void selectTag(int index) {
        if (index < 0 || index >= tagList.size()) {
            return;
        }

        // Only one tag stays flagged: the old one is cleared before the new one is set.
        if (selectedTagIndex >= 0 && selectedTagIndex < tagList.size()) {
            tagList.get(selectedTagIndex).selected = false;
        }
        tagList.get(index).selected = true;
        selectedTagIndex = index;
        loadPage(1);
        centerTagAt(index);
    }

    /**
     * 偏移到中间
     */
    public final void centerTagAt(int position) {
        // A tag that is not laid out, for example scrolled off screen, has no view, and then
        // nothing scrolls.
        View item = tagRecyclerView.getLayoutManager().findViewByPosition(position);
        if (item == null) {
            return;
        }
        // Centres the tag on the screen width. With width 1080, tag width 200 and left 700: x is
        // 540, pl is 440 and dis is 260, so the strip scrolls 260 px and the tag's left edge moves
        // to 440.
        int x = (int) (ScreenUtils.getScreenWidth() / 2.0f);
        int halfChildWidth = (int) (item.getWidth() / 2.0f);
        int left = item.getLeft();

        int pl = x - halfChildWidth;
        int dis = left - pl;
        tagRecyclerView.smoothScrollBy(dis, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment across view
        // recreation.
        EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            // Restores the category saved in onSaveInstanceState under the same key, because the
            // field set by newInstance does not survive recreation.
            this.category = savedInstanceState.getParcelable("IconCategoryModel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        // Cancels any request still running before the fragment goes away.
        Disposables.disposeQuietly(this.disposable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.resumed = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前页面没有数据，主动刷新
        if (!this.dataLoaded || getAdapter().getDataList().size() == 0) {
            this.ptrFrameLayout.autoRefresh();
        }

        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The key must match the one read in onCreate.
        if (this.category != null)
            outState.putParcelable("IconCategoryModel", this.category);
        super.onSaveInstanceState(outState);
    }

    public void setCategory(IconCategoryModel category) {
        if (category == null) {
            return;
        }
        // Categories are compared by id only, so setting the same id again does nothing. If the
        // view is not resumed, the cleared dataLoaded makes the next onResume load the new
        // category.
        if (this.category == null || this.category.getCategoryId() != category.getCategoryId()) {
            this.category = category;
            this.dataLoaded = false;
            if (resumed) {
                this.recyclerView.scrollToPosition(0);
                this.dataState.reset();
                this.setPullDownRefresh();
            }
        }
    }

    /**
     * 收藏或者取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent eventTitledText) {
        // Delivered on the main thread. The model is changed here and only the redraw is
        // posted to the main looper. The title carries the collocation id as a string and the text
        // carries "1" for collected. An item is updated only if its state differs, so counts are
        // not applied twice. Only the first match is updated.
        if (eventTitledText.getEventId() == EventID.ICON_COLLECT) {
            if (recyclerView == null) {
                return;
            }
            for (int i = 0; i < getAdapter().getDataList().size(); i++) {
                ListItem item = getAdapter().getDataList().get(i);
                if (item instanceof IconModel) {
                    IconModel iconModel = (IconModel) item;
                    if ((iconModel.getCollocationId() + "").equals(eventTitledText.title) && !(iconModel.getIsCollected() + "").equals(eventTitledText.getText())) {
                        int index = i;
                        iconModel.setIsCollected(eventTitledText.getText().equals("1") ? 1 : 0);
                        // The count follows the new flag: collected 0 with text "1" moves the
                        // count from 5 to 6, and any other text sets 0 and lowers it by one.
                        iconModel.setCollectCount(iconModel.getIsCollected() == 1 ? iconModel.getCollectCount() + 1 : iconModel.getCollectCount() - 1);
                        new Handler(Looper.getMainLooper()).post(() -> getAdapter().notifyItemChanged(index));
                        break;
                    }
                }
            }
        }
    }

    /**
     * 设置刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlainTextEvent eventText) {
        if (eventText.getEventId() == EventID.PTR_FRAME_LAYOUT) {
            // Pull-to-refresh is on only when the text is exactly "1". Any other text turns it
            // off.
            this.ptrFrameLayout.setEnabled(eventText.getText().equals("1"));
        }
    }

    /**
     * 首页--关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrlTextEvent eventText) {
        if (eventText.getEventId() == EventID.ICON_FOLLOW) {
            // Only the fragment whose category id is 1 reloads on this event. It scrolls to the
            // top first so the refreshed first page is in view.
            if (this.category.getCategoryId() == 1) {
                this.recyclerView.scrollToPosition(0);
                this.setPullDownRefresh();
            }
        }
    }
}
