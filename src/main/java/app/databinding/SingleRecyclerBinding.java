/*
 * Holds a single RecyclerView reference and a bindable FashionPhotoHolder slot on top of the data
 * binding base class, with no logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.FashionPhotoHolder;

public abstract class SingleRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Never assigned in this class, so it stays null until other code sets it.
     */
    @Bindable
    public FashionPhotoHolder mViewModel;

    public SingleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
