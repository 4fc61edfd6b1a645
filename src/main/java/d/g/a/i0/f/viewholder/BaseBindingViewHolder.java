/*
 * Inflates or takes an item view, binds it with DataBinding and hands the binding and context to a
 * BaseViewModel, which then runs the item's logic. The constructor must call getFooterState before
 * copying binding2 into the view model, because that call is what creates the binding; a subclass
 * that skips it leaves binding2 and the view model's binding null.
 */
package d.g.a.i0.f.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.i0.f.viewmodel.BaseViewModel;

/**
 * "执行"BaseViewModel
 *
 * B : ViewDataBiding 子类
 * V : BaseViewModel 子类
 */
public class BaseBindingViewHolder<B extends ViewDataBinding, V extends BaseViewModel> extends RecyclerView.ViewHolder {
    public V viewModel;
    public B binding2;


    public BaseBindingViewHolder(Context context, ViewGroup parent, V viewModel, @LayoutRes int resId) {
        // Inflated with attachToRoot false: parent only supplies layout params, and the
        // RecyclerView adds the view itself.
        this(LayoutInflater.from(context).inflate(resId, parent, false), viewModel);
    }

    public BaseBindingViewHolder(View view, V viewModel) {
        super(view);
        this.viewModel = viewModel;

        getFooterState();
        this.viewModel.binding = binding2;
        this.viewModel.context = view.getContext();
        this.viewModel.onBind();
    }




    public void getFooterState() {
        if (viewModel == null) {
            throw new IllegalStateException("BaseViewHolder.viewModel must not be null");
        }

        // bind data
        binding2 = DataBindingUtil.bind(itemView);
        binding2.setVariable(onBind(), viewModel);

    }

    /**
     * DataBinding 中 viewModel 对应的变量 id
     */
    public int onBind() {
        return 37;
    }



    public void refresh() {
        if (binding2 == null || viewModel == null) {
            return;
        }
        binding2.executePendingBindings();
        // Notifies only when executing left nothing pending, so every property is re-read after
        // the flush.
        if (!binding2.hasPendingBindings()) {
            viewModel.notifyChange();
        }
    }


    public final V getViewModel() {
        return viewModel;
    }
}
