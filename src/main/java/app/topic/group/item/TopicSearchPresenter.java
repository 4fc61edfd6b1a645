/*
 * Drives the topic search screen with two separate request streams. loadData fetches topic groups.
 * While loadingTabs is true, the first response is mapped to group tabs, after which the first
 * tab's id is stored and that group's topic list is loaded page by page into the adapter.
 * searchTopic sends keyword searches and hands the results to the view's showItems, with a
 * create-topic tip first when allowed. Each stream keeps its own Disposable, so a new request
 * cancels the older one of the same kind, and both are tied to the presenter through autoDetach.
 */
package app.topic.group.item;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiObserver;
import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.binding.adapters.AutoDetachKt;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.community.api.CommunityController;
import topic.search.mapper.TopicListMapper;
import topic.search.view.TopicSearchView;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.community.search.model.TopicGroupModel;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchListModel;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchModel;
import com.teldanex.icy.ui.page.icon.search.model.IconSearchHistoryModel;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public final class TopicSearchPresenter extends BaseListPresenter<TopicSearchView> {

    /**
     * Group whose topics loadData requests; it stays 0 until the tab response or bindTopicGroup
     * sets it.
     */
    public long topicGroupId;

    /**
     * Latest keyword search request; disposed by the next search, by cancelSearch and by detach.
     */
    public Disposable searchDisposable;

    public Disposable listDisposable;

    /**
     * Last page sent by searchTopic; reset to 0 on refresh and incremented before each request, so
     * the first page requested is 1.
     */
    public int searchPage;

    /**
     * Passed to the mapper; when false, search results never get a create-topic tip.
     */
    public final boolean canCreate;

    /**
     * True until the first group response is handled; it selects whether the mapper builds group
     * tabs or topic rows.
     */
    public boolean loadingTabs;

    public String keyword;

    public TopicSearchPresenter(boolean canCreate) {

        this.canCreate = canCreate;
        // Starts true so that the first load after attach fetches the tabs.
        this.loadingTabs = true;
        new IconSearchHistoryModel();
        this.keyword = "";
    }

    @Override
    public void onRefresh() {

        this.loadData(true);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager2() {

        return new LinearLayoutManager(this.getActivity());
    }

    public final String getCurrentKeyword() {

        return this.keyword;
    }

    @Override
    public void onLoadMore() {

        this.loadData(false);
    }

    public final String getKeyword() {

        return this.keyword;
    }

    public final void onBackClick() {

        TopicSearchView view = this.getView();
        if (view != null) {
            view.onBackPressed();
        }
    }

    /**
     * Synchronized on the presenter like searchTopic, so cancelling and starting a search never
     * run at the same time.
     */
    public final synchronized void cancelSearch() {

        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // The empty view is shown even when no search was pending.
        TopicSearchView view = this.getView();
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void detach() {

        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // Cleared before super.detach so the presenter keeps no reference to the disposed request.
        this.searchDisposable = null;
        super.detach();
    }

    public final void loadData(final boolean refresh) {

        RecyclerLoadMoreAdapter adapter = this.getAdapter();
        LoadState dataState = adapter.getDataState();
        // When the list already has a request in flight, the new call is dropped, not queued.
        if (dataState.hasPendingRequest()) {
            return;
        }

        // A refresh stays on the current page and load-more advances one; the chosen page is then
        // marked as started in the load state.
        if (refresh) {
            this.getAdapter().getDataState().currentPage();
        } else {
            this.getAdapter().getDataState().nextPage();
        }

        LoadState state = this.getAdapter().getDataState();
        state.markLoadStarted(this.getAdapter().getDataState().page);
        // Any earlier list request is cancelled so only the newest response reaches the list.
        Disposable previous = this.listDisposable;
        if (previous != null) {
            previous.dispose();
        }

        long groupId = this.topicGroupId;
        // Requests the current page of the current group with a page size of 20.
        Observable observable = CommunityController.getSearchTopic(groupId, this.getAdapter().getDataState().page, 20, TopicSearchModel.class).map(new Function<TopicSearchModel, List<ListItem>>() {
            @Override
            public List<ListItem> apply(TopicSearchModel it) {

                // loadingTabs is read here, when the response arrives, not when loadData was
                // called.
                return TopicListMapper.instance.buildTabItems(it, TopicSearchPresenter.this.loadingTabs);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(List<? extends ListItem> model) {

                TopicSearchPresenter.this.dismissLoadingDialog();
                TopicSearchPresenter.this.finishLoading(refresh, model.isEmpty());
                // Tab response: the groups go to the view through appendItems instead of into the
                // list adapter.
                if (TopicSearchPresenter.this.loadingTabs) {
                    TopicSearchView view = TopicSearchPresenter.this.getView();
                    if (view != null) {
                        view.appendItems(model);
                    }

                    TopicSearchView emptyView = TopicSearchPresenter.this.getView();
                    if (emptyView != null) {
                        emptyView.hideEmptyView();
                    }

                    // The first tab's topics are loaded right after the tabs
                    Object first = model.isEmpty() ? null : model.get(0);
                    TopicGroupModel group = first instanceof TopicGroupModel ? (TopicGroupModel) first : null;
                    // When no tabs are returned, or the first item is not a group, the id falls
                    // back to 0 and that id is still requested.
                    TopicSearchPresenter.this.topicGroupId = group != null ? group.getTopicGroupId() : 0L;
                    // This nested call starts while loadingTabs is still true; the flag is reset
                    // at the end of this method.
                    TopicSearchPresenter.this.loadData(true);
                } else {
                    // On refresh the old rows are removed first and the loading state follows
                    // whether the page came back empty; load-more pages are only appended.
                    if (refresh) {
                        TopicSearchPresenter.this.getAdapter().clean();
                        TopicSearchPresenter.this.setLoading(model.isEmpty());
                    }

                    RecyclerAdapter recyclerAdapter = TopicSearchPresenter.this.getAdapter();
                    if (recyclerAdapter != null) {
                        recyclerAdapter.addData((List) model);
                    }

                    RecyclerView.Adapter viewAdapter = TopicSearchPresenter.this.getAdapter();
                    if (viewAdapter != null) {
                        viewAdapter.notifyDataSetChanged();
                    }
                }

                // Reset after either branch, so every later response is treated as a topic list.
                TopicSearchPresenter.this.loadingTabs = false;
            }

            @Override
            public void onError(Throwable e) {

                TopicSearchPresenter.this.dismissLoadingDialog();
                // A failed request is reported to finishLoading the same way as an empty page.
                TopicSearchPresenter.this.finishLoading(refresh, true);
                super.onError(e);
            }
        };
        observable.subscribeWith(observer);
        // The observer itself is the Disposable, kept so the next loadData can cancel it.
        Disposable disposable = (Disposable) observer;
        AutoDetachKt.autoDetach(disposable, this);
        this.listDisposable = disposable;
    }

    @Override
    public void attach(TopicSearchView view, Bundle bundle) {

        super.attach(view, bundle);
        // The loading indicator is hidden, then the refresh starts the tab request because
        // loadingTabs is still true.
        this.hideLoading();
        this.onRefresh();
    }

    public final synchronized void searchTopic(final boolean refresh, String keyword) {

        // Null or empty keywords are ignored, leaving the previous keyword and results in place.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Example: a refresh call sets the page to 0 and the increment below makes it 1; two
        // following non-refresh calls request pages 2 and 3.
        if (refresh) {
            this.searchPage = 0;
        }

        // Stored before the request is sent, so getKeyword returns the latest search even if the
        // request fails.
        this.keyword = keyword;
        Disposable previous = this.searchDisposable;
        if (previous != null) {
            previous.dispose();
        }

        this.searchPage++;
        Observable observable = CommunityController.searchTopicTip(keyword, this.searchPage, 20, TopicSearchListModel.class).map(new Function<TopicSearchListModel, List<ListItem>>() {
            @Override
            public List<ListItem> apply(TopicSearchListModel it) {

                // refresh is passed so the create tip can appear only on the first page of a
                // search.
                return TopicListMapper.instance.buildListItems(refresh, TopicSearchPresenter.this.canCreate, it);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(List<? extends ListItem> model) {

                TopicSearchPresenter.this.dismissLoadingDialog();
                TopicSearchView view = TopicSearchPresenter.this.getView();
                if (view != null) {
                    view.showItems(refresh, model);
                }
            }

            @Override
            public void onError(Throwable e) {

                TopicSearchPresenter.this.dismissLoadingDialog();
                super.onError(e);
            }
        };
        observable.subscribeWith(observer);
        Disposable disposable = (Disposable) observer;
        AutoDetachKt.autoDetach(disposable, this);
        this.searchDisposable = disposable;
    }

    public final void bindTopicGroup(TopicGroupItemViewModel item) {

        // A null item, or an item without a group, is ignored.
        if ((item != null ? item.getGroup() : null) == null) {
            return;
        }

        // Cleared so the coming response is mapped as this group's topics instead of as tabs.
        this.loadingTabs = false;
        TopicGroupModel group = item.getGroup();
        this.topicGroupId = group.getTopicGroupId();
        this.loadData(true);
    }

    public final void setLoading(boolean loading) {

        TopicSearchView view = this.getView();
        if (view != null) {
            view.setLoading(loading);
        }
    }
}
