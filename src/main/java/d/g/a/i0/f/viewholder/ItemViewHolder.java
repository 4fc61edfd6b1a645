package d.g.a.i0.f.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.adapter.holder.BaseViewHolder;
import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewmodel.BaseViewModel;

/**
 *  ViewHolder基类，把数据交给 BaseBindingViewHolder 的 viewModel 处理
 *
 * B : ViewDataBiding 子类
 * V : BaseViewModel 子类
 * T : 数据实例
 */
public class ItemViewHolder<B extends ViewDataBinding, V extends BaseViewModel, T extends ListItem> extends BaseViewHolder<T> {
    public BaseBindingViewHolder<B, V> holder;

    /**
     * Defaults to a normal item, not a header or footer.
     */
    public ItemViewHolder(BaseBindingViewHolder<B, V> holder) {
        this(holder, false);
    }

    public ItemViewHolder(BaseBindingViewHolder<B, V> holder, boolean isHeaderOrFooter) {
        // The item view is the root of the wrapped holder's binding, so that holder must already
        // have binding2 set.
        super(holder.binding2.getRoot(), isHeaderOrFooter);
        this.holder = holder;
    }

    @Override
    public void findView(View itemView) { }

    @Override
    public void setData(T data) {
        // Without a position, the view model receives 0.
        holder.getViewModel().setData(data, 0);
    }

    /**
     * 数据与View绑定
     * ViewHolder将被复用
     *
     * @param data
     * @param position data 在 rv 中的坐标
     */
    @Override
    public void setData(T data, int position) {
        holder.getViewModel().setData(data, position);
    }



}
