/*
 * Presenter for a paged list of talent share items shown in a two-span grid. attach installs the
 * span lookup and starts the first refresh; refresh and load-more both go through loadData.
 * loadData asks TalentApi for 20 items of the presenter's type, maps them with ShareListMapper on
 * an io thread and handles results on the main thread. Results fill the adapter, and the newest
 * request's observer is kept so detach can cancel it. Column spacing is added only for type 1.
 */
package app.talent.share;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.talent.net.TalentApi;
import app.talent.share.goods.view.ShareGoodsView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareList;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.DimensionsKt;

import java.util.List;

public final class ShareGoodsPresenter extends BaseListPresenter<ShareGoodsView> {
    /**
     * Holds the observer of the latest request; each loadData call overwrites it, and detach
     * disposes it and sets it to null.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Category sent with each TalentApi request; type 1 also turns on half-width items and column
     * spacing.
     */
    public int type;
    public final GridLayoutManager layoutManager;

    public static final GridLayoutManager layoutManagerOf(ShareGoodsPresenter presenter) {
        return presenter.layoutManager;
    }

    /**
     * Does nothing unless type is 1. For a left-column item (span index 0) the left offset is
     * dimen_00db and the right is dimen_0296; a right-column item gets the mirror. A full-width
     * item starts at span 0, so it takes the left-column offsets. Throws NullPointerException if
     * the presenter has no activity when offsets are computed.
     */
    public final void addSpacing(RecyclerView recyclerView) {
        if (type != 1) {
            return;
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // A negative position means the view has no adapter position, so it gets no
                // offsets.
                if (childAdapterPosition < 0) {
                    return;
                }
                // With 2 spans the index is 0 or 1. For example, a full-width item at position 2
                // followed by half-width items at 3 and 4 gives 4 index 1.
                int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(childAdapterPosition, 2);
                if (spanIndex != 0) {
                    if (spanIndex != 1) {
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        throw new NullPointerException();
                    }
                    outRect.left = DimensionsKt.dimen(activity, R.dimen.dimen_0296);
                    Activity activity2 = getActivity();
                    if (activity2 == null) {
                        throw new NullPointerException();
                    }
                    outRect.right = DimensionsKt.dimen(activity2, R.dimen.dimen_00db);
                    return;
                }
                Activity activity3 = getActivity();
                if (activity3 == null) {
                    throw new NullPointerException();
                }
                outRect.left = DimensionsKt.dimen(activity3, R.dimen.dimen_00db);
                Activity activity4 = getActivity();
                if (activity4 == null) {
                    throw new NullPointerException();
                }
                outRect.right = DimensionsKt.dimen(activity4, R.dimen.dimen_0296);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void detach() {
        // Copied to a local before disposing; clearing the field means a later detach finds null
        // and disposes nothing.
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
        super.detach();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void attach(ShareGoodsView view, Bundle arguments) {
        super.attach(view, arguments);
        // A span size of 1 is half of the 2-span row. Positions at or past the end of getDataList
        // take both spans rather than indexing the list.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // type 1 时商品项占半行，其余占整行
            @Override
            public int getSpanSize(int position) {
                if (getType() == 1) {
                    RecyclerAdapter adapter = getAdapter();
                    if (position < adapter.getDataList().size()) {
                        RecyclerAdapter adapter2 = getAdapter();
                        Object item = adapter2.getDataList().get(position);
                        if (((ListItem) item).getItemType() > 0) {
                            return 1;
                        }
                    }
                }
                return 2;
            }
        });
        // hideLoading runs right after the request starts, not when its result arrives.
        onRefresh();
        hideLoading();
    }

    public final void loadData(boolean isRefresh) {
        LoadState dataState = getAdapter().getDataState();
        // While a request is pending, refresh and load-more calls are dropped, and the page is not
        // changed.
        if (!dataState.hasPendingRequest()) {
            if (isRefresh) {
                // Refresh goes back to the first page while load-more advances it; the page is read
                // only after this step.
                getAdapter().getDataState().currentPage();
            } else {
                getAdapter().getDataState().nextPage();
            }
            LoadState loadMore = getAdapter().getDataState();
            loadMore.markLoadStarted(getAdapter().getDataState().page);
            // Results are observed on the main thread, so adapter changes and view calls in the
            // observer run on the UI thread.
            Observable observable = TalentApi.getTalentCenterList(getAdapter().getDataState().page, 20, TalentShareList.class, this.type)
                    .observeOn(io.reactivex.schedulers.Schedulers.io()).map(ShareListMapper.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ApiObserver observer = new ApiObserver<List<? extends ListItem>>() {
                @Override
                public void onNext(List<? extends ListItem> models) {
                    // A refresh sets the empty state from this page and clears old rows before
                    // adding, while load-more only appends.
                    if (isRefresh) {
                        ShareGoodsView shareGoodsView = ShareGoodsPresenter.this.getView();
                        if (shareGoodsView != null) {
                            shareGoodsView.setEmptyState(models.isEmpty());
                        }
                        ShareGoodsPresenter.this.getAdapter().clean();
                    }
                    ShareGoodsPresenter.this.getAdapter().addData(models);
                    // The second argument is true when the page has fewer than 5 items: 4 items
                    // gives true and 20 gives false.
                    ShareGoodsPresenter.this.finishLoading(isRefresh, models.isEmpty() || models.size() < 5);
                    RecyclerView.Adapter adapter = ShareGoodsPresenter.this.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ShareGoodsPresenter.this.dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On error the flag is always false.
                    ShareGoodsPresenter.this.finishLoading(isRefresh, false);
                    ShareGoodsPresenter.this.dismissLoadingDialog();
                }
            };
            observable.subscribeWith(observer);
            this.disposable = (io.reactivex.disposables.Disposable) observer;
        }
    }

    public final int getType() {
        return type;
    }

    /**
     * When bit 1 of mask is set, the passed type is ignored and 0 is used.
     */
    public /* synthetic */ ShareGoodsPresenter(int type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type);
    }

    public ShareGoodsPresenter(int type) {
        this.type = type;
        // The grid always has 2 spans, and the span lookup assumes that count.
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
    }

    public ShareGoodsPresenter() {
        this(0, 1, null);
    }
}
