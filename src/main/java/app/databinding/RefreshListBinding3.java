/*
 * Abstract binding that keeps a RecyclerPtrFrameLayout refresh list and its RelativeLayout
 * container, with a DiscoverPresenter as its bindable model. The constructor takes the refresh
 * layout first and the container second, the reverse of the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.DiscoverPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  @Bindable
  public DiscoverPresenter mViewModel;

  public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerPtrFrameLayout refreshLayout, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
  }
}
