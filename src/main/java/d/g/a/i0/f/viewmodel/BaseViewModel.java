package d.g.a.i0.f.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.app.core.base.recycler.model.ListItem;

/**
 * 执行具体的逻辑
 * 以 Binding 进行控制
 */
public abstract class BaseViewModel<B extends ViewDataBinding, M extends ListItem> extends BaseObservable{

    public Context context;
    /**
     * 在 ViewHolder 中被设置，统一进行管理
     */
    public B binding;

    /**
     * Item view models override either this or bind; by default this hands the data to bind.
     */
    public void setData(@NonNull M data, int position) {
        bind(data, position);
    }

    public void bind(@NonNull M data, int position) {
    }

    /**
     * Does nothing when no binding was set, as with ViewModelViewHolder.
     */
    public final void executePendingBindings() {
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    /**
     * Called once from the holder constructor, after binding and context are set.
     */
    public void onBind() {
    }

}
