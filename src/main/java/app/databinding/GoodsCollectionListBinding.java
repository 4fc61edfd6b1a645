/*
 * Keeps typed references to an image, a title TextView and a LinearLayout container from one
 * layout, plus the GoodsCollectionListVM bound to them. The constructor forwards its first three
 * arguments to ViewDataBinding and stores the three views in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionListVM;

public abstract class GoodsCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public GoodsCollectionListVM mViewModel;

  public GoodsCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image, TextView titleText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.container = container;
  }
}
