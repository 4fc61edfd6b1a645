/*
 * Abstract binding base for a layout holding one HorizontalRecyclerView, exposed as the list
 * field, with a bindable GoodsEntryHolder model. The constructor forwards the component, root and
 * field count to ViewDataBinding and stores the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.widget.HorizontalRecyclerView;

import app.designer.fashion.holder.GoodsEntryHolder;

public abstract class HorizontalListBinding3 extends ViewDataBinding {
    @Bindable
    public GoodsEntryHolder mViewModel;
    @NonNull
    public final HorizontalRecyclerView list;

    public HorizontalListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
          HorizontalRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
