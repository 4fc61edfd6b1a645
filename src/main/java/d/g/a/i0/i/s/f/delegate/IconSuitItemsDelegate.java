/*
 * Binds the image section of an icon suit page to a three-column grid. It lazily creates one image
 * adapter and one grid layout manager per delegate and reuses them across rebinds. setData clears
 * the adapter, adds every image from the given list, then calls notifyChange so the bindings
 * refresh.
 */
package d.g.a.i0.i.s.f.delegate;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.icon.suit.adapter.IconSuitItemAdapter;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;

import app.databinding.BlurHeaderBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import java.util.List;

public final class IconSuitItemsDelegate extends BaseViewModel<BlurHeaderBinding, ItemList<ImageModel>> {
    public IconSuitItemAdapter adapter;
    public GridLayoutManager layoutManager;

    public final IconSuitItemAdapter getAdapter() {
        if (this.adapter == null) {
            Context context = this.context;
            this.adapter = new IconSuitItemAdapter(context);
        }
        return this.adapter;
    }

    public final GridLayoutManager getLayoutManager() {
        if (this.layoutManager == null) {
            // The span count of three matches the three columns that IconImageDelegate uses for
            // cell width.
            this.layoutManager = new GridLayoutManager(this.context, 3);
        }
        return this.layoutManager;
    }

    @Override
    public void setData(ItemList<ImageModel> itemList, int position) {
        // Clearing before adding stops images from an earlier bind from piling up in the grid.
        RecyclerAdapter adapter2 = getAdapter();
        if (adapter2 != null) {
            adapter2.clean();
        }
        RecyclerAdapter adapter3 = getAdapter();
        if (adapter3 != null) {
            adapter3.addData((List) itemList);
        }
        notifyChange();
    }
}
