/*
 * Load-more coupon list adapter that builds data-bound rows for view type 0 and leaves all other
 * types to RecyclerLoadMoreAdapter. Shop pages bind rows with CouponItemViewModel2 for the given
 * shop id. Every other page type uses CouponItemViewModel, and both use the coupon_item layout.
 */
package app.coupon.adapter;

import android.content.Context;
import android.view.ViewGroup;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.coupon.ui.CouponItemViewModel;
import app.coupon.ui.CouponItemViewModel2;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.coupon.CouponPageType;
import kotlin.jvm.internal.Intrinsics;

public final class CouponListAdapter extends RecyclerLoadMoreAdapter {
    public final CouponPageType pageType;
    public final int shopId;

    public CouponListAdapter(Context context, CouponPageType type, int shopId) {
        super(context);
        // A null type throws here, before any field is set.
        Intrinsics.checkParameterIsNotNull(type, "type");
        pageType = type;
        this.shopId = shopId;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder holder;
        // Only type 0 is a coupon row, and other types come from the base adapter.
        if (viewType == 0) {
            holder = new BaseBindingViewHolder(context, parent,
                    pageType == CouponPageType.SHOP ? new CouponItemViewModel2(shopId) : new CouponItemViewModel(),
                    com.teldanex.icy.R.layout.coupon_item);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
            Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
        }

        return holder;
    }
}
