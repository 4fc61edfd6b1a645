/*
 * Loads a designer's media list page by page and feeds it into the recycler adapter behind a
 * MediaView. attach starts a refresh when the adapter's LoadState is not active. onRefresh and
 * onLoadMore both go through loadData, which blocks overlapping requests through that LoadState,
 * asks for 20 items and appends what comes back. The request in flight is kept in subscription so
 * that detach and onDestroy can dispose it.
 */
package app.ui.share.media.designer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.page.comment.model.CommonMediaListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;

import app.api.ApiObserver;
import app.api.ContentApi;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.ui.share.media.MediaView;
import app.media.Disposables;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class DesignerMediaListPresenter extends BaseListPresenter<MediaView> {
    /**
     * Designer whose media is requested; the no-argument constructor sets it to 0.
     */
    public final long designerId;
    /**
     * Latest request handle, disposed on detach and on destroy so a late response is not delivered
     * afterwards.
     */
    public Disposable subscription;

    @Override
    public void attach(MediaView view, Bundle arguments) {
        super.attach(view, arguments);
        // Loads on attach only when the adapter's LoadState does not report active.
        if (!getAdapter().getDataState().isActive()) {
            hideLoading();
            onRefresh();
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        Disposables.disposeQuietly(subscription);
    }

    public final void loadData(final boolean refresh) {
        // Drops the call while another request is pending, so a refresh and a load-more can't run
        // at the same time.
        if (getAdapter().getDataState().hasPendingRequest()) {
            return;
        }

        if (refresh) {
            getAdapter().getDataState().currentPage();
        }
        // Marks the page being requested; the same page value is sent to the API below.
        getAdapter().getDataState().markLoadStarted(getAdapter().getDataState().page);
        ApiObserver<CommonMediaListModel> observer = new ApiObserver<CommonMediaListModel>() {
            @Override
            public void onNext(CommonMediaListModel response) {
                getAdapter().getDataState().nextPage();
                // A refresh clears the adapter only once the response arrives, so the old rows
                // stay visible while loading.
                if (refresh) {
                    getAdapter().clean();
                }

                if (response.getList() != null && response.getList().size() > 0) {
                    // A refreshed list that is not empty starts with a spacer row (itemType 10,
                    // space 10).
                    if (refresh) {
                        DesignerSpaceVHModel model = new DesignerSpaceVHModel();
                        model.setSpace(10);
                        model.itemType = 10;
                        getAdapter().addData(model);
                    }
                    getAdapter().addData((List) response.getList());
                    // Notifies only the rows just appended. For example, a refresh with 10 items
                    // leaves 11 rows (spacer plus 10), so the insert starts at 1 and covers 10
                    // rows.
                    getAdapter().notifyItemRangeInserted(getAdapter().getItemCount() - response.getList().size(), response.getList().size());
                } else {
                    // A null or empty page marks the end of the data.
                    getAdapter().getDataState().noMoreData = true;
                }
                // The second argument is true when fewer than 20 items came back, null included.
                // For example, 12 items gives true and 20 gives false.
                finishLoading(refresh, response.getList() != null && response.getList().size() >= 20 ? false : true);
                showRequestBadView(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error, nextPage is not called and the error view is shown.
                finishLoading(refresh, false);
                showRequestBadView(true);
            }
        };
        ContentApi.getMediaList(designerId, getAdapter().getDataState().page, 20, CommonMediaListModel.class)
                .subscribeWith(observer);
        // The cast works because ApiObserver itself serves as the disposable handle for this
        // request.
        subscription = (Disposable) observer;
    }

    @Override
    public void detach() {
        super.detach();
        Disposables.disposeQuietly(subscription);
    }

    public DesignerMediaListPresenter(long designerId) {
        this.designerId = designerId;
    }

    public DesignerMediaListPresenter() {
        this(0L);
    }
}
