/*
 * Presenter for one article's related-goods list. Attaching it starts a GraphQL query for the
 * goods and maps the result into rows. It then replaces the adapter's contents on the main thread
 * and tells the ArticleGoodsView to show them. The loaded flag is false while a request is in
 * flight and turns true on success or error; exitIfLoaded reads it before allowing back
 * navigation. The class also supplies a two-column grid and spacing decoration, and because
 * onLoadMore is empty, the list comes from a single request.
 */
package com.teldanex.icy.ui.page.community.suit.related.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.community.suit.related.model.ArticleGoodsQuery;
import com.teldanex.icy.util.GraphqlUtils;

import app.core.ArticleRelatedGoodsQuery;
import app.binding.adapters.AutoDetachKt;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.article.goods.view.ArticleGoodsView;
import app.goods.filter.viewholder.GridSpacingDecoration;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * 关联商品视图模型
 */
public final class RelatedGoodsViewModel extends BaseListPresenter<ArticleGoodsView> {
    /**
     * Set false at the start of onRefresh and true when the request ends either way.
     */
    public final ObservableBoolean loaded;
    public final long articleId;

    public final ObservableBoolean getLoaded() {
        return this.loaded;
    }

    public final void exitIfLoaded() {
        Activity activity;
        // Back-presses only once a load has finished. During a refresh, or when there is no
        // activity, the call does nothing.
        if (this.loaded.get() && (activity = getActivity()) != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void attach(ArticleGoodsView articleGoodsView, Bundle bundle) {
        super.attach(articleGoodsView, bundle);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        this.loaded.set(false);
        // The long articleId is cast to int, which keeps only its low 32 bits. Mapping runs on the
        // io scheduler, then the adapter work moves to the main thread, because RecyclerView
        // adapters must be changed there.
        Observable observable = GraphqlUtils.Rx2Apollo.from(new ArticleRelatedGoodsQuery((int) this.articleId), ArticleGoodsQuery.class).observeOn(Schedulers.io()).map(ArticleGoodsListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).map(new Function<List, Unit>() {
            @Override
            public Unit apply(List it) {
                RelatedGoodsViewModel.this.getLoaded().set(true);
                RecyclerAdapter adapter = RelatedGoodsViewModel.this.getAdapter();
                if (adapter != null) {
                    // Clearing before addData makes each refresh replace the list instead of
                    // appending to it.
                    adapter.clean();
                }
                RecyclerAdapter adapter1 = RelatedGoodsViewModel.this.getAdapter();
                if (adapter1 != null) {
                    adapter1.addData(it);
                }
                RecyclerView.Adapter adapter2 = RelatedGoodsViewModel.this.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                ArticleGoodsView view = RelatedGoodsViewModel.this.getView();
                if (view != null) {
                    view.showGoods();
                    return Unit.INSTANCE;
                }
                return null;
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // Marking loaded on error too means exitIfLoaded still works after a failed query.
                // Nothing else is done with the error here.
                RelatedGoodsViewModel.this.getLoaded().set(true);
            }
        });
        // RxJava observables are lazy, so no request is made until the chain is subscribed. The
        // chain is passed to autoDetachObservable together with this presenter.
        AutoDetachKt.autoDetachObservable(observable, this);
    }

    @Override
    public void onLoadMore() {
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        Activity activity = getActivity();
        if (activity != null) {
            return new GridSpacingDecoration(activity, null, 0);
        }
        // With no activity there is no context for the decoration, so the method throws
        // NullPointerException instead of returning null.
        throw new NullPointerException();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException during layout is printed and swallowed, so that
                // layout pass is dropped instead of crashing the app.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // goods cards (view type 4) take one column, everything else the full row
                return RelatedGoodsViewModel.this.getAdapter().getItemViewType(position) == 4 ? 1 : 2;
            }
        });
        return gridLayoutManager;
    }

    public RelatedGoodsViewModel(long articleId) {
        this.articleId = articleId;
        this.loaded = new ObservableBoolean(false);
    }

    public RelatedGoodsViewModel(long articleId, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, articleId is replaced by 0. For example, mask 1 with
        // articleId 42 gives 0, and mask 0 keeps 42.
        this((mask & 1) != 0 ? 0 : articleId);
    }

    public RelatedGoodsViewModel() {
        // Passes mask 1, so the presenter is built with articleId 0.
        this(0, 1, (DefaultConstructorMarker) null);
    }
}
