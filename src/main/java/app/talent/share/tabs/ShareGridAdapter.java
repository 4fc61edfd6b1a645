/*
 * Adapter for the shipping grid that picks a view holder by view type. Type 1 binds a
 * ShippingMessageItem tinted with the adapter's color to talent_center_shipping_item. Types 2 and
 * 3 share a ShippingGoodsItem with talent_center_tao_code_item, and other types go to the base
 * class. addData appends lists of more than one item twice.
 */
package app.talent.share.tabs;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.talent.center.ShippingGoodsItem;
import app.talent.center.ShippingMessageItem;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ShareGridAdapter extends RecyclerAdapter {
    public final int color;

    static {
        new Companion(null);
    }

    /**
     * When bit 2 of mask is set, color becomes -1, which as an ARGB int is 0xFFFFFFFF, opaque
     * white.
     */
    public /* synthetic */ ShareGridAdapter(Context context, int color, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? -1 : color);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            if (viewType == 2 || viewType == 3) {
                return new BaseBindingViewHolder<>(context, parent, new ShippingGoodsItem(0, 1, null), R.layout.talent_center_tao_code_item);
            }
            return super.onCreateViewHolder(parent, viewType);
        }
        return new BaseBindingViewHolder<>(context, parent, new ShippingMessageItem(color), R.layout.talent_center_shipping_item);
    }

    // 多于一项时，数据再追加一遍
    @Override
    public void addData(List list) {
        super.addData(list);
        // A null list counts as size 0. For example, 3 items add 6 rows in total, while a 1-item
        // list is added only once.
        if ((list != null ? list.size() : 0) > 1) {
            super.addData(list);
        }
    }

    public ShareGridAdapter(Context context, @ColorInt int color) {
        super(context);
        this.color = color;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
