/*
 * Abstract binding for a goods collection banner: an image, a LinearLayout named goodsContainer
 * and a GoodsCollectionBannerVM variable. Its constructor forwards the base arguments to
 * ViewDataBinding and stores both views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionBannerVM;

public abstract class GoodsCollectionBannerBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @NonNull
  public final LinearLayout goodsContainer;

  @Bindable
  public GoodsCollectionBannerVM mViewModel;

  public GoodsCollectionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image, LinearLayout goodsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.goodsContainer = goodsContainer;
  }
}
