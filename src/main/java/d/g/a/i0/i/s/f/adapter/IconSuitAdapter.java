/*
 * Creates view holders for an icon suit list, pairing each of three view types with a layout and a
 * fresh binding delegate, and passes every other type to the load-more base adapter. Only the
 * header presenter receives the goods id given at construction. The type numbers 1, 2 and 3 match
 * the itemType and adapter types that IconSuitItemsBuilder assigns to the header, image grid and
 * goods rows.
 */
package d.g.a.i0.i.s.f.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.i.s.f.delegate.IconSuitGoodsDelegate;
import d.g.a.i0.i.s.f.delegate.IconSuitHeaderPresenter;
import d.g.a.i0.i.s.f.delegate.IconSuitItemsDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconSuitAdapter extends RecyclerLoadMoreAdapter {
    public final String goodsId;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public IconSuitAdapter(Context context, String id) {
        super(context);
        this.goodsId = id;
    }

    // View types: 1 header, 2 image grid, 3 goods row; anything else goes to the base adapter
    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            // Each call builds a new delegate, so each holder has its own delegate and none is
            // shared between rows.
            return new BaseBindingViewHolder<>(this.context, viewGroup, new IconSuitHeaderPresenter(this.goodsId), R.layout.icon_suit_goods_info_item);
        } else if (viewType == 2) {
            return new BaseBindingViewHolder<>(this.context, viewGroup, new IconSuitItemsDelegate(), R.layout.icon_suit_item);
        } else if (viewType != 3) {
            return super.onCreateViewHolder(viewGroup, viewType);
        } else {
            return new BaseBindingViewHolder<>(this.context, viewGroup, new IconSuitGoodsDelegate(), R.layout.icon_suit_goods_item);
        }
    }
}
