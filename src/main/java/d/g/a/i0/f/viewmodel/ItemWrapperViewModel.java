package d.g.a.i0.f.viewmodel;

import androidx.annotation.NonNull;

import app.base.adapter.holder.BaseViewHolder;
import com.app.core.base.recycler.model.ListItem;

/**
 * 包装一个 BaseViewHolder，把数据绑定转交给它
 */
public class ItemWrapperViewModel extends BaseViewModel{
    /**
     * Its itemView is the item view that ViewModelViewHolder uses.
     */
    public BaseViewHolder holder;

    public ItemWrapperViewModel(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setData(@NonNull ListItem data, int position) {
        holder.setData(data, position);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Runs when the binding holder is built, so the wrapped holder finds its views once,
        // before any setData.
        holder.findView(holder.itemView);
    }
}
