/*
 * Holds a recycler view, an empty view and a refresh layout, with a bindable NewClubPresenter kept
 * in mViewModel. The constructor only stores the three views after ViewDataBinding records the
 * root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.community.feed.NewClubPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class RecyclerPtrBinding extends ViewDataBinding {

    @Bindable
    public NewClubPresenter mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    public RecyclerPtrBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , View emptyView
            , RecyclerPtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

}
