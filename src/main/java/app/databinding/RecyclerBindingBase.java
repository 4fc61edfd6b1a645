package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.DiscoverPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

/**
 * Base of RecyclerBinding4: a refreshable recycler in a container, bound to the discover presenter.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    protected DiscoverPresenter viewModel;

    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerPtrFrameLayout refreshLayout, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.container = container;
    }
}
