/*
 * Abstract data-binding base that only stores one ICYRecyclerView. Unlike the other bindings in
 * this package, it declares no @Bindable model field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.recyclerview.ICYRecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final ICYRecyclerView recyclerView;

    public RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ICYRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
