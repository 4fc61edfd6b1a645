/*
 * Binds the goods section of an icon suit page to a horizontal list. It lazily creates one goods
 * item adapter and one horizontal layout manager per delegate. Both getters return that same
 * instance on every later call, so a bound list keeps one adapter across rebinds. Each setData
 * replaces the adapter's contents with the given goods.
 */
package d.g.a.i0.i.s.f.delegate;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.icon.suit.adapter.IconSuitGoodsItemAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;

import app.databinding.BlurHeaderBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import java.util.List;

public final class IconSuitGoodsDelegate extends BaseViewModel<BlurHeaderBinding, ItemList<GoodsModel>> {
    public IconSuitGoodsItemAdapter adapter;
    public LinearLayoutManager layoutManager;

    public final IconSuitGoodsItemAdapter getAdapter() {
        if (this.adapter == null) {
            Context context = this.context;
            this.adapter = new IconSuitGoodsItemAdapter(context);
        }
        return this.adapter;
    }

    public final LinearLayoutManager getLayoutManager() {
        if (this.layoutManager == null) {
            this.layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        }
        return this.layoutManager;
    }

    @Override
    public void setData(ItemList<GoodsModel> itemList, int position) {
        // Order matters: clean, then add, then notifyDataSetChanged, so the list shows only the
        // new goods. notifyChange at the end refreshes the delegate's own bindings. The cast
        // passes the ItemList itself as the data list.
        RecyclerAdapter adapter2 = getAdapter();
        if (adapter2 != null) {
            adapter2.clean();
        }
        RecyclerAdapter adapter3 = getAdapter();
        if (adapter3 != null) {
            adapter3.addData((List) itemList);
        }
        RecyclerView.Adapter adapter4 = getAdapter();
        if (adapter4 != null) {
            adapter4.notifyDataSetChanged();
        }
        notifyChange();
    }
}
