/*
 * Declares the four view fields of a refreshable list fragment layout: an outer LinearLayout
 * container, a RecyclerPtrFrameLayout, a FrameLayout for content and a placeholder view. It also
 * holds a bindable BargainOrderListFragment item. The abstract class only keeps these references,
 * each stored from the constructor argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.bargain.order.item.BargainOrderListFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final View placeholder;
    @Bindable
    public BargainOrderListFragment item;

    public RecyclerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RecyclerPtrFrameLayout refreshLayout, FrameLayout content,
            View placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.content = content;
        this.placeholder = placeholder;
    }

}
