/*
 * Loads pages of recommended goods into a list for a load-more adapter. loadPage takes the current
 * page from the adapter's load-more state, requests the goods list, and maps each response through
 * convert with the page number and the shared loadedIds set. When page 1 is mapped, it first
 * records the adapter's size in itemCount and empties loadedIds. The observer copies non-empty
 * results into a fresh list, prepending a header item on page 1, and forwards the list to onNext.
 * The subscription handle is kept so that dispose can cancel it.
 */
package app.vip.center.ui;

import androidx.databinding.ObservableInt;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerRecommendGoodsModel;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import app.cart.api.CartApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class GoodsLoadSubscriber extends PageLoadSubscriber<List<ListItem>> {
    /**
     * 已加载的商品ID
     */
    public HashSet<Long> loadedIds = new HashSet<>(48);
    /**
     * 加载第一页时适配器中已有的条目数
     */
    public ObservableInt itemCount = new ObservableInt(Integer.MAX_VALUE);

    static {
        new GoodsLoadSubscriber.Companion((DefaultConstructorMarker) null);
    }

    /**
     * Assigned at the end of loadPage and read by dispose.
     */
    public Disposable disposable;

    /**
     * Rejects a null throwable; otherwise the error is ignored.
     */
    @Override
    public void onError(Throwable e){
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onStart() {
    }

    /**
     * Does nothing before the first loadPage or when the handle is already disposed.
     */
    public void dispose() {
        Disposable d = this.disposable;
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    public final void loadPage( RecyclerLoadMoreAdapter adapter,int page) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        GoodsLoadSubscriber subscriber = this;
        // The page number comes from the adapter's load-more state, not from the page argument,
        // which is passed on as the second request value.
        subscriber.setPage(adapter.getLoadMore().page);
        // A new list is created per call, so items from earlier calls are not carried into this
        // one.
        List list = (List)(new ArrayList());
        Observable observable = CartApi.Companion.getGuessGoodsList(subscriber.getPage(), page,DesignerRecommendGoodsModel.class).map(new Function<DesignerRecommendGoodsModel, List>() {
            @Override
            public final List apply(DesignerRecommendGoodsModel designerRecommendGoodsModel) {
                Intrinsics.checkParameterIsNotNull(designerRecommendGoodsModel,"designerRecommendGoodsModel");
                // This bookkeeping runs inside map, before convert, so convert gets an emptied id
                // set on page 1.
                if (subscriber.getPage() == 1) {
                    // If the adapter holds 5 items when page 1 arrives, itemCount becomes 5.
                    GoodsLoadSubscriber.getItemCount(subscriber).set(adapter.getDataList().size());
                    GoodsLoadSubscriber.getLoadedIds(subscriber).clear();
                }

                return designerRecommendGoodsModel.convert(subscriber.getPage(), GoodsLoadSubscriber.getLoadedIds(subscriber));

            }
        });
        ApiObserver observer = new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(List<? extends ListItem> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                // This is !t.isEmpty(). An empty page adds nothing, but subscriber.onNext is still
                // called with the empty list.
                if (t.isEmpty() ^ true) {
                    // The header, of item type 724, is added only on a non-empty page 1, so 10
                    // goods on page 1 give 11 list entries.
                    if (subscriber.getPage() == 1) {
                        BaseModel header = new BaseModel();
                        header.itemType = 724;
                        list.add(header);
                    }

                    list.addAll(t);
                }

                subscriber.onNext(list);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // The base ApiObserver handling runs first, then the error is forwarded.
                super.onError(e);
                subscriber.onError(e);
            }

            @Override
            public void onStart() {
                subscriber.onStart();
            }
        };
        observable.subscribe(observer);
        // The observer is stored as the Disposable, so the cast holds only if ApiObserver
        // implements Disposable.
        this.disposable = ((Disposable) observer);
    }

    @Override
    public void onNext(List<ListItem> t){
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Static accessor used by the anonymous classes in loadPage.
     */
    public static final HashSet getLoadedIds(GoodsLoadSubscriber $this) {
        return $this.loadedIds;
    }

    public static final ObservableInt getItemCount(GoodsLoadSubscriber $this) {
        return $this.itemCount;
    }
}
