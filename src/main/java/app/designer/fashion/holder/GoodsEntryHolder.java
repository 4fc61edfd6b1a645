/*
 * Drives a horizontal list of goods entries with over-scroll. Dragging past the end selects
 * positions while the drag continues, and on release opens the model's more link, falling back to
 * the products page. The constructor creates one layout manager and one adapter, which are reused
 * across setData calls. setData replaces the adapter's contents, notifies bound views, and then
 * posts attachSnapHelper to the list's queue, so the over-scroll setup runs after setData returns.
 * Each model change posts another setup.
 */
package app.designer.fashion.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.ui.page.products.ProductsActivity;
import com.teldanex.icy.ui.page.tab.designer.model.GoodsEntryModel;
import com.teldanex.icy.ui.page.tab.fashion.adapter.FashionGoodsSubAdapter;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.HorizontalListBinding3;
import app.ui.drag.DragTracker;
import app.media.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.List;

public final class GoodsEntryHolder extends BaseViewModel<HorizontalListBinding3, GoodsEntryModel> {
    public LinearLayoutManager layoutManager;
    public FashionGoodsSubAdapter adapter;
    public GoodsEntryModel goods;
    public final Context mContext;
    /**
     * Passed unchanged to ProductsActivity.start when the more link cannot be opened.
     */
    public final int listType;

    public GoodsEntryHolder(Context context, int listType) {
        this.mContext = context;
        this.listType = listType;
        this.layoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
        this.adapter = new FashionGoodsSubAdapter(this.mContext);
    }

    public final FashionGoodsSubAdapter getAdapter() {
        return this.adapter;
    }

    public final LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final GoodsEntryModel getGoods() {
        return this.goods;
    }

    public final int getListType() {
        return this.listType;
    }

    public final void openMoreLink() {
        GoodsEntryModel goodsEntryModel = this.goods;
        DeepLinkRouter.openUri(goodsEntryModel == null ? null : goodsEntryModel.getMoreLink(), this.context);
    }

    /**
     * Decorates binding.list with the argument 1 as given. The same DragTracker is registered as
     * both the state listener and the update listener, so one object sees the whole drag.
     */
    public final void attachSnapHelper() {
        IOverScrollDecor overScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(this.binding.list, 1);
        DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int offset) {
                // Forwards the tracker's offset to the adapter as the selected position.
                GoodsEntryHolder.this.getAdapter().selectPosition(offset);
            }

            @Override
            public void onDragEnd() {
                FashionModule module = GoodsEntryHolder.this.getGoods();
                // fall back to the product list when the more link cannot be opened
                if (!DeepLinkRouter.openUri(module != null ? module.getMoreLink() : null, GoodsEntryHolder.this.context)) {
                    ProductsActivity.Companion.start(GoodsEntryHolder.this.getMContext(), GoodsEntryHolder.this.getListType(), false);
                }
            }
        });
        overScrollDecor.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
        overScrollDecor.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
    }

    @Override
    public void setData(GoodsEntryModel goodsEntryModel, int position) {
        if (!Intrinsics.areEqual(this.goods, goodsEntryModel)) {
            this.goods = goodsEntryModel;
            this.adapter.clean();
            // A null model passes the equality check when goods is already set, and then throws
            // NullPointerException here.
            this.adapter.addData((List) goodsEntryModel.getList());
            notifyChange();
            this.binding.list.post(new Runnable() {
                @Override
                public final void run() {
                    GoodsEntryHolder.access$attachSnapHelper(GoodsEntryHolder.this);
                }
            });
        }
    }

    /**
     * Static bridge that the posted Runnable calls to reach attachSnapHelper.
     */
    public static final void access$attachSnapHelper(GoodsEntryHolder goodsEntryHolder) {
        goodsEntryHolder.attachSnapHelper();
    }
}
