/*
 * Holds the refresh layout and root layout of the discover sub-page together with a bindable
 * SubDiscoverViewModel. This abstract class stores the two views passed by position and leaves
 * setting and binding the view model to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel;

public abstract class SubDiscoverBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    public SubDiscoverViewModel viewModel;

    public SubDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerPtrFrameLayout refreshLayout, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }
}
