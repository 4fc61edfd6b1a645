/*
 * Loads the notification list one page at a time for one category and fills the presenter's
 * adapter. Refresh and load-more both go through loadMessages, which skips the call while a
 * request is still pending, then moves the adapter's page state and fetches twenty items for that
 * page. The reply is turned into list items by NotifyListBuilder and handed to the observer on the
 * main thread. The observer clears the adapter on refresh, appends the items and ends the loading
 * state. The subscription is kept so that detach can dispose it.
 */
package app.notify.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.notify.model.NotifyMessages;

import app.api.ApiObserver;
import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.notify2.NotifyFetcher;
import app.notify.contract.NotifyStateView;
import app.notify.list.NotifyListBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class NotifyMessageList extends BaseListPresenter<NotifyStateView> {

    /**
     * Holds the observer of the most recent loadMessages call; detach disposes it and sets it back
     * to null.
     */
    public Disposable disposable;
    /**
     * Category index that mapIndexToType turns into the fetch type; the no-argument constructor
     * uses 0, and a null value is fetched as if it were 0.
     */
    public Integer category;


    public NotifyMessageList() {
      this(0);
    }

    public NotifyMessageList(Integer category) {
        this.category = category;
    }

    @Override public void detach() {
        // Disposing before super.detach stops a request still in flight from delivering results to
        // a detached presenter.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        super.detach();

    }


    @Override public void onRefresh() {
        loadMessages(true);
    }

    @Override public void onLoadMore() {
        loadMessages(false);
    }

    @Override public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    public Integer getCategory() {
        return category;
    }


    public void loadMessages(boolean refresh) {
        // Only one page request runs at a time; a second refresh or load-more during a fetch is
        // dropped rather than queued.
        if (getAdapter().getDataState().hasPendingRequest()) {
            return;
        }
        if (refresh) {
            getAdapter().getDataState().currentPage();
        } else {
            getAdapter().getDataState().nextPage();
        }

        // The page chosen above is recorded as loading, which is what hasPendingRequest checks on
        // the next call.
        getAdapter().getDataState().markLoadStarted(getAdapter().getDataState().page);
        int pageSize = 20;
        // The page and category are read when the call is made, so a later change to category
        // affects only the next load.
        Observable<List<ListItem>> observable = NotifyFetcher.instance
                .fetchMessages(getAdapter().getDataState().page,
                        pageSize,
                        NotifyMessages.class,
                        mapIndexToType(category == null ? 0 : category.intValue())).subscribeOn(
                        Schedulers.io()).map(new Function<NotifyMessages, List<ListItem>>() {

                    // NotifyListBuilder gets the refresh flag and the category along with the
                    // reply, and its result is copied into a new ArrayList.
                    @Override public List<ListItem> apply(NotifyMessages notifyMessages) {
                        return new ArrayList<ListItem>(NotifyListBuilder.instance
                                .fillList(refresh, getCategory(), notifyMessages));
                    }
                }).observeOn(AndroidSchedulers.mainThread());


        ApiObserver<List<ListItem>> stringApiObserver = new ApiObserver<List<ListItem>>() {
            @Override public void onNext(List<ListItem> temp) {
                if (refresh) {
                    if (getAdapter() != null) {
                        // A refresh replaces the list, so old rows are removed before the new page
                        // is added.
                        getAdapter().clean();
                    }
                    if (getView() != null) {
                        // Inside this branch refresh is always true, so the flag passed is just
                        // whether the page came back empty.
                        getView().setRefreshing(refresh && temp.isEmpty());
                    }
                    if (temp.isEmpty()) {
                        if (getAdapter() != null) {
                            getAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                        }
                    }
                }

                if (getAdapter() != null) {
                    getAdapter().addData(temp);
                }
                // The second argument is true when five or fewer items arrived; for example, 3
                // items pass true and a full page of 20 passes false.
                finishLoading(refresh, temp.size() <= 5);

                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
                dismissLoadingDialog();
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                finishLoading(refresh, false);
                if (getView() != null) {
                    // After an error the view is told it is refreshing, whether or not this was a
                    // refresh.
                    getView().setRefreshing(true);
                }
                dismissLoadingDialog();
            }
        };

        observable.subscribe(stringApiObserver);
        disposable = (Disposable) stringApiObserver;
    }

    // Maps the category index to the message type passed to the fetch call.
    public int mapIndexToType(int index) {

        int type;
        // Index 0 and any unknown index give type 4, and indexes 1 to 4 map one step down; for
        // example, index 2 gives type 1 and index 7 gives 4.
        switch (index) {
            case 0:
                type = 4;
                break;
            case 1:
                type = 0;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 2;
                break;
            case 4:
                type = 3;
                break;
            default:
                type = 4;
        }
        return type;
    }
}
