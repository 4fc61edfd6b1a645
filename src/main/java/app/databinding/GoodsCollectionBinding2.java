/*
 * Abstract binding for a goods-collection block made of a title text and a recycler list, plus a
 * bindable GoodsCollection2VM.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollection2VM;

public abstract class GoodsCollectionBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public GoodsCollection2VM mViewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    /**
     * Takes the title before the recycler view, the reverse of the field order, and stores both
     * after ViewDataBinding setup.
     */
    public GoodsCollectionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
