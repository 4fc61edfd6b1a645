/*
 * Holds a cover image, a title TextView and a RecyclerView plus a GoodsCollectionVM variable; the
 * views are fixed at construction, while the variable starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionVM;

/**
 * 单个商品集合
 */
public abstract class GoodsCollectionBinding4 extends ViewDataBinding {
    // 封面
    @NonNull
    public final ICYDraweeView cover;

    // 标题
    @NonNull
    public final TextView titleText;

    // 列表
    @NonNull
    public final RecyclerView recyclerView;

    // VM
    @Bindable
    public GoodsCollectionVM viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed-field slots, and each view
     * is stored as passed.
     */
    public GoodsCollectionBinding4(Object o, View view, int localFieldCount, ICYDraweeView cover, TextView titleText, RecyclerView recyclerView) {
        super(o, view, localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
