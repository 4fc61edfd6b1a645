/*
 * Abstract data-binding base that holds one RecyclerView, fixed at construction, and has no
 * bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * The list is stored in its final field after ViewDataBinding is set up.
     */
    public RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

}
