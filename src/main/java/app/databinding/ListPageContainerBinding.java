/*
 * Holds the views of a list page with a pull-to-refresh area and a bindable PointListFragment
 * model. The constructor takes its views by position, with refreshLayout second and contentFrame
 * third, and accepts the divider parameter without storing it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.page.PointListFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class ListPageContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    /**
     * Bindable field with no setter in this class, so a subclass assigns it.
     */
    @Bindable
    public PointListFragment model;

    public ListPageContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerPtrFrameLayout refreshLayout, FrameLayout contentFrame, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
    }
}
