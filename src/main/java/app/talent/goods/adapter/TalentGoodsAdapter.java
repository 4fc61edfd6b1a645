/*
 * Load-more adapter that creates view holders for two row types of its own. Goods rows are bound
 * to a TalentGoodsItem that takes the adapter's itemType as its column count, and header rows are
 * dividers. Any other view type goes to the base adapter. The type ids are kept in static fields
 * and exposed through static getters and a Companion.
 */
package app.talent.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import app.talent.goods.TalentGoodsItem;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

public final class TalentGoodsAdapter extends RecyclerLoadMoreAdapter {

    static {
        // The ids 1 and 2 must not clash with view types the base adapter creates, because those
        // fall through to super.
        Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        TYPE_GOODS = 1;
        TYPE_HEADER = 2;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder goodsView;
        if(viewType == TYPE_GOODS) {
            Context context = this.context;
            // itemType is unboxed here, so it must be non-null by the time a goods row is created.
            TalentGoodsItem item = new TalentGoodsItem(this.itemType.intValue());
            goodsView = new BaseBindingViewHolder(context, parent, item, R.layout.talent_goods_item);
        } else if(viewType == TYPE_HEADER) {
            Context context = this.context;
            // The divider is created without a view model.
            goodsView = new DividerViewHolder(context, parent, (d.g.a.i0.f.viewmodel.DividerViewModel) null);
        } else {
            goodsView = super.onCreateViewHolder(parent, viewType);
        }

        return goodsView;
    }

    public final Integer itemType;
    public static final TalentGoodsAdapter.Companion Companion;
    /**
     * These fields are not final, so reassigning one changes which viewType maps to which row.
     */
    public static int TYPE_GOODS;
    public static int TYPE_HEADER;


    public TalentGoodsAdapter(Context context, Integer itemType) {
        super(context);
        this.itemType = itemType;
    }

    public static final int getHeaderType() {
        return TYPE_HEADER;
    }

    public static final int getGoodsType() {
        return TYPE_GOODS;
    }


    public static final class Companion {
        public final int getHeaderType() {
            return TalentGoodsAdapter.getHeaderType();
        }

        public final int getGoodsType() {
            return TalentGoodsAdapter.getGoodsType();
        }

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
