package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;

import app.community.feed.DiscoverPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

/**
 * Base of RecyclerBinding4: the RefreshListBinding3 that DiscoverFragment casts to, keeping the
 * presenter under the name RecyclerBinding4 reads.
 */
public abstract class RecyclerBindingBase extends RefreshListBinding3 {
    @Bindable
    protected DiscoverPresenter viewModel;

    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerPtrFrameLayout refreshLayout, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount, refreshLayout, container);
    }
}
