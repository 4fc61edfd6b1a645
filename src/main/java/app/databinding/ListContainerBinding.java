/*
 * Abstract binding for a list page that stores a root LinearLayout, a RecyclerPtrFrameLayout
 * refresh view and a RelativeLayout header area, with a ShareGoodsPresenter as its bindable model.
 * The constructor receives them as root, refresh and header container and assigns each to its
 * final field; mViewModel remains null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.share.ShareGoodsPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class ListContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerPtrFrameLayout refresh;

  @NonNull
  public final LinearLayout root;

  @Bindable
  public ShareGoodsPresenter mViewModel;

  public ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RecyclerPtrFrameLayout refresh, RelativeLayout headerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.refresh = refresh;
    this.root = root;
  }
}
