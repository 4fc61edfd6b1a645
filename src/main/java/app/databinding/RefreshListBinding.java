/*
 * Holds a pull-to-refresh list and an empty-state LinearLayout, plus a BargainGoodsListPresenter
 * variable that the layout reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.bargain.order.item.BargainGoodsListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

/**
 * 砍价商品列表
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    // VM
    @Bindable
    public BargainGoodsListPresenter viewModel;

    /**
     * Stores both views; localFieldCount goes to ViewDataBinding as the observed-field slot count.
     */
    public RefreshListBinding(Object o, View view, int localFieldCount, RecyclerPtrFrameLayout refreshLayout, LinearLayout emptyLayout) {
        super(o, view, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
    }
}
