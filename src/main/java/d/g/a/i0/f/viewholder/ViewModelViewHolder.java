/*
 * Builds a binding holder whose item view is the wrapped holder's; with getFooterState emptied,
 * binding2 and the view model's binding stay null and construction ends in the wrapper's onBind.
 */
package d.g.a.i0.f.viewholder;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import d.g.a.i0.f.viewmodel.ItemWrapperViewModel;

/**
 * 由 ItemWrapperViewModel 驱动的 Item，沿用被包装 holder 的 itemView
 */
public class ViewModelViewHolder<B extends ViewDataBinding, V extends ItemWrapperViewModel> extends BaseBindingViewHolder<B, V> {

    public ViewModelViewHolder(@NonNull ItemWrapperViewModel viewModel) {
        super(viewModel.holder.itemView, (V) viewModel);
    }

    // 不创建 DataBinding
    @Override
    public void getFooterState() {
    }


}
