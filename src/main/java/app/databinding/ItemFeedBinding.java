/*
 * Exposes a pull-to-refresh RecyclerPtrFrameLayout and its content LinearLayout, plus a bindable
 * VideoGoodsListPresenter2. Both views arrive through the constructor and are fixed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.ui.goods.video.presenter.VideoGoodsListPresenter2;

@SuppressWarnings("unchecked")
public abstract class ItemFeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  @NonNull
  public final LinearLayout content;

  /**
   * Starts null; nothing here assigns it.
   */
  @Bindable
  public VideoGoodsListPresenter2 itemVm;

  public ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerPtrFrameLayout refreshLayout, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.content = content;
  }
}
