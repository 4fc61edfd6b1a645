/*
 * Abstract data-binding base for a card holding a RecyclerView list, a ConstraintLayout root and
 * an emptyText TextView, with a bindable HotHolder model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import icon.search.presenter.HotHolder;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView emptyText;

    @Bindable
    public HotHolder recyclerModel;

    public RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list,
            ConstraintLayout root, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        // The root field is the ConstraintLayout argument and is separate from the _root view
        // handed to super.
        this.root = root;
        this.emptyText = emptyText;
    }
}
