/*
 * Builds the cart list's row holders from an integer view type, pairing a fresh view model with a
 * layout for each type. Types 1 to 6 become binding holders, type 25 wraps a guess-you-like goods
 * holder, and any other type is handed to the parent load-more adapter. The operation contract
 * given at construction is shared by every goods row made for type 1, so those rows can call back
 * into the cart screen.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ViewModelViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import d.g.a.i0.f.viewmodel.DividerViewModel;
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel;

import app.cart.contract.CartOperationContract;
import app.cart.item.CartGroupItemVm;
import app.cart.item.CartItemEditViewModel;
import app.cart.item.EmptyItemVm;
import app.cart.item.GoodsSkuItemVm;
import app.cart.item.ImageItemVm;

import kotlin.jvm.internal.Intrinsics;

/**
 * @describe 购物车列表适配器，根据 viewType 创建对应的条目
 */
public final class CartAdapter extends RecyclerLoadMoreAdapter {

    /**
     * Held for the adapter's whole life; each type 1 row gets its own CartItemEditViewModel built
     * around this same contract.
     */
    public final CartOperationContract contract;

    public CartAdapter(Context context, CartOperationContract cartOperationContract) {
        super(context);
        // The Kotlin null check throws at once on a null contract, so the field is never null
        // afterwards.
        Intrinsics.checkParameterIsNotNull(cartOperationContract, "cartOperationContract");
        contract = cartOperationContract;
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Each call builds a new view model, so rows of the same type never share state through
        // it; a type not listed here falls through to the parent.
        switch (viewType) {
            case 1:
                return new BaseBindingViewHolder(context, parent, new CartItemEditViewModel(contract), R.layout.cart_goods);
            case 2:
                return new BaseBindingViewHolder(context, parent, new CartGroupItemVm(), R.layout.cart_promotion);
            case 3:
                return new BaseBindingViewHolder(context, parent, new EmptyItemVm(), R.layout.cart_guess_title);
            case 4:
                return new BaseBindingViewHolder(context, parent, new ImageItemVm(), R.layout.cart_image_header);
            case 5:
                return new BaseBindingViewHolder(context, parent, new GoodsSkuItemVm(), R.layout.cart_empty_item);
            case 6:
                return new BaseBindingViewHolder(context, parent, new DividerViewModel(),R.layout.recycler_margin_sides_vh);
            case 25:
                // 购物车猜你喜欢商品
                Context context = this.context;
                // Fails here at once if the inherited context is null, before the goods holder is
                // built.
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                return new ViewModelViewHolder(new ItemWrapperViewModel(new GoodsCommonVH(context, parent, GoodsCommonVH.FROM.GUESS_CART)));
            default:
                // The parent's holder is checked non-null before return, so a null from it throws
                // here instead of reaching the RecyclerView.
                BaseBindingViewHolder holder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
                return holder;
        }
    }

}
